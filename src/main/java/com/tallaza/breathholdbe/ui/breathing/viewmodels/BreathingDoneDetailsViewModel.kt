/*
 * Keeps an optional attempt quality set from the screen. updateHistory then saves the note and
 * that quality through two repository calls, one after the other. Once both finish, it raises a
 * navigation event.
 */
package com.tallaza.breathholdbe.ui.breathing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class BreathingDoneDetailsViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    /**
     * Stays null until onSetAttemptQuality runs; in that case both repository updates receive
     * null.
     */
    private var quality: Int? = null

    fun onSetAttemptQuality(quality: Int) {
        this.quality = quality
    }

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    fun updateHistory(breathingHistory: BreathingHistory, note: String) {
        viewModelScope.launch {
            repository.updateBreathingHistory(breathingHistory, note, quality)
            repository.updateHistory(breathingHistory.id, note, quality)
            // Set only after both suspending writes return, so observers navigate after saving.
            _startNavigation.value = Event(true)
        }
    }
}
