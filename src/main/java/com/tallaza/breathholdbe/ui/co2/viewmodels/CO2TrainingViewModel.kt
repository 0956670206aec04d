/*
 * ViewModel that runs a CO2 table workout. It binds three services through ServiceConnections that
 * publish the bound service into LiveData, loads the CO2 table and an optional breathing-assist
 * table from the repository, and then steps through the table's cycles, alternating breath and
 * hold phases. initFields must run before setCO2Fields and the cycle methods, because they read
 * haveBreathAssist and co2Cycles with !!. Each moveToNextCycle records a CycleHistory. After the
 * last cycle, workoutDone turns those records and the heart-rate samples into a History, saves it,
 * and emits an Event carrying the history id.
 */
package com.tallaza.breathholdbe.ui.co2.viewmodels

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
import com.tallaza.breathholdbe.domain.relations.CO2Cycle
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.domain.workout.CO2AndCycles
import com.tallaza.breathholdbe.enums.TableCyclePhase
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService

import kotlinx.coroutines.launch

/**
 * All LiveData writes use value, so every caller must be on the main thread. viewModelScope
 * coroutines also run there.
 */
class CO2TrainingViewModel(private val repository: HoldsRepository) : ViewModel() {
    //---------------------------Services-----------------------------------------------------------
    private val _breathingService = MutableLiveData<BreathingAssistBindService>()
    val breathingAssistService: LiveData<BreathingAssistBindService>
        get() = _breathingService

