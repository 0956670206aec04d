/*
 * Room access object for best-time history rows, read all at once, one by id, or every row of one
 * recordType. Inserts replace any row that has the same primary key, and updates match rows by
 * that key.
 */
package com.tallaza.breathholdbe.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory

@Dao
interface TableBestTimeHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bestTime: TableBestTimeHistory)

    @Update
    fun update(bestTime: TableBestTimeHistory)

    @Query("DELETE FROM TableBestTimeHistory WHERE id = :bestTimeId")
    fun deleteById(bestTimeId: String)

    /**
     * Deletes every row whose id is in idList in one statement, and an empty list removes nothing.
     */
    @Query("Delete FROM tablebesttimehistory where id IN (:idList)")
    fun deleteAllById(idList: List<String>)

    @Query("SELECT * FROM TableBestTimeHistory")
    fun getAllBestTimes(): List<TableBestTimeHistory>

    @Query("SELECT * FROM TableBestTimeHistory WHERE id = :bestTimeId")
    fun findById(bestTimeId: String): TableBestTimeHistory

    @Query("SELECT * FROM TableBestTimeHistory WHERE recordType = :type")
    fun getAllByType(type: String): List<TableBestTimeHistory>
}
