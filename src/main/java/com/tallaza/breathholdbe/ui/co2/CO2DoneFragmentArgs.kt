/*
 * Carries the one required historyId string between navigation destinations. toBundle writes it
 * under the "historyId" key, and fromBundle reads it back from that key. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.tallaza.breathholdbe.ui.co2

import android.os.Bundle
import androidx.navigation.NavArgs

data class CO2DoneFragmentArgs(val historyId: String) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("historyId", this@CO2DoneFragmentArgs.historyId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CO2DoneFragmentArgs {
            bundle.classLoader = CO2DoneFragmentArgs::class.java.classLoader
            val __historyId : String?
            if (bundle.containsKey("historyId")) {
                __historyId = bundle.getString("historyId")
                if (__historyId == null) {
                    throw IllegalArgumentException("Argument \"historyId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"historyId\" is missing and does not have an android:defaultValue")
            }
            return CO2DoneFragmentArgs(__historyId)
        }
    }
}
