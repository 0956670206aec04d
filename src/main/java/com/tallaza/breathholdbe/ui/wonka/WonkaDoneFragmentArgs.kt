/*
 * Carries one required history id to a navigation destination. toBundle stores it under the
 * "wonkaHistoryId" key, and fromBundle reads it back from that key.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.os.Bundle
import androidx.navigation.NavArgs

data class WonkaDoneFragmentArgs(
    val wonkaHistoryId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("wonkaHistoryId", this.wonkaHistoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WonkaDoneFragmentArgs {
            bundle.classLoader = WonkaDoneFragmentArgs::class.java.classLoader
            val __wonkaHistoryId : String?
            if (bundle.containsKey("wonkaHistoryId")) {
                __wonkaHistoryId = bundle.getString("wonkaHistoryId")
                if (__wonkaHistoryId == null) {
                    throw IllegalArgumentException("Argument \"wonkaHistoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wonkaHistoryId\" is missing and does not have an android:defaultValue")
            }
            return WonkaDoneFragmentArgs(__wonkaHistoryId)
        }
    }
}
