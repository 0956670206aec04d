package com.tallaza.breathholdbe.database.dao.co2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallaza.breathholdbe.domain.relations.CO2Cycle

@Dao
interface CO2CycleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(co2Cycles: List<CO2Cycle>)

    /**
     * Removes all cycles owned by one CO2 table, matched by co2OwnerId.
     */
    @Query("DELETE FROM co2cycle WHERE co2OwnerId = :id")
    fun deleteAllByCO2Id(id: String)
}
