/*
 * Lists the stored Wonka workouts and deletes selected ones together with their cycles, then
 * passes the same ids to findHistoryByWorkoutIdAndUpdate.
 */
package com.tallaza.breathholdbe.ui.wonka.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.domain.workout.Wonka
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class WonkaWorkoutViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    val wonkas: LiveData<List<Wonka>> = repository.getAllWonkas()

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            // Both calls run in order inside one coroutine, so the history update starts only
            // after the deletion has returned.
            repository.deleteAllWonkasAndCyclesByIds(ids)
            repository.findHistoryByWorkoutIdAndUpdate(ids)
        }
    }
}
