/*
 * Exposes the one navigation action without arguments from the breathing complex screen to the
 * breathing pager, as ActionOnlyNavDirections.
 */
package com.tallaza.breathholdbe.ui.breathing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.tallaza.breathholdbe.R

class BreathingComplexFragmentDirections private constructor() {
  companion object {
    fun actionBreathingComplexFragmentToBreathingPagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_breathingComplexFragment_to_breathingPagerFragment)
  }
}
