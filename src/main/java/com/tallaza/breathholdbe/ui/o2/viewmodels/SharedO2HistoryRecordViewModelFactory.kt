/*
 * Creates SharedO2HistoryRecordViewModel for a ViewModelProvider, passing in the repository this
 * factory was built with.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class SharedO2HistoryRecordViewModelFactory (private val repository: HoldsRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches SharedO2HistoryRecordViewModel or any supertype of it; every other requested
        // class falls through to the exception.
        if (modelClass.isAssignableFrom(SharedO2HistoryRecordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SharedO2HistoryRecordViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
