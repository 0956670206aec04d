/*
 * Builds the navigation actions that leave the Wonka training screen. The private constructor
 * leaves only the companion factories, which return NavDirections pairing an action id with the
 * argument bundle that the destination receives.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class WonkaTrainingFragmentDirections private constructor() {
  private data class ActionWonkaTrainingFragmentToWonkaDoneFragment(
    val wonkaHistoryId: String
  ) : NavDirections {
    /**
     * This action id must exist in the navigation graph, or navigating with it fails.
     */
    override fun getActionId(): Int = R.id.action_wonkaTrainingFragment_to_wonkaDoneFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key must match the argument name that the done screen reads.
      result.putString("wonkaHistoryId", this.wonkaHistoryId)
      return result
    }
  }

  private data class ActionWonkaTrainingFragmentToMonitorsFragment(
    val isFromTraining: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_wonkaTrainingFragment_to_monitorsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isFromTraining", this.isFromTraining)
      return result
    }
  }

  companion object {
    fun actionWonkaTrainingFragmentToWonkaDoneFragment(wonkaHistoryId: String): NavDirections =
        ActionWonkaTrainingFragmentToWonkaDoneFragment(wonkaHistoryId)

    fun actionWonkaTrainingFragmentToMonitorsFragment(isFromTraining: Boolean = false):
        NavDirections = ActionWonkaTrainingFragmentToMonitorsFragment(isFromTraining)
  }
}
