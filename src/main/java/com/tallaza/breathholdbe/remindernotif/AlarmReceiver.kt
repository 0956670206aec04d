/*
 * Handles broadcasts carrying the notify action, such as those AlarmScheduler registers. It reads
 * the reminder id extra and loads that reminder from HoldsRepository inside a coroutine on the
 * main dispatcher. It uses the reminder's own message, or else a random saved message, and posts
 * it through the sendNotification extension. Intents with any other action, or with no extras, are
 * dropped without work.
 */
package com.tallaza.breathholdbe.remindernotif

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.util.sendNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlarmReceiver : BroadcastReceiver() {
    /**
     * Parent job of uiScope; each accepted broadcast launches one child coroutine under it.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("Check", "onReceive() called with: context = [$context], intent = [$intent]")
        if ((context != null) && (intent != null)) {
            // The comparison ignores case, so an action differing only in letter case still
            // passes.
            if (intent.action.equals(context.getString(R.string.action_notify), true)) {
                if (intent.extras != null) {
                    // ContextCompat.getSystemService is actually getting Android's NotificationManager
                    // system service. So do not be confused if its name seems to not be the name of that object.
                    val notificationManager = ContextCompat.getSystemService(
                        context, NotificationManager::class.java) as NotificationManager
                    val repository =
                        HoldsRepository.getRepository(context.applicationContext as Application)
                    // launch returns at once, so goAsync keeps the broadcast alive until the
                    // reminder is read and the notification sent.
                    val pendingResult = goAsync()
                    uiScope.launch {
                        // Extras were checked non-null before launch, so the assertion holds for
                        // this same intent.
                        val extras = intent.extras!!
                        val reminderId =
                            extras.getString("com.tallaza.breathholdbe.reminderId")
                                ?: return@launch
                        val reminderDb = repository.getReminderById(reminderId)
                        // A null message, or one equal to the random_message string, means a saved
                        // message is picked at random instead.
                        val message: String =
                            if ((reminderDb.message != null) &&
                                (reminderDb.message != context.getString(R.string.random_message))
                            ) {
                                reminderDb.message!!
                            } else {
                                val messages = repository.getAllMessagesList()
                                if (messages.size > 1) {
                                    val random = kotlin.random.Random.Default
                                    // The upper bound is exclusive, so with 3 saved messages the
                                    // index is 0, 1 or 2.
                                    val randomInt = random.nextInt(0, messages.size)
                                    messages[randomInt].text!!
                                } else if (messages.size == 1) {
                                    messages[0].text!!
                                } else ""
                            }
                        notificationManager.sendNotification(context, message,
                            reminderDb.workoutName, reminderDb.workoutId,
                            reminderDb.breathingId, reminderDb.workoutType)
                    }.invokeOnCompletion { pendingResult.finish() }
                }
            }
        }
    }
}
