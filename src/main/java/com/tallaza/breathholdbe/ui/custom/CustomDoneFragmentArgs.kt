/*
 * Carries one required historyId string between a Bundle and a typed NavArgs object. toBundle
 * writes it under the "historyId" key, and fromBundle reads it back. A missing key or a null value
 * throws IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomDoneFragmentArgs(
    val historyId: String
) : NavArgs {

    fun toBundle() : Bundle {
        val __result = Bundle()
        __result.putString("historyId", this.historyId)
        return __result
    }

    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomDoneFragmentArgs {
            // Sets the class loader before any read so the Bundle unparcels its contents with this
            // class's loader.
            bundle.classLoader = CustomDoneFragmentArgs::class.java.classLoader
            val __historyId : String
            if (bundle.containsKey("historyId")) {
                __historyId = bundle.getString("historyId") ?:
                        throw IllegalArgumentException("Argument \"historyId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"historyId\" is missing and does not have an android:defaultValue")
            }
            return CustomDoneFragmentArgs(__historyId)
        }
    }
}
