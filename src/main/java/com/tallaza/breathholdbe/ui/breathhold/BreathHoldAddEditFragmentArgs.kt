/*
 * Carries the single holdBreathId navigation argument, which may be null, and moves it into and
 * out of a Bundle under the same key. Both methods must keep using matching key strings.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import androidx.navigation.NavArgs

data class BreathHoldAddEditFragmentArgs(
    val holdBreathId: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("holdBreathId", this.holdBreathId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BreathHoldAddEditFragmentArgs {
            // Setting the class loader before reading lets the Bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = BreathHoldAddEditFragmentArgs::class.java.classLoader
            val __holdBreathId : String?
            if (bundle.containsKey("holdBreathId")) {
                __holdBreathId = bundle.getString("holdBreathId")
            } else {
                // The key must be present, but the value stored under it may still be null.
                throw IllegalArgumentException("Required argument \"holdBreathId\" is missing and does not have an android:defaultValue")
            }
            return BreathHoldAddEditFragmentArgs(__holdBreathId)
        }
    }
}
