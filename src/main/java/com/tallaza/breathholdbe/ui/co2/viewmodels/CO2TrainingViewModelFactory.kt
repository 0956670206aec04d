/*
 * Builds CO2TrainingViewModel for ViewModelProvider with the HoldsRepository passed in. A request
 * for any other class throws IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.co2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class CO2TrainingViewModelFactory(private val repository: HoldsRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CO2TrainingViewModel::class.java)) {
            // The cast is sound because the check above shows CO2TrainingViewModel is a subtype of
            // T.
            @Suppress("UNCHECKED_CAST")
            return CO2TrainingViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
