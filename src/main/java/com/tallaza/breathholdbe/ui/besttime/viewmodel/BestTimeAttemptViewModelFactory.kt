/*
 * Creates BestTimeAttemptViewModel with the given HoldsRepository for ViewModelProvider. Any other
 * requested class throws IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.besttime.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class BestTimeAttemptViewModelFactory(private val repository : HoldsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BestTimeAttemptViewModel::class.java)) {
            // The unchecked cast holds because the class check above passed.
            @Suppress("UNCHECKED_CAST")
            return BestTimeAttemptViewModel(repository) as T

        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
