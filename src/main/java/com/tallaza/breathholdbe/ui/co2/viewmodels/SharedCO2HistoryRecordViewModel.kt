/*
 * Reshapes CO2 history for display. The caller observes co2History and passes its list to
 * createDataMap, which groups entries under month headings, or to prepareItems, which builds one
 * summary row per workout name. Each method publishes its result through its own LiveData.
 */
package com.tallaza.breathholdbe.ui.co2.viewmodels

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

class SharedCO2HistoryRecordViewModel(private val repository: HoldsRepository): ViewModel() {
    val co2History = repository.getAllHistoryAndCyclesByType(WorkoutHistoryType.CO2.name)

    private val _dataMap = MutableLiveData<Map<String, List<History>>>()
    val dataMap: LiveData<Map<String, List<History>>>
        get() = _dataMap

    fun createDataMap(list: List<HistoryAndCycles>) {
        // The key is the full month name plus a four-digit year. groupBy keeps keys in first-seen
        // order and keeps each group's entries in their input order.
        val map = list.groupBy { DateFormat.format("MMMM yyyy", it.history.dateCreated).toString() }
        _dataMap.value = map.mapValues { (_, historyAndCycles) -> historyAndCycles.map { it.history } }
    }

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            repository.deleteAllHistoryAndCyclesByHistoryIds(ids)
        }
    }

    private val _recordItems = MutableLiveData<List<TableHistoryRecord>>()
    val recordItems: LiveData<List<TableHistoryRecord>>
        get() = _recordItems

    fun prepareItems(history: List<HistoryAndCycles>) {
        val list = mutableListOf<TableHistoryRecord>()
        // Rows follow the order in which each name first appears. numberOfWorkouts counts every
        // entry with that name.
        history.map { it.history }.groupBy { it.name }.forEach { (name, items) ->
            list.add(
                TableHistoryRecord(
                    name = name,
                    timeInMillis = items.sumOf { it.totalHoldTime },
                    contractionStated = items.filter { it.averageContractionStarted != 0L }.map {
                        // Zero values are dropped before averaging. If all values are zero, the
                        // average of the empty list is NaN, which toLong turns into 0.
                        it.averageContractionStarted
                    }.average().toLong(),
                    quality = items.filter { it.quality != -1 }.map {
                        // Entries with a quality of -1 are skipped, so 4, -1 and 2 average to 3.0.
                        // If every entry is -1, the result is NaN.
                        it.quality
                    }.average(),
                    numberOfWorkouts = items.size
                )
            )
        }
        _recordItems.value = list
    }


}
