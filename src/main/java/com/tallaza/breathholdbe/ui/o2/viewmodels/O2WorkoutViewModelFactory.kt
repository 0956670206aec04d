/*
 * Creates O2WorkoutViewModel for a ViewModelProvider, passing in the repository this factory was
 * built with.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class O2WorkoutViewModelFactory (private val repository: HoldsRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches O2WorkoutViewModel or any supertype of it; every other requested class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(O2WorkoutViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return O2WorkoutViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
