/*
 * Holds a mutable, nullable message text with a random UUID id made for each instance.
 */
package com.tallaza.breathholdbe.domain.reminder

import java.util.UUID

data class Message(
    var text: String?,
    val id: String = UUID.randomUUID().toString()
)
