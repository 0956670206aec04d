/*
 * Builds NavDirections for the two navigation actions that leave the training screen: one to the
 * monitors screen and one to the finished-hold screen. The private constructor and private data
 * classes leave the companion factories as the only entry points. Each direction pairs an action
 * id from R.id with a Bundle of its arguments.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class BreathHoldTrainingFragmentDirections private constructor() {
  /**
   * The flag is written to the bundle even when it keeps its false default.
   */
  private data class ActionBreathHoldTrainingFragmentToMonitorsFragment(
    val isFromTraining: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_breathHoldTrainingFragment_to_monitorsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromTraining", this.isFromTraining)
        return result
      }
  }

  /**
   * The bundle key must match the argument name expected by the finished-hold destination.
   */
  private data class ActionBreathHoldTrainingFragmentToBreathHoldDoneFragment(
    val breathHoldHistoryId: String
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_breathHoldTrainingFragment_to_breathHoldDoneFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("breathHoldHistoryId", this.breathHoldHistoryId)
        return result
      }
  }

  companion object {
    /**
     * Both factories return the NavDirections interface, so callers never see the private classes.
     */
    fun actionBreathHoldTrainingFragmentToMonitorsFragment(isFromTraining: Boolean = false):
        NavDirections = ActionBreathHoldTrainingFragmentToMonitorsFragment(isFromTraining)

    fun actionBreathHoldTrainingFragmentToBreathHoldDoneFragment(breathHoldHistoryId: String):
        NavDirections = ActionBreathHoldTrainingFragmentToBreathHoldDoneFragment(breathHoldHistoryId)
  }
}
