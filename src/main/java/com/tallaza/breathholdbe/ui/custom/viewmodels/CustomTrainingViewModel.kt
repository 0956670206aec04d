/*
 * Runs a custom breath-hold workout. It loads a custom table and an optional breathing-assist
 * table from the repository, and it exposes the three bound services as LiveData. It then steps
 * through the cycles, switching between the BREATH and HOLD phases. The expected order is
 * initFields, then setCustomFields with the loaded table, then startWorkout, doneBreathing and
 * moveToNextCycle for each cycle. Every finished cycle is stored as a CycleHistory; after the last
 * one, workoutDone turns them and the heart-rate samples into a History, saves it and emits its
 * id. cyclePosition is the shared index into customCycles that most methods read.
 */
package com.tallaza.breathholdbe.ui.custom.viewmodels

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
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.relations.CustomCycle
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.domain.workout.CustomAndCycles
import com.tallaza.breathholdbe.enums.TableCyclePhase
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService

import kotlinx.coroutines.launch

/**
 * State lives in memory for a single workout run; the repository is used only to load the two
 * tables and to save the finished history.
 */
class CustomTrainingViewModel(private val repository: HoldsRepository) : ViewModel() {

    /** region services and connections */
    private val _breathingService = MutableLiveData<BreathingAssistBindService>()
    private val _noBreathingAssistService = MutableLiveData<BreathingBindService>()
    private val _holdService = MutableLiveData<HoldCountdownBindService>()

    val breathingAssistService: LiveData<BreathingAssistBindService> get() = _breathingService
    val noBreathingAssistService: LiveData<BreathingBindService> get() = _noBreathingAssistService
    val holdCountdownService: LiveData<HoldCountdownBindService> get() = _holdService

