/*
 * Exposes the stored CO2 workouts as LiveData and deletes the selected ones by id.
 */
package com.tallaza.breathholdbe.ui.co2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.domain.workout.CO2
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class CO2WorkoutViewModel(private val repository: HoldsRepository): ViewModel() {

    val o2: LiveData<List<CO2>> = repository.getAllCO2()

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            // Workouts and their cycles are deleted first. The history linked to those ids is
            // updated after, in the same coroutine, so the two steps always run in this order.
            repository.deleteAllCO2AndCyclesByIds(ids)
            repository.findHistoryByWorkoutIdAndUpdate(ids)
        }
    }
}
