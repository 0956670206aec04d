/*
 * Builds NavDirections for the two moves out of the CO2 training screen. Each companion function
 * wraps its argument in a private data class that supplies the action id and a Bundle. The private
 * constructor leaves the companion functions as the only way to obtain them.
 */
package com.tallaza.breathholdbe.ui.co2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class CO2TrainingFragmentDirections private constructor() {
  private data class ActionCO2TrainingFragmentToCO2DoneFragment(
    val historyId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_CO2TrainingFragment_to_CO2DoneFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the destination's argument name, historyId.
        result.putString("historyId", this.historyId)
        return result
      }
  }

  private data class ActionCO2TrainingFragmentToMonitorsFragment(
    val isFromTraining: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_CO2TrainingFragment_to_monitorsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The flag is always written, even when false.
        result.putBoolean("isFromTraining", this.isFromTraining)
        return result
      }
  }

  companion object {
    fun actionCO2TrainingFragmentToCO2DoneFragment(historyId: String): NavDirections =
        ActionCO2TrainingFragmentToCO2DoneFragment(historyId)

    fun actionCO2TrainingFragmentToMonitorsFragment(isFromTraining: Boolean = false):
        NavDirections = ActionCO2TrainingFragmentToMonitorsFragment(isFromTraining)
  }
}
