/*
 * Exposes Wonka workout history to the UI in two derived shapes, both built from lists of
 * HistoryAndCycles. createDataMap groups each History by the month and year it was created.
 * prepareItems merges entries that share a name into WonkaHistoryRecord totals. Both publish with
 * setValue, so they must be called on the main thread. deleteAllById removes records through the
 * repository from viewModelScope.
 */
package com.tallaza.breathholdbe.ui.wonka.viewmodels

import android.text.format.DateFormat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.domain.helpers.WonkaHistoryRecord
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.history.HistoryAndCycles
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class SharedWonkaHistoryRecordViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    /**
     * Wonka History Records handling
     */
    val wonkaHistory: LiveData<List<HistoryAndCycles>> =
        repository.getAllHistoryAndCyclesByType(WorkoutHistoryType.WONKA.name)


    private val _dataMap = MutableLiveData<Map<String, List<History>>>()
    val dataMap: LiveData<Map<String, List<History>>>
        get() = _dataMap

    fun createDataMap(list: List<HistoryAndCycles>) {
        // Keys are the full month name plus a four-digit year taken from dateCreated. groupBy
        // keeps first-seen order, so months appear in the input list's order, and an empty list
        // publishes an empty map.
        _dataMap.value =
            list.map {it.history}.groupBy { history ->
                DateFormat.format("MMMM yyyy", history.dateCreated).toString() }
    }

    /**
     * Delete Wonka History
     */
    fun deleteAllById(ids: List<String>) {
        // Running in viewModelScope cancels the deletion if the ViewModel is cleared before the
        // suspending call finishes.
        viewModelScope.launch {
            repository.deleteAllHistoryAndCyclesByHistoryIds(ids)
        }
    }


    /**
     * History Records
     */
    private val _recordItems = MutableLiveData<List<WonkaHistoryRecord>>()
    val recordItems: LiveData<List<WonkaHistoryRecord>>
        get() = _recordItems

    fun prepareItems(history: List<HistoryAndCycles>) {
        // Grouping by name makes each record summarise every History with that name, and no group
        // is ever empty.
        val grouped = history.map { it.history }.groupBy { it.name }
        val items = mutableListOf<WonkaHistoryRecord>()
        for ((k, v) in grouped) {
            val wonkaTotalHoldTime = v.sumOf { it.totalHoldTime }
            // Takes the mean of averageContractionStarted, and toLong truncates it toward zero;
            // for example, 30000 and 45001 give 37500.5, which becomes 37500.
            val wonkaAverageHoldTime = v.map { it.averageContractionStarted }.average().toLong()
            // Entries with quality -1 are left out; if every entry in a group is -1, average() of
            // the empty list returns NaN.
            val wonkaAverageQuality = v.filter { it.quality != -1 }.map { it.quality }.average()
            // This is the number of History entries in the group, not a sum of their cycles.
            val wonkaTotalCycles = v.size
            val item =
                WonkaHistoryRecord(k, wonkaTotalHoldTime, wonkaAverageHoldTime, wonkaAverageQuality, wonkaTotalCycles)
            items.add(item)
        }
        _recordItems.value = items
    }
}
