/*
 * Common contract for saved sessions: id, timings, a mutable quality rating, note, creation date
 * and optional heart-rate statistics.
 */
package com.tallaza.breathholdbe.domain.history

import java.util.Date

interface BaseHistory {
    val id: String
    val name: String
    val totalTime: Long
    val totalHoldTime: Long
    var quality: Int
    val note: String
    val dateCreated: Date
    val minHr: Int?
    val maxHr: Int?
    val averageHr: Int?
    val hrValues: String?
}
