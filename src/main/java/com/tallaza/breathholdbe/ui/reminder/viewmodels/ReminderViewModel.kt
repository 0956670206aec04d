/*
 * Exposes stored reminders and messages, schedules and saves new reminders, and forwards updates
 * and deletes to the repository in viewModelScope. workoutsMap stays empty until
 * prepareWorkoutsMap runs, which reads every workout category once and publishes a single lookup
 * keyed by name.
 */
package com.tallaza.breathholdbe.ui.reminder.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.domain.reminder.Message
import com.tallaza.breathholdbe.domain.reminder.Reminder
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.remindernotif.AlarmScheduler
import com.tallaza.breathholdbe.repository.HoldsRepository
import kotlinx.coroutines.launch

class ReminderViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    val reminders: LiveData<List<Reminder>> get() {
        return repository.getAllReminders()

    }

    val messages: LiveData<List<Message>> get() {
        return repository.getAllMessages()
    }

    fun addReminder(hour: Int, minutes: Int, context: Context) {
        val reminder = Reminder(hour = hour, minutes = minutes)
        // Scheduling runs synchronously with the in-memory reminder before the save is launched,
        // so the alarm is already set even if that coroutine is cancelled.
        AlarmScheduler.updateAlarmsForReminder(context, reminder)

        viewModelScope.launch {
            repository.addReminder(reminder)
        }
    }

    fun updateReminder(reminder: Reminder) {
        viewModelScope.launch {
            repository.updateReminder(reminder)
        }
    }

    fun deleteReminderById(id: String) {
        viewModelScope.launch {
            repository.deleteReminderById(id)
        }
    }

    private val _workoutsMap = MutableLiveData<Map<String, Triple<String, String, String?>>>()

    val workoutsMap: LiveData<Map<String, Triple<String, String, String?>>> get() = _workoutsMap

    // Maps each workout name to (workout id, workout type, parent breathing id)
    fun prepareWorkoutsMap() {
        // Each call builds its own map, so overlapping calls share no state and the last coroutine
        // to finish sets the published value.
        val workoutsMap: MutableMap<String, Triple<String, String, String?>> = mutableMapOf()

        viewModelScope.launch {
            // Later writes win on duplicate names, so reversing keeps each list's first entry:
            // [A(id1), A(id2)] writes id2 then id1, leaving id1.
            repository.getAllBreathing().reversed().forEach {
                workoutsMap[it.name] =
                    Triple(it.id, WorkoutHistoryType.BREATHING.name, null)
            }
            repository.getAllBreathHoldsList().reversed().forEach {
                workoutsMap[it.name] =
                    Triple(it.id, WorkoutHistoryType.BREATHEHOLD.name, it.breathingId)
            }
            repository.getAllWonkasList().reversed().forEach {
                workoutsMap[it.name] =
                    Triple(it.id, WorkoutHistoryType.WONKA.name, it.breathingId)
            }
            repository.getAllO2List().reversed().forEach {
                workoutsMap[it.name] =
                    Triple(it.id, WorkoutHistoryType.O2.name, it.breathingId)
            }
            repository.getAllCO2List().reversed().forEach {
                workoutsMap[it.name] =
                    Triple(it.id, WorkoutHistoryType.CO2.name, it.breathingId)
            }
            // Across categories the later block wins, so a CUSTOM workout with a BREATHING
            // workout's name replaces it.
            repository.getAllCustomList().reversed().forEach {
                workoutsMap[it.name] =
                    Triple(it.id, WorkoutHistoryType.CUSTOM.name, it.breathingId)
            }
            // Set once, after all six lists load, on the main thread viewModelScope uses, so
            // observers never see a partial map.
            _workoutsMap.value = workoutsMap
        }
    }
}
