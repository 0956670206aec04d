/*
 * Tests reminders end to end under Robolectric: adding and editing them on the reminders screen,
 * the weekly alarms the scheduler sets for each chosen day, what a fired alarm notifies and opens,
 * rescheduling after boot, and the messages tab. The UI tests open the screen through
 * openFromDrawer, add a row with the time picker, then change it through the row's views. Changes
 * reach the database asynchronously, so the tests poll with waitUntil on both the stored Reminder
 * and the shadow AlarmManager's scheduled alarms. The scheduler tests call AlarmScheduler's update
 * and remove methods directly and read each alarm's trigger time and interval.
 */
package com.tallaza.breathholdbe.reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dpro.widgets.WeekdaysPicker
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.reminder.Reminder
import com.tallaza.breathholdbe.enums.DaysOfWeek
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.remindernotif.AlarmReceiver
import com.tallaza.breathholdbe.remindernotif.AlarmScheduler
import com.tallaza.breathholdbe.remindernotif.BootReceiver
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import com.tallaza.breathholdbe.ui.reminder.MessageAddEditBottomDialogFragment
import com.tallaza.breathholdbe.ui.reminder.MessageFragment
import com.tallaza.breathholdbe.ui.reminder.ReminderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Opens a drawer destination from the history home, as a user taps it. */
fun AppTest.openFromDrawer(activity: MainActivity, item: Int) {
    // Declared at top level as an AppTest extension; single() fails if the drawer fragment is
    // missing or doubled.
    clickNavigation(activity.findViewById<BottomAppBar>(R.id.bottom_app_bar))
    currentFragment(activity).parentFragmentManager.fragments
        .filterIsInstance<BottomNavigationDrawerFragment>().single().requireView()
        .findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(item, 0)
    idle()
}

class ReminderTest : AppTest() {
    /**
     * Getters, so each read asks the shadows again for the current alarms and notifications.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val alarms get() = alarmManager.scheduledAlarms
    private val notifications get() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Both reads in one transaction, so a row that flips between them is not counted twice. */
    private fun reminders() = runOnIo {
        db().runInTransaction(java.util.concurrent.Callable {
            // Enabled rows plus disabled rows give every reminder, and the tests treat the result
            // as the whole table.
            db().reminderDao.getAllEnabledReminder(true) + db().reminderDao.getAllEnabledReminder(false)
        })
    }

    /** Whether the manifest receiver of type [T] kept its broadcast open with goAsync. */
    private inline fun <reified T : BroadcastReceiver> wentAsync() = shadowOf(shadowOf(app).registeredReceivers
        .map { it.broadcastReceiver }.filterIsInstance<T>().single()).wentAsync()

    private fun calendar(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    /**
     * Depth-first: returns the first EditText found, searching inside any layout that wraps it, or
     * null if there is none.
     */
    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    /** Types a time into the shown MaterialTimePicker (keyboard mode) and presses OK. */
    private fun pickTime(activity: MainActivity, hour: Int, minute: Int) {
        val pager = currentFragment(activity)
        // The picker may be attached to the pager's parent manager or its child manager, so both
        // are searched; single() requires exactly one.
        val dialog = (pager.parentFragmentManager.fragments + pager.childFragmentManager.fragments)
            .filterIsInstance<MaterialTimePicker>().single().requireDialog()
        // Switches the picker to keyboard entry, where hour and minute are typed into text fields.
        dialog.findViewById<View>(R.id.material_timepicker_mode_button).performClick()
        idle()
        // The field is searched for under each input id, because the id's view need not be the
        // EditText itself.
        editText(dialog.findViewById(R.id.material_hour_text_input))!!.setText(hour.toString())
        editText(dialog.findViewById(R.id.material_minute_text_input))!!.setText(minute.toString())
        dialog.findViewById<View>(R.id.material_timepicker_ok_button).performClick()
        idle()
    }

    /** Picks [label] in the latest single-choice dialog and presses OK (or [button]). */
    private fun choose(label: String, button: Int = DialogInterface.BUTTON_POSITIVE) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // first() throws if no item matches the label, which fails the test.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        // Clicking an item with a freshly made row view selects it as a tap would, before the
        // button is pressed.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        dialog.getButton(button).performClick()
        idle()
    }

    private inline fun <reified T : Fragment> page(activity: MainActivity) = currentFragment(activity)
        .childFragmentManager.fragments.filterIsInstance<T>().single().requireView() as RecyclerView

