/*
 * Gives the add/edit screen three navigation actions without arguments, to the category, breathing
 * pager and breathing complex destinations, each wrapping a resource action id in
 * ActionOnlyNavDirections so no Bundle is carried.
 */
package com.tallaza.breathholdbe.ui.breathing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.tallaza.breathholdbe.R

class BreathingAddEditFragmentDirections private constructor() {
  companion object {
    fun actionBreathingAddEditFragmentToCategoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_breathingAddEditFragment_to_categoryFragment)

    fun actionBreathingAddEditFragmentToBreathingPagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_breathingAddEditFragment_to_breathingPagerFragment)

    fun actionBreathingAddEditFragmentToBreathingComplexFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_breathingAddEditFragment_to_breathingComplexFragment)
  }
}
