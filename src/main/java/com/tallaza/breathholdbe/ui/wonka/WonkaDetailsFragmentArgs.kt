/*
 * Carries the single required History argument for the details screen and converts it to and from
 * a Bundle under the key "history". toBundle chooses Parcelable or Serializable storage by
 * checking History's class at runtime. fromBundle reads the value back and rejects a missing key,
 * a null value, or a type that is neither Parcelable nor Serializable.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tallaza.breathholdbe.domain.history.History
import java.io.Serializable

data class WonkaDetailsFragmentArgs(
    val history: History
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable takes precedence when History implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(History::class.java)) {
            result.putParcelable("history", this.history as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(History::class.java)) {
            result.putSerializable("history", this.history as Serializable)
        } else {
            throw UnsupportedOperationException(
                History::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WonkaDetailsFragmentArgs {
            // Sets the class loader so the stored History can be rebuilt with the app's own
            // classes.
            bundle.classLoader = WonkaDetailsFragmentArgs::class.java.classLoader
            val __history: History?
            if (bundle.containsKey("history")) {
                if (Parcelable::class.java.isAssignableFrom(History::class.java)
                    || Serializable::class.java.isAssignableFrom(History::class.java)
                ) {
                    // The untyped get returns the value in either storage form that toBundle may
                    // have used. It is cast to a nullable History before the null check.
                    __history = bundle.get("history") as History?
                    if (__history == null) {
                        throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        History::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // The argument has no default, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
            }
            return WonkaDetailsFragmentArgs(__history)
        }
    }
}