    private fun openReminders(): MainActivity {
        // The 24-hour setting makes rows show times such as 21:41 and 06:05 instead of AM/PM.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        val activity = launch()
        // Seeding counts as done once all 27 messages exist.
        waitUntil("seed") { runOnIo { db().messageDao.getAllMessagesList().size } == 27 }
        openFromDrawer(activity, R.id.reminder)
        assertEquals(R.id.reminderPagerFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    private fun addReminder(activity: MainActivity, hour: Int, minute: Int): RecyclerView {
        activity.findViewById<View>(R.id.fab_add).performClick()
        idle()
        pickTime(activity, hour, minute)
        val list = page<ReminderFragment>(activity)
        // Waits for both the stored reminder and the shown row, because they update separately.
        waitUntil("reminder row") { reminders().size == 1 && list.childCount == 1 }
        return list
    }

    @Test
    fun addingAReminderStoresItAndSchedulesAWeeklyAlarmPerDay() {
        val activity = openReminders()
        val list = addReminder(activity, 21, 41)
        val reminder = reminders().single()
        assertEquals(21 to 41, reminder.hour to reminder.minutes)
        // A new reminder covers every day in DaysOfWeek, which gives one alarm per day.
        assertEquals(DaysOfWeek.values().map { it.value }, reminder.days)
        assertEquals(7, alarms.size)
        alarms.forEach {
            // Every alarm repeats weekly (INTERVAL_DAY * 7 = 604,800,000 ms) and wakes on
            // wall-clock time.
            assertEquals(AlarmManager.RTC_WAKEUP to AlarmManager.INTERVAL_DAY * 7, it.type to it.interval)
            val at = calendar(it.triggerAtTime)
            assertEquals(21 to 41, at[Calendar.HOUR_OF_DAY] to at[Calendar.MINUTE])
        }
        assertEquals("21:41", list.getChildAt(0).findViewById<TextView>(R.id.tv_time).text.toString())
    }

    @Test
    fun rowChangesTimeAndDaysAndReschedules() {
        val activity = openReminders()
        val list = addReminder(activity, 21, 41)
        list.getChildAt(0).findViewById<View>(R.id.tv_time).performClick()
        idle()
        pickTime(activity, 6, 5)
        waitUntil("new time") { reminders().single().hour == 6 }
        assertEquals(5, reminders().single().minutes)
        assertEquals(7, alarms.size)
        assertTrue(alarms.all { calendar(it.triggerAtTime)[Calendar.HOUR_OF_DAY] == 6 })
        // Hour and minute are each zero-padded to two digits.
        waitUntil("row time") { list.getChildAt(0).findViewById<TextView>(R.id.tv_time).text == "06:05" }

        // The day toggles run Monday first: Monday off leaves six days and six alarms.
        list.getChildAt(0).findViewById<WeekdaysPicker>(R.id.wp_weekdays).getChildAt(0).performClick()
        waitUntil("days stored") { reminders().single().days!!.size == 6 }
        assertFalse(DaysOfWeek.MONDAY.value in reminders().single().days!!)
        assertEquals(6, alarms.size)
        // None of the remaining alarms falls on a Monday.
        assertTrue(alarms.none { calendar(it.triggerAtTime)[Calendar.DAY_OF_WEEK] == Calendar.MONDAY })
    }

    @Test
    fun rowChoosesWorkoutAndMessageThenDisablesAndDeletes() {
        val activity = openReminders()
        val list = addReminder(activity, 7, 0)
        val hold = runOnIo { db().breathHoldDao.getAllBreathHoldsList().first() }
        val message = runOnIo { db().messageDao.getAllMessagesList().first().text!! }
        list.getChildAt(0).findViewById<View>(R.id.tv_workout_name).performClick()
        idle()
        choose(hold.name)
        // Choosing a breath hold stores its id, its type and its breathing id together.
        waitUntil("workout stored") { reminders().single().workoutId == hold.id }
        assertEquals(WorkoutHistoryType.BREATHEHOLD.name, reminders().single().workoutType)
        assertEquals(hold.breathingId, reminders().single().breathingId)

        waitUntil("row rebound") { list.getChildAt(0).findViewById<TextView>(R.id.tv_workout_name).text == hold.name }
        list.getChildAt(0).findViewById<View>(R.id.tv_message).performClick()
        idle()
        choose(message)
        waitUntil("message stored") { reminders().single().message == message }

        // A choice cancelled leaves the reminder as it was, also when it is next stored.
        list.getChildAt(0).findViewById<View>(R.id.tv_workout_name).performClick()
        idle()
        // The neutral button closes the dialog after an item was picked; the enable toggle that
        // follows writes the row again, and the test expects hold.id to be kept.
        choose("O2 Easy Example", DialogInterface.BUTTON_NEUTRAL)
        list.getChildAt(0).findViewById<View>(R.id.sm_is_enabled).performClick()
        waitUntil("disabled") { !reminders().single().isEnabled }
        assertEquals(hold.id, reminders().single().workoutId)
        // A disabled reminder keeps no alarms, and enabling it again restores all seven.
        assertEquals(0, alarms.size)
        list.getChildAt(0).findViewById<View>(R.id.sm_is_enabled).performClick()
        waitUntil("enabled") { reminders().single().isEnabled }
        assertEquals(7, alarms.size)

        list.getChildAt(0).findViewById<View>(R.id.tv_delete).performClick()
        // Deleting removes the row, the stored reminder and its alarms.
        waitUntil("deleted") { reminders().isEmpty() && list.childCount == 0 }
        assertEquals(0, alarms.size)
    }

    /** Each day's first alarm is that day's next occurrence of the time: today if still ahead, else within a week. */
    @Test
    fun eachDayAlarmsAtItsNextOccurrence() {
        val now = System.currentTimeMillis()
        // Times one minute behind and one minute ahead of now, so on today's weekday one case has
        // already passed and the other has not.
        for (offset in listOf(-1, 1)) {
            val time = calendar(now + offset * 60_000L)
            for (day in DaysOfWeek.values()) {
                // Only one day per reminder, so the scheduler sets exactly one alarm.
                val reminder = Reminder(time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE], days = listOf(day.value))
                AlarmScheduler.updateAlarmsForReminder(app, reminder)
                val at = alarms.single().triggerAtTime
                // Example: at 10:00 on a Monday, offset -1 gives 09:59, which has passed, so
                // Monday's alarm must fall on the following Monday, inside the seven-day bound.
                assertTrue("$day $offset", at > now - 60_000 && at <= now + AlarmManager.INTERVAL_DAY * 7)
                // The stored day value must equal the alarm day's US English long name.
                assertEquals(day.value, calendar(at).getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, java.util.Locale.US))
                assertEquals(time[Calendar.HOUR_OF_DAY] * 60 + time[Calendar.MINUTE],
                    calendar(at)[Calendar.HOUR_OF_DAY] * 60 + calendar(at)[Calendar.MINUTE])
                // Removing must leave no alarms before the next day is scheduled, so single()
                // above only ever sees the new alarm.
                AlarmScheduler.removeAlarmsForReminder(app, reminder)
                assertTrue(alarms.isEmpty())
            }
        }
    }

