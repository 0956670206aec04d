/*
 * Converts the details screen's BreathingHistory navigation argument to and from a Bundle under
 * the key "history". Both directions check the class at runtime and prefer Parcelable over
 * Serializable. They fail with UnsupportedOperationException if the class is neither.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.tallaza.breathholdbe.domain.history.BreathingHistory

import java.io.Serializable

data class BreathingDetailsFragmentArgs(
  val history: BreathingHistory
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
      result.putParcelable("history", this.history as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
      result.putSerializable("history", this.history as Serializable)
    } else {
      throw UnsupportedOperationException(BreathingHistory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BreathingDetailsFragmentArgs {
      // Sets the class loader so the stored BreathingHistory can be recreated when the Bundle is
      // read.
      bundle.setClassLoader(BreathingDetailsFragmentArgs::class.java.classLoader)
      val __history : BreathingHistory?
      if (bundle.containsKey("history")) {
        if (Parcelable::class.java.isAssignableFrom(BreathingHistory::class.java) ||
            Serializable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
          // bundle.get returns whichever form toBundle stored, so one cast covers both the
          // Parcelable and the Serializable case.
          __history = bundle.get("history") as BreathingHistory?
        } else {
          throw UnsupportedOperationException(BreathingHistory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The argument is non-null, so a present key holding null is rejected just like a missing
        // key.
        if (__history == null) {
          throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
      }
      return BreathingDetailsFragmentArgs(__history)
    }
  }
}
