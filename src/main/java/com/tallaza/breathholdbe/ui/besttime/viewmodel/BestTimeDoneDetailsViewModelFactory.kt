/*
 * Lets ViewModelProvider build BestTimeDoneDetailsViewModel with a HoldsRepository, since the
 * provider cannot pass constructor arguments by itself.
 */
package com.tallaza.breathholdbe.ui.besttime.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tallaza.breathholdbe.repository.HoldsRepository

class BestTimeDoneDetailsViewModelFactory(
    private val repository: HoldsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BestTimeDoneDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BestTimeDoneDetailsViewModel(repository) as T
        }
        // Any other requested class is rejected rather than built and cast to the wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
