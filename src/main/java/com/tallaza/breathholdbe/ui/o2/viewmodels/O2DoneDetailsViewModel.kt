/*
 * Supports the screen for a finished O2 workout. viewCycles loads the cycle history for one
 * history id into cyclesHistory, and onSetAttemptQuality stores a rating. updateHistory then saves
 * the note with that rating and signals navigation through startNavigation.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class O2DoneDetailsViewModel(private val repository: HoldsRepository): ViewModel() {

    private val _cyclesHistory = MutableLiveData<List<CycleHistory>>()
    val cyclesHistory: LiveData<List<CycleHistory>>
        get() = _cyclesHistory

    fun viewCycles(historyId: String){
        viewModelScope.launch {
            _cyclesHistory.value = repository.getAllCyclesHistoryByHistoryId(historyId)
        }
    }

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    /**
     * Stays null until onSetAttemptQuality runs, so updateHistory sends null if no rating was
     * chosen.
     */
    var quality: Int? = null

    fun updateHistory(historyId: String, note: String) {
        viewModelScope.launch {
            repository.updateHistory(historyId, note, quality)
            // Set only after the repository update returns, so navigation cannot start before the
            // save has finished.
            _startNavigation.value = Event(true)
        }
    }

    fun onSetAttemptQuality(number: Int) {
        quality = number
    }
}
