/*
 * Runs one breath-hold training workout: it loads a breathing pattern and a breath-hold plan from
 * the repository, tracks the current phase and cycle index, and exposes four bound services
 * through LiveData filled by their ServiceConnections. For each cycle the screen calls
 * startWorkout, doneBreathing, optionally setContractionsStart, finishHold, then prepareRecovery
 * and moveToNextCycle, and every finished hold appends one CycleHistory. setBreathHoldFields must
 * run before the hold methods, because they read isCountdown with !!. Once the cycle count is
 * reached, workoutDone builds a History from the cycle list and heart-rate samples, saves it
 * asynchronously and then emits its id once.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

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
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle
import com.tallaza.breathholdbe.domain.workout.BreathHoldAndCycles
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService
import com.tallaza.breathholdbe.service.HoldTimerBindService

import kotlinx.coroutines.launch

class BreathHoldTrainingViewModel(private val repository: HoldsRepository) : ViewModel() {

    enum class BreathHoldCyclePhase(val value: String) {
        BREATH("Breath"), HOLD("Hold"), RECOVERY("Recovery")
    }

    /**
     * Times are epoch milliseconds; pauseWorkoutTime holds the active time accumulated before the
     * last pause, not the length of the pauses.
     */
    private var startWorkoutTime = 0L
    private var pauseWorkoutTime = 0L
    private var endWorkoutTime = 0L
    var workoutIsStarted = false

    /**
     * Elapsed hold milliseconds at the first contraction of the current hold; 0 means none was
     * marked, and workoutDone leaves zeros out of the contraction average.
     */
    var contractionsStarted = 0L

    private val _breathingAssistService = MutableLiveData<BreathingAssistBindService?>()
    val breathingAssistService: LiveData<BreathingAssistBindService?> = _breathingAssistService

    /**
     * Each connection casts the binder to the matching LocalBinder and publishes the service, then
     * publishes null on disconnect, so the ?. calls below do nothing while a service is unbound.
     */
    val breathingServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val binder = iBinder as BreathingAssistBindService.LocalBinder
            _breathingAssistService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _breathingAssistService.value = null
        }
    }

    private val _recoveryService = MutableLiveData<BreathingBindService?>()
    val recoveryService: LiveData<BreathingBindService?> = _recoveryService

    val recoveryServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val binder = iBinder as com.tallaza.breathholdbe.service.BreathingBindService.LocalBinder
            _recoveryService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _recoveryService.value = null
        }
    }

    private val _holdTimerService = MutableLiveData<HoldTimerBindService?>()
    val holdTimerService: LiveData<HoldTimerBindService?> = _holdTimerService

    val runnableHoldServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val binder = iBinder as com.tallaza.breathholdbe.service.HoldTimerBindService.LocalBinder
            _holdTimerService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _holdTimerService.value = null
        }
    }

    private val _holdCountdownService = MutableLiveData<HoldCountdownBindService?>()
    val holdCountdownService: LiveData<HoldCountdownBindService?> = _holdCountdownService

    val holdServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val binder = iBinder as com.tallaza.breathholdbe.service.HoldCountdownBindService.LocalBinder
            _holdCountdownService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _holdCountdownService.value = null
        }
    }

    private val _breathHoldAndCycles = MutableLiveData<BreathHoldAndCycles?>()
    val breathHoldAndCycles: LiveData<BreathHoldAndCycles?> = _breathHoldAndCycles

    private val _breathingAssist = MutableLiveData<BreathingAndCycles?>()
    val breathingAssist: LiveData<BreathingAndCycles?> = _breathingAssist

    private val _hasRecovery = MutableLiveData<Boolean>()
    val hasRecovery: LiveData<Boolean> = _hasRecovery

    private val _isCountdown = MutableLiveData<Boolean>()
    val isCountdown: LiveData<Boolean> = _isCountdown

    private var breathHoldName = ""
    /**
     * lateinit, so moveToNextCycle checks isInitialized before reading its size.
     */
    private lateinit var breathHoldCycles: List<BreathHoldCycle>
    // Long.MIN_VALUE means no fixed hold time, i.e. the hold is timed upwards instead of counted down
    var fixedHoldTime = Long.MIN_VALUE

    private val _breathHoldCyclePhase = MutableLiveData<BreathHoldCyclePhase?>()
    val breathHoldCyclePhase: LiveData<BreathHoldCyclePhase?> = _breathHoldCyclePhase

    /**
     * One entry per completed hold, in cycle order, saved together with the History.
     */
    private val breathHoldCycleHistoryList: MutableList<CycleHistory> = ArrayList()

    private val _readyForFinish = MutableLiveData<Boolean>()
    val isReadyForFinish: LiveData<Boolean> = _readyForFinish

    private val _cyclePosition = MutableLiveData(0)
    val cyclePosition: LiveData<Int> = _cyclePosition

    private lateinit var breathHoldHistory: History
    /**
     * Index of the next second that is due a heart-rate sample, starting at 1.
     */
    private var secondsPast = 1
    /**
     * The sentinels are replaced by the first reading; they are updated on every reading,
     * including while the workout is paused.
     */
    var minHr = Int.MAX_VALUE
    var maxHr = Int.MIN_VALUE
    var hrValueList: MutableList<Entry> = ArrayList()

    private val _workoutDone = MutableLiveData<Event<String?>>()
    val workoutDone: LiveData<Event<String?>> = _workoutDone

    /**
     * Both loads run one after the other on the main thread, which setValue requires, so observers
     * of breathingAssist are notified before the hold plan arrives.
     */
    fun initFields(breathingId: String, holdId: String) {
        viewModelScope.launch {
            _breathingAssist.setValue(repository.getBreathingWithCyclesById(breathingId))

            _breathHoldAndCycles.setValue(repository.getBreathHoldWithCyclesById(holdId))
        }
    }

    /**
     * The phase is reset to BREATH on every call, but the start time only when the clock is not
     * running, so calls from moveToNextCycle do not restart workout timing.
     */
    fun startWorkout() {
        _breathHoldCyclePhase.value = BreathHoldCyclePhase.BREATH
        if (!workoutIsStarted) {
            startWorkoutTime = System.currentTimeMillis()
            workoutIsStarted = true
        }
    }

    /**
     * Example: started at 10 000 and paused at 25 000 gives pauseWorkoutTime 15 000; after
     * resuming at 40 000, elapsed time at 50 000 is 10 000 + 15 000 = 25 000.
     */
    fun pauseWorkout() {
        pauseWorkoutTime += (System.currentTimeMillis() - startWorkoutTime)
        workoutIsStarted = false
    }

    /**
     * A holdTime of Long.MIN_VALUE selects count-up mode. hasRecovery is only ever set to true, so
     * it stays unset when recovery is 0.
     */
    fun setBreathHoldFields(breathHoldAndCycles: BreathHoldAndCycles) {
        breathHoldName = breathHoldAndCycles.breathHold.name
        breathHoldCycles = breathHoldAndCycles.breathHoldCycles
        fixedHoldTime = breathHoldAndCycles.breathHold.holdTime
        _isCountdown.value = fixedHoldTime != Long.MIN_VALUE
        if (breathHoldAndCycles.breathHold.recovery != 0L) _hasRecovery.value = true
    }

    /**
     * Clears the contraction mark for the new hold; only count-up mode needs its timer prepared
     * here.
     */
    fun doneBreathing() {
        _breathHoldCyclePhase.value = BreathHoldCyclePhase.HOLD
        contractionsStarted = 0L
        if (!isCountdown.value!!) {
            holdTimerService.value?.setTimerArgs()
        }
    }

    /**
     * The countdown service reports remaining time, so elapsed time is fixed minus remaining: with
     * 60 000 fixed and 42 000 left, contractions start at 18 000. Both branches need their service
     * bound and its time LiveData set.
     */
    fun setContractionsStart() {
        if (isCountdown.value!!) {
            contractionsStarted =
                fixedHoldTime - holdCountdownService.value?.time?.value!!
            holdCountdownService.value?.contractionStarted(contractionsStarted)
        } else {
            contractionsStarted = holdTimerService.value?.holdTime?.value!!
            holdTimerService.value?.contractionStarted()
        }
    }

    /**
     * Ending the workout cancels the countdown instead of stopping it. The cycle is recorded only
     * while the phase is still HOLD. breathingTime is the plan's breathingTime minus the assist
     * service's totalTime, e.g. 120 000 - 30 000 = 90 000.
     */
    fun finishHold(isDoneWorkout: Boolean) {
        if (isCountdown.value!!) {
            if (isDoneWorkout) holdCountdownService.value?.cancelTimer()
            else holdCountdownService.value?.stopHoldTimer()
        } else holdTimerService.value?.stopHoldTimer()
        if (breathHoldCyclePhase.value!! == BreathHoldCyclePhase.HOLD) {
            val breathingTime: Long =
                breathHoldAndCycles.value!!.breathHold.breathingTime - breathingAssistService.value?.totalTime?.value!!
            if (isCountdown.value!!)
                breathHoldCycleHistoryList.add(
                    CycleHistory(
                        breathingTime,
                        fixedHoldTime - holdCountdownService.value?.time?.value!!,
                        contractionsStarted
                    )
                )
            else
                breathHoldCycleHistoryList.add(
                    CycleHistory(
                        breathingTime,
                        holdTimerService.value?.holdTime?.value!!,
                        contractionsStarted
                    )
                )
        }
        // When ending, the phase stays as it is and workoutDone is left to the caller.
        if (!isDoneWorkout)
            moveToRecovery()
    }

    /**
     * With no recovery the next cycle starts at once; BREATH is set after moveToNextCycle returns,
     * even when that call has just finished the workout.
     */
    private fun moveToRecovery() {
        if (breathHoldAndCycles.value!!.breathHold.recovery != 0L) {
            _breathHoldCyclePhase.value = BreathHoldCyclePhase.RECOVERY
        } else {
            moveToNextCycle()
            _breathHoldCyclePhase.value = BreathHoldCyclePhase.BREATH
        }
    }

    /**
     * Hands the plan's recovery duration to the recovery timer.
     */
    fun prepareRecovery(recoveryTimer: BreathingBindService) {
        recoveryTimer.setTimerArgs(breathHoldAndCycles.value!!.breathHold.recovery)
    }

    /**
     * The position is incremented first, so it equals the number of completed cycles: with 5
     * cycles, finishing the fifth makes it 5 and ends the workout. Without loaded or with empty
     * cycles this check never ends the workout.
     */
    fun moveToNextCycle() {
        _cyclePosition.value = cyclePosition.value?.plus(1)
        if (this::breathHoldCycles.isInitialized && breathHoldCycles.isNotEmpty()
            && cyclePosition.value!! >= breathHoldCycles.size
        )
            workoutDone()
        else {
            _readyForFinish.value = true
            if (isCountdown.value!!) {
                val breathHold = breathHoldAndCycles.value!!.breathHold
                if (breathHold.bySecond != 0) {
                    if (breathHold.everyCycle != 0) {
                        // Progression applies only in countdown mode, every everyCycle cycles: 60
                        // 000 fixed, bySecond 5, everyCycle 2 and sign "-" give 55 000 at position
                        // 2, and the result is floored at 0.
                        if (cyclePosition.value!! % breathHold.everyCycle == 0) {
                            fixedHoldTime = (fixedHoldTime + breathHold.bySecond * if (breathHold.sign == "-") -1000L else 1000L).coerceAtLeast(0L)
                        }
                    }
                }
            }
            // Re-assigning the same value notifies observers, so the screen can restart the
            // breathing phase.
            _breathingAssist.value = breathingAssist.value
            startWorkout()
        }
    }

    /**
     * At most one sample is added per reading, and only once the active elapsed time reaches
     * secondsPast seconds: at 3 400 ms with secondsPast 3 it adds x=3 and moves to 4. If readings
     * arrive less than once a second, x falls behind real time.
     */
    fun setHeartRateValue(value: Int) {
        if (minHr > value) minHr = value
        if (maxHr < value) maxHr = value
        if (workoutIsStarted) {
            if (System.currentTimeMillis() - startWorkoutTime + pauseWorkoutTime >= secondsPast * 1000L) {
                hrValueList.add(Entry(secondsPast.toFloat(), value.toFloat()))
                secondsPast++
            }
        }
    }

    /**
     * maxByOrNull!! requires at least one recorded cycle. When no contraction was marked, the
     * average of an empty list is NaN and toLong turns it into 0.
     */
    fun workoutDone() {
        endWorkoutTime = System.currentTimeMillis()
        val sumOfCycleTime: Long = breathHoldCycleHistoryList.sumOf { it.holdTime }
        val averageOfContractionsTime: Long = breathHoldCycleHistoryList
            .filter { it.contractionStarted != 0L }.map { it.contractionStarted }
            .average().toLong()
        val averageOfCycleTime: Long = breathHoldCycleHistoryList.map { it.holdTime }
            .average().toLong()
        val maxOfCycleTime: Long = breathHoldCycleHistoryList.maxByOrNull { it.holdTime }!!.holdTime
        // Adds the active time since the last start to the time accumulated before earlier pauses.
        val workoutTime: Long = (endWorkoutTime - startWorkoutTime) + pauseWorkoutTime
        breathHoldHistory = History(
            breathHoldName,
            sumOfCycleTime,
            averageOfContractionsTime,
            averageOfCycleTime,
            maxOfCycleTime,
            workoutTime,
            WorkoutHistoryType.BREATHEHOLD.name,
            breathHoldAndCycles.value!!.breathHold.id,
            breathHoldAndCycles.value!!.breathHold.breathingId
        )
        // Heart-rate fields are filled only when samples exist; min and max cover every reading,
        // while the average covers only the sampled values.
        if (hrValueList.isNotEmpty()) {
            breathHoldHistory.maxHr = maxHr
            breathHoldHistory.minHr = minHr
            breathHoldHistory.averageHr = hrValueList.map { it.y }.average().toInt()
            // The sampled entries are stored as a JSON string.
            breathHoldHistory.hrValues = Gson().toJson(hrValueList)
        }
        saveHistory()
    }

    /**
     * The event is emitted only after saveHistory returns, and wrapping it in Event lets observers
     * handle the finish once.
     */
    private fun saveHistory() {
        viewModelScope.launch {
            repository.saveHistory(breathHoldHistory, breathHoldCycleHistoryList)
            _workoutDone.value = Event(breathHoldHistory.id)
        }
    }
}
