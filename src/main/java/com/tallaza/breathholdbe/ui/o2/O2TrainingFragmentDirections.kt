/*
 * Builds the NavDirections for the two actions that leave the O2 training screen. One goes to the
 * done screen with a historyId string, and the other goes to the monitors screen with an
 * isFromTraining flag. Callers use the companion functions, since the constructor and both action
 * classes are private.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class O2TrainingFragmentDirections private constructor() {
    private data class ActionO2TrainingFragmentToO2DoneFragment(
        val historyId: String
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_o2TrainingFragment_to_o2DoneFragment

        /**
         * The key "historyId" must match the argument name the destination reads.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("historyId", this.historyId)
                return result
            }
    }

    companion object {
        fun actionO2TrainingFragmentToO2DoneFragment(historyId: String): NavDirections =
            ActionO2TrainingFragmentToO2DoneFragment(historyId)

        /**
         * Leaving out isFromTraining sends false, which is then written into the Bundle
         * explicitly.
         */
        fun actionO2TrainingFragmentToMonitorsFragment(isFromTraining: Boolean = false):
                NavDirections = ActionO2TrainingFragmentToMonitorsFragment(isFromTraining)
    }

    private data class ActionO2TrainingFragmentToMonitorsFragment(
        val isFromTraining: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_o2TrainingFragment_to_monitorsFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isFromTraining", this.isFromTraining)
                return result
            }
    }
}
