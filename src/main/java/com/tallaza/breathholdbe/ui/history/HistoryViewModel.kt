/*
 * Provides the history screen's data: it passes through the repository's history LiveData, groups
 * a given history list by month and year for display, and stores messages through the repository
 * in a coroutine.
 */
package com.tallaza.breathholdbe.ui.history

import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.reminder.Message
import com.tallaza.breathholdbe.repository.HoldsRepository
import kotlinx.coroutines.launch

class HistoryViewModel(private val repository: HoldsRepository) : ViewModel() {
    /**
     * The getter runs on every access and calls repository.getAllHistory() each time, rather than
     * keeping the result in a field.
     */
    val history: LiveData<List<History>> get() = repository.getAllHistory()

    private val _dataMap = MutableLiveData<Map<String, List<History>>>()
    val dataMap: LiveData<Map<String, List<History>>> get() = _dataMap

    /**
     * groupBy keeps keys in the order they first appear and keeps each group in list order. An
     * empty list publishes an empty map. Assigning value requires the main thread.
     */
    fun createDataMap(list: List<History>) {
        _dataMap.value = list.groupBy {
            // The key is the full month name followed by the four-digit year, as formatted for the
            // current locale.
            DateFormat.format("MMMM yyyy", it.dateCreated).toString()
        }
    }

    /**
     * The launch is tied to viewModelScope, so the insert is cancelled if the ViewModel is cleared
     * first. The call returns before the insert finishes.
     */
    fun addMessagesToDB(messages: List<Message>) {
        viewModelScope.launch {
            repository.insertMessages(messages)
        }
    }
}
