/*
 * Offers one navigation action, from the add/edit screen to the pager screen, with no arguments;
 * the private constructor leaves only the companion factory.
 */
package com.tallaza.breathholdbe.ui.wonka

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class WonkaAddEditFragmentDirections private constructor() {
  companion object {
    fun actionWonkaAddEditFragmentToWonkaPagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wonkaAddEditFragment_to_wonkaPagerFragment)
  }
}
