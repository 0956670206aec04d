/*
 * Provides factory functions that wrap the settings screen's two navigation action ids as
 * argument-free NavDirections for NavController.navigate; the private constructor leaves the
 * companion as the only entry point.
 */
package com.tallaza.breathholdbe.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToSettingsBreathingSoundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsBreathingSoundFragment)

    fun actionSettingsFragmentToSettingsHoldSoundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsHoldSoundFragment)
  }
}
