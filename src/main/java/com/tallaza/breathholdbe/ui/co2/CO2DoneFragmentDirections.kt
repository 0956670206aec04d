/*
 * Exposes the single navigation action out of the CO2 done screen, which leads to the history
 * destination and takes no arguments.
 */
package com.tallaza.breathholdbe.ui.co2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class CO2DoneFragmentDirections private constructor() {
    companion object {
        fun actionCO2DoneFragmentToHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_CO2DoneFragment_to_historyFragment)
    }
}
