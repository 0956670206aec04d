/*
 * Builds the two navigation actions that leave the best-time attempt screen. Each companion
 * function returns a private NavDirections data class that pairs a fixed action id from R with a
 * Bundle built from its fields, so the receiving screen must read the same key names. The done
 * action carries the history id, whether a best time was set, the previous best, and the attempt's
 * time and type. The monitors action carries one flag.
 */
package com.tallaza.breathholdbe.ui.besttime

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class BestTimeAttemptFragmentDirections private constructor() {
  private data class ActionBestTimeAttemptFragmentToDoneFragment(
    public val historyId: String,
    public val isBestTime: Boolean,
    public val previousBestTime: Long,
    public val attemptTime: Long,
    public val attemptType: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_bestTimeAttemptFragment_to_doneFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("historyId", this.historyId)
        result.putBoolean("isBestTime", this.isBestTime)
        result.putLong("previousBestTime", this.previousBestTime)
        result.putLong("attemptTime", this.attemptTime)
        result.putString("attemptType", this.attemptType)
        return result
      }
  }

  private data class ActionBestTimeAttemptFragmentToMonitorsFragment(
    public val isFromTraining: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_bestTimeAttemptFragment_to_monitorsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromTraining", this.isFromTraining)
        return result
      }
  }

  companion object {
    public fun actionBestTimeAttemptFragmentToDoneFragment(
      historyId: String,
      isBestTime: Boolean,
      previousBestTime: Long,
      attemptTime: Long,
      attemptType: String
    ): NavDirections = ActionBestTimeAttemptFragmentToDoneFragment(historyId, isBestTime,
        previousBestTime, attemptTime, attemptType)

    public fun actionBestTimeAttemptFragmentToMonitorsFragment(isFromTraining: Boolean = false):
        NavDirections = ActionBestTimeAttemptFragmentToMonitorsFragment(isFromTraining)
  }
}
