/*
 * Records one cycle's breath, hold and contraction timings; ownerHistoryId is mutable and defaults
 * to "-1", and id defaults to a random UUID.
 */
package com.tallaza.breathholdbe.domain.history

import java.util.UUID

data class CycleHistory(
    val breathTime: Long,
    val holdTime: Long,
    val contractionStarted: Long,
    var ownerHistoryId: String = "-1",
    val id: String = UUID.randomUUID().toString()
)
