/*
 * Moves the single required BreathingHistory navigation argument into and out of a Bundle under
 * the "breathingHistory" key, so both directions must use that exact key. toBundle checks at
 * runtime which interface the BreathingHistory class implements and stores it with putParcelable
 * or putSerializable to match. fromBundle reads the same key back and throws
 * IllegalArgumentException when the key is absent or holds null. Either method throws
 * UnsupportedOperationException if the class is neither Parcelable nor Serializable.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import java.io.Serializable

data class BreathingDoneFragmentArgs(

    val breathingHistory : BreathingHistory

) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
            result.putParcelable("breathingHistory", breathingHistory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
            result.putSerializable("breathingHistory", breathingHistory as Serializable)
        } else {
            throw UnsupportedOperationException(BreathingHistory::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BreathingDoneFragmentArgs {
            // Set before any read so the bundle can rebuild this app's BreathingHistory class from
            // its stored form.
            bundle.classLoader = BreathingDoneFragmentArgs::class.java.classLoader
            val __breathingHistory : BreathingHistory?
            if (bundle.containsKey("breathingHistory")) {
                if (Parcelable::class.java.isAssignableFrom(BreathingHistory::class.java) ||
                        Serializable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
                    // bundle.get returns whatever was stored under the key, so this one read
                    // covers both the Parcelable and the Serializable case.
                    __breathingHistory = bundle.get("breathingHistory") as BreathingHistory?
                } else {
                    throw UnsupportedOperationException(BreathingHistory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    
                }
                if (__breathingHistory == null) {
                    throw IllegalArgumentException("Argument \"breathingHistory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"breathingHistory\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return BreathingDoneFragmentArgs(__breathingHistory)
        }
    }
}