    /**
     * A day already past in a year's last week alarms in the next week, not back in that year's first.
     * The scheduler's "now" is Robolectric's clock, set to Thursday 24 December 2020; its "today" reads
     * the machine's later clock, so the day counts as past unless it is the machine's weekday.
     */
    @Test
    @Config(instrumentedPackages = ["com.tallaza.breathholdbe.remindernotif"])
    fun aPassedDayAtTheYearsEndAlarmsOneWeekOn() {
        // Tuesday is used only when the machine's weekday is Monday.
        val day = if (Calendar.getInstance()[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) DaysOfWeek.TUESDAY else DaysOfWeek.MONDAY
        // Local-time millis for the given day of that December at hour:00:00.000.
        fun at(date: Int, hour: Int) = Calendar.getInstance().apply { set(2020, Calendar.DECEMBER, date, hour, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        SystemClock.setCurrentTimeMillis(at(24, 12))
        AlarmScheduler.updateAlarmsForReminder(app, Reminder(7, 0, days = listOf(day.value)))
        // From Thursday noon the next Monday is four days later and the next Tuesday five, both at
        // 07:00.
        assertEquals(at(if (day == DaysOfWeek.MONDAY) 28 else 29, 7), alarms.single().triggerAtTime)
    }

    private fun fire(reminder: Reminder): Notification {
        runOnIo { db().reminderDao.addReminder(reminder) }
        AlarmScheduler.updateAlarmsForReminder(app, reminder)
        // first() fires one alarm even if several days are scheduled; the notification appears
        // asynchronously, so the helper waits, and single() requires exactly one.
        alarmManager.fireAlarm(alarms.first())
        waitUntil("notification") { notifications.isNotEmpty() }
        return notifications.single()
    }

    @Test
    fun firedAlarmNotifiesWithTheMessageAndOpensTheWorkout() {
        launch()
        waitUntil("seed") { runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.isNotEmpty() }
        val hold = runOnIo { db().breathHoldDao.getAllBreathHoldsList().first() }
        val notification = fire(Reminder(8, 0, hold.id, hold.name, hold.breathingId,
            WorkoutHistoryType.BREATHEHOLD.name, message = "Hold on", days = listOf(DaysOfWeek.MONDAY.value)))
        assertEquals("Hold on", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(hold.name, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // AlarmReceiver must have called goAsync, so its work could continue after onReceive
        // returned.
        assertTrue(wentAsync<AlarmReceiver>())

        notification.contentIntent.send()
        // The intent the notification started builds a fresh MainActivity, which must open the
        // training with the hold's id as its holdId argument.
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            shadowOf(app).nextStartedActivity).setup()
        try {
            idle()
            val entry = nav(controller.get()).currentBackStackEntry!!
            assertEquals(R.id.breathHoldTrainingFragment, entry.destination.id)
            assertEquals(hold.id, entry.arguments!!.getString("holdId"))
        } finally {
            // Tears the second activity down even if an assertion failed.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun firedAlarmWithoutWorkoutSendsAStoredMessageAndOpensTheApp() {
        waitUntil("seed") { runOnIo { db().messageDao.getAllMessagesList().size } == 27 }
        val texts = runOnIo { db().messageDao.getAllMessagesList().map { it.text } }
        // The stored message is the random_message string, so the notification must carry one of
        // the seeded messages instead of that string.
        val notification = fire(Reminder(9, 30, message = app.getString(R.string.random_message)))
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() in texts)
        val intent = shadowOf(notification.contentIntent).savedIntent
        // Without a workout, tapping the notification opens MainActivity.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun bootSchedulesEveryEnabledReminderAgain() {
        val on = Reminder(7, 30, days = listOf(DaysOfWeek.MONDAY.value, DaysOfWeek.FRIDAY.value))
        // Disabled and left with its default days; it must get no alarm.
        val off = Reminder(8, 0, isEnabled = false)
        runOnIo { db().reminderDao.addReminder(on); db().reminderDao.addReminder(off) }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Two alarms, for the enabled reminder's Monday and Friday.
        waitUntil("alarms") { alarms.size == 2 }
        assertTrue(wentAsync<BootReceiver>())
        assertTrue(alarms.all {
            // Each alarm's PendingIntent carries the enabled reminder's id under this extra.
            shadowOf(it.operation).savedIntent.getStringExtra("com.tallaza.breathholdbe.reminderId") == on.id
        })
    }

    @Test
    fun messagesTabListsAddsEditsAndDeletesSeveral() {
        val activity = openReminders()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        val list = page<MessageFragment>(activity)
        waitUntil("messages") { list.adapter!!.itemCount == 27 }
        fun messages() = runOnIo { db().messageDao.getAllMessagesList() }
        fun dialog(text: String) {
            val pager = currentFragment(activity)
            // Finds the one add/edit bottom dialog, types the text and confirms with the positive
            // button.
            val shown = (pager.parentFragmentManager.fragments + pager.childFragmentManager.fragments)
                .filterIsInstance<MessageAddEditBottomDialogFragment>().single().dialog as AlertDialog
            shown.findViewById<EditText>(R.id.et_message)!!.setText(text)
            shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }

        activity.findViewById<View>(R.id.fab_add).performClick()
        idle()
        // Text with spaces around it is stored trimmed.
        dialog("  Slow down  ")
        waitUntil("added") { list.adapter!!.itemCount == 28 }
        assertTrue(messages().any { it.text == "Slow down" })
        activity.findViewById<View>(R.id.fab_add).performClick()
        idle()
        // Blank text is not stored, so the count stays at 28.
        dialog("   ")
        assertEquals(28, messages().size)

        list.getChildAt(0).performClick()
        idle()
        // Assumes the first stored message is the list's first row, the one just clicked.
        val edited = messages().first().id
        dialog("Edited")
        waitUntil("edited") { messages().single { it.id == edited }.text == "Edited" }
        assertEquals(28, messages().size)

        // A long press starts selection with row 0, a tap adds row 1, and delete removes both,
        // leaving 26.
        list.getChildAt(0).performLongClick()
        list.getChildAt(1).performClick()
        idle()
        // Takes the first two stored ids on the same assumption that stored order matches list
        // order.
        val ids = messages().take(2).map { it.id }
        activity.findViewById<View>(R.id.action_delete).performClick()
        waitUntil("deleted") { list.adapter!!.itemCount == 26 }
        assertTrue(messages().none { it.id in ids })
    }
}
