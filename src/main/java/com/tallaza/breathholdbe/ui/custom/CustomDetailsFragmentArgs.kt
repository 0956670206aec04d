/*
 * Packs and unpacks the single required History navigation argument to and from a Bundle under the
 * key "history". toBundle checks History's class at runtime to choose between storing it as a
 * Parcelable or a Serializable. fromBundle reads the value back with a plain get and cast, so it
 * accepts either form. Both directions throw UnsupportedOperationException when History implements
 * neither interface. fromBundle throws IllegalArgumentException when the key is missing or holds
 * null.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tallaza.breathholdbe.domain.history.History
import java.io.Serializable

data class CustomDetailsFragmentArgs(
    val history: History
) : NavArgs {
    /**
     * The compiler cannot prove the casts below succeed, but the isAssignableFrom checks guarantee
     * them at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a History implementing both interfaces is stored as a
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomDetailsFragmentArgs {
            // Setting the class loader lets the bundle unmarshal a parcelled History using the
            // app's classes.
            bundle.setClassLoader(CustomDetailsFragmentArgs::class.java.classLoader)
            val __history : History?
            if (bundle.containsKey("history")) {
                if (Parcelable::class.java.isAssignableFrom(History::class.java) ||
                    Serializable::class.java.isAssignableFrom(History::class.java)) {
                    // get returns the value in whichever form it was stored, and the cast to
                    // History? also lets an explicit null through to the check below.
                    __history = bundle.get("history") as History?
                } else {
                    throw UnsupportedOperationException(History::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here with a different message from a
                // missing key.
                if (__history == null) {
                    throw IllegalArgumentException("Argument \"history\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"history\" is missing and does not have an android:defaultValue")
            }
            return CustomDetailsFragmentArgs(__history)
        }
    }
}
