/*
 * Carries two required string navigation arguments and converts them to and from a Bundle under
 * the keys "holdId" and "breathId". toBundle and fromBundle must use the same keys.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import androidx.navigation.NavArgs

data class BreathHoldTrainingFragmentArgs(
  val holdId: String,
  val breathId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("holdId", this.holdId)
    result.putString("breathId", this.breathId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BreathHoldTrainingFragmentArgs {
      // Lets the bundle unparcel its contents with this app's class loader.
      bundle.setClassLoader(BreathHoldTrainingFragmentArgs::class.java.classLoader)
      // Both arguments follow the same check: a missing key and a key mapped to null each throw
      // IllegalArgumentException, so a bundle with only holdId fails on breathId.
      val __holdId : String?
      if (bundle.containsKey("holdId")) {
        __holdId = bundle.getString("holdId")
        if (__holdId == null) {
          throw IllegalArgumentException("Argument \"holdId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"holdId\" is missing and does not have an android:defaultValue")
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
      return BreathHoldTrainingFragmentArgs(__holdId, __breathId)
    }
  }
}
