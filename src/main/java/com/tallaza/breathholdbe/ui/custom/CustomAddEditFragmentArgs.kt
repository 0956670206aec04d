/*
 * Carries the nullable customId argument for the add/edit screen, writing it into a Bundle and
 * reading it back.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle

import androidx.navigation.NavArgs

data class CustomAddEditFragmentArgs(
    val customId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is always written, even when customId is null, so fromBundle accepts any bundle
        // this produces.
        result.putString("customId", this.customId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomAddEditFragmentArgs {
            bundle.classLoader = CustomAddEditFragmentArgs::class.java.classLoader
            val __customId : String?
            if (bundle.containsKey("customId")) {
                __customId = bundle.getString("customId")
            } else {
                throw IllegalArgumentException("Required argument \"customId\" is missing and does not have an android:defaultValue")
            }
            return CustomAddEditFragmentArgs(__customId)
        }
    }
}
