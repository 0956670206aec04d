/*
 * Keeps weekly repeating alarms that fire AlarmReceiver in step with a reminder's enabled flag and
 * its list of days. Scheduling builds one PendingIntent per day and sets it to repeat every seven
 * days from the next matching weekday and time. Every PendingIntent uses request code 0, so days
 * and reminders are told apart only by the intent type, which joins the day and the reminder id.
 * removeAlarmsForReminder rebuilds intents with the same action, type and request code so that the
 * cancel call matches the ones scheduled.
 */
package com.tallaza.breathholdbe.remindernotif

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.reminder.Reminder
import com.tallaza.breathholdbe.enums.DaysOfWeek
import java.util.Calendar
import java.util.Locale

object AlarmScheduler {
    /**
     * Single entry point: an enabled reminder is scheduled, any other is cancelled.
     */
    fun updateAlarmsForReminder(context: Context, reminder: Reminder) {
        if (reminder.isEnabled) {
            scheduleAlarmsForReminder(context, reminder)
        } else {
            removeAlarmsForReminder(context, reminder)
        }
    }

    @SuppressLint("ShortAlarm")
    private fun scheduleAlarmsForReminder(context: Context, reminder: Reminder) {
        val alarmMgr: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A null day list or null entries schedule nothing for those slots.
        reminder.days?.forEach {
            i -> i?.let {
                val pendingIntent = createPendingIntent(context, reminder, it)
                scheduleAlarm(reminder, getDayOfWeek(it), pendingIntent, alarmMgr)
            }
        }
    }

    private fun scheduleAlarm(reminder: Reminder, dayOfWeek: Int, alarmIntent: PendingIntent, alarmMgr: AlarmManager) {
        // Setting DAY_OF_WEEK keeps the current week, so the result can lie in the past; today
        // Wednesday 10:00 with a Monday 08:00 reminder gives this week's Monday, already gone.
        val calendar: Calendar = Calendar.getInstance(Locale.getDefault()).apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, reminder.hour)
            set(Calendar.MINUTE, reminder.minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.DAY_OF_WEEK, dayOfWeek)
        }
        val today = Calendar.getInstance(Locale.getDefault())
        // Only the same weekday with the time not yet passed, or a later day of this week, fires
        // this week; an equal minute still counts as not passed.
        if (shouldNotifyToday(dayOfWeek, today, calendar) || calendar.after(today)) {
            // INTERVAL_DAY times 7 gives a period of one week per weekday alarm.
            alarmMgr.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY * 7,
                alarmIntent
            )
        } else {
            // The past date is moved one week ahead, so the Monday example first fires next Monday
            // 08:00.
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
            alarmMgr.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY * 7,
                alarmIntent
            )
        }
    }

    private fun createPendingIntent(context: Context, reminder: Reminder, day: String): PendingIntent {
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java).apply {
            action = context.getString(R.string.action_notify)
            // Intent equality covers the type but not the extras, so this per-day, per-reminder
            // type keeps the PendingIntents separate despite the shared request code.
            type = "$day-${reminder.id}"
            putExtra("com.tallaza.breathholdbe.reminderId", reminder.id)
        }
        // Create a PendingIntent to be triggered when the alarm goes off
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Compares only the hour and minute, so 07:30 now against a 07:30 alarm on the same weekday
     * counts as today.
     */
    private fun shouldNotifyToday(dayOfWeek: Int, today: Calendar, datetimeToAlarm: Calendar) =
        (dayOfWeek == today.get(Calendar.DAY_OF_WEEK)) &&
                ((today.get(Calendar.HOUR_OF_DAY) < datetimeToAlarm.get(Calendar.HOUR_OF_DAY)) ||
                        ((today.get(Calendar.HOUR_OF_DAY) == datetimeToAlarm.get(Calendar.HOUR_OF_DAY)) &&
                                (today.get(Calendar.MINUTE) <= datetimeToAlarm.get(Calendar.MINUTE))))

    /**
     * Cancels by equality: the rebuilt intent must match createPendingIntent's action, component
     * and type exactly, or cancel finds nothing.
     */
    fun removeAlarmsForReminder(context: Context, reminder: Reminder) {
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java).apply {
            action = context.getString(R.string.action_notify)
            putExtra("com.tallaza.breathholdbe.reminderId", reminder.id)
        }
        // A null day list cancels nothing.
        reminder.days?.forEach { d -> d?.let {
            intent.type = "$d-${reminder.id}"
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        } }
    }

    /**
     * Any string not equal to one of the six listed values, Saturday's included, maps to SATURDAY.
     */
    private fun getDayOfWeek(dayOfWeek: String): Int {
        return when (dayOfWeek) {
            DaysOfWeek.SUNDAY.value -> Calendar.SUNDAY
            DaysOfWeek.MONDAY.value -> Calendar.MONDAY
            DaysOfWeek.TUESDAY.value -> Calendar.TUESDAY
            DaysOfWeek.WEDNESDAY.value -> Calendar.WEDNESDAY
            DaysOfWeek.THURSDAY.value -> Calendar.THURSDAY
            DaysOfWeek.FRIDAY.value -> Calendar.FRIDAY
            else -> Calendar.SATURDAY
        }
    }
}
