/*
 * Carries the single required history record into the best-time details screen and converts it to
 * and from a Bundle. toBundle stores it under the key "history" as Parcelable or Serializable,
 * depending on what TableBestTimeHistory implements, and fromBundle reads that key back, rejecting
 * a missing or null value.
 */
package com.tallaza.breathholdbe.ui.besttime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import java.io.Serializable

data class BestTimeDetailsFragmentArgs(
  val history: TableBestTimeHistory
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so it wins if the type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(TableBestTimeHistory::class.java)) {
      result.putParcelable("history", this.history as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TableBestTimeHistory::class.java)) {
      result.putSerializable("history", this.history as Serializable)
    } else {
      // Reached only if the type implements neither interface, so nothing is written.
      throw UnsupportedOperationException(TableBestTimeHistory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BestTimeDetailsFragmentArgs {
      // Sets the class loader so the stored object can be rebuilt as the app's own type.
      bundle.classLoader = BestTimeDetailsFragmentArgs::class.java.classLoader
      val __history : TableBestTimeHistory?
      if (bundle.containsKey("history")) {
        if (Parcelable::class.java.isAssignableFrom(TableBestTimeHistory::class.java) ||
            Serializable::class.java.isAssignableFrom(TableBestTimeHistory::class.java)) {
          // The untyped get works whichever of the two interfaces was used when the value was
          // written.
          __history = bundle.get("history") as TableBestTimeHistory?
        } else {
          throw UnsupportedOperationException(TableBestTimeHistory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__history == null) {
          throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
      }
      return BestTimeDetailsFragmentArgs(__history)
    }
  }
}
