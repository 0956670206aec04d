/*
 * Builds CustomAddEditViewModel for a ViewModelProvider, giving it the repository held by this
 * factory, and throws for any other requested class.
 */
package com.tallaza.breathholdbe.ui.custom.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class CustomAddEditViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also passes when the requested class is a supertype, such as ViewModel itself,
        // because the new instance fits that type.
        if (modelClass.isAssignableFrom(CustomAddEditViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CustomAddEditViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
