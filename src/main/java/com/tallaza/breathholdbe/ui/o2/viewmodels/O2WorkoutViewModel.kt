/*
 * Exposes the repository's O2 workout list as LiveData and deletes selected workouts by id.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.domain.workout.O2
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class O2WorkoutViewModel(private val repository: HoldsRepository): ViewModel() {

    val o2: LiveData<List<O2>> = repository.getAllO2()

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            // The history call runs only after this delete returns, because both run in one
            // coroutine and use the same id list.
            repository.deleteAllO2AndCyclesByIds(ids)
            repository.findHistoryByWorkoutIdAndUpdate(ids)
        }
    }
}
