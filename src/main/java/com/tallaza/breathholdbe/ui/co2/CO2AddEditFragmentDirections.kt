/*
 * Exposes the single argument-free navigation action from the CO2 add/edit screen to the CO2 pager
 * screen.
 */
package com.tallaza.breathholdbe.ui.co2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class CO2AddEditFragmentDirections private constructor() {
    companion object {
        fun actionCO2AddEditFragmentToCO2PagerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_CO2AddEditFragment_to_CO2PagerFragment)
    }
}
