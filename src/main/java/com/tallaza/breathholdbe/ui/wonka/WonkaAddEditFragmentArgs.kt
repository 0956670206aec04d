/*
 * Carries the nullable "wonkaId" navigation argument, and toBundle and fromBundle use the same
 * key.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.os.Bundle
import androidx.navigation.NavArgs

data class WonkaAddEditFragmentArgs(
  val wonkaId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("wonkaId", this.wonkaId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WonkaAddEditFragmentArgs {
      bundle.setClassLoader(WonkaAddEditFragmentArgs::class.java.classLoader)
      val __wonkaId : String?
      if (bundle.containsKey("wonkaId")) {
        __wonkaId = bundle.getString("wonkaId")
      } else {
        throw IllegalArgumentException("Required argument \"wonkaId\" is missing and does not have an android:defaultValue")
      }
      return WonkaAddEditFragmentArgs(__wonkaId)
    }
  }
}
