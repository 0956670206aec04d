package com.tallaza.breathholdbe.ui.custom.viewmodels

import android.text.format.DateFormat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.domain.helpers.TableHistoryRecord
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.history.HistoryAndCycles
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.launch

class SharedCustomHistoryRecordViewModel(private val repository: HoldsRepository) : ViewModel() {

    /**
     * All custom workout history records with their cycles
     */
    val history: LiveData<List<HistoryAndCycles>> =
        repository.getAllHistoryAndCyclesByType(WorkoutHistoryType.CUSTOM.name)

    /**
     * Map of history records
     * Where key is a date of their creation represented as a [String] in 'MMMM yyyy' format
     * and value are the records themselves
     */
    private val _dataMap = MutableLiveData<Map<String, List<History>>>()
    val dataMap: LiveData<Map<String, List<History>>> = _dataMap

    /**
     * Summary of history records per workout name
     */
    private val _recordItems = MutableLiveData<List<TableHistoryRecord>>()
    val recordItems: LiveData<List<TableHistoryRecord>> = _recordItems

    /**
     * Creates a map of history records
     */
    fun createDataMap(list: List<HistoryAndCycles>) {
        // Keys use the locale's full month name plus year, so records from one month share a list.
        // groupBy keeps months in first-seen order.
        _dataMap.value = list.map { it.history }
            .groupBy { DateFormat.format("MMMM yyyy", it.dateCreated).toString() }
    }

    /**
     * Deletes history records by their IDs
     */
    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            repository.deleteAllHistoryAndCyclesByHistoryIds(ids)
        }
    }

    /**
     * Groups history records by name and builds one summary row per group
     */
    fun prepareItems(history: List<HistoryAndCycles>) {
        // Builds one row per distinct name, in first-seen order. Each row holds the total hold
        // time, the record count and two averages that skip unset values.
        _recordItems.value = history.map { it.history }.groupBy { it.name }.map { entry ->
            val itemToCreate = TableHistoryRecord(
                entry.key, entry.value.sumOf {
                    it.totalHoldTime
                }, entry.value.filter { it.averageContractionStarted != 0L }.map {
                    it.averageContractionStarted
                }.average().toLong(), entry.value.filter { it.quality != -1 }.map { it.quality }
                    .average(), entry.value.size
            )
            itemToCreate
        }
    }
}
