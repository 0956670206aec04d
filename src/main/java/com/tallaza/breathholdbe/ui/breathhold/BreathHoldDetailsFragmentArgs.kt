/*
 * Passes one required History value to a navigation destination by writing it into a Bundle and
 * reading it back. toBundle stores it under the "history" key, as a Parcelable when History
 * implements that interface and otherwise as a Serializable. fromBundle reads that key back into a
 * new instance. Both directions throw UnsupportedOperationException when History is neither type,
 * and fromBundle also throws IllegalArgumentException when the key is absent or holds null.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tallaza.breathholdbe.domain.history.History
import java.io.Serializable

data class BreathHoldDetailsFragmentArgs(
    val history: History,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a History implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(History::class.java)) {
            result.putParcelable("history", this.history as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(History::class.java)) {
            result.putSerializable("history", this.history as Serializable)
        } else {
            throw UnsupportedOperationException(
                History::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BreathHoldDetailsFragmentArgs {
            // Uses this class's loader so that app classes such as History can be unmarshalled
            // from the bundle.
            bundle.classLoader = BreathHoldDetailsFragmentArgs::class.java.classLoader
            return BreathHoldDetailsFragmentArgs(
                history = if (bundle.containsKey("history")) {
                    if (Parcelable::class.java.isAssignableFrom(History::class.java) ||
                        Serializable::class.java.isAssignableFrom(History::class.java)
                    ) {
                        // A key present but holding null casts to null here, and the elvis
                        // operator then rejects it.
                        bundle["history"] as History?
                            ?: throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                            History::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
