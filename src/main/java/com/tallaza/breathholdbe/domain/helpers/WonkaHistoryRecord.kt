/*
 * Immutable record pairing a name with a time, contraction value, quality score and workout count.
 */
package com.tallaza.breathholdbe.domain.helpers

data class WonkaHistoryRecord(
    val name: String,
    val timeInMillis: Long,
    val contractionStated: Long,
    val quality: Double,
    val numberOfWorkouts: Int
)
