/*
 * Reschedules reminder alarms after the device finishes booting, since AlarmManager drops alarms
 * on reboot. It loads the enabled reminders from HoldsRepository in a main-dispatcher coroutine
 * and passes each to AlarmScheduler.updateAlarmsForReminder.
 */
package com.tallaza.breathholdbe.remindernotif

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tallaza.breathholdbe.repository.HoldsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BootReceiver : BroadcastReceiver() {
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onReceive(context: Context?, intent: Intent?) {
        if ((context != null) && (intent?.action.equals(Intent.ACTION_BOOT_COMPLETED))){
            val repository =
                HoldsRepository.getRepository(context.applicationContext as Application)
            // Keeps the broadcast alive while the repository read and scheduling loop run after
            // onReceive returns.
            val pendingResult = goAsync()
            uiScope.launch {
                val items = repository.getAllEnabledReminder()
                for (reminder in items) {
                    // updateAlarmsForReminder branches again on each reminder's isEnabled flag.
                    AlarmScheduler.updateAlarmsForReminder(context, reminder)
                }
            }.invokeOnCompletion { pendingResult.finish() }
        }
    }
}
