/*
 * Holds one cycle's breath, hold and break values, tied to its owner by id.
 */
package com.tallaza.breathholdbe.domain.relations

import java.util.UUID

data class BreathHoldCycle(
    val breath: Long,
    val hold: Long,
    val breakBetween: Long,
    val breathHoldOwnerId: String,
    val id: String = UUID.randomUUID().toString()
)
