/*
 * Creates O2DoneDetailsViewModel for a ViewModelProvider, passing in the repository this factory
 * was built with.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class O2DoneDetailsViewModelFactory(private val repository: HoldsRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches O2DoneDetailsViewModel or any supertype of it; every other requested class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(O2DoneDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return O2DoneDetailsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
