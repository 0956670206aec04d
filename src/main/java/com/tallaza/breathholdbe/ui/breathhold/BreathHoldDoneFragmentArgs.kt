/*
 * Carries one required string, breathHoldHistoryId, as a navigation argument. toBundle stores it
 * under that key, and fromBundle reads it back. fromBundle throws IllegalArgumentException when
 * the key is absent or holds null, because there is no default value.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import androidx.navigation.NavArgs

data class BreathHoldDoneFragmentArgs(
	val breathHoldHistoryId: String
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("breathHoldHistoryId", this.breathHoldHistoryId)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): BreathHoldDoneFragmentArgs {
			// Sets this class's class loader on the bundle before any value is read from it.
			bundle.classLoader = BreathHoldDoneFragmentArgs::class.java.classLoader
			val __breathHoldHistoryId : String?
			if (bundle.containsKey("breathHoldHistoryId")) {
				__breathHoldHistoryId = bundle.getString("breathHoldHistoryId")
				if (__breathHoldHistoryId == null) {
					throw IllegalArgumentException("Argument \"breathHoldHistoryId\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"breathHoldHistoryId\" is missing and does not have an android:defaultValue")
			}
			return BreathHoldDoneFragmentArgs(__breathHoldHistoryId)
		}
	}
}
