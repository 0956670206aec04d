/*
 * Moves the optional breathing id of the add/edit screen into and out of a Bundle under the key
 * "breathingId", and a null id comes back as null.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle

import androidx.navigation.NavArgs

data class BreathingAddEditFragmentArgs(
  val breathingId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("breathingId", this.breathingId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BreathingAddEditFragmentArgs {
      bundle.setClassLoader(BreathingAddEditFragmentArgs::class.java.classLoader)
      val __breathingId : String?
      if (bundle.containsKey("breathingId")) {
        __breathingId = bundle.getString("breathingId")
      } else {
        // The key must be present even though its value may be null, so a Bundle that never set
        // the argument is rejected.
        throw IllegalArgumentException("Required argument \"breathingId\" is missing and does not have an android:defaultValue")
      }
      return BreathingAddEditFragmentArgs(__breathingId)
    }
  }
}
