/*
 * Wraps the two argument-free action ids leaving the about screen in ActionOnlyNavDirections,
 * which AboutFragment passes to navigate; the private constructor leaves only the companion
 * functions.
 */
package com.tallaza.breathholdbe.ui.about

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class AboutFragmentDirections private constructor() {
  companion object {
    public fun actionAboutFragmentToAboutSoundAttributionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutFragment_to_aboutSoundAttributionFragment)

    public fun actionAboutFragmentToAboutIconsAttributionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutFragment_to_aboutIconsAttributionsFragment)
  }
}
