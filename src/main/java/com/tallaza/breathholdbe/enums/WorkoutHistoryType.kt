/*
 * Seven plain constants with no attached values or behavior.
 */
package com.tallaza.breathholdbe.enums

enum class WorkoutHistoryType {
    BREATHEHOLD,
    WONKA,
    O2,
    CO2,
    CUSTOM,
    BESTTIME,
    BREATHING
}
