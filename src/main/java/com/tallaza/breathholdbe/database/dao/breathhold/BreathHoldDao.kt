/*
 * Room access object for breath holds and their cycles. The LiveData list leaves out holds flagged
 * isInAssistBreathHold and emits again when the table changes, while the plain list returns every
 * hold, including the flagged ones. Holds attached to a breathe assist are read back by
 * breatheAssistId, sorted by their ordering column.
 */
package com.tallaza.breathholdbe.database.dao.breathhold

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.tallaza.breathholdbe.domain.workout.BreathHold
import com.tallaza.breathholdbe.domain.workout.BreathHoldAndCycles

@Dao
interface BreathHoldDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(breathHold: BreathHold)

    @Query("SELECT * FROM breathhold WHERE isInAssistBreathHold IS 0 ORDER BY name")
    fun getAllBreathHolds(): LiveData<List<BreathHold>>

    @Query("SELECT * FROM breathhold ORDER BY name")
    fun getAllBreathHoldsList(): List<BreathHold>

    @Query("SELECT * FROM breathhold WHERE id = :id")
    fun findById(id: String): BreathHold

    @Transaction
    @Query("SELECT * FROM breathhold WHERE id = :id")
    fun findByIdWithCycles(id: String): BreathHoldAndCycles

    @Query("SELECT name FROM breathhold")
    fun getAllNames(): List<String>

    @Query("SELECT * FROM breathhold WHERE breatheAssistId = :id ORDER BY ordering")
    fun findByBreatheAssistId(id: String): List<BreathHold>

    @Query("Delete FROM breathhold where id IN (:idList)")
    fun deleteAllById(idList: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(breathHolds: List<BreathHold>)


}
