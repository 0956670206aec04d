/*
 * Two phases, each carrying its display text in the value property.
 */
package com.tallaza.breathholdbe.enums

enum class TableCyclePhase(val value: String) {
    BREATH("Breath"),
    HOLD("Hold")
}
