/*
 * Runs an O2 breath-hold table workout: it loads the table and an optional breathing-assist
 * program by id, exposes bound services as LiveData filled from ServiceConnection callbacks, and
 * steps through cycles alternating BREATH and HOLD phases. Each finished cycle is recorded as a
 * CycleHistory and heart-rate samples are collected meanwhile; after the last cycle these become a
 * History that is saved before its id is published. The calls must come in order: initFields, then
 * setO2Fields once the table has loaded, then startWorkout, doneBreathing, optionally
 * setContractionsStart, and moveToNextCycle for each cycle.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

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
import com.tallaza.breathholdbe.domain.relations.O2Cycle
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.domain.workout.O2AndCycles
import com.tallaza.breathholdbe.enums.TableCyclePhase
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService

import kotlinx.coroutines.launch

class O2TrainingViewModel(private val repository: HoldsRepository) : ViewModel() {

    /*
    * Bound Services
    * */
    private val _breathingService = MutableLiveData<BreathingAssistBindService>()
    val breathingAssistService: LiveData<BreathingAssistBindService> = _breathingService
    /**
     * The UI passes this connection when binding; the binder is cast to that service's
     * LocalBinder, so binding another service type with it throws ClassCastException.
     */
    val breathingServiceConnection: ServiceConnection =
        object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, binder: IBinder) {
                val breathingService =
                    (binder as BreathingAssistBindService.LocalBinder).getService()
                _breathingService.value = breathingService
            }

            override fun onServiceDisconnected(className: ComponentName) {
                // This is called when the connection with the service has been
                // unexpectedly disconnected -- that is, its process crashed.
                _breathingService.value = null
            }
        }

    private val _noBreathingAssistService = MutableLiveData<BreathingBindService>()
    val noBreathingAssistService: LiveData<BreathingBindService> = _noBreathingAssistService
    val preparationServiceConnection =
        object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, binder: IBinder) {
                val breathingService =
                    (binder as BreathingBindService.LocalBinder).getService()
                _noBreathingAssistService.value = breathingService
            }

            override fun onServiceDisconnected(className: ComponentName) {
                _noBreathingAssistService.value = null
            }
        }

    private val _holdService = MutableLiveData<HoldCountdownBindService>()
    val holdCountdownService: LiveData<HoldCountdownBindService> = _holdService
    val holdServiceConnection =
        object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, binder: IBinder) {
                val holdService =
                    (binder as HoldCountdownBindService.LocalBinder).getService()
                _holdService.value = holdService
            }

            override fun onServiceDisconnected(className: ComponentName) {
                _holdService.value = null
            }
        }

    // For saving to history
    private var startWorkoutTime: Long = 0L
    private var endWorkoutTime: Long = 0L
    /**
     * Despite its name, this holds the active time gathered before the latest resume: pauseWorkout
     * adds the span since startWorkoutTime, and startWorkout then restarts that clock.
     */
    private var pauseWorkoutTime: Long = 0L
    private lateinit var history: History

    // O2 Training
    private val _o2AndCycles = MutableLiveData<O2AndCycles>()
    val o2AndCycles: LiveData<O2AndCycles> = _o2AndCycles
    private val _breathingAssist = MutableLiveData<BreathingAndCycles>()
    val breathingAssist: LiveData<BreathingAndCycles> = _breathingAssist
    private val _haveBreathAssist = MutableLiveData<Boolean>()
    val haveBreathAssist: LiveData<Boolean> = _haveBreathAssist
    private val _noBreathingAssist = MutableLiveData<O2Cycle>()
    val noBreathingAssist: LiveData<O2Cycle> = _noBreathingAssist
    /**
     * Stays null until setO2Fields runs; every method that indexes it with !! depends on that.
     */
    var o2Cycles: List<O2Cycle>? = null

    var workoutIsStarted: Boolean = false
    var contractionsStarted = 0L

    /**
     * A breathId of "-1" means no breathing assist; the flag is set before the coroutine starts so
     * the async load can read it.
     */
    fun initFields(o2Id: String, breathId: String) {
        _haveBreathAssist.value = breathId != "-1"
        viewModelScope.launch {
            _o2AndCycles.value = repository.getO2WithCyclesById(o2Id)
            if (haveBreathAssist.value!!) {
                _breathingAssist.value = repository.getBreathingWithCyclesById(breathId)
            }
        }
    }

    /**
     * Needs initFields to have set haveBreathAssist first, or the !! throws; cyclePosition is
     * still 0 here, so the first cycle is published.
     */
    fun setO2Fields(o2AndCycles: O2AndCycles) {
        o2Name = o2AndCycles.o2.name
        o2Cycles = o2AndCycles.o2Cycles
        if (!haveBreathAssist.value!!) {
            _noBreathingAssist.value = o2Cycles!![_cyclePosition.value!!]
        }
    }

    fun startWorkout() {
        _o2CyclePhase.value = TableCyclePhase.BREATH
        if (!workoutIsStarted) {
            startWorkoutTime = System.currentTimeMillis()
            workoutIsStarted = true
        }
    }

    fun pauseWorkout() {
        // Example: 30000 ms active, then pause, so pauseWorkoutTime = 30000; a resume at 40000 ms
        // and finish at 70000 ms gives 30000 + 30000 = 60000 ms total in workoutDone.
        pauseWorkoutTime += System.currentTimeMillis() - startWorkoutTime
        workoutIsStarted = false
    }

    /*
    * Breathing And Hold O2 Workout
    * */
    private var o2Name = ""
    private val _o2CyclePhase = MutableLiveData<TableCyclePhase>()
    val o2CyclePhase: LiveData<TableCyclePhase> = _o2CyclePhase
    private val _o2CycleHold = MutableLiveData<Long>()
    val o2CycleHold: LiveData<Long> = _o2CycleHold
    fun doneBreathing() {
        // Reset so a hold with no reported contraction is stored as 0, which workoutDone leaves
        // out of the contraction average.
        contractionsStarted = 0L
        _o2CycleHold.value = o2Cycles!![_cyclePosition.value!!].hold
        _o2CyclePhase.value = TableCyclePhase.HOLD
    }

    fun setContractionsStart() {
        // Converts the countdown's remaining time into elapsed hold time, plus 1000: hold 60000
        // with 45000 left gives 16000. Throws if the hold service is not bound or has no time
        // value.
        contractionsStarted = o2Cycles!![_cyclePosition.value!!].hold -
                holdCountdownService.value?.time?.value!! + 1000L
        holdCountdownService.value?.contractionStarted(contractionsStarted)
    }

    private val o2CycleHistoryList = mutableListOf<CycleHistory>()
    private val _cyclePosition = MutableLiveData(0)
    val cyclePosition: LiveData<Int> = _cyclePosition
    /**
     * Saves the current cycle before advancing, so the history list always has at least one entry
     * when workoutDone runs.
     */
    fun moveToNextCycle() {
        val cycleBreath = o2Cycles!![_cyclePosition.value!!].breath
        val cycleHold = o2Cycles!![_cyclePosition.value!!].hold
        val cycleContractionsStart = contractionsStarted
        val o2CycleHistory = CycleHistory(cycleBreath, cycleHold, cycleContractionsStart)
        o2CycleHistoryList.add(o2CycleHistory)
        _cyclePosition.value = _cyclePosition.value?.plus(1)

        val currentPosition = _cyclePosition.value!!
        if (currentPosition >= o2Cycles!!.size) {
            workoutDone()
        } else {
            if (haveBreathAssist.value!!) {
                // Reassigns the same value only so that observers fire again for the new cycle.
                _breathingAssist.value = breathingAssist.value
            } else {
                _noBreathingAssist.value = o2Cycles!![_cyclePosition.value!!]
            }
            // workoutIsStarted is already true here, so this only sets the BREATH phase and keeps
            // startWorkoutTime.
            startWorkout()
        }
    }

    /**
     * Starts at 1 so the first sample lands after one full second, at x = 1.
     */
    private var secondsPast = 1
    var minHr = Int.MAX_VALUE
    var maxHr = Int.MIN_VALUE
    var hrValueList = mutableListOf<Entry>()
    fun setHeartRateValue(value: Int) {
        // Min and max take every reading, even while paused or before the start, unlike the
        // samples below.
        if (minHr > value) { minHr = value }
        if (maxHr < value) { maxHr = value }
        val second = 1000L
        if (workoutIsStarted) {
            // Adds at most one sample per elapsed second: sample N is taken only once N seconds
            // of workout time, excluding pauses, have passed, and its x value is N.
            if (System.currentTimeMillis() - startWorkoutTime + pauseWorkoutTime >= secondsPast * second) {
                val entry = Entry(secondsPast.toFloat(), value.toFloat())
                hrValueList.add(entry)
                secondsPast++
            }
        }
    }

    private val _workoutDone = MutableLiveData<Event<String>>()
    val workoutDone: LiveData<Event<String>> = _workoutDone

    private fun workoutDone() {
        endWorkoutTime = System.currentTimeMillis()
        // If no cycle had a contraction, the average of an empty list is NaN, which toLong turns
        // into 0. The duration is active time, per the pauseWorkoutTime rule.
        history = History(
            o2Name,
            o2CycleHistoryList.sumOf { it.holdTime },
            o2CycleHistoryList
                .filter { it.contractionStarted != 0L }
                .map { it.contractionStarted }
                .average().toLong(),
            o2CycleHistoryList.map { it.holdTime }.average().toLong(),
            o2CycleHistoryList.maxByOrNull { it.holdTime }!!.holdTime,
            (endWorkoutTime - startWorkoutTime) + pauseWorkoutTime,
            WorkoutHistoryType.O2.name,
            o2AndCycles.value!!.o2.id,
            o2AndCycles.value!!.o2.breathingId,
        )
        // Heart-rate fields stay unset when no sample was taken; the samples are stored as Gson
        // JSON of the Entry list.
        if (hrValueList.isNotEmpty()) {
            history.maxHr = maxHr
            history.minHr = minHr
            history.averageHr = hrValueList.map { it.y }.average().toInt()
            val gson = Gson()
            history.hrValues = gson.toJson(hrValueList)
        }
        saveHistory()
    }

    private fun saveHistory() {
        viewModelScope.launch {
            repository.saveHistory(history, o2CycleHistoryList)
            // Set on the main dispatcher only after the repository save returns, so observers get
            // the id of a stored History.
            _workoutDone.value = Event(history.id)
        }
    }
}
