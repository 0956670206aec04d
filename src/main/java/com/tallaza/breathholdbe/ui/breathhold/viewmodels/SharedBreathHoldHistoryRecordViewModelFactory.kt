/*
 * Builds a SharedBreathHoldHistoryRecordViewModel around a HoldsRepository for ViewModelProvider,
 * which cannot pass constructor arguments itself, and rejects any other class with
 * IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class SharedBreathHoldHistoryRecordViewModelFactory(private val repository: HoldsRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of the view model, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(SharedBreathHoldHistoryRecordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SharedBreathHoldHistoryRecordViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
