/*
 * Supplies the argument-free navigation action from the done screen to history, and its private
 * constructor allows no instances.
 */
package com.tallaza.breathholdbe.ui.custom

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class CustomDoneFragmentDirections private constructor() {
    companion object {
        fun actionCustomDoneFragmentToHistoryFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_customDoneFragment_to_historyFragment)
    }
}
