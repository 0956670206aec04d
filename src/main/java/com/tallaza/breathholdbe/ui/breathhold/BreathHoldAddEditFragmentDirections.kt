/*
 * Exposes the one navigation action from the add/edit screen to the pager screen as a
 * NavDirections that carries only the action id and no arguments.
 */
package com.tallaza.breathholdbe.ui.breathhold

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class BreathHoldAddEditFragmentDirections private constructor() {
    companion object {
        fun actionBreathHoldAddEditFragmentToBreathHoldPagerFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_breathHoldAddEditFragment_to_breathHoldPagerFragment)
        }
    }
