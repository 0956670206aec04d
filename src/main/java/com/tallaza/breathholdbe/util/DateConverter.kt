/*
 * Converts between a Date and its epoch millisecond value, in both directions.
 */
package com.tallaza.breathholdbe.util

import java.util.Date

class DateConverter {
    fun fromDate(date: Date): Long {
        return date.time
    }

    fun toDate(value: Long): Date {
        return Date(value)
    }
}
