/*
 * Carries the two string ids the O2 training screen needs and converts them to and from a Bundle
 * under the keys "o2Id" and "breathId". fromBundle throws IllegalArgumentException when a key is
 * missing or holds null, so any instance it returns has both ids set.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import androidx.navigation.NavArgs

data class O2TrainingFragmentArgs(
    val o2Id: String,
    val breathId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("o2Id", this.o2Id)
        result.putString("breathId", this.breathId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): O2TrainingFragmentArgs {
            // Sets the class loader before any read, so the Bundle's contents are unparceled with
            // this app's classes.
            bundle.setClassLoader(O2TrainingFragmentArgs::class.java.classLoader)
            val __o2Id : String?
            if (bundle.containsKey("o2Id")) {
                __o2Id = bundle.getString("o2Id")
                if (__o2Id == null) {
                    throw IllegalArgumentException("Argument \"o2Id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"o2Id\" is missing and does not have an android:defaultValue")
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
            // Both ids have passed their null checks by this point, so the nullable locals are
            // smart-cast to String.
            return O2TrainingFragmentArgs(__o2Id, __breathId)
        }
    }
}