    /**
     * The binder is cast to BreathingAssistBindService.LocalBinder, so this connection only fits
     * that service. A disconnect publishes null so that observers see the service go away.
     */
    val breathingServiceConnection = object : ServiceConnection{
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            _breathingService.value = (iBinder as BreathingAssistBindService.LocalBinder).getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _breathingService.value = null
        }
    }

    private val _noBreathingAssistService = MutableLiveData<BreathingBindService>()
    val noBreathingAssistService: LiveData<BreathingBindService>
        get() = _noBreathingAssistService

    /**
     * Despite its name, this connection carries a BreathingBindService and fills
     * noBreathingAssistService.
     */
    val preparationServiceConnection = object : ServiceConnection{
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            _noBreathingAssistService.value = (iBinder as BreathingBindService.LocalBinder).getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _noBreathingAssistService.value = null
        }
    }

    private val _holdService = MutableLiveData<HoldCountdownBindService>()
    val holdCountdownService: LiveData<HoldCountdownBindService>
        get() = _holdService

    /**
     * The bound hold service is read back in setContractionsStart, which throws if it has not been
     * published yet.
     */
    val holdServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            _holdService.value = (iBinder as HoldCountdownBindService.LocalBinder).getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _holdService.value = null
        }
    }

    //---------------------------Exercise data------------------------------------------------------
    private val _co2AndCycles = MutableLiveData<CO2AndCycles>()
    val co2AndCycles : LiveData<CO2AndCycles>
        get() = _co2AndCycles

    private val _breathingAssist = MutableLiveData<BreathingAndCycles>()
    val breathingAssist : LiveData<BreathingAndCycles>
        get() = _breathingAssist

    private val _haveBreathAssist = MutableLiveData<Boolean>()
    val haveBreathAssist : LiveData<Boolean>
        get() = _haveBreathAssist

    /**
     * A breathId of "-1" means the table has no breathing assist. The flag is set synchronously
     * before the coroutine starts, so the !! check inside it cannot see null.
     */
    fun initFields(co2Id: String, breathId: String) {
        _haveBreathAssist.value = breathId != "-1"

        viewModelScope.launch {
            _co2AndCycles.value = repository.getCO2WithCyclesById(co2Id)
            if (haveBreathAssist.value!!)
                _breathingAssist.value = repository.getBreathingWithCyclesById(breathId)
        }
    }
    //----------------------------------------------------------------------------------------------
    private lateinit var co2History: History
    /**
     * Stays null until setCO2Fields runs. Every cycle method dereferences it with !!.
     */
    var co2Cycles: List<CO2Cycle>? = null
    private var co2Name = ""
    /**
     * Any value other than "Start" makes moveToNextCycle trim breathing cycles from the end
     * instead.
     */
    var from = "Start"
    /**
     * Milliseconds into the current hold at which contractions began. Zero means no mark was made,
     * and workoutDone leaves such holds out of the contraction average.
     */
    var contractionsStarted: Long = 0
    private var startWorkoutTime: Long = 0
    private var endWorkoutTime: Long = 0
    /**
     * Holds the active time accumulated before the latest start. pauseWorkout adds the running
     * segment to it, and each later startWorkout resets startWorkoutTime.
     */
    private var pauseWorkoutTime: Long = 0
    private var decrementCycles: Int = 0
    var workoutIsStarted = false

    private val _cyclePhase = MutableLiveData<TableCyclePhase>()
    val cyclePhase: LiveData<TableCyclePhase>
        get() = _cyclePhase

    private val _co2CycleHold = MutableLiveData<Long>()
    val co2CycleHold: LiveData<Long>
        get() = _co2CycleHold
    private val co2CycleHistoryList = mutableListOf<CycleHistory>()

    /**
     * The start time is reset only when no workout is running. The calls from moveToNextCycle
     * therefore keep the current segment going.
     */
    fun startWorkout() {
        _cyclePhase.value = TableCyclePhase.BREATH
        if (!workoutIsStarted)
            startWorkoutTime = System.currentTimeMillis()
        workoutIsStarted = true
    }

    /**
     * Example: started at 0 and paused at 30000, this holds 30000. A restart at 50000 makes
     * startWorkoutTime 50000, so 30000 of active time is kept.
     */
    fun pauseWorkout() {
        pauseWorkoutTime += System.currentTimeMillis() - startWorkoutTime
        workoutIsStarted = false
    }
    
    /**
     * Clears the previous contraction mark so that an unmarked hold records 0, then publishes the
     * current cycle's hold length before switching the phase to HOLD.
     */
    fun doneBreathing() {
        contractionsStarted = 0
        _co2CycleHold.value = co2Cycles!![_cyclePosition.value!!].hold
        _cyclePhase.value = TableCyclePhase.HOLD
    }

    //----------------------------------------------------------------------------------------------
    private val _noBreathingAssist = MutableLiveData<CO2Cycle>()
    val noBreathingAssist : LiveData<CO2Cycle>
        get() = _noBreathingAssist

    /**
     * With assist, only the trim settings are stored. Without it, the current cycle is published
     * directly; this is cycle 0 on first load.
     */
    fun setCO2Fields(co2AndCycles: CO2AndCycles) {
        co2Name = co2AndCycles.co2.name
        co2Cycles = co2AndCycles.co2Cycles

        if (haveBreathAssist.value!!) {
            from = co2AndCycles.co2.from
            decrementCycles = co2AndCycles.co2.decrementCycles
        } else {
            _noBreathingAssist.value = co2Cycles!![_cyclePosition.value!!]
        }
    }

    //----------------------------------------------------------------------------------------------
    // Records how far into the hold contractions started and passes it to the hold service
    fun setContractionsStart() {
        val holdTime = co2Cycles!![_cyclePosition.value!!].hold
        // Example: for a 120000 ms hold with 80000 left on the countdown, this gives 120000 -
        // 79000 = 41000. It needs the hold service bound and its time already set.
        contractionsStarted = holdTime - (holdCountdownService.value?.time?.value!! - 1000)
        holdCountdownService.value?.contractionStarted(contractionsStarted)
    }

    private val _cyclePosition = MutableLiveData(0)
    val cyclePosition: LiveData<Int>
        get() = _cyclePosition

    /**
     * The finished cycle is recorded before the position advances, so the history always has at
     * least one entry when workoutDone runs.
     */
    fun moveToNextCycle() {
        co2CycleHistoryList +=
            CycleHistory(co2Cycles!![_cyclePosition.value!!].breath,
                         co2Cycles!![_cyclePosition.value!!].hold,
                         contractionsStarted)
        _cyclePosition.value = _cyclePosition.value?.plus(1)

        // Past the last cycle, the workout ends and nothing new is published.
        if (_cyclePosition.value!! >= co2Cycles!!.size) {
            workoutDone()
            return
        }

        if (haveBreathAssist.value!!) {
            val bas = breathingAssist.value!!
            // Drop decrementCycles breathing cycles from the start or from the end
            if (from == "Start") {
                if (decrementCycles < breathingAssist.value!!.breathingCycles.size)
                    bas.breathingCycles = breathingAssist.value?.breathingCycles?.subList(decrementCycles, breathingAssist.value!!.breathingCycles.size)!!
            } else {
                if (breathingAssist.value!!.breathingCycles.size - decrementCycles > 0)
                    bas.breathingCycles = breathingAssist.value?.breathingCycles?.subList(0, breathingAssist.value!!.breathingCycles.size - decrementCycles)!!
            }
            // bas is the same object held in breathingAssist. Setting it again is what notifies
            // observers of the changed list.
            _breathingAssist.value = bas
        } else
            _noBreathingAssist.value = co2Cycles!![_cyclePosition.value!!]

        // This returns the phase to BREATH for the next cycle.
        startWorkout()
    }

    //----------------------------------------------------------------------------------------------
    private var secondsPast = 1
    /**
     * Starting at the extremes means the first reading sets both values. Readings count even while
     * paused.
     */
    var minHr = Int.MAX_VALUE
    var maxHr = Int.MIN_VALUE
    var hrValueList = mutableListOf<Entry>()

    /**
     * At most one chart point is added per call, and only after the next whole second of active
     * time has passed. Example: with startWorkoutTime 50000, pauseWorkoutTime 30000 and
     * secondsPast 31, a point is added once the clock reaches 51000.
     */
    fun setHeartRateValue(value: Int) {
        if (minHr > value)
            minHr = value
        if (maxHr < value)
            maxHr = value

        if (workoutIsStarted) {
            val newTime = startWorkoutTime - pauseWorkoutTime + (secondsPast * 1000L)
            if (System.currentTimeMillis() >= newTime) {
                hrValueList += Entry(secondsPast.toFloat(), value.toFloat())
                secondsPast++
            }
        }
    }
    //----------------------------------------------------------------------------------------------
    private val _workoutDone = MutableLiveData<Event<String>>()
    val workoutDone: LiveData<Event<String>>
        get() = _workoutDone

    private fun workoutDone() {
        endWorkoutTime = System.currentTimeMillis()

        // The sum of all hold times.
        val maxHT = co2CycleHistoryList.map { it.holdTime }.sum()
        // If no hold was marked, the average of the empty list is NaN, and toLong turns that into
        // 0.
        val softContractionSum = co2CycleHistoryList.filter { it.contractionStarted != 0L }
            .map { it.contractionStarted }.average().toLong()

        // The mean hold time, while endHT below is the longest hold.
        val minHT = co2CycleHistoryList.map { it.holdTime }.average().toLong()
        val endHT = co2CycleHistoryList.maxByOrNull { it.holdTime }!!.holdTime
        // Adding back the earlier segments gives the total active time, excluding pauses.
        val holdTimeWithoutPause = (endWorkoutTime - startWorkoutTime) + pauseWorkoutTime

        // The table id and the breathing id come from the loaded CO2AndCycles, so initFields must
        // have finished loading.
        co2History = History(co2Name, maxHT, softContractionSum, minHT, endHT, holdTimeWithoutPause, WorkoutHistoryType.CO2.name, _co2AndCycles.value!!.co2.id, _co2AndCycles.value!!.co2.breathingId)

        // Heart-rate fields are set only when at least one chart point exists. The points are
        // stored as a Gson JSON string.
        if (hrValueList.isNotEmpty()) {
            co2History.maxHr = maxHr
            co2History.minHr = minHr
            co2History.averageHr = hrValueList.map { it.y }.average().toInt()
            co2History.hrValues = Gson().toJson(hrValueList)
        }

        saveHistory()
    }

    /**
     * The Event is emitted only after the repository save returns, so observers are notified after
     * persistence.
     */
    private fun saveHistory() {
        viewModelScope.launch {
            repository.saveHistory(co2History, co2CycleHistoryList)
            _workoutDone.value = Event(co2History.id)
        }
    }
}
