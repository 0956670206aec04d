/*
 * Carries the fragment's single navigation argument, isFromTraining, to and from a Bundle under
 * the same key.
 */
package com.tallaza.breathholdbe.ui.monitors

import android.os.Bundle

import androidx.navigation.NavArgs

data class MonitorsFragmentArgs(
  val isFromTraining: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromTraining", this.isFromTraining)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MonitorsFragmentArgs {
      // A missing key yields false, which matches the constructor default.
      bundle.classLoader = MonitorsFragmentArgs::class.java.classLoader
      val __isFromTraining : Boolean
      if (bundle.containsKey("isFromTraining")) {
        __isFromTraining = bundle.getBoolean("isFromTraining")
      } else {
        __isFromTraining = false
      }
      return MonitorsFragmentArgs(__isFromTraining)
    }
  }
}
