/*
 * Room DAO for WonkaCycle rows: inserts a batch while skipping rows whose key already exists,
 * deletes either every cycle of one owner or a given list of cycle ids, and loads all cycles of
 * one owner.
 */
package com.tallaza.breathholdbe.database.dao.wonkadao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallaza.breathholdbe.domain.relations.WonkaCycle

@Dao
interface WonkaCycleDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(cycles: List<WonkaCycle>)

    @Query("DELETE FROM wonkacycle WHERE wonkaOwnerId = :id")
    fun deleteAllByWonkaId(id: String)

    @Query("DELETE FROM wonkacycle WHERE id IN (:ids)")
    fun deleteAllById(ids: List<String>)

    @Query("SELECT * FROM wonkacycle WHERE wonkaOwnerId = :id")
    fun findByOwnerId(id: String): List<WonkaCycle>
}
