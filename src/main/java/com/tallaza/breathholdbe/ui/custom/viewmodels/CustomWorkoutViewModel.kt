package com.tallaza.breathholdbe.ui.custom.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.domain.workout.Custom
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class CustomWorkoutViewModel(private val repository: HoldsRepository) : ViewModel() {
    /**
     * All added [Custom] workouts
     */
    val custom: LiveData<List<Custom>> = repository.getAllCustom()

    /**
     * Deletes workouts by their IDs and all cycles with them in given [ids],
     * then updates the history records of those workouts
     */
    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            // Both calls run in order in one coroutine. History is updated only after the deletion
            // finishes, and clearing the ViewModel cancels whatever remains.
            repository.deleteAllCustomAndCyclesByIds(ids)
            repository.findHistoryByWorkoutIdAndUpdate(ids)
        }
    }
}
