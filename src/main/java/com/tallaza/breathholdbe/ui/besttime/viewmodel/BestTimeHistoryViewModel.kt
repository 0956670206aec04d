/*
 * Supports the best-time history screen. filterData loads the records of one attempt type into
 * bestTimes, and createData groups a list of records into dataMap, with the best hold first. The
 * view model also loads breathing assists and deletes records. After a delete, deleteAllById
 * reloads the list using the current attemptType.
 */
package com.tallaza.breathholdbe.ui.besttime.viewmodel

import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.repository.HoldsRepository
import kotlinx.coroutines.launch

class BestTimeHistoryViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    enum class AttemptType(val value: String) {
        INHALE("Inhale"),
        EXHALE("Exhale")
    }

    private val _bestTimes = MutableLiveData<List<TableBestTimeHistory>>()
    val bestTimes: LiveData<List<TableBestTimeHistory>>
        get() = _bestTimes

    private val _dataMap = MutableLiveData<Map<String, List<TableBestTimeHistory>>?>()
    val dataMap: LiveData<Map<String, List<TableBestTimeHistory>>?>
        get() = _dataMap

    /**
     * Starts as "Inhale". This string is passed to getAllBestTimesByType when the list is reloaded
     * after a delete.
     */
    private val _attemptType = MutableLiveData(AttemptType.INHALE.value)
    val attemptType: LiveData<String>
        get() = _attemptType

    var breathingId = "-1"

    private val _breathingAssists = MutableLiveData<List<Breathing>>()
    val breathingAssists: LiveData<List<Breathing>>
        get() = _breathingAssists

    /**
     * Longest totalHoldTime from the last createData call, or 0 when that list was empty.
     */
    var bestTimeInMillis = 0L

    fun createData(date: List<TableBestTimeHistory>) {
        if (date.isNotEmpty()) {
            // maxByOrNull keeps the first record among equal maxima. The list is non-empty here,
            // so the !! below cannot fail.
            var bestTime: TableBestTimeHistory? = date.maxByOrNull {
                it.totalHoldTime
            }
            bestTimeInMillis = bestTime!!.totalHoldTime

            // Insertion order sets the display order. The "Best Time" key comes first, then one
            // key per month. Records from two different months give three keys.
            val data = mutableMapOf<String, List<TableBestTimeHistory>>()
            data["Best Time"] = listOf(bestTime)
            // The LinkedHashMap keeps months in the order they first appear in the list, not
            // sorted. Each key is the full month name and year of dateCreated.
            val dataMap: Map<String, List<TableBestTimeHistory>> = date.groupByTo(
                LinkedHashMap(),
                keySelector = { DateFormat.format("MMMM yyyy", it.dateCreated).toString() }
            )
            data.putAll(dataMap)
            _dataMap.value = data
        } else {
            bestTimeInMillis = 0L
            // An empty map rather than null marks that there are no records.
            _dataMap.value = emptyMap()
        }
    }

    fun setAttemptType(isInhale: Boolean) {
        _attemptType.value = if (isInhale) AttemptType.INHALE.value else AttemptType.EXHALE.value
    }

    // Load breathing assist techniques into a LiveData
    fun getBreathingAssists_2() {
        viewModelScope.launch {
            _breathingAssists.value = repository.getAllTableAssistBreathings()
        }
    }

    fun filterData(it: String) {
        viewModelScope.launch {
            _bestTimes.value = repository.getAllBestTimesByType(it)
        }
    }

    fun deleteAllById(ids: List<String>) {
        viewModelScope.launch {
            repository.deleteAllBestTimesById(ids)
            repository.deleteAllHistoryAndCyclesByHistoryIds(ids)
            // Runs only after both deletes finish in this coroutine. The !! holds because
            // attemptType is created with a value and setAttemptType never clears it.
            filterData(attemptType.value!!)
        }
    }
}
