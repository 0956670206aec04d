/*
 * Lets a ViewModelProvider create a ChartHistoryViewModel that holds the given HoldsRepository.
 * Requests for any class that ChartHistoryViewModel cannot be assigned to throw
 * IllegalArgumentException.
 */
package com.tallaza.breathholdbe.ui.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tallaza.breathholdbe.repository.HoldsRepository

@Suppress("UNCHECKED_CAST")
class ChartHistoryViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChartHistoryViewModel::class.java))
            return ChartHistoryViewModel(repository) as T

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
