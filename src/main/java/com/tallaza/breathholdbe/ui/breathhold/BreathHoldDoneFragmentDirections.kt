/*
 * Builds the navigation action from the done screen to history. It takes no arguments, so
 * ActionOnlyNavDirections carries only the action id.
 */
package com.tallaza.breathholdbe.ui.breathhold

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class BreathHoldDoneFragmentDirections private constructor() {
	companion object {
		fun actionBreathHoldDoneFragmentToHistoryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_breathHoldDoneFragment_to_historyFragment)
	}
}
