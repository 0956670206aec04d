/*
 * Immutable value class pairing a name string with a list of integers.
 */
package com.tallaza.breathholdbe.customclasses

data class SoundResources(
    val name: String,
    val resources: List<Int>
)
