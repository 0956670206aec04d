/*
 * Offers one action with no arguments, which leads from the done screen to the history screen. The
 * private constructor leaves the companion as the only entry point.
 */
package com.tallaza.breathholdbe.ui.wonka

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class WonkaDoneFragmentDirections private constructor() {
    companion object {
        fun actionWonkaDoneFragmentToHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_wonkaDoneFragment_to_historyFragment)
    }
}
