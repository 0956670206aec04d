/*
 * Carries one History value between navigation destinations as a Bundle entry under the key
 * "history". toBundle stores it as Parcelable or Serializable, depending on which of those
 * interfaces History implements. fromBundle reads it back and rejects a missing or null entry.
 * Both methods must use the same key for a round trip to restore the value.
 */
package com.tallaza.breathholdbe.ui.co2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tallaza.breathholdbe.domain.history.History
import java.io.Serializable

data class CO2DetailsFragmentArgs(
  val history: History,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a History implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(History::class.java)) {
      result.putParcelable("history", this.history as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(History::class.java)) {
      result.putSerializable("history", this.history as Serializable)
    } else {
      throw UnsupportedOperationException(History::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CO2DetailsFragmentArgs {
      // Gives the bundle a class loader that can find History when it unmarshals the stored entry.
      bundle.setClassLoader(CO2DetailsFragmentArgs::class.java.getClassLoader())
      val __history : History?
      if (bundle.containsKey("history")) {
        if (Parcelable::class.java.isAssignableFrom(History::class.java) ||
            Serializable::class.java.isAssignableFrom(History::class.java)) {
          __history = bundle.get("history") as History?
        } else {
          throw UnsupportedOperationException(History::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key may still map to null, which this non-null argument refuses.
        if (__history == null) {
          throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
      }
      return CO2DetailsFragmentArgs(__history)
    }
  }
}
