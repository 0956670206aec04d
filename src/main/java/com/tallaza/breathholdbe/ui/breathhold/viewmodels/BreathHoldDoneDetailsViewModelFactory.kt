/*
 * Creates BreathHoldDoneDetailsViewModel with the supplied repository when ViewModelProvider asks
 * for that class or a supertype of it; any other requested class throws IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class BreathHoldDoneDetailsViewModelFactory(private val repository: HoldsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BreathHoldDoneDetailsViewModel::class.java)) {
            return BreathHoldDoneDetailsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
