/*
 * Stores breath-hold cycle rows in bulk and clears them for each owning breath hold.
 */
package com.tallaza.breathholdbe.database.dao.breathhold

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle

@Dao
interface BreathHoldCycleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(breathHolds: List<BreathHoldCycle>)

    /**
     * Removes every cycle whose breathHoldOwnerId equals id, and an id with no cycles deletes
     * nothing.
     */
    @Query("DELETE FROM breathholdcycle WHERE breathHoldOwnerId = :id")
    fun deleteAllByBreathHoldId(id: String)
}
