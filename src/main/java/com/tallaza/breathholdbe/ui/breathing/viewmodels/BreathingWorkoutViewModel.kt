/*
 * Serves the breathing-exercise list screen: breathingWithCategory is loaded once from the
 * repository and filterBreathing publishes a per-category or full list into breathingFiltered.
 * checkForUsage splits a selection by category name. "Hold Assist" items go to a repository usage
 * check whose result appears on breathingIsInUse. All other items are deleted at once through
 * deleteAllById.
 */
package com.tallaza.breathholdbe.ui.breathing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.BreathingAndCategory
import com.tallaza.breathholdbe.repository.HoldsRepository
import kotlinx.coroutines.launch

class BreathingWorkoutViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    val breathingWithCategory: LiveData<List<BreathingAndCategory>> = repository.getAllWithBreathing()

    private val _breathingFiltered = MutableLiveData<List<Breathing>>()
    val breathingFiltered: LiveData<List<Breathing>> get() = _breathingFiltered

    private val _breathingIsInUse = MutableLiveData<Event<Pair<List<String>, List<Breathing>>>>()
    val breathingIsInUse: LiveData<Event<Pair<List<String>, List<Breathing>>>> get() = _breathingIsInUse

    var position: Int = 0

    fun filterBreathing(filter: String, position: Int) {
        // Stored before either branch runs, so it is updated even when the filter leaves the list
        // unchanged.
        this.position = position
        if (filter == "All") {
            // The "All" case loads from the repository inside a coroutine, so breathingFiltered
            // updates later. The other branch updates it at once.
            viewModelScope.launch {
                _breathingFiltered.value = repository.getAllBreathing()
            }
        } else {
            // Reads only what breathingWithCategory already holds: with no value yet this sets
            // null. With a value but no category of that name, first throws
            // NoSuchElementException.
            _breathingFiltered.value = breathingWithCategory.value?.first { it.category.name == filter }?.breathingExercises
        }
    }

    fun deleteAllById(ids: List<String>) {
        // The three calls run one after another in a single coroutine, so history and workout
        // updates start only after the deletion call returns.
        viewModelScope.launch {
            repository.deleteAllBreathingsById(ids)
            repository.findHistoryByWorkoutIdAndUpdate(ids)
            repository.updateWorkoutsOnBreathingDeletion(ids)
        }
    }

    /**
     * Only "Hold Assist" breathings are checked and handed back with their usages for the caller
     * to decide on. All others are deleted straight away without waiting for that check.
     */
    fun checkForUsage(breathings: List<Breathing>) {
        val breathingFiltered = breathings.filter { breathing ->
            breathing.categoryName == "Hold Assist"
        }
        viewModelScope.launch {
            val usages = repository.checkBreathingsForUsage(breathingFiltered.map { it.id })
            // first is what the repository reports for the checked ids; second is the "Hold
            // Assist" breathings themselves.
            _breathingIsInUse.value = Event(Pair(usages, breathingFiltered))
        }
        val nonUsageIds = breathings.filter { breathing ->
            breathing.categoryName != "Hold Assist"
        }.map { it.id }
        // Called even when every selected item is "Hold Assist", in which case all three
        // repository calls receive an empty list.
        deleteAllById(nonUsageIds)
    }

}
