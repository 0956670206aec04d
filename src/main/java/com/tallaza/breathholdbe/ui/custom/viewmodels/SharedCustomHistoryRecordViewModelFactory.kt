/*
 * Builds SharedCustomHistoryRecordViewModel around the one HoldsRepository it is given. When
 * ViewModelProvider calls create, any class not assignable from that view model raises
 * IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.custom.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

@Suppress("UNCHECKED_CAST")
class SharedCustomHistoryRecordViewModelFactory(private val repository: HoldsRepository)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(SharedCustomHistoryRecordViewModel::class.java)) {
            return SharedCustomHistoryRecordViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
