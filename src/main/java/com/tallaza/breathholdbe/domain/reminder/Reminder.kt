/*
 * Holds a reminder's hour and minutes, linked workout details, enabled flag, message text and
 * weekday list, with a random UUID id.
 */
package com.tallaza.breathholdbe.domain.reminder

import com.tallaza.breathholdbe.enums.DaysOfWeek
import java.util.UUID

data class Reminder(
    var hour: Int,
    var minutes: Int,
    var workoutId: String? = null,
    var workoutName: String? = null,
    var breathingId: String? = "-1",
    var workoutType: String? = null,
    var isEnabled: Boolean = true,
    var message: String? = null,
    var days: List<String>? = listOf(
        DaysOfWeek.MONDAY.value,
        DaysOfWeek.TUESDAY.value,
        DaysOfWeek.WEDNESDAY.value,
        DaysOfWeek.THURSDAY.value,
        DaysOfWeek.FRIDAY.value,
        DaysOfWeek.SATURDAY.value,
        DaysOfWeek.SUNDAY.value
    ),
    val id: String = UUID.randomUUID().toString()

)
