/*
 * Room access object for history records. The observed lists are sorted newest first by
 * dateCreated and update whenever the table changes, and the by-type observed list also loads each
 * record's cycles. Records can also be found by id or by their workoutId.
 */
package com.tallaza.breathholdbe.database.dao.history

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.history.HistoryAndCycles

@Dao
interface  HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: History)

    @Query("SELECT * FROM history ORDER BY dateCreated DESC")
    fun getAllHistory(): LiveData<List<History>>

    @Query("SELECT * FROM history WHERE id = :id")
    fun findById(id: String): History

    @Transaction
    @Query("SELECT * FROM history WHERE historyType = :type ORDER BY dateCreated DESC")
    fun getAllHistoryWithCyclesByType(type: String): LiveData<List<HistoryAndCycles>>

    @Update
    fun update(history: History)

    /**
     * There is no DESC here, so this list runs from oldest to newest, the reverse of the observed
     * lists.
     */
    @Query("SELECT * FROM history WHERE historyType = :type ORDER BY dateCreated")
    fun getAllHistoryByType(type: String): List<History>

    @Query("SELECT * FROM history WHERE workoutId = :id")
    fun findAllByWorkoutId(id: String): List<History>

    @Query("DElETE FROM history WHERE id IN (:idList)")
    fun deleteAllById(idList: List<String>)

}
