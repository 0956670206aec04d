/*
 * Holds O2 history that several screens share. o2History streams history with cycles from the
 * repository. createDataMap takes such a list and groups the entries by month into dataMap, while
 * prepareItems builds one summary row per workout name into recordItems. deleteAllById removes
 * history and cycles by their history ids.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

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

class SharedO2HistoryRecordViewModel(private val repository: HoldsRepository): ViewModel() {
    val o2History = repository.getAllHistoryAndCyclesByType(WorkoutHistoryType.O2.name)

    private val _dataMap = MutableLiveData<Map<String, List<History>>>()
    val dataMap: LiveData<Map<String, List<History>>>
        get() = _dataMap

    fun createDataMap(list: List<HistoryAndCycles>){
        val map = list
            .map { it.history }
            .groupByTo(mutableMapOf ()) {
                // The key is the full month name and four-digit year of dateCreated. Because
                // groupByTo uses mutableMapOf, months keep the order in which they first appear in
                // the list.
                DateFormat.format("MMMM yyyy", it.dateCreated).toString()
            }
        _dataMap.value = (map)
    }

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            repository.deleteAllHistoryAndCyclesByHistoryIds(ids)
        }
    }

    private val _recordItems = MutableLiveData<List<TableHistoryRecord>>()
    val recordItems:
            LiveData<List<TableHistoryRecord>>
        get() = _recordItems

    fun prepareItems(history: List<HistoryAndCycles>) {
        val data = history.map { it.history }.groupBy { it.name }
        val list = mutableListOf<TableHistoryRecord>()

        data.forEach { (key, value) ->
            val totalHoldTime = value.sumOf { it.totalHoldTime }
            // Zero values are left out, so 0, 2000 and 4000 average to 3000. If every value is
            // zero, average() gives NaN, which toLong() turns into 0.
            val averageContraction = value.filter { it.averageContractionStarted != 0L }.map { it.averageContractionStarted }.average().toLong()
            // Entries with quality -1 are skipped, so 3, -1 and 5 average to 4.0. If every entry
            // is -1, the result stays NaN.
            val averageQuality = value.filter { it.quality != -1 }.map { it.quality }.average()
            val attempts = value.size

            list.add(
                TableHistoryRecord(
                name = key,
                timeInMillis = totalHoldTime,
                contractionStated = averageContraction,
                quality = averageQuality,
                numberOfWorkouts = attempts
                )
            )
        }
        _recordItems.value = (list)
    }
}
