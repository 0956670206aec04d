/*
 * Supplies ViewModelProvider with a BreathingWorkoutViewModel bound to the given repository. Any
 * other requested class throws IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.breathing.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallaza.breathholdbe.repository.HoldsRepository

class BreathingWorkoutViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory{

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(BreathingWorkoutViewModel::class.java)) {
            // The unchecked cast holds because isAssignableFrom has just confirmed T accepts this
            // type.
            BreathingWorkoutViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
