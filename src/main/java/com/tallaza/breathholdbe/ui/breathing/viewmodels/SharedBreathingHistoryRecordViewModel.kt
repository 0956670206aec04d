/*
 * Prepares breathing history for display. createDataMap buckets records by calendar month, and
 * prepareItems totals them per name and category into BreathingHistoryRecord summaries. Both
 * publish through main-thread LiveData setters, so callers must be on the main thread.
 * deleteAllById removes history rows and their cycles in one coroutine.
 */
package com.tallaza.breathholdbe.ui.breathing.viewmodels

import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.domain.helpers.BreathingHistoryRecord
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import com.tallaza.breathholdbe.repository.HoldsRepository
import kotlinx.coroutines.launch

class SharedBreathingHistoryRecordViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    val breathingHistory = repository.getAllBreathingHistory()

    private val _dataMap = MutableLiveData<Map<String, List<BreathingHistory>>>()
    val dataMap: LiveData<Map<String, List<BreathingHistory>>> get() = _dataMap

    private val _recordItems = MutableLiveData<List<BreathingHistoryRecord>>()
    val recordItems: LiveData<List<BreathingHistoryRecord>> get() = _recordItems

    fun createDataMap(list: List<BreathingHistory>) {
        // mutableMapOf keeps insertion order, so month keys appear in the order their first record
        // occurs in the input list.
        val groupedData = mutableMapOf<String, MutableList<BreathingHistory>>()
        for (history in list) {
            // Key is the full month name plus four-digit year in the default locale, so records
            // from the same month of different years stay separate.
            val yearMonth = DateFormat.format("MMMM yyyy", history.dateCreated).toString()
            if (groupedData.containsKey(yearMonth)) {
                groupedData[yearMonth]?.add(history)
            } else {
                val historyItems = mutableListOf(history)
                groupedData[yearMonth] = historyItems
            }
        }
        _dataMap.value = groupedData
    }

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            repository.deleteAllBreathingsHistoryById(ids)
            // The same ids are passed as history ids to both calls, and the cycle deletion runs
            // after the history deletion returns.
            repository.deleteAllHistoryAndCyclesByHistoryIds(ids)
        }
    }

    fun prepareItems(history: List<BreathingHistory>) {
        // Grouping by name, then by category, yields one summary per name and category pair.
        // Example: three "A" entries in category X and one in Y give two items, with
        // numberOfWorkouts 3 and 1.
        val uniqueNames = history.groupBy { it.name }
        val recordItems = mutableListOf<BreathingHistoryRecord>()
        uniqueNames.forEach { (name, nameHistory) ->
            val uniqueCategories = nameHistory.groupBy { it.category }
            uniqueCategories.forEach { (category, categoryHistory) ->
                val totalTime = categoryHistory.sumOf { it.totalTime }
                val inhales = categoryHistory.sumOf { it.inhaleMillis }
                val retains = categoryHistory.sumOf { it.retainMillis }
                val exhales = categoryHistory.sumOf { it.exhaleMillis }
                val sustains = categoryHistory.sumOf { it.sustainMillis }
                // Entries with quality -1 are left out of the average. Qualities 4, -1 and 2 give
                // 3.0. If every entry is -1, averaging an empty list gives NaN.
                val quality = categoryHistory.filter { it.quality != -1 }.map { it.quality }.average()
                // Counts every entry, including those skipped in the quality average.
                val records = categoryHistory.size
                recordItems.add(
                    BreathingHistoryRecord(
                        name = name,
                        timeInMillis = totalTime,
                        inhaleMillis = inhales,
                        retainMillis = retains,
                        exhaleMillis = exhales,
                        sustainMillis = sustains,
                        category = category,
                        quality = quality,
                        numberOfWorkouts = records
                    )
                )
            }
        }
        // Order follows first appearance of each name, then of each category within it.
        _recordItems.value = recordItems
    }

}
