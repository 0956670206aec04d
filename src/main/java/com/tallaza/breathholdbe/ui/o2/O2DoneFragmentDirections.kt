package com.tallaza.breathholdbe.ui.o2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.tallaza.breathholdbe.R

/**
 * PROJECT   Breath Hold BE
 * PACKAGE   com.tallaza.breathholdbe.ui.o2
 *
 * Navigates from the O2 done fragment to the history fragment
 */

class O2DoneFragmentDirections private constructor() {
    companion object {
        /**
         * The action carries only its id. The history destination receives no arguments.
         */
        fun actionO2DoneFragmentToHistoryFragment() : NavDirections =
            ActionOnlyNavDirections(R.id.action_o2DoneFragment_to_historyFragment)
    }
}
