/*
 * RecyclerView adapter that lists reminders and lets each row edit its reminder in place: delete
 * it, change its time through a Material time picker, pick a workout or message from a
 * single-choice dialog, change its weekdays, or switch it on or off. Every edit mutates the bound
 * Reminder object, saves it through the view model and then asks AlarmScheduler to reschedule it.
 * The time and weekday edits cancel the old alarms first. The caller fills reminders, workouts and
 * messages before rows or dialogs use them.
 */
package com.tallaza.breathholdbe.ui.reminder.adapters

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dpro.widgets.WeekdaysPicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvReminderItemBinding
import com.tallaza.breathholdbe.domain.reminder.Reminder
import com.tallaza.breathholdbe.remindernotif.AlarmScheduler
import com.tallaza.breathholdbe.ui.reminder.ReminderFragment
import com.tallaza.breathholdbe.ui.reminder.viewmodels.ReminderViewModel
import com.tallaza.breathholdbe.util.daysOfWeekToIndexes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReminderAdapter(
    val context: Context,
    val fragment: ReminderFragment,
    val viewModel: ReminderViewModel
) :
    RecyclerView.Adapter<ReminderAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the rows by itself, so the caller must also call a
     * notify method.
     */
    var reminders: List<Reminder> = emptyList()
    /**
     * One Calendar is shared by all rows; bind and the time picker overwrite its hour and minute
     * before each read, so no time carries over from another row.
     */
    val cal: Calendar = Calendar.getInstance()
    /**
     * Chosen once at construction, so 14:05 shows as "14:05" or "2:05 PM" depending on the device
     * setting at that moment.
     */
    private val pattern: String =
        if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
    private val formatter = SimpleDateFormat(pattern, Locale.getDefault())

    /**
     * Keyed by the workout name listed in the dialog; showDialog copies the triple's parts into
     * workoutId, workoutType and breathingId, in that order.
     */
    var workouts: Map<String, Triple<String, String, String?>>? = null
    var messages: Array<String?>? = null

    inner class ViewHolder(private val binding: RvReminderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Reminder) {

            binding.tvDelete.setOnClickListener {
                viewModel.deleteReminderById(item.id)
                // The row itself only disappears once the reminders list is replaced and notified.
                AlarmScheduler.removeAlarmsForReminder(context, item)
            }

            binding.tvTime.setOnClickListener {
                // Loads the stored time so the picker opens on the reminder's current hour and
                // minute.
                cal[Calendar.HOUR_OF_DAY] = item.hour
                cal[Calendar.MINUTE] = item.minutes
                val mtp = MaterialTimePicker.Builder()
                    .setTimeFormat(
                        if (DateFormat.is24HourFormat(context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
                    )
                    .setHour(cal[Calendar.HOUR_OF_DAY]).setMinute(cal[Calendar.MINUTE]).build()
                mtp.show(fragment.parentFragmentManager, fragment.tag)
                mtp.addOnPositiveButtonClickListener {
                    // Removal runs while the item still holds its old time, before the new hour
                    // and minute are written into it.
                    AlarmScheduler.removeAlarmsForReminder(context, item)
                    item.apply {
                        hour = mtp.hour
                        minutes = mtp.minute
                    }
                    viewModel.updateReminder(item)
                    // adapterPosition is read at confirm time, so the refresh follows the row even
                    // if it moved while the picker was open.
                    notifyItemChanged(adapterPosition)
                    AlarmScheduler.updateAlarmsForReminder(context, item)
                }
            }

            binding.tvWorkoutName.setOnClickListener {
                showDialog(this, item, context.getString(R.string.choose_workout))
            }

            binding.tvMessage.setOnClickListener {
                showDialog(this, item, context.getString(R.string.select_message))
            }

            binding.wpWeekdays.setOnWeekdaysChangeListener { view, _, _ ->
                AlarmScheduler.removeAlarmsForReminder(context, item)
                val days = (view as WeekdaysPicker).selectedDaysText
                // The picker's text form is stored, and bind turns it back into indexes with
                // daysOfWeekToIndexes.
                item.days = days
                viewModel.updateReminder(item)
                AlarmScheduler.updateAlarmsForReminder(context, item)
            }

            binding.smIsEnabled.setOnClickListener {
                item.isEnabled = binding.smIsEnabled.isChecked
                viewModel.updateReminder(item)
                AlarmScheduler.updateAlarmsForReminder(context, item)
            }

            // Setting isChecked below does not fire the switch's click listener, so binding values
            // after the listeners causes no save or reschedule.
            cal[Calendar.HOUR_OF_DAY] = item.hour
            cal[Calendar.MINUTE] = item.minutes
            binding.tvTime.text = formatter.format(cal.getTime())
            binding.smIsEnabled.isChecked = item.isEnabled
            // A null workout name or message shows a prompt or the random-message label instead.
            binding.tvWorkoutName.text = item.workoutName
                ?: context.getString(R.string.choose_workout)
            binding.tvMessage.text = item.message
                ?: context.getString(R.string.random_message)
            binding.wpWeekdays.setSelectedDays(item.days.daysOfWeekToIndexes())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvReminderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(reminders[position])
    }

    override fun getItemCount(): Int {
        return reminders.size
    }

    // The title decides whether the dialog lists messages or workouts.
    fun showDialog(holder: ViewHolder, item: Reminder, title: String) {
        val builder = MaterialAlertDialogBuilder(
            context,
            R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background
        )
        // A tap only remembers the choice; OK writes it into the reminder, Cancel drops it.
        var choice: (Reminder.() -> Unit)? = null
        builder.setTitle(title)
            .setPositiveButton(context.getString(R.string.ok)) { _, _ ->
                choice?.invoke(item)
                viewModel.updateReminder(item)
                // Re-binding the row shows the new name or message text.
                notifyItemChanged(holder.adapterPosition)
            }
            .setNeutralButton(context.getString(R.string.cancel)) { _, _ -> }
        if (title == context.getString(R.string.select_message)) {
            // An unset message leaves no entry checked, and a message missing from the array
            // gives -1, so nothing is checked either.
            val index = if (item.message != null && messages != null) {
                messages!!.indexOf(item.message)
            } else -1
            builder.setSingleChoiceItems(
                messages, index
            ) { _, which -> choice = { message = messages?.get(which) } }.create()
                .show()
        } else {
            // The array is taken once, so the index the dialog passes back refers to this same
            // order; for keys [A, B, C] and workoutName B, entry 1 starts checked.
            val keys = workouts?.keys?.toTypedArray()
            val index = if (item.workoutName != null && keys != null) {
                keys.indexOf(item.workoutName)
            } else -1
            builder.setSingleChoiceItems(
                keys, index
            ) { _, which ->
                choice = {
                    workoutName = keys?.get(which)
                    workoutId = workouts?.get(keys?.get(which))?.first
                    workoutType = workouts?.get(keys?.get(which))?.second
                    breathingId = workouts?.get(keys?.get(which))?.third
                }
            }.create()
                .show()
        }

    }

}
