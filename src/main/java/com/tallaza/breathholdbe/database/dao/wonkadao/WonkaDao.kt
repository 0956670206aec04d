/*
 * Room DAO for Wonka rows: inserts that skip rows whose key already exists, update, deletion by a
 * list of ids, single and filtered lookups, and three reads of the whole table.
 */
package com.tallaza.breathholdbe.database.dao.wonkadao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.tallaza.breathholdbe.domain.workout.Wonka
import com.tallaza.breathholdbe.domain.workout.WonkaAndCycles

@Dao
interface WonkaDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(wonka: List<Wonka>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(wonka: Wonka)

    @Update
    fun update(wonka: Wonka)

    @Query("DELETE FROM wonka WHERE id IN (:idList)")
    fun deleteAllById(idList: List<String>)

    @Query("SELECT * FROM wonka WHERE id = :id")
    fun findById(id: String): Wonka

    /**
     * Room loads the wonka row and its related cycles for WonkaAndCycles within one transaction,
     * so both parts reflect the same database state.
     */
    @Transaction
    @Query("SELECT * FROM wonka WHERE id = :id")
    fun findByIdWithCycles(id: String): WonkaAndCycles

    @Query("SELECT * FROM wonka WHERE breathingId = :id")
    fun findByBreatheAssistId(id: String): List<Wonka>

    /**
     * Sorted by name and observable: the LiveData re-queries when the wonka table changes, unlike
     * the plain List getters below, which query once per access.
     */
    @get:Query("SELECT * FROM wonka ORDER BY name")
    val allWonka: LiveData<List<Wonka>>

    @get:Query("SELECT * FROM wonka")
    val allWonkaList: List<Wonka>

    @get:Query("SELECT name FROM wonka ORDER BY name")
    val allNames: List<String>
}
