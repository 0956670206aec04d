/*
 * Data value for one hold exercise, tied to a breathing entry by id, name and time, usable
 * anywhere an Exercisable is expected.
 */
package com.tallaza.breathholdbe.domain.workout

import java.util.UUID

/**
 * cycles, holdTime and totalTime default to their type's minimum rather than zero, and each new
 * instance without an id gets a fresh random UUID.
 */
data class BreathHold(
    val name: String,
    val recovery: Long,
    var breathingId: String,
    val breathingName: String,
    val breathingTime: Long,
    var cycles: Int = Int.MIN_VALUE,
    var holdTime: Long = Long.MIN_VALUE,
    var totalTime: Long = Long.MIN_VALUE,
    var everyCycle: Int = 0,
    var sign: String = "+",
    var bySecond: Int = 0,
    override var id: String = UUID.randomUUID().toString()
) : Exercisable
