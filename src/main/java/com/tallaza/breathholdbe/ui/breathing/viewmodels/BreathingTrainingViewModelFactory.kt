/*
 * Builds BreathingTrainingViewModel with the shared repository for ViewModelProvider.
 */
package com.tallaza.breathholdbe.ui.breathing.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class BreathingTrainingViewModelFactory(
    private val repository: HoldsRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel; any other
        // class throws.
        if (modelClass.isAssignableFrom(BreathingTrainingViewModel::class.java)) {
            return BreathingTrainingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
