/*
 * Runs one best-time breath-hold attempt. It keeps three bound services, exposed as LiveData and
 * filled through ServiceConnection objects, and can load a breathing routine. It also tracks
 * active workout time and heart-rate samples. The expected order is initFields, doneBreathing to
 * mark the attempt started, setContractionTime while holding, then finishAttemptTimer. That last
 * call reads the hold timer's holdTime, compares it with previousBestTime, may recalculate tables,
 * and saves a TableBestTimeHistory and a History that share one id. When the save is done,
 * workoutDone emits that id.
 */
package com.tallaza.breathholdbe.ui.besttime.viewmodel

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
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldTimerBindService
import com.tallaza.breathholdbe.util.millisToStringDateFormat

import kotlinx.coroutines.launch

class BestTimeAttemptViewModel(private val repository: HoldsRepository) : ViewModel() {

    val breathingAssistService: LiveData<BreathingAssistBindService> get() = _breathingService
    private val _breathingService: MutableLiveData<BreathingAssistBindService> = MutableLiveData()

    val breathingServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The binder is cast to this service's LocalBinder, so using this connection for
            // another service throws ClassCastException.
            val binder = iBinder as BreathingAssistBindService.LocalBinder
            _breathingService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // Sets null on disconnect, so observers see the service as gone.
            _breathingService.value = null
        }
    }

    val preparationService: LiveData<BreathingBindService> get() = _preparationService
    private val _preparationService: MutableLiveData<BreathingBindService> = MutableLiveData()

    val preparationServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val binder = iBinder as BreathingBindService.LocalBinder
            _preparationService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _preparationService.value = null
        }
    }

    val holdTimerService: LiveData<HoldTimerBindService> get() = _runnableHoldService
    private val _runnableHoldService: MutableLiveData<HoldTimerBindService> = MutableLiveData()

    val runnableHoldServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val binder = iBinder as HoldTimerBindService.LocalBinder
            _runnableHoldService.value = binder.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            _runnableHoldService.value = null
        }
    }

    val breathingAssist: LiveData<BreathingAndCycles> get() = _breathingAssist
    private val _breathingAssist = MutableLiveData<BreathingAndCycles>()

    val haveBreathAssist: LiveData<Boolean> get() = _haveBreathAssist
    private val _haveBreathAssist = MutableLiveData<Boolean>()

    private val _isAttemptStarted = MutableLiveData(false)
    val isAttemptStarted: LiveData<Boolean> get() = _isAttemptStarted

    /**
     * Only assigned in insertNewAttempt, so reading it before an attempt finishes throws.
     */
    private lateinit var tableBestTime: TableBestTimeHistory
    var attemptType: String = ""
    var previousBestTime: Long = 0L


    var attemptTime: Long = 0L
    var contractionTime: Long = 0L
    var isNewBestTime: Boolean = false
    var color = 0

    private val _workoutDone = MutableLiveData<Event<String>>()
    val workoutDone: LiveData<Event<String>> = _workoutDone


    private var pauseWorkoutTime = 0L
    private var startWorkoutTime = 0L
    private var endWorkoutTime = 0L
    var workoutIsStarted = false

    /**
     * The second mark for the next heart-rate point; starting at 1 puts the first point at x = 1.
     */
    private var secondsPast = 1
    /**
     * Extreme starting values, so the first reading becomes both the minimum and the maximum.
     */
    var minHr = Int.MAX_VALUE
    var maxHr = Int.MIN_VALUE
    var hrValueList = mutableListOf<Entry>()

    fun initFields(breathingId: String) {
        // "-1" means there is no breathing assist. Any other id starts an asynchronous load, and
        // breathingAssist stays unset until the repository returns.
        _haveBreathAssist.value = breathingId != "-1"

        if (haveBreathAssist.value!!) {
            viewModelScope.launch {
                _breathingAssist.value = repository.getBreathingWithCyclesById(breathingId)
            }
        }
    }

    fun startWorkout() {
        // The guard keeps repeated calls from moving the start mark while the workout is running.
        if (!workoutIsStarted) {
            startWorkoutTime = System.currentTimeMillis()
            workoutIsStarted = true
        }
    }

    fun pauseWorkout() {
        // Accumulates the active time of each finished segment. For example, running 0–5 s and
        // then 10–12 s gives 7000 ms.
        pauseWorkoutTime += (System.currentTimeMillis() - startWorkoutTime)
        workoutIsStarted = false
    }

    fun finishAttemptTimer() {
        // The timer is cancelled and then its holdTime is read. The hold timer service must be
        // connected, because the reads in checkNewBestTime use !!.
        holdTimerService.value?.cancelTimer()
        _isAttemptStarted.value = false
        checkNewBestTime()
    }

    fun setContractionTime() {
        // Throws NullPointerException if the hold timer service or its holdTime has no value.
        contractionTime = holdTimerService.value?.holdTime?.value!!
        holdTimerService.value?.contractionStarted()
    }

    fun doneBreathing() {
        _isAttemptStarted.value = true
    }

    private fun checkNewBestTime() {
        // A tie counts as a new best. With previousBestTime at 0, every attempt is a new best.
        isNewBestTime = holdTimerService.value?.holdTime?.value!! >= previousBestTime
        attemptTime = holdTimerService.value?.holdTime?.value!!
        if (isNewBestTime)
            // Recalculation and saving run in separate coroutines, so their completion order is
            // not fixed.
            recalculateTables()

        insertNewAttempt()
    }

    private fun recalculateTables() {
        viewModelScope.launch {
            repository.recalculateTables(attemptTime, attemptType)
        }
    }

    fun setHeartRateValue(value: Int) {
        if (minHr > value)
            minHr = value

        if (maxHr < value)
            maxHr = value

        if (workoutIsStarted) {
            // Adds at most one point per call, once active time reaches secondsPast seconds. For
            // example, at 3.4 s with secondsPast 3, a point at x = 3 is added and secondsPast
            // becomes 4. If readings arrive less than once a second, the x values fall behind real
            // time.
            if (System.currentTimeMillis() - startWorkoutTime + pauseWorkoutTime >= secondsPast * 1000L) {
                hrValueList.add(
                    Entry(
                        secondsPast.toFloat(),
                        value.toFloat()
                    )
                )
                secondsPast++
            }
        }
    }

    private fun insertNewAttempt() {
        endWorkoutTime = System.currentTimeMillis()
        // The total is the finished segments plus the running segment, if the workout is not
        // paused.
        val totalWorkoutTime = pauseWorkoutTime + if (workoutIsStarted) endWorkoutTime - startWorkoutTime else 0L

        val workoutHistory = History(
            name = millisToStringDateFormat(holdTimerService.value?.holdTime?.value!!),
            totalHoldTime = holdTimerService.value?.holdTime?.value!!,
            averageContractionStarted = contractionTime,
            averageHoldTime = 0,
            singleLongestHoldTime = 0,
            totalTime = totalWorkoutTime,
            historyType = WorkoutHistoryType.BESTTIME.name,
            workoutId = "-1",
            breathingId = "-1"
        )

        tableBestTime = TableBestTimeHistory(
            totalHoldTime= holdTimerService.value?.holdTime?.value!!,
            contractionStartedInMillis= contractionTime,
            recordType= attemptType,
            totalTime=totalWorkoutTime,
            color = color
        )

        // The History takes the best-time record's id, so the two stay linked.
        workoutHistory.id = tableBestTime.id

        // The heart-rate fields are set only if points were recorded during active time. minHr and
        // maxHr also include readings taken while paused. The average of the y values is truncated
        // by toInt, and the points are stored as JSON.
        if (hrValueList.isNotEmpty()) {
            tableBestTime.maxHr = maxHr
            tableBestTime.minHr = minHr
            tableBestTime.averageHr = (hrValueList.map { it.y }.average().toInt())
            tableBestTime.hrValues = Gson().toJson(hrValueList)
        }

        viewModelScope.launch {

            repository.saveNewAttempt(tableBestTime)
            repository.saveHistory(workoutHistory, arrayListOf<CycleHistory>())

            // Emitted only after both saves return, carrying the id of the new record.
            _workoutDone.value = Event(tableBestTime.id)
        }
    }


}
