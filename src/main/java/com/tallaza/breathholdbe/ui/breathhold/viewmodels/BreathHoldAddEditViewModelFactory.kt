/*
 * Builds BreathHoldAddEditViewModel with the repository given to this factory, so
 * ViewModelProvider can create a view model that needs a constructor argument.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class BreathHoldAddEditViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BreathHoldAddEditViewModel::class.java)) {
                return BreathHoldAddEditViewModel(repository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

}
