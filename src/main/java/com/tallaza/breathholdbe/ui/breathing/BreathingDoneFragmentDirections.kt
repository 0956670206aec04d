/*
 * Exposes one navigation action, from the breathing done screen to the history screen, which
 * carries no arguments.
 */
package com.tallaza.breathholdbe.ui.breathing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class BreathingDoneFragmentDirections private constructor() {
    companion object {
        fun actionBreathingDoneFragmentToHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_breathingDoneFragment_to_historyFragment)
    }
}
