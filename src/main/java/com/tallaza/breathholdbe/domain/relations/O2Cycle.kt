/*
 * Holds one O2 cycle's breath and hold values, tied to its owner by id.
 */
package com.tallaza.breathholdbe.domain.relations

import java.util.UUID

data class O2Cycle(
    val breath: Long,
    val hold: Long,
    val o2OwnerId: String,
    val id: String = UUID.randomUUID().toString()
)
