package com.tallaza.breathholdbe.domain.history

/**
 * A history together with its cycles
 */
data class HistoryAndCycles(
    val history: History,
    val cycleHistory: List<CycleHistory>
)
