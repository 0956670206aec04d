/*
 * Builds SharedWonkaHistoryRecordViewModel for ViewModelProvider and passes it the repository this
 * factory holds.
 */
package com.tallaza.breathholdbe.ui.wonka.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

class SharedWonkaHistoryRecordViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SharedWonkaHistoryRecordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SharedWonkaHistoryRecordViewModel(repository) as T
        }
        // A request for any other ViewModel class fails here, so the unchecked cast above only
        // runs after the type check.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
