/*
 * Pairs a breathing exercise with its cycles; @Parcelize generates the Parcel code, and the cycle
 * list can be reassigned.
 */
package com.tallaza.breathholdbe.domain.workout

import android.os.Parcelable

import com.tallaza.breathholdbe.domain.relations.BreathingCycle

import kotlinx.parcelize.Parcelize

@Parcelize
data class BreathingAndCycles(
    val breathing: Breathing,
    var breathingCycles: List<BreathingCycle>
): Parcelable
