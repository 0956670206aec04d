/*
 * Loads one type's workout history from HoldsRepository into history, then derives filteredHistory
 * from it for the chart. showLastFilter reads whatever history holds when it is called, so it must
 * run after getAccurateHistoryDB has delivered a result, or it will see null. chartForUpdate
 * re-emits the filtered list so observers draw it again. findBestTime looks up a best-time attempt
 * through the repository.
 */
package com.tallaza.breathholdbe.ui.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChartHistoryViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    private val _history = MutableLiveData<List<History>>()
    val history: LiveData<List<History>> get() = _history
    /**
     * This job is kept so that each new load cancels the one before it. That stops a slower
     * earlier query from overwriting a later type's results.
     */
    private var loadJob: Job? = null

    fun getAccurateHistoryDB(type: WorkoutHistoryType) {
        loadJob?.cancel()
        // Work in viewModelScope is cancelled when the ViewModel is cleared. It runs on the main
        // dispatcher, so history can be set directly.
        loadJob = viewModelScope.launch {
            when (type) {
                WorkoutHistoryType.BREATHEHOLD -> {
                    // Each branch queries by the constant's name, so the stored type strings must
                    // match these names.
                    _history.value =
                        repository.getAllHistoryByType(WorkoutHistoryType.BREATHEHOLD.name)
                }
                WorkoutHistoryType.WONKA -> {
                    _history.value = repository.getAllHistoryByType(WorkoutHistoryType.WONKA.name)
                }
                WorkoutHistoryType.O2 -> {
                    _history.value = repository.getAllHistoryByType(WorkoutHistoryType.O2.name)
                }
                WorkoutHistoryType.CO2 -> {
                    _history.value = repository.getAllHistoryByType(WorkoutHistoryType.CO2.name)
                }
                WorkoutHistoryType.CUSTOM -> {
                    _history.value = repository.getAllHistoryByType(WorkoutHistoryType.CUSTOM.name)
                }
                WorkoutHistoryType.BESTTIME -> {
                    _history.value = repository.getAllHistoryByType(WorkoutHistoryType.BESTTIME.name)
                }
                WorkoutHistoryType.BREATHING -> TODO()
            }
        }
    }

    private val _filteredHistory = MutableLiveData<List<History>>()
    val filteredHistory: LiveData<List<History>> get() = _filteredHistory

    /**
     * A null count shows the whole history. For example, a count of 5 on 12 entries keeps entries
     * 8 to 12. A count larger than the list keeps every entry, and a negative count makes takeLast
     * throw.
     */
    fun showLastFilter(last: Int?) {
        if (last == null) {
            _filteredHistory.value = this.history.value
        } else {
            _filteredHistory.value = (this.history.value?.takeLast(last))
        }
    }

    /**
     * A best-time bar's History shares its id with the attempt, which its details screen takes.
     */
    suspend fun findBestTime(id: String) = repository.findBestTimeById(id)

    /**
     * Setting the same list again still makes LiveData notify its active observers, so the chart
     * redraws even though the data has not changed.
     */
    fun chartForUpdate() {
        // Nothing to redraw before the show-last filter has first run.
        this.filteredHistory.value?.let { _filteredHistory.value = it }
    }
}
