/*
 * Holds editable breath and hold values for an owner; both cycle range bounds default to
 * Int.MIN_VALUE.
 */
package com.tallaza.breathholdbe.domain.relations

import java.util.UUID

data class CustomCycle(
    var breath: Long,
    var hold: Long,
    val customOwnerId: String,
    var fromCycle: Int = Int.MIN_VALUE,
    var toCycle: Int = Int.MIN_VALUE,
    val id: String = UUID.randomUUID().toString()
)
