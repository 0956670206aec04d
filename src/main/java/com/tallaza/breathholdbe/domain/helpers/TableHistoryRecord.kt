/*
 * Holds one table history entry with the same fields as the breath-hold record.
 */
package com.tallaza.breathholdbe.domain.helpers

data class TableHistoryRecord(
    val name: String,
    val timeInMillis: Long,
    val contractionStated: Long,
    val quality: Double,
    val numberOfWorkouts: Int
)
