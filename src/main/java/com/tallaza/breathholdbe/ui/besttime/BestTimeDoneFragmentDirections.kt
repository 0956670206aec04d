/*
 * Offers the single argument-free navigation action from the done screen to history; the private
 * constructor leaves only the companion factory.
 */
package com.tallaza.breathholdbe.ui.besttime

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class BestTimeDoneFragmentDirections private constructor() {
  companion object {
    fun actionDoneFragmentToHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_doneFragment_to_historyFragment)
  }
}
