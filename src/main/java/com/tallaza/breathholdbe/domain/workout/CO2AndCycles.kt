/*
 * Pairs one CO2 exercise with the list of its cycles.
 */
package com.tallaza.breathholdbe.domain.workout

import com.tallaza.breathholdbe.domain.relations.CO2Cycle

data class CO2AndCycles (
    val co2: CO2,
    val co2Cycles: List<CO2Cycle>
)
