/*
 * Holds shared string keys for form errors and categories, durations in milliseconds, category
 * color ints, list view-type ids and SimpleDateFormat patterns. All are compile-time constants
 * read through the companion, as in Constants.FULL_DATE_FORMAT.
 */
package com.tallaza.breathholdbe.util

class Constants {
    companion object {
        const val NO_ID = "-1"
        const val HOLD_ERROR = "Hold"
        const val INHALE_ERROR = "Inhale"
        const val EXHALE_ERROR = "Exhale"
        const val BREATH_ERROR = "Breath"
        const val DECREMENT_ERROR = "Decrement"
        const val INCREMENT_ERROR = "Increment"
        const val CYCLE_TIME_ERROR = "Cycles/Time"
        const val CYCLES_ERROR = "Cycles"
        const val NAME_ERROR = "Name"
        const val NAME_MAX_LENGTH = 20
        const val LENGTH_ERROR = "Name length"
        const val NAME_EXIST = "Name exist"

        /**
         * Durations are Long where a type is given; the SIX, NINE, TWELVE and THREE second values
         * have no type, so they are Int and need toLong() where a Long is expected.
         */
        const val ONE_MILLIS: Long = 100
        const val ONE_SECOND: Long = 1000
        const val TEN_SEC_IN_MILLIS: Long = 10000
        const val SIX_SECONDS_IN_MILLIS = 6000
        const val NINE_SECONDS_IN_MILLIS = 9000
        const val TWELVE_SECONDS_IN_MILLIS = 12000
        const val THREE_SECONDS_IN_MILLIS = 3000
        const val ONE_MINUTE_IN_MILLIS: Long = 60000
        const val TWO_MINUTE_IN_MILLIS: Long = 120000

        const val THREE_MINUTE_IN_MILLIS: Long = 180000
        const val FOUR_MINUTE_IN_MILLIS: Long = 240000
        const val AVERAGE = "Average"
        const val BEST_TIME = "Best Time"
        const val START = "Start"

        const val DEFAULT_CATEGORY = "Uncategorized"
        const val RELAX_CATEGORY = "Relax"
        const val ENERGIZE_CATEGORY = "Energize"
        const val BALANCE_CATEGORY = "Balance"
        const val WORKOUT = "Workout"
        const val HOLD = "Hold"
        const val HOLD_ASSIST_CATEGORY = "Hold Assist"
        const val TABLE_ASSIST_CATEGORY = "Table Assist"
        const val ALL_FILTER = "All"

        const val DEFAULT_CATEGORY_COLOR = -0xff472c
        const val RELAX_CATEGORY_COLOR = -0xab2868
        const val ENERGIZE_CATEGORY_COLOR = -0x2b0000
        const val BALANCE_CATEGORY_COLOR = -0x1600
        const val HOLD_ASSIST_CATEGORY_COLOR = -0xcfb002
        const val TABLE_ASSIST_CATEGORY_COLOR = -0xbdb28

        const val DONE = 0
        /**
         * Item and header view types must differ, or a list could not tell its rows apart.
         */
        const val ITEM_VIEW_TYPE_ITEM = 1
        const val ITEM_VIEW_TYPE_HEADER = 0

        /**
         * Formats seconds and milliseconds: 5,250 ms formatted as a Date gives "05.250".
         */
        const val SEC_MILLIS_FORMAT = "ss.SSS"

        /**
         * BindingUtil's date adapter uses FULL_DATE_FORMAT; both patterns spell month names in the
         * formatter's locale.
         */
        const val FULL_DATE_FORMAT = "MMM dd, yyyy HH:mm"
        const val MONTH_YEAR_FORMAT = "MMMM yyyy"

        const val REMINDER_ID = "com.tallaza.breathholdbe.reminderId"
    }
}
