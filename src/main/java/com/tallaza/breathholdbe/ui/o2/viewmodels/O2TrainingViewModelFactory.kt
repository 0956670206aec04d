/*
 * Creates O2TrainingViewModel for a ViewModelProvider, passing in the repository this factory was
 * built with.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class O2TrainingViewModelFactory (private val repository: HoldsRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches O2TrainingViewModel or any supertype of it; every other requested class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(O2TrainingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return O2TrainingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
