/*
 * Moves the nullable o2Id argument between a Bundle and a typed object; toBundle and fromBundle
 * use the same "o2Id" key, so each one's output is what the other reads back.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import androidx.navigation.NavArgs

data class O2AddEditFragmentArgs(
    val o2Id: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("o2Id", this.o2Id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): O2AddEditFragmentArgs {
            bundle.classLoader = O2AddEditFragmentArgs::class.java.classLoader
            val __o2Id : String?
            if (bundle.containsKey("o2Id")) {
                __o2Id = bundle.getString("o2Id")
            } else {
                throw IllegalArgumentException("Required argument \"o2Id\" is missing and does not have an android:defaultValue")
            }
            return O2AddEditFragmentArgs(__o2Id)
        }
    }
}
