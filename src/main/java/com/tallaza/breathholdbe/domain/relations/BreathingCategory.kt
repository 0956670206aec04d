/*
 * Holds an editable name and color, with a random UUID id by default.
 */
package com.tallaza.breathholdbe.domain.relations

import java.util.UUID

data class BreathingCategory(
    var name: String,
    var color: Int,
    val id: String = UUID.randomUUID().toString()
)
