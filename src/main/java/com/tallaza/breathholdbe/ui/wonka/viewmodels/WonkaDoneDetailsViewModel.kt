/*
 * Backs the screen shown after a Wonka session. viewCycles loads the CycleHistory rows for one
 * history id. onSetAttemptQuality stores a rating, and updateHistory saves the note with that
 * rating, then emits a one-shot navigation event. A rating that was never set reaches the
 * repository as null.
 */
package com.tallaza.breathholdbe.ui.wonka.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class WonkaDoneDetailsViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    /**
     * Cycle History
     */
    private val _cyclesHistory = MutableLiveData<List<CycleHistory>>()
    val cyclesHistory: LiveData<List<CycleHistory>>
        get() = _cyclesHistory

    fun viewCycles(historyId: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the suspended result can be assigned
            // with setValue.
            _cyclesHistory.value = repository.getAllCyclesHistoryByHistoryId(historyId)
        }
    }


    /**
     * Feeling
     */
    var quality: Int? = null

    /**
     * Update History
     */
    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation


    fun updateHistory(historyId: String, note: String) {
        viewModelScope.launch {
            repository.updateHistory(historyId, note, quality)
            // The event is posted only after updateHistory returns, so navigation never starts
            // before the save completes; if the call throws, no event is posted.
            _startNavigation.value = Event(true)
        }
    }

    fun onSetAttemptQuality(quality: Int) {
        this.quality = quality
    }
}
