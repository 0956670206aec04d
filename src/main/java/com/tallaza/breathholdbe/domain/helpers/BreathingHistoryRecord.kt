/*
 * Holds one breathing history entry; only its four phase durations in millis are mutable.
 */
package com.tallaza.breathholdbe.domain.helpers

data class BreathingHistoryRecord(
    val name: String,
    val timeInMillis: Long,
    var inhaleMillis: Long,
    var retainMillis: Long,
    var exhaleMillis: Long,
    var sustainMillis: Long,
    val category: String,
    val quality: Double,
    val numberOfWorkouts: Int
)
