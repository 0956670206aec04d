/*
 * Stores breathing cycles in bulk and removes them either by cycleId or by the breathing that owns
 * them.
 */
package com.tallaza.breathholdbe.database.dao.breathingdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallaza.breathholdbe.domain.relations.BreathingCycle

@Dao
interface BreathingCycleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(cycles: List<BreathingCycle>)

    /**
     * Matches on cycleId rather than the owner, so only the listed cycles are deleted.
     */
    @Query("DElETE FROM breathingcycle WHERE cycleId IN (:ids)")
    fun deleteAllById(ids: List<String>)

    @Query("DELETE FROM breathingcycle WHERE breathingOwnerId = :id")
    fun deleteAllByBreathingId(id: String)

    /**
     * The query has no ORDER BY, so the order of the returned cycles is not fixed.
     */
    @Query("SELECT * FROM BreathingCycle WHERE breathingOwnerId = :id")
    fun findByOwnerId(id: String): List<BreathingCycle>
}
