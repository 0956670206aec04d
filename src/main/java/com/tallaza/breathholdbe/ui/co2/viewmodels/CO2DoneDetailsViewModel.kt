/*
 * Backs the screen for one finished CO2 session: it loads that session's cycles and saves a note
 * and quality rating. The quality comes from onSetAttemptQuality and is held until updateHistory
 * writes it with the note. Navigation is signalled only after the write finishes.
 */
package com.tallaza.breathholdbe.ui.co2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class CO2DoneDetailsViewModel(private val repository: HoldsRepository): ViewModel() {
    /**
     * Stays null until onSetAttemptQuality is called, and is passed to the repository as it is.
     */
    var quality: Int? = null

    private val _cyclesHistory = MutableLiveData<List<CycleHistory>>()
    val cyclesHistory: LiveData<List<CycleHistory>>
        get() = _cyclesHistory

    fun viewCycles(historyId: String) {
        viewModelScope.launch {
            _cyclesHistory.value = repository.getAllCyclesHistoryByHistoryId(historyId)
        }
    }

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    fun updateHistory(co2HistoryId: String, note: String) {
        viewModelScope.launch {
            repository.updateHistory(co2HistoryId, note, quality)
            // Set inside the same coroutine as the write, so observers navigate only once the
            // update has returned.
            _startNavigation.value = Event(true)
        }
    }

    fun onSetAttemptQuality(quality: Int){
        this.quality = quality
    }
}
