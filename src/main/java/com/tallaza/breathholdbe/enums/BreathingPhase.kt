/*
 * Four enum constants naming the phases of one breathing cycle, declared in the order INHALE,
 * RETAIN, EXHALE, SUSTAIN.
 */
package com.tallaza.breathholdbe.enums

public enum class BreathingPhase {
    INHALE, RETAIN, EXHALE, SUSTAIN
}
