/*
 * Room access object for custom workouts. The LiveData list leaves out rows flagged
 * isInAssistBreathHold, while the plain list keeps them. Workouts attached to a breathe assist
 * come back by breatheAssistId, sorted by their ordering column.
 */
package com.tallaza.breathholdbe.database.dao.customdao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.tallaza.breathholdbe.domain.workout.Custom
import com.tallaza.breathholdbe.domain.workout.CustomAndCycles

@Dao
interface CustomDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(custom: Custom)

    /**
     * IS 0 matches only rows that store 0, so rows with a NULL flag are also left out.
     */
    @Query("SELECT * FROM custom WHERE isInAssistBreathHold IS 0 ORDER BY name")
    fun getAllCustom(): LiveData<List<Custom>>

    @Query("SELECT * FROM custom ORDER BY name")
    fun getAllCustomList(): List<Custom>

    @Transaction
    @Query("SELECT * FROM custom WHERE id = :id")
    fun findByIdWithCycles(id: String): CustomAndCycles

    @Query("SELECT name FROM custom")
    fun getAllNames(): List<String>

    @Query("SELECT * FROM custom WHERE breatheAssistId = :id ORDER BY ordering")
    fun findByBreatheAssistId(id: String): List<Custom>

    @Query("SELECT * FROM custom WHERE id = :id")
    fun findById(id: String): Custom

    @Query("DELETE FROM custom WHERE id IN (:idList)")
    fun deleteAllById(idList: List<String>)

    @Update
    fun update(custom: Custom)


}
