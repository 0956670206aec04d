/*
 * Turns breath-hold history into two LiveData views for screens sharing this view model: a map of
 * entries grouped by month label, and one summary record per workout name. The history LiveData
 * comes from the repository at construction; callers observe it and pass its list to createDataMap
 * or prepareItems, which only read the History part of each item and replace the previous output.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

import android.text.format.DateFormat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.domain.helpers.BreathHoldHistoryRecord
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.history.HistoryAndCycles
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class SharedBreathHoldHistoryRecordViewModel(private val repository: HoldsRepository) : ViewModel() {

    val history = repository.getAllHistoryAndCyclesByType(WorkoutHistoryType.BREATHEHOLD.name)

    private val _dataMap = MutableLiveData<Map<String, List<History>>>()
    val dataMap: LiveData<Map<String, List<History>>>
        get() = _dataMap

    fun createDataMap(list: List<HistoryAndCycles>) {
        val histories = list.map { it.history }
        // Keys are the full month name and four-digit year formatted from dateCreated, so entries
        // from the same month share one list; groupBy keeps input order.
        _dataMap.value = histories.groupBy {
            DateFormat.format("MMMM yyyy", it.dateCreated).toString()
        }
    }

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            repository.deleteAllHistoryAndCyclesByHistoryIds(ids)
        }
    }

    private val _recordItems = MutableLiveData<List<BreathHoldHistoryRecord>>()
    val recordItems: LiveData<List<BreathHoldHistoryRecord>>
        get() = _recordItems

    fun prepareItems(history: List<HistoryAndCycles>) {
        val histories = history.map { it.history }
        val historyMap = histories.groupBy {
            it.name
        }

        val list = mutableListOf<BreathHoldHistoryRecord>()

        historyMap.forEach { labelHistory ->
            val sum = labelHistory.value.sumOf { history ->
                history.totalHoldTime
            }
            // Entries with a zero contraction start are left out of the average; if none remain,
            // average() yields NaN and toLong() turns it into 0.
            val averageContraction = labelHistory.value
                .filter { history ->
                    history.averageContractionStarted != 0L
                }.map { history ->
                    history.averageContractionStarted
                }.average()
                .toLong()

            // Quality -1 is excluded from the mean; when every entry has -1 the result stays NaN.
            val averageQuality = labelHistory.value
                .filter { it.quality != -1 }
                .map { it.quality }
                .average()
            val entries = labelHistory.value.size

            list.add(
                BreathHoldHistoryRecord(
                    name = labelHistory.key,
                    timeInMillis = sum,
                    contractionStated = averageContraction,
                    quality = averageQuality,
                    numberOfWorkouts = entries
                )
            )
        }
        _recordItems.value = list
    }
}
