/*
 * Supplies ViewModelProvider with a SharedBreathingHistoryRecordViewModel bound to the given
 * repository. Requests for any other class throw IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.breathing.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallaza.breathholdbe.repository.HoldsRepository

class SharedBreathingHistoryRecordViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory{

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SharedBreathingHistoryRecordViewModel::class.java)) {
            // Safe to cast because isAssignableFrom has confirmed T accepts this type.
            SharedBreathingHistoryRecordViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
