/*
 * Builds the NavDirections for the two actions that leave the custom training screen. Each one
 * pairs an action id from R with a Bundle of its arguments. The private constructor and private
 * classes leave the companion functions as the only way to get one, and callers see only the
 * NavDirections interface.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class CustomTrainingFragmentDirections private constructor() {
  private data class ActionCustomTrainingFragmentToMonitorsFragment(
    val isFromTraining: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_customTrainingFragment_to_monitorsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The flag is always written, so the destination receives false when the caller passes
        // nothing.
        result.putBoolean("isFromTraining", this.isFromTraining)
        return result
      }
  }

  private data class ActionCustomTrainingFragmentToCustomDoneFragment(
    val historyId: String
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_customTrainingFragment_to_customDoneFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("historyId", this.historyId)
        return result
      }
  }

  companion object {
    fun actionCustomTrainingFragmentToMonitorsFragment(isFromTraining: Boolean = false):
        NavDirections = ActionCustomTrainingFragmentToMonitorsFragment(isFromTraining)

    /**
     * Unlike the monitors action, historyId has no default and must be supplied.
     */
    fun actionCustomTrainingFragmentToCustomDoneFragment(historyId: String): NavDirections =
        ActionCustomTrainingFragmentToCustomDoneFragment(historyId)
  }
}
