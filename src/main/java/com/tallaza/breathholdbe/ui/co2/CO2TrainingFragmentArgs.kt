/*
 * Converts the two required string arguments, co2Id and breathId, between a Bundle and a typed
 * object. toBundle writes under the same keys that fromBundle reads back.
 */
package com.tallaza.breathholdbe.ui.co2

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CO2TrainingFragmentArgs(
    val co2Id: String,
    val breathId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("co2Id", this.co2Id)
        result.putString("breathId", this.breathId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CO2TrainingFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = CO2TrainingFragmentArgs::class.java.classLoader
            val __co2Id : String?
            if (bundle.containsKey("co2Id")) {
                __co2Id = bundle.getString("co2Id")
                if (__co2Id == null) {
                    throw IllegalArgumentException("Argument \"co2Id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"co2Id\" is missing and does not have an android:defaultValue")
            }
            val __breathId : String?
            if (bundle.containsKey("breathId")) {
                __breathId = bundle.getString("breathId")
                if (__breathId == null) {
                    throw IllegalArgumentException("Argument \"breathId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"breathId\" is missing and does not have an android:defaultValue")
            }
            return CO2TrainingFragmentArgs(__co2Id, __breathId)
        }
    }
}
