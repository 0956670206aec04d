/*
 * Offers one navigation action from the add/edit screen to the pager screen, carrying no
 * arguments; the private constructor leaves only the companion factory usable.
 */
package com.tallaza.breathholdbe.ui.o2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tallaza.breathholdbe.R

class O2AddEditFragmentDirections private constructor() {
    companion object {
        fun actionO2AddEditFragmentToO2PagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_o2AddEditFragment_to_o2PagerFragment)
    }
}
