/*
 * Groups a breathing category with the breathing exercises that belong to it.
 */
package com.tallaza.breathholdbe.domain.workout

import com.tallaza.breathholdbe.domain.relations.BreathingCategory

data class BreathingAndCategory (
    val category: BreathingCategory,
    val breathingExercises: List<Breathing>
)
