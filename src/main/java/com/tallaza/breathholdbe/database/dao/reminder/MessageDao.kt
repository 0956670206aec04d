/*
 * Saves messages one at a time or in bulk, replacing rows with a matching key, updates them by key
 * and deletes them by a list of ids. Messages are read either as LiveData that emits again on
 * changes or as a one-off list, neither in a fixed order.
 */
package com.tallaza.breathholdbe.database.dao.reminder

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallaza.breathholdbe.domain.reminder.Message

@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMessage(message: Message)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(messages: List<Message>)

    @Update
    fun updateMessage(message: Message)

    @Query("SELECT * FROM message")
    fun getAllMessages(): LiveData<List<Message>>

    @Query("SELECT * FROM message")
    fun getAllMessagesList(): List<Message>

    @Query("DELETE FROM message WHERE id IN (:ids) ")
    fun deleteMessages(ids: List<String>)
}
