/*
 * A companion object exposes the navigation action from the add/edit screen to the custom pager
 * screen, and the private constructor prevents creating instances; the action carries no
 * arguments.
 */
package com.tallaza.breathholdbe.ui.custom

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.tallaza.breathholdbe.R

class CustomAddEditFragmentDirections private constructor() {
    companion object {
        fun actionCustomAddEditFragmentToCustomPagerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_customAddEditFragment_to_customPagerFragment)
    }
}
