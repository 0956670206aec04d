/*
 * Carries one required History value as navigation arguments for the O2 details screen, stored in
 * a Bundle under the key "history". toBundle chooses Parcelable or Serializable storage by
 * checking History's class at runtime, and fromBundle reads it back, rejecting a missing key, a
 * null value, or a History type that is neither.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tallaza.breathholdbe.domain.history.History
import java.io.Serializable

data class O2DetailsFragmentArgs(
    val history: History
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a History that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(History::class.java)) {
            result.putParcelable("history", this.history as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(History::class.java)) {
            result.putSerializable("history", this.history as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${History::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): O2DetailsFragmentArgs {
            // Sets the class loader before reading so the bundle can rebuild History's class when
            // unparceling.
            bundle.classLoader = O2DetailsFragmentArgs::class.java.classLoader
            val history: History?
            if (!bundle.containsKey("history")) {
                throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(History::class.java) || Serializable::class.java.isAssignableFrom(History::class.java)) {
                // bundle.get returns whichever kind was stored, so one cast covers both the
                // Parcelable and the Serializable case.
                history = bundle.get("history") as History?
                if (history == null) {
                    throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
                } else {
                    return O2DetailsFragmentArgs(history)
                }
            } else {
                throw UnsupportedOperationException(
                    "${History::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
