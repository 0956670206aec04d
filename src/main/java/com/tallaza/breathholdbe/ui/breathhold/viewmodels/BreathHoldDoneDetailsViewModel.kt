/*
 * Holds the state for the details screen of a finished hold: it loads one history entry's cycles
 * into LiveData, keeps a chosen quality rating, and saves a note with that rating. Quality starts
 * as null until onSetAttemptQuality sets it, so calling updateHistory before that passes null to
 * the repository. The navigation event is posted only after the repository update returns inside
 * the same coroutine.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class BreathHoldDoneDetailsViewModel(private val repository: HoldsRepository) : ViewModel() {

    private val _cyclesHistory = MutableLiveData<List<CycleHistory>>()
    val cyclesHistory: LiveData<List<CycleHistory>>
        get() = _cyclesHistory
    var quality : Int? = null;

    fun viewCycles(historyId: String) {
        viewModelScope.launch {
            _cyclesHistory.value = repository.getAllCyclesHistoryByHistoryId(historyId)
        }
    }

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    fun updateHistory(breathHoldHistoryId: String, note: String) {
        viewModelScope.launch {
            repository.updateHistory(breathHoldHistoryId, note, quality)
            _startNavigation.value = Event(true)
        }
    }

    fun onSetAttemptQuality(quality: Int) {
        this.quality = quality
    }
}
