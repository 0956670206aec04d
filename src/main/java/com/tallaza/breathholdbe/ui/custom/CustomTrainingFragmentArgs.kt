/*
 * Holds the two string navigation arguments of the custom training screen and converts them to and
 * from a Bundle. toBundle and fromBundle use the same keys, "customId" and "breathId", so a round
 * trip gives back equal values.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomTrainingFragmentArgs(
    val customId: String,
    val breathId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("customId", this.customId)
        result.putString("breathId", this.breathId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomTrainingFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = CustomTrainingFragmentArgs::class.java.classLoader
            val __customId : String?
            if (bundle.containsKey("customId")) {
                __customId = bundle.getString("customId")
                if (__customId == null) {
                    throw IllegalArgumentException("Argument \"customId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customId\" is missing and does not have an android:defaultValue")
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
            return CustomTrainingFragmentArgs(__customId, __breathId)
        }
    }
}
