/*
 * Describes a configurable breath-and-hold exercise that implements Exercisable.
 */
package com.tallaza.breathholdbe.domain.workout

import java.util.UUID

/**
 * Each instance gets a new random UUID id unless one is passed, and breathingId, totalTime and id
 * stay mutable after construction.
 */
data class Custom(
    val name: String,
    val breath: Long,
    val decrementBreath: Long,
    val hold: Long,
    val incrementHold: Long,
    val cycles: Int,
    val complexity: Boolean,
    var breathingId: String = "-1",
    val from: String = "Start",
    val decrementCycles: Int = 0,
    var totalTime: Long = Long.MIN_VALUE,
    override var id: String = UUID.randomUUID().toString()
) : Exercisable