    val breathingServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The cast assumes this connection is bound to BreathingAssistBindService; binding
            // another service through it throws ClassCastException.
            val binder = iBinder as BreathingAssistBindService.LocalBinder
            _breathingService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // Clearing to null lets observers tell that the service is gone.
            _breathingService.value = null
        }
    }

    val preparationServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // Same pattern as breathingServiceConnection, but for BreathingBindService when no
            // breathing assist is used.
            val binder = iBinder as BreathingBindService.LocalBinder
            _noBreathingAssistService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _noBreathingAssistService.value = null
        }
    }

    val holdServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The hold countdown service instance is later read by setContractionsStart for its
            // remaining time.
            val binder = iBinder as HoldCountdownBindService.LocalBinder
            _holdService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _holdService.value = null
        }
    }
    /** endregion */

    /** region fields loaded by id */
    private val _customAndCycles = MutableLiveData<CustomAndCycles>()
    private val _breathingAssist = MutableLiveData<BreathingAndCycles>()
    private val _haveBreathAssist = MutableLiveData<Boolean>()

    val customAndCycles: LiveData<CustomAndCycles> get() = _customAndCycles
    val breathingAssist: LiveData<BreathingAndCycles> get() = _breathingAssist
    val haveBreathAssist: LiveData<Boolean> get() = _haveBreathAssist

    /**
     * haveBreathAssist is set synchronously, before the coroutine starts, so the coroutine and
     * setCustomFields can both read it with !!.
     */
    fun initFields(customId: String, breathId: String) {
        // "-1" means no breathing assist was chosen
        _haveBreathAssist.value = breathId != "-1"

        // Load data from the repository
        viewModelScope.launch {
            _customAndCycles.value = repository.getCustomWithCyclesById(customId)

            // Without an assist the breathing table is never loaded, and breathingAssist stays
            // empty.
            if (haveBreathAssist.value!!) {
                _breathingAssist.value = repository.getBreathingWithCyclesById(breathId)
            }
        }
    }
    /** endregion */

    /** region local fields */
    private val _noBreathingAssist = MutableLiveData<CustomCycle>()
    private val _cyclePhase = MutableLiveData<TableCyclePhase>()
    private val _customCycleHold = MutableLiveData<Long>()
    /**
     * Gets one entry per completed cycle, in order; workoutDone aggregates it.
     */
    private val customCycleHistoryList = mutableListOf<CycleHistory>()
    /**
     * Index into customCycles, starting at the first cycle.
     */
    private val _cyclePosition = MutableLiveData(0)

    /**
     * Holds the full, unsliced breathing table, so each cycle slices from the whole list rather
     * than from the previous cycle's slice.
     */
    private lateinit var _originalBreathAssist: BreathingAndCycles
    private lateinit var customHistory: History

    // seconds elapsed, used as x value of the next recorded heart rate entry
    private var secondsPast = 1

    var from = "Start"
    private var decrementCycles = 0
    private var customName = ""
    var workoutIsStarted = false
    private var startWorkoutTime = 0L
    /**
     * Adds up running time from earlier segments. Example: run 60000 ms and pause, giving 60000;
     * resume and run 30000 ms, and the final duration is 30000 + 60000 = 90000.
     */
    private var pauseWorkoutTime = 0L
    private var endWorkoutTime = 0L
    var contractionsStarted = 0L
    /**
     * Sentinel values, so the first reading replaces both min and max.
     */
    var minHr: Int = Int.MAX_VALUE
    var maxHr: Int = Int.MIN_VALUE
    var hrValueList = mutableListOf<Entry>()
    var customCycles: List<CustomCycle>? = null

    val noBreathingAssist: LiveData<CustomCycle> get() = _noBreathingAssist
    val cyclePhase: LiveData<TableCyclePhase> get() = _cyclePhase
    val customCycleHold: LiveData<Long> get() = _customCycleHold
    val cyclePosition: LiveData<Int> get() = _cyclePosition
    /** endregion */

    /** region functions */
    fun startWorkout() {
        _cyclePhase.value = TableCyclePhase.BREATH
        // Keep the original start time while the workout is running
        if (!workoutIsStarted) {
            startWorkoutTime = System.currentTimeMillis()
            workoutIsStarted = true
        }
    }

    fun pauseWorkout() {
        // startWorkout later resets startWorkoutTime, so only the running segment just ended is
        // added here.
        pauseWorkoutTime += System.currentTimeMillis() - startWorkoutTime
        workoutIsStarted = false
    }

    fun setContractionsStart() {
        // Elapsed hold time is the cycle's hold minus the countdown's remaining time, plus 1000.
        // Example: hold 90000 with 60000 left gives 31000. The countdown service must be bound and
        // its time set, or the !! throws.
        val contractionStarted = customCycles!![cyclePosition.value!!].hold
        val timeLeft = holdCountdownService.value?.time?.value
        contractionsStarted = (contractionStarted - timeLeft!!) + 1000L
        holdCountdownService.value?.contractionStarted(contractionsStarted)
    }

    fun setFirstBreathingAssist() {
        // Runs only once. Later cycles are sliced in moveToNextCycle from the saved original.
        if (!this::_originalBreathAssist.isInitialized) {
            _originalBreathAssist = breathingAssist.value!!.copy()
            // subList keeps fromCycle and excludes toCycle, so a cycle with fromCycle 0 and
            // toCycle 3 uses breathing cycles 0, 1 and 2.
            breathingAssist.value!!.breathingCycles = breathingAssist.value!!.breathingCycles.subList(
                customCycles!![cyclePosition.value!!].fromCycle,
                customCycles!![cyclePosition.value!!].toCycle
            )
            _breathingAssist.value = breathingAssist.value
        }
    }

    fun setCustomFields(customAndCycles: CustomAndCycles) {
        customName = customAndCycles.custom.name
        customCycles = customAndCycles.customCycles

        // Requires initFields to have set haveBreathAssist first. Without an assist, the current
        // custom cycle is published directly for the breathing screen.
        when (haveBreathAssist.value!!) {
            true -> {
                from = customAndCycles.custom.from
                decrementCycles = customAndCycles.custom.decrementCycles
            }
            false -> _noBreathingAssist.value = customCycles!![_cyclePosition.value!!]
        }
    }

    fun doneBreathing() {
        // Reset for each hold, so a cycle where no contraction is marked records 0, and
        // workoutDone leaves it out of the contraction average.
        contractionsStarted = 0
        _customCycleHold.value = customCycles!![_cyclePosition.value!!].hold
        _cyclePhase.value = TableCyclePhase.HOLD
    }

    fun moveToNextCycle() {
        val breath = customCycles!![_cyclePosition.value!!].breath
        val hold = customCycles!![_cyclePosition.value!!].hold

        customCycleHistoryList.add(
            CycleHistory(
                breath,
                hold,
                contractionsStarted
            )
        )

        // The position advances before the bounds check. With 3 cycles, finishing the third sets
        // the position to 3, and 3 >= 3 ends the workout.
        _cyclePosition.value = _cyclePosition.value?.plus(1)

        if (_cyclePosition.value!! >= customCycles!!.size) {
            workoutDone()
            return
        }

        when (haveBreathAssist.value!!) {
            true -> {
                // Slices from _originalBreathAssist, because breathingAssist already holds the
                // previous cycle's slice.
                breathingAssist.value!!.breathingCycles =
                    _originalBreathAssist.breathingCycles.subList(
                        customCycles!![cyclePosition.value!!].fromCycle,
                        customCycles!![cyclePosition.value!!].toCycle
                    )

                _breathingAssist.value = breathingAssist.value
            }
            false -> _noBreathingAssist.value = customCycles!![_cyclePosition.value!!]
        }

        // re-start workout timer
        startWorkout()
    }

    fun setHeartRateValue(value: Int) {
        if (minHr > value) {
            minHr = value
        }
        if (maxHr < value) {
            maxHr = value
        }

        if (workoutIsStarted) {
            // The next sample is due at startWorkoutTime plus secondsPast seconds, shifted back by
            // earlier running time. This keeps x values continuing across pauses. Example: start
            // 10000, pause total 0, secondsPast 1, so the reading at or after 11000 becomes x = 1.
            // At most one entry is added per call.
            val time = startWorkoutTime - pauseWorkoutTime + (this.secondsPast * 1000L)
            if (System.currentTimeMillis() >= time) {
                hrValueList.add(Entry(secondsPast.toFloat(), value.toFloat()))
                secondsPast++
            }
        }
    }

    private val _workoutDone = MutableLiveData<Event<String>>()
    val workoutDone: LiveData<Event<String>> get() = _workoutDone

    private fun workoutDone() {
        endWorkoutTime = System.currentTimeMillis()

        // Total of all planned hold times across the cycles.
        val historyDurationCalc =
            customCycleHistoryList.map { holdTime -> holdTime.holdTime }
                .sum()
        // Zero values are filtered out. If every cycle recorded 0, average() is NaN, and
        // NaN.toLong() gives 0.
        val historyContractionsStartedCalc =
            customCycleHistoryList.filter { holdTime -> holdTime.contractionStarted != 0L }
                .map { hold -> hold.contractionStarted }
                .average()
                .toLong()
        val historyHoldTimeCalc =
            customCycleHistoryList.map { holdTime -> holdTime.holdTime }.average().toLong()
        // The !! holds here because moveToNextCycle adds a cycle before this is called.
        val historyMaxCycleValueCalc =
            customCycleHistoryList.maxByOrNull { holdTime -> holdTime.holdTime }!!.holdTime
        // Covers the last running segment plus earlier segments added up by pauseWorkout.
        val duration = (endWorkoutTime - startWorkoutTime) + pauseWorkoutTime

        val type = WorkoutHistoryType.CUSTOM.name
        customHistory = History(
            customName,
            historyDurationCalc,
            historyContractionsStartedCalc,
            historyHoldTimeCalc,
            historyMaxCycleValueCalc,
            duration,
            type,
            customAndCycles.value!!.custom.id,
            customAndCycles.value!!.custom.breathingId,
        )

        // Add HR values
        if (hrValueList.isNotEmpty()) {
            customHistory.maxHr = maxHr
            customHistory.minHr = minHr

            customHistory.averageHr = hrValueList.map { it.y }.average().toInt()
            // The entries are stored as a JSON string.
            customHistory.hrValues = Gson().toJson(hrValueList)
        }

        saveHistory()
    }

    private fun saveHistory() {
        // Saving runs in a coroutine, so workoutDone returns before the history is stored.
        viewModelScope.launch {
            // Save history with its cycles
            repository.saveHistory(customHistory, customCycleHistoryList)
            // The id is emitted only after saveHistory returns, wrapped in an Event so observers
            // can act on it just once.
            _workoutDone.value = Event(customHistory.id)
        }
    }
    /** endregion */
}
