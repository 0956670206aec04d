/*
 * Stores custom workout cycles in bulk and clears them for each owning custom workout.
 */
package com.tallaza.breathholdbe.database.dao.customdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallaza.breathholdbe.domain.relations.CustomCycle

@Dao
interface CustomCycleDao {

    /**
     * REPLACE overwrites any row whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(customCycles: List<CustomCycle>)

    /**
     * Clears every cycle of one custom workout.
     */
    @Query("DELETE FROM customcycle WHERE customOwnerId = :id")
    fun deleteAllByCustomId(id: String)
}
