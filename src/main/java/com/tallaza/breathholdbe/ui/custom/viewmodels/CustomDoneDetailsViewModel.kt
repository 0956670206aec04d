package com.tallaza.breathholdbe.ui.custom.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class CustomDoneDetailsViewModel(private val repository: HoldsRepository) : ViewModel() {

    /**
     * Workout quality
     */
    var quality: Int? = null

    private val _cyclesHistory = MutableLiveData<List<CycleHistory>>()
    val cyclesHistory: LiveData<List<CycleHistory>> = _cyclesHistory

    /**
     * Emits true once the history record has been updated
     */
    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>> = _startNavigation

    /**
     * Takes all cycles by [historyId] and post it to [cyclesHistory]
     */
    fun viewCycles(historyId: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the value can be set directly without
            // posting.
            _cyclesHistory.value = repository.getAllCyclesHistoryByHistoryId(historyId)
        }
    }

    /**
     * Takes history record by its [historyId] and updates it
     *
     * [quality] and [note]
     */
    fun updateHistory(historyId: String, note: String) {
        viewModelScope.launch {
            // quality stays null unless onSetAttemptQuality was called, and it is passed to the
            // update as is.
            repository.updateHistory(historyId, note, quality)
            // Navigation is signalled only after the update returns. Clearing the ViewModel first
            // cancels both steps.
            _startNavigation.value = Event(true)
        }
    }

    fun onSetAttemptQuality(quality: Int) {
        this.quality = quality
    }
}
