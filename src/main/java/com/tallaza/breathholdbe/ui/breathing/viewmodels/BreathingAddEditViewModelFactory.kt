/*
 * Creates BreathingAddEditViewModel for a ViewModelProvider, passing in the HoldsRepository this
 * factory holds; any other class is rejected.
 */
package com.tallaza.breathholdbe.ui.breathing.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class BreathingAddEditViewModelFactory (
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a request for a supertype such as ViewModel itself, so the
        // cast to T holds.
        if (modelClass.isAssignableFrom(BreathingAddEditViewModel::class.java)) {
            return BreathingAddEditViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
