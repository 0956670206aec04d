/*
 * Lists the seven days from Monday to Sunday, each carrying its English name as value.
 */
package com.tallaza.breathholdbe.enums

enum class DaysOfWeek(val value: String) {
    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday"),
    SUNDAY("Sunday")
}
