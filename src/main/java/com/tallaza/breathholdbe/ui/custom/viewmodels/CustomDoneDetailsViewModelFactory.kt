/*
 * Builds CustomDoneDetailsViewModel for a ViewModelProvider, passing in this factory's repository,
 * and throws IllegalArgumentException for any other requested class.
 */
package com.tallaza.breathholdbe.ui.custom.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class CustomDoneDetailsViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CustomDoneDetailsViewModel::class.java)) {
            // The unchecked cast holds because the check above ensures T is
            // CustomDoneDetailsViewModel or one of its supertypes.
            @Suppress("UNCHECKED_CAST")
            return CustomDoneDetailsViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
