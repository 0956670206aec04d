/*
 * Lets ViewModelProvider build BestTimeHistoryViewModel with a HoldsRepository, since the provider
 * cannot pass constructor arguments by itself.
 */
package com.tallaza.breathholdbe.ui.besttime.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallaza.breathholdbe.repository.HoldsRepository

class BestTimeHistoryViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BestTimeHistoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BestTimeHistoryViewModel(repository) as T
        }
        // Requests for any other ViewModel class fail here instead of returning a wrongly typed
        // instance.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
