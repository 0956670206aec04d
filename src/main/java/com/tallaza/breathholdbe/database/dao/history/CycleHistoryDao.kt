/*
 * Stores the cycle entries that belong to a history record, and reads or clears them by
 * ownerHistoryId.
 */
package com.tallaza.breathholdbe.database.dao.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallaza.breathholdbe.domain.history.CycleHistory

@Dao
interface CycleHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cycleHistory: List<CycleHistory>)

    /**
     * Sorting by rowid returns cycles in the order SQLite stored them, which is normally the order
     * they were inserted.
     */
    @Query("SELECT * FROM cyclehistory WHERE ownerHistoryId = :id ORDER BY rowid")
    fun getAllByHistoryId(id: String): List<CycleHistory>

    @Query("DElETE FROM cyclehistory WHERE ownerHistoryId = :id")
    fun deleteAllByHistoryId(id: String)
}
