/*
 * Runs one breathing workout session. It loads a breathing with its cycles from the repository,
 * times active segments across pauses, and collects heart-rate samples for a chart. On save it
 * writes a general history record and a breathing history record, then posts a done event. It also
 * exposes a bound assist service through LiveData. getBreathingById must have delivered its value
 * before saveHistory runs, because saveHistory dereferences it with !!.
 */
package com.tallaza.breathholdbe.ui.breathing.viewmodels

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService

import kotlinx.coroutines.launch

class BreathingTrainingViewModel(
    private val repository: HoldsRepository,
) : ViewModel() {

    /**
     * Guards startWorkout, so a repeated start keeps the first start time, and also gates whether
     * setHeartRateValue records chart samples.
     */
    var workoutIsStarted = false
    private var startWorkoutTime = 0L
    /**
     * Holds the summed active time of finished segments: each pauseWorkout adds the time from the
     * last start to now.
     */
    private var pauseWorkoutTime = 0L
    private var endWorkoutTime = 0L
    /**
     * Assigned only inside the saveHistory coroutine.
     */
    private lateinit var breathingHistory: BreathingHistory


    private val _service = MutableLiveData<BreathingAssistBindService>()
    val serviceAssist: LiveData<BreathingAssistBindService> get() = _service
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The cast assumes the binder comes from BreathingAssistBindService; disconnection
            // sets the LiveData back to null.
            val binder = iBinder as BreathingAssistBindService.LocalBinder
            _service.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _service.value = null
        }
    }
    fun startWorkout() {
        if (!workoutIsStarted) {
            startWorkoutTime = System.currentTimeMillis()
            workoutIsStarted = true
        }
    }

    fun pauseWorkout() {
        val pause = System.currentTimeMillis() - startWorkoutTime
        pauseWorkoutTime += pause
        workoutIsStarted = false
    }

    // here should be an ongoing workout
    private val _breathingAndCycles = MutableLiveData<BreathingAndCycles>()
    val breathingAndCycles: LiveData<BreathingAndCycles> get() = _breathingAndCycles
    fun getBreathingById(breathingId: String) {
        viewModelScope.launch {
            _breathingAndCycles.value = repository.getBreathingWithCyclesById(breathingId)
        }
    }

    private val _workoutDone = MutableLiveData<Event<BreathingHistory>>()
    val workoutDone: LiveData<Event<BreathingHistory>> get() = _workoutDone


    /**
     * X position of the next chart sample, starting at one second; nothing resets it, so it keeps
     * counting across pauses.
     */
    private var secondsPast = 1

    var minHr: Int = Int.MAX_VALUE
    var maxHr: Int = Int.MIN_VALUE
    var hrValueList: MutableList<Entry> = mutableListOf()
    fun setHeartRateValue(hrValue: Int) {
        // Min and max follow every reading, even while paused, and keep their Int extremes until a
        // value arrives.
        if (minHr > hrValue) {
            minHr = hrValue
        }
        if (maxHr < hrValue) {
            maxHr = hrValue
        }
        if (workoutIsStarted) {
            // Adds at most one sample per call, at x = whole seconds of workout time over all
            // segments. For example, secondsPast 1 needs 1000 ms elapsed, and a late call adds just
            // one point, with later calls catching up.
            if (System.currentTimeMillis() - startWorkoutTime + pauseWorkoutTime >= secondsPast * 1000L) {
                hrValueList.add(Entry(secondsPast.toFloat(), hrValue.toFloat()))
                secondsPast++
            }
        }
    }


    fun saveHistory() {
        endWorkoutTime = System.currentTimeMillis()
        // Example: 30 s active, a pause, then 20 s active and a save gives 30000 + 20000 = 50000
        // ms; saving while paused gives just 30000.
        val workoutTime = if (workoutIsStarted) (endWorkoutTime - startWorkoutTime) + pauseWorkoutTime else pauseWorkoutTime
        // The total duration is retain plus sustain summed over all cycles.
        val history =
            History(
                breathingAndCycles.value!!.breathing.name,
                _breathingAndCycles.value!!.breathingCycles.sumOf { it.retainMillis + it.sustainMillis },
                0L,
                0L,
                0L,
                workoutTime,
                WorkoutHistoryType.BREATHING.name,
                breathingAndCycles.value!!.breathing.id,
                breathingAndCycles.value!!.breathing.id
            )
        // workoutTime is fixed before the launch, so the category lookup's delay does not lengthen
        // the saved duration.
        viewModelScope.launch {
            val category = repository.findCategoryById(breathingAndCycles.value!!.breathing.categoryOwnerId)
            breathingHistory =
                BreathingHistory(
                    breathingAndCycles.value!!.breathing.name,
                    _breathingAndCycles.value!!.breathingCycles.sumOf { it.retainMillis + it.sustainMillis },
                    _breathingAndCycles.value!!.breathingCycles.sumOf { it.inhaleMillis },
                    _breathingAndCycles.value!!.breathingCycles.sumOf { it.retainMillis },
                    _breathingAndCycles.value!!.breathingCycles.sumOf { it.exhaleMillis },
                    _breathingAndCycles.value!!.breathingCycles.sumOf { it.sustainMillis },
                    category.name,
                    category.color,
                    workoutTime,
                    breathingAndCycles.value!!.breathing.id
                )
            // Gives the general history the same id as the breathing history, so both records
            // share a key.
            history.id = breathingHistory.id
            // With no samples, the Int sentinel min and max are never stored.
            if (hrValueList.isNotEmpty()) {

                breathingHistory.maxHr = maxHr
                breathingHistory.minHr = minHr
                // The average is truncated, e.g. readings 72 and 73 average 72.5 and are stored as
                // 72.
                breathingHistory.averageHr = hrValueList.map { it.y }.average().toInt()
                breathingHistory.hrValues = Gson().toJson(hrValueList)
            }

            val emptyList: List<CycleHistory> = emptyList()
            // The workoutDone event is posted only after both save calls have returned.
            repository.saveHistory(history,
                emptyList
            )
            repository.saveBreathingHistory(breathingHistory)
            _workoutDone.value = Event(breathingHistory)
        }
    }
}
