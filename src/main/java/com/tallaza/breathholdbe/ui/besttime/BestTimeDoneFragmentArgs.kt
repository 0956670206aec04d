/*
 * Holds the five required values passed to the best-time done screen (the history id, whether the
 * attempt is a new best, the previous best, the attempt time and its type) and moves them through
 * a Bundle keyed by the property names. fromBundle requires every key, and both strings must also
 * be non-null; any gap raises IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.besttime

import android.os.Bundle
import androidx.navigation.NavArgs

data class BestTimeDoneFragmentArgs(
  val historyId: String,
  val isBestTime: Boolean,
  val previousBestTime: Long,
  val attemptTime: Long,
  val attemptType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("historyId", this.historyId)
    result.putBoolean("isBestTime", this.isBestTime)
    result.putLong("previousBestTime", this.previousBestTime)
    result.putLong("attemptTime", this.attemptTime)
    result.putString("attemptType", this.attemptType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BestTimeDoneFragmentArgs {
      bundle.classLoader = BestTimeDoneFragmentArgs::class.java.classLoader
      val __historyId : String?
      if (bundle.containsKey("historyId")) {
        // getString returns null when the key was stored with a null value, so the key being
        // present is not enough.
        __historyId = bundle.getString("historyId")
        if (__historyId == null) {
          throw IllegalArgumentException("Argument \"historyId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"historyId\" is missing and does not have an android:defaultValue")
      }
      val __isBestTime : Boolean
      if (bundle.containsKey("isBestTime")) {
        // The containsKey check is needed because getBoolean would silently return false for an
        // absent key instead of failing.
        __isBestTime = bundle.getBoolean("isBestTime")
      } else {
        throw IllegalArgumentException("Required argument \"isBestTime\" is missing and does not have an android:defaultValue")
      }
      val __previousBestTime : Long
      if (bundle.containsKey("previousBestTime")) {
        // Likewise, getLong returns 0 for an absent key, which would be indistinguishable from a
        // real zero previous best.
        __previousBestTime = bundle.getLong("previousBestTime")
      } else {
        throw IllegalArgumentException("Required argument \"previousBestTime\" is missing and does not have an android:defaultValue")
      }
      val __attemptTime : Long
      if (bundle.containsKey("attemptTime")) {
        __attemptTime = bundle.getLong("attemptTime")
      } else {
        throw IllegalArgumentException("Required argument \"attemptTime\" is missing and does not have an android:defaultValue")
      }
      val __attemptType : String?
      if (bundle.containsKey("attemptType")) {
        __attemptType = bundle.getString("attemptType")
        if (__attemptType == null) {
          throw IllegalArgumentException("Argument \"attemptType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"attemptType\" is missing and does not have an android:defaultValue")
      }
      // The arguments are in the same order as the constructor parameters, since they are
      // positional.
      return BestTimeDoneFragmentArgs(__historyId, __isBestTime, __previousBestTime, __attemptTime,
          __attemptType)
    }
  }
}
