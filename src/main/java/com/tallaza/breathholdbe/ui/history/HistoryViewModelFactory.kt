/*
 * Lets the ViewModel provider build a HistoryViewModel with a repository passed in.
 */
package com.tallaza.breathholdbe.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallaza.breathholdbe.repository.HoldsRepository

class HistoryViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(HistoryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HistoryViewModel(repository) as T
        }
        // Requests for any other class fail here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
