/*
 * Adds, updates, fetches and deletes reminders. The full list is observed through LiveData, while
 * the enabled-reminder list and lookups by id are one-off reads on the calling thread.
 */
package com.tallaza.breathholdbe.database.dao.reminder

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tallaza.breathholdbe.domain.reminder.Reminder

@Dao
interface ReminderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addReminder(reminder: Reminder)

    @Update
    fun updateReminder(reminder: Reminder)

    @Query("SELECT * FROM reminder")
    fun getAllReminder(): LiveData<List<Reminder>>

    /**
     * isEnable defaults to true, so a call with no argument returns enabled reminders, and passing
     * false returns disabled ones.
     */
    @Query("SELECT * FROM reminder WHERE isEnabled = :isEnable")
    fun getAllEnabledReminder(isEnable: Boolean = true): List<Reminder>

    @Query("DElETE FROM reminder WHERE id = :id")
    fun deleteReminder(id: String)

    @Query("SELECT * FROM reminder WHERE id = :id")
    fun getReminderById(id: String): Reminder

}
