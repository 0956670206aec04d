/*
 * Builds the navigation requests that leave the breathing training screen: each companion factory
 * wraps its argument in a private NavDirections value, and the navigation component then reads
 * that value's action id and argument bundle. One route carries a BreathingHistory to the done
 * screen, and the other carries a boolean flag to the monitors screen.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import java.io.Serializable

class BreathingTrainingFragmentDirections private constructor() {
  private data class ActionBreathingTrainingFragmentToBreathingDoneFragment(
    val breathingHistory: BreathingHistory
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_breathingTrainingFragment_to_breathingDoneFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The class is checked at runtime to choose how BreathingHistory goes into the bundle, and
        // Parcelable is tried first, so a type implementing both interfaces is stored as a
        // parcelable.
        if (Parcelable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
          result.putParcelable("breathingHistory", this.breathingHistory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BreathingHistory::class.java)) {
          result.putSerializable("breathingHistory", this.breathingHistory as Serializable)
        } else {
          throw UnsupportedOperationException(BreathingHistory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBreathingTrainingFragmentToMonitorsFragment(
    val isFromTraining: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_breathingTrainingFragment_to_monitorsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromTraining", this.isFromTraining)
        return result
      }
  }

  companion object {
    fun actionBreathingTrainingFragmentToBreathingDoneFragment(breathingHistory: BreathingHistory):
        NavDirections = ActionBreathingTrainingFragmentToBreathingDoneFragment(breathingHistory)

    /**
     * Calling this without an argument sends isFromTraining as false.
     */
    fun actionBreathingTrainingFragmentToMonitorsFragment(isFromTraining: Boolean = false):
        NavDirections = ActionBreathingTrainingFragmentToMonitorsFragment(isFromTraining)
  }
}
