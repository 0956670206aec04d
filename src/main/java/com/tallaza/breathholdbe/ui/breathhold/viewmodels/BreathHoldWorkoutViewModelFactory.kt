/*
 * Supplies BreathHoldWorkoutViewModel to ViewModelProvider with the repository passed in;
 * requesting any class it is not assignable to throws IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class BreathHoldWorkoutViewModelFactory(private val repository: HoldsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BreathHoldWorkoutViewModel::class.java)) {
            return BreathHoldWorkoutViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
