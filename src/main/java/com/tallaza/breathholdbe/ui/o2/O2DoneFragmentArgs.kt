/*
 * Carries the single history id passed to the O2 done screen, converting it to and from a
 * navigation Bundle under the key "historyId"; fromBundle is the only reader and rejects bad
 * input.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * PROJECT   Breath Hold BE
 * PACKAGE   com.tallaza.breathholdbe.ui.o2
 *
 * Safe arguments for the O2 done fragment
 */

data class O2DoneFragmentArgs(val historyId: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("historyId", this.historyId)
        return result
    }

    companion object {
        /**
         * Throws IllegalArgumentException both when the key is absent and when it holds null, so a
         * returned object always has a non-null historyId.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): O2DoneFragmentArgs {
            bundle.classLoader = O2DoneFragmentArgs::class.java.classLoader
            val __historyId : String?
            if (bundle.containsKey("historyId")) {
                __historyId = bundle.getString("historyId")
                if (__historyId == null) {
                    throw IllegalArgumentException("Argument \"historyId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"historyId\" is missing and does not have an android:defaultValue")
            }
            return O2DoneFragmentArgs(__historyId)
        }
    }
}
