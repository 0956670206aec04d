/*
 * Builds the shared CO2 history record view model for a view model provider, passing it the
 * repository given at construction, and rejects any other requested class with an exception.
 */
package com.tallaza.breathholdbe.ui.co2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

@Suppress("UNCHECKED_CAST")
class SharedCO2HistoryRecordViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // isAssignableFrom passes when the requested class is this view model or one of its
        // supertypes, so the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(SharedCO2HistoryRecordViewModel::class.java)) {
            return SharedCO2HistoryRecordViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
