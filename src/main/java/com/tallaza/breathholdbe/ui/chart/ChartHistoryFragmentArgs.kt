/*
 * Writes the chart screen's navigation arguments to a Bundle and reads them back. These arguments
 * are a required WorkoutHistoryType and a fromNav flag that defaults to false. toBundle stores
 * them under the keys "type" and "fromNav", and fromBundle reads the same keys, so the two methods
 * must keep their keys and storage form in step. The type is stored as a Parcelable or a
 * Serializable, depending on what its class implements.
 */
package com.tallaza.breathholdbe.ui.chart

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.tallaza.breathholdbe.enums.WorkoutHistoryType

import java.io.Serializable

data class ChartHistoryFragmentArgs(
    val type: WorkoutHistoryType,
    val fromNav: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check looks at the class, not at the value, so every call takes the same branch. A
        // type class that is neither Parcelable nor Serializable makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
            bundle.putParcelable("type", this.type as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)) {
            bundle.putSerializable("type", this.type as Serializable?)
        } else {
            throw UnsupportedOperationException(
                (WorkoutHistoryType::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum.")
            )
        }
        bundle.putBoolean("fromNav", fromNav);
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChartHistoryFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the stored type
            // with this app's classes.
            bundle.classLoader = ChartHistoryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)
                || Serializable::class.java.isAssignableFrom(WorkoutHistoryType::class.java)
            ) {
                // The key lookup accepts either storage form. A stored null throws instead of
                // giving a null type.
                val type = bundle["type"] as WorkoutHistoryType?
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                // If the key is missing, the flag falls back to false, the same as the constructor
                // default.
                val fromNav = if (bundle.containsKey("fromNav")) {
                    bundle.getBoolean("fromNav")
                } else false
                return ChartHistoryFragmentArgs(type, fromNav)
            } else {
                throw UnsupportedOperationException(
                    (WorkoutHistoryType::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum.")
                )
            }
        }
    }
}
