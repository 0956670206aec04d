/*
 * Converts a list of strings to a Gson JSON array string and back, where the text "null" maps to a
 * null list.
 */
package com.tallaza.breathholdbe.util

import com.google.gson.Gson

class DaysOfWeekConverter {
    fun listToJson(days: List<String>?): String {
        return Gson().toJson(days)
    }

    fun jsonToList(days: String?): List<String>? {
        if (days.equals("null")) return null
        val singTutorials = Gson().fromJson(days, Array<String>::class.java)
        return singTutorials.toList()
    }
}
