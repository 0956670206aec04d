/*
 * Builds the NavDirections used to leave the best-time pager. Each companion factory wraps its
 * arguments in a private data class that a NavController reads for an action id and a Bundle. The
 * attempt action packs two strings and two longs under fixed keys, and the details action packs
 * one history entry. The plain action carries no arguments.
 */
package com.tallaza.breathholdbe.ui.besttime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * called.
 */
class BestTimePagerFragmentDirections private constructor() {
  private data class ActionBestTimePagerFragmentToBestTimeAttemptFragment(
    val breathingId: String,
    val time: Long,
    val type: String,
    val bestTime: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_bestTimePagerFragment_to_bestTimeAttemptFragment

    /**
     * Builds a new Bundle on each call, so the receiver must read back the same keys:
     * "breathingId", "time", "type" and "bestTime".
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("breathingId", this.breathingId)
      result.putLong("time", this.time)
      result.putString("type", this.type)
      result.putLong("bestTime", this.bestTime)
      return result
    }
  }

  private data class ActionBestTimePagerFragmentToBestTimeDetailsFragment(
    val history: TableBestTimeHistory
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_bestTimePagerFragment_to_bestTimeDetailsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type check runs when the Bundle is built. Parcelable is tried first, then
      // Serializable, and a type that is neither throws UnsupportedOperationException instead of
      // returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(TableBestTimeHistory::class.java)) {
        result.putParcelable("history", this.history as Parcelable)
      } else if(Serializable::class.java.isAssignableFrom(TableBestTimeHistory::class.java)) {
        result.putSerializable("history", this.history as Serializable)
      } else {
        throw UnsupportedOperationException(TableBestTimeHistory::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * @param breathingId correlates with breathing technique type
     * @param time duration of current hold
     * @param type inhale or exhale
     * @param bestTime duration of personal best
     */
    public fun actionBestTimePagerFragmentToBestTimeAttemptFragment(
      breathingId: String,
      time: Long,
      type: String,
      bestTime: Long
    ): NavDirections =
        ActionBestTimePagerFragmentToBestTimeAttemptFragment(breathingId, time, type, bestTime)

    /**
     * Uses ActionOnlyNavDirections because this action passes no arguments, so its Bundle is
     * empty.
     */
    public fun actionBestTimePagerFragmentToBestTimeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bestTimePagerFragment_to_bestTimeFragment)

    /**
     * Navigate to the full personal best breath-hold time details.
     * @param history the best time history entry to show.
     */
    public fun actionBestTimePagerFragmentToBestTimeDetailsFragment(history:
        TableBestTimeHistory): NavDirections =
        ActionBestTimePagerFragmentToBestTimeDetailsFragment(history)
  }
}
