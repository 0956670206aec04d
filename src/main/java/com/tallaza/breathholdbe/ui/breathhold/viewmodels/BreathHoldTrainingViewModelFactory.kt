/*
 * Lets ViewModelProvider construct BreathHoldTrainingViewModel with a repository argument; the
 * isAssignableFrom check accepts that class or its supertypes, and any other request fails with
 * IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class BreathHoldTrainingViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BreathHoldTrainingViewModel::class.java)) {
            return BreathHoldTrainingViewModel(
                repository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
