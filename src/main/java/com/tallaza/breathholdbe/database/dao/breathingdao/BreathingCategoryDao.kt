/*
 * Room access object for breathing categories and the breathings grouped under them. Categories
 * are written one at a time or in bulk, replacing rows with a matching key, or updated by key. The
 * relation queries return each category with its breathings, either as a LiveData of all
 * categories or as one category picked by name.
 */
package com.tallaza.breathholdbe.database.dao.breathingdao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.domain.workout.BreathingAndCategory

@Dao
interface BreathingCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(breathingCategory: BreathingCategory)

    @Query("DELETE FROM BreathingCategory where id IN (:idList)")
    fun deleteAllById(idList: List<String>)

    @Transaction
    @Query("SELECT * From BreathingCategory")
    fun getAllWithBreathing(): LiveData<List<BreathingAndCategory>>

    /**
     * name defaults to Hold Assist, so a call with no argument loads that category and its
     * breathings, and passing another name reads that category instead.
     */
    @Transaction
    @Query("SELECT * From BreathingCategory where name = :name")
    fun getAllHoldAssistBreathings(name: String = "Hold Assist"): BreathingAndCategory

    /**
     * Does the same lookup as the method above, with Table Assist as the default name.
     */
    @Transaction
    @Query("SELECT * From BreathingCategory where name = :name")
    fun getAllTableAssistBreathings(name: String = "Table Assist"): BreathingAndCategory

    @Query("select * from breathingcategory where id IN (:idList)")
    fun findAllById(idList: List<String>): List<BreathingAndCategory>

    @Update
    fun update(breathingCategory: BreathingCategory)

    @Query("SELECT * FROM BreathingCategory WHERE id = :id")
    fun findById(id: String): BreathingCategory

    @Query("SELECT * FROM BreathingCategory WHERE name = :name")
    fun findByName(name: String): BreathingCategory

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(categories: List<BreathingCategory>)

    @Query("SELECT * FROM BreathingCategory")
    fun getAll(): List<BreathingCategory>
}
