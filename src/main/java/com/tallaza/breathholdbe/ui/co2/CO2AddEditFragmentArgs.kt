/*
 * Carries the nullable co2Id navigation argument to and from a Bundle under the key "co2Id".
 */
package com.tallaza.breathholdbe.ui.co2

import android.os.Bundle
import androidx.navigation.NavArgs

data class CO2AddEditFragmentArgs(
    val co2Id: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("co2Id", this.co2Id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CO2AddEditFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = CO2AddEditFragmentArgs::class.java.classLoader
            val __co2Id : String?
            if (bundle.containsKey("co2Id")) {
                __co2Id = bundle.getString("co2Id")
            } else {
                throw IllegalArgumentException("Required argument \"co2Id\" is missing and does not have an android:defaultValue")
            }
            return CO2AddEditFragmentArgs(__co2Id)
        }
    }
}
