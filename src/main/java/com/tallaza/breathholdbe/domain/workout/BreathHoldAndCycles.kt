/*
 * Pairs one BreathHold with its list of BreathHoldCycle relation records.
 */
package com.tallaza.breathholdbe.domain.workout

import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle

data class BreathHoldAndCycles(
    val breathHold: BreathHold,
    val breathHoldCycles: List<BreathHoldCycle>,
)
