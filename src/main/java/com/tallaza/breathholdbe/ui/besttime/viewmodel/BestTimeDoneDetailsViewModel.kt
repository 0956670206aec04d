/*
 * Keeps the quality rating picked for a finished attempt. On save, it writes the note and that
 * rating through the repository, then posts a one-shot navigation event. If onSetAttemptQuality
 * was not called before updateHistory, null is saved as the quality.
 */
package com.tallaza.breathholdbe.ui.besttime.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.repository.HoldsRepository
import kotlinx.coroutines.launch

class BestTimeDoneDetailsViewModel(
    private val repository: HoldsRepository
): ViewModel() {

    var quality: Int? = null

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    fun updateHistory(historyId: String, note: String) {
        viewModelScope.launch {
            repository.updateAttempt(historyId, note, quality)
            // Set only after updateAttempt returns, so the screen navigates once the save has
            // finished.
            _startNavigation.value = Event(true)
        }
    }

    fun onSetAttemptQuality(quality: Int) {
        this.quality = quality
    }
}
