package com.tallaza.breathholdbe.database.dao.o2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallaza.breathholdbe.domain.relations.O2Cycle

@Dao
interface O2CycleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(o2Cycles: List<O2Cycle>)

    /**
     * Removes every cycle owned by one O2 table, matched by o2OwnerId.
     */
    @Query("DElETE FROM o2cycle WHERE o2OwnerId = :id")
    fun deleteAllByO2Id(id: String)
}
