/*
 * Carries the single required breathingId string into the breathing training screen: toBundle
 * writes it under the key "breathingId", and fromBundle reads that same key back and throws
 * IllegalArgumentException if it is absent or null.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle
import androidx.navigation.NavArgs

data class BreathingTrainingFragmentArgs(
  val breathingId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("breathingId", this.breathingId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BreathingTrainingFragmentArgs {
      // Sets the class loader before any value is read, so bundle contents resolve against this
      // app's classes.
      bundle.classLoader = BreathingTrainingFragmentArgs::class.java.classLoader
      val __breathingId : String?
      if (bundle.containsKey("breathingId")) {
        __breathingId = bundle.getString("breathingId")
        if (__breathingId == null) {
          throw IllegalArgumentException("Argument \"breathingId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"breathingId\" is missing and does not have an android:defaultValue")
      }
      return BreathingTrainingFragmentArgs(breathingId = __breathingId)
    }
  }
}
