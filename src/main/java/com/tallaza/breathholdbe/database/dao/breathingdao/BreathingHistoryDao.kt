/*
 * Stores breathing history rows and reads them back, either as an observed newest-first list or
 * one at a time by id.
 */
package com.tallaza.breathholdbe.database.dao.breathingdao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.tallaza.breathholdbe.domain.history.BreathingHistory

@Dao
interface BreathingHistoryDao {
    /**
     * No conflict strategy is given, so Room uses ABORT, and inserting a row with an existing id
     * fails instead of replacing it.
     */
    @Insert
    fun insert(breathing: BreathingHistory)

    @Query("DElETE FROM breathinghistory WHERE id IN (:idList)")
    fun deleteAllById(idList: List<String>)

    /**
     * Newest first, by dateCreated.
     */
    @Query("SELECT * FROM breathinghistory ORDER BY dateCreated DESC")
    fun getAllBreathings(): LiveData<List<BreathingHistory>>

    @Query("SELECT * FROM breathinghistory WHERE id = :id")
    fun findById(id: String): BreathingHistory

    @Update
    fun update(breathing: BreathingHistory)
}
