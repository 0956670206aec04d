/*
 * Holds one breath-hold history entry: name, time in millis, contraction value, quality and
 * workout count.
 */
package com.tallaza.breathholdbe.domain.helpers

data class BreathHoldHistoryRecord(
    val name: String,
    val timeInMillis: Long,
    val contractionStated: Long,
    val quality: Double,
    val numberOfWorkouts: Int
)
