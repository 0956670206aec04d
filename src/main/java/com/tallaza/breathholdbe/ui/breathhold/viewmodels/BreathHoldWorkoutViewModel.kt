/*
 * Exposes stored breath holds as LiveData fetched once at construction and deletes selected holds
 * in one coroutine, removing holds and cycles first, then updating history found by the same ids.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.domain.workout.BreathHold
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class BreathHoldWorkoutViewModel(private val repository: HoldsRepository) : ViewModel() {

    val breathHolds: LiveData<List<BreathHold>> = repository.getAllBreathHolds()

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            repository.deleteAllBreathHoldsAndCyclesByIds(ids)
            repository.findHistoryByWorkoutIdAndUpdate(ids)
        }
    }
}
