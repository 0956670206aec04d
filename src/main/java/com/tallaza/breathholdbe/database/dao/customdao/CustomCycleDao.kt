package com.tallaza.breathholdbe.database.dao.customdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallaza.breathholdbe.domain.relations.CustomCycle

@Dao
interface CustomCycleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(customCycles: List<CustomCycle>)

    /**
     * This table is named custom_cycle, unlike the other cycle tables. Clears every cycle of one
     * custom workout.
     */
    @Query("DELETE FROM custom_cycle WHERE customId = :id")
    fun deleteAllByCustomId(id: String)
}
