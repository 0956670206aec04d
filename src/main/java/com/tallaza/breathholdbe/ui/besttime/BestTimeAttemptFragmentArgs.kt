/*
 * Carries the four arguments of the best-time attempt screen and converts them to and from a
 * Bundle under the keys breathingId, time, type and bestTime. toBundle writes every field.
 * fromBundle reads them back and throws IllegalArgumentException when any key is absent or a
 * string value is null, because none has a default. Both sides must use identical key strings for
 * a round trip to work.
 */
package com.tallaza.breathholdbe.ui.besttime

import android.os.Bundle
import androidx.navigation.NavArgs

data class BestTimeAttemptFragmentArgs(
  val breathingId: String,
  val time: Long,
  val type: String,
  val bestTime: Long
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("breathingId", this.breathingId)
    result.putLong("time", this.time)
    result.putString("type", this.type)
    result.putLong("bestTime", this.bestTime)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BestTimeAttemptFragmentArgs {
      // The class loader is set before any read so the bundle unmarshals its contents with this
      // app's classes.
      bundle.setClassLoader(BestTimeAttemptFragmentArgs::class.java.getClassLoader())
      val __breathingId : String?
      if (bundle.containsKey("breathingId")) {
        __breathingId = bundle.getString("breathingId")
        if (__breathingId == null) {
          throw IllegalArgumentException("Argument \"breathingId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"breathingId\" is missing and does not have an android:defaultValue")
      }
      val __time : Long
      if (bundle.containsKey("time")) {
        // getLong returns 0 for an absent key, so the containsKey check is what detects a missing
        // time; a present value is taken as is.
        __time = bundle.getLong("time")
      } else {
        throw IllegalArgumentException("Required argument \"time\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __bestTime : Long
      if (bundle.containsKey("bestTime")) {
        __bestTime = bundle.getLong("bestTime")
      } else {
        throw IllegalArgumentException("Required argument \"bestTime\" is missing and does not have an android:defaultValue")
      }
      return BestTimeAttemptFragmentArgs(__breathingId, __time, __type, __bestTime)
    }
  }
}
