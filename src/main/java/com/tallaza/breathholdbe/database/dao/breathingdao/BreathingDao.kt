/*
 * Room access object for breathing workouts. Single and bulk inserts replace rows that share a
 * key, and updates match by key. Reads return one row, all rows sorted by name, every name, or one
 * breathing together with its cycles.
 */
package com.tallaza.breathholdbe.database.dao.breathingdao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles

@Dao
interface BreathingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(breathing: Breathing)

    @Query("DELETE FROM breathing where id IN (:idList)")
    fun deleteAllById(idList: List<String>)

    @Transaction
    @Query("SELECT * FROM breathing where id = :id")
    fun getBreathingWithCyclesById(id: String): BreathingAndCycles

    @Update
    fun update(breathing: Breathing)

    @Query("SELECT * FROM breathing WHERE id = :id")
    fun findById(id: String): Breathing

    @Query("SELECT * FROM breathing ORDER BY name")
    fun getAllBreathings(): List<Breathing>

    @Query("SELECT name FROM breathing")
    fun getAllNames(): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(breathings: List<Breathing>)
}
