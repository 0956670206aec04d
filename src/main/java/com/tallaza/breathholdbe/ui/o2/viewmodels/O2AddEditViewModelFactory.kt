/*
 * Creates O2AddEditViewModel for a ViewModelProvider, passing in the repository this factory was
 * built with.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class O2AddEditViewModelFactory(private val repository: HoldsRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is O2AddEditViewModel or a supertype of it; any other
        // request reaches the throw.
        if (modelClass.isAssignableFrom(O2AddEditViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return O2AddEditViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
