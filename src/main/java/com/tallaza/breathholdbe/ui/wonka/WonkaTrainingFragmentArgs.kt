/*
 * Carries the two string arguments of the Wonka training screen between a Bundle and a typed
 * object. toBundle writes them under fixed keys, and fromBundle reads them back and rejects any
 * bundle where either key is absent or maps to null.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.os.Bundle
import androidx.navigation.NavArgs

data class WonkaTrainingFragmentArgs(
    val wonkaId: String,
    val breathingId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("wonkaId", this.wonkaId)
        result.putString("breathingId", this.breathingId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WonkaTrainingFragmentArgs {
            // Sets the class loader that the bundle uses to unmarshal its contents.
            bundle.classLoader = WonkaTrainingFragmentArgs::class.java.classLoader
            val __wonkaId: String?
            if (bundle.containsKey("wonkaId")) {
                __wonkaId = bundle.getString("wonkaId")
                // A key that is present but maps to null is rejected as well as a missing one.
                if (__wonkaId == null) {
                    throw IllegalArgumentException("Argument \"wonkaId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wonkaId\" is missing and does not have an android:defaultValue")
            }
            val __breathingId: String?
            if (bundle.containsKey("breathingId")) {
                __breathingId = bundle.getString("breathingId")
                if (__breathingId == null) {
                    throw IllegalArgumentException("Argument \"breathingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"breathingId\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, because every other path has already thrown.
            return WonkaTrainingFragmentArgs(__wonkaId, __breathingId)
        }
    }
}
