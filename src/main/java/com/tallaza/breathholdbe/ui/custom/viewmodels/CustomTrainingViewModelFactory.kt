/*
 * Builds CustomTrainingViewModel for a ViewModelProvider, giving it this factory's repository, and
 * rejects any other requested class with IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.custom.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class CustomTrainingViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts the exact class or any of its supertypes, so the cast below always matches
        // T.
        if (modelClass.isAssignableFrom(CustomTrainingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CustomTrainingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
