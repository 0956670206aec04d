/*
 * Runs one breath-hold training session and exposes its state to the screen through LiveData.
 * initFields loads the workout and, when requested, its breathing plan from the repository, and
 * four ServiceConnections publish the bound timer and breathing services once the system connects
 * them. The phase moves from breathing to CONTRACTION on doneBreathing, to HOLD on startHold, and
 * to BREATH on moveToNextCycle, with a new cycle starting 3 seconds later. Each cycle adds one
 * CycleHistory entry, and heart-rate readings are sampled about once per workout second. After the
 * last cycle, summary statistics are built, saved through the repository, and the saved history id
 * is emitted. setWonkaFields must run before the first moveToNextCycle callback, and startWorkout
 * should run before the end so the duration is meaningful.
 */
package com.tallaza.breathholdbe.ui.wonka.viewmodels

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Handler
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
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.domain.workout.WonkaAndCycles
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService
import com.tallaza.breathholdbe.service.HoldTimerBindService
import kotlinx.coroutines.launch

@SuppressWarnings("WeakerAccess")
class WonkaTrainingViewModel(private val repository: HoldsRepository) : ViewModel() {

    // Training timer section
    private var pauseWorkoutTime = 0L
    /**
     * Start time of the current running segment; pauseWorkoutTime holds the milliseconds of
     * earlier segments, so elapsed time is pauseWorkoutTime + (now - startWorkoutTime).
     */
    private var startWorkoutTime = 0L
    var workoutIsStarted = false
    private var endWorkoutTime = 0L

    /**
     * Does nothing while already running, so repeated calls keep the first start time; after a
     * pause it opens a new segment, e.g. 10000 ms before the pause plus 5000 ms since resuming
     * gives 15000 ms elapsed.
     */
    fun startWorkout() {
        if (!workoutIsStarted) {
            startWorkoutTime = System.currentTimeMillis()
            workoutIsStarted = true
        }
    }

    /**
     * Folds the current segment into the accumulated total and stops heart-rate sampling, because
     * setHeartRateValue only records while workoutIsStarted is true.
     */
    fun pauseWorkout() {
        pauseWorkoutTime += System.currentTimeMillis() - startWorkoutTime
        workoutIsStarted = false
    }

    // Bind service section
    private val _breathingService = MutableLiveData<BreathingAssistBindService?>()
    val breathingAssistService: LiveData<BreathingAssistBindService?>
        get() = _breathingService
    /**
     * Casts the binder to the service's LocalBinder (a different binder type throws
     * ClassCastException) and publishes the service instance, or null on disconnect; the other
     * three connections below follow the same pattern.
     */
    val breathingServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val service = iBinder as BreathingAssistBindService.LocalBinder
            this@WonkaTrainingViewModel._breathingService.value = service.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            this@WonkaTrainingViewModel._breathingService.value = null
        }
    }

    private val _preparationService = MutableLiveData<BreathingBindService?>()
    val preparationService: LiveData<BreathingBindService?>
        get() = _preparationService
    val preparationServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val service = iBinder as BreathingBindService.LocalBinder
            this@WonkaTrainingViewModel._preparationService.value = service.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            this@WonkaTrainingViewModel._preparationService.value = null
        }
    }

    private val _runnableHoldService = MutableLiveData<HoldTimerBindService?>()
    val holdTimerService: LiveData<HoldTimerBindService?>
        get() = _runnableHoldService
    val runnableHoldServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val service = iBinder as HoldTimerBindService.LocalBinder
            this@WonkaTrainingViewModel._runnableHoldService.value = service.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            this@WonkaTrainingViewModel._runnableHoldService.value = null
        }
    }

    private val _holdService = MutableLiveData<HoldCountdownBindService?>()
    val holdCountdownService: LiveData<HoldCountdownBindService?>
        get() = _holdService
    val holdServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            val service = iBinder as HoldCountdownBindService.LocalBinder
            this@WonkaTrainingViewModel._holdService.value = service.getService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            this@WonkaTrainingViewModel._holdService.value = null
        }
    }

    private val _wonkaAndCycles = MutableLiveData<WonkaAndCycles>()
    fun getWonkaAndCycles(): LiveData<WonkaAndCycles> = _wonkaAndCycles

    private val _breathingAssist = MutableLiveData<BreathingAndCycles>()
    val breathingAssist: LiveData<BreathingAndCycles> get() = _breathingAssist
    private val _haveBreathAssist = MutableLiveData<Boolean>()
    val haveBreathAssist: LiveData<Boolean> get() = _haveBreathAssist

    /**
     * A breathingId of "-1" means there is no breathing assist. The flag is set before the
     * coroutine starts, so the check inside it can read it, and the breathing plan is loaded
     * before the workout so it is already set when the workout's observers fire.
     */
    fun initFields(wonkaId: String, breathingId: String) {
        _haveBreathAssist.value = breathingId != "-1"
        viewModelScope.launch {
            if (haveBreathAssist.value!!) {
                _breathingAssist.value = repository.getBreathingWithCyclesById(breathingId)
            }
            _wonkaAndCycles.value = repository.getWonkaWithCyclesById(wonkaId)
        }
    }

    /// Wonka getters setters
    var wonkaName: String = ""

    /**
     * Must be called before the delayed callback in moveToNextCycle reads wonkaCycles, otherwise
     * that lateinit access throws UninitializedPropertyAccessException.
     */
    fun setWonkaFields(wonkaAndCycles: WonkaAndCycles) {
        this.wonkaName = wonkaAndCycles.wonka.name
        this.wonkaCycles = wonkaAndCycles.wonkaCycles
    }

    // Breathing section
    private val _wonkaCyclePhase = MutableLiveData<WonkaCyclePhase>()
    val wonkaCyclePhase: LiveData<WonkaCyclePhase> get() = _wonkaCyclePhase

    private val _breathingDone = MutableLiveData<Event<Boolean>>()
    val breathingDone: LiveData<Event<Boolean>> get() = _breathingDone

    enum class WonkaCyclePhase(val value: String) {
        CONTRACTION("Contraction"),
        HOLD("Hold"),
        BREATH("One breath")
    }

    /**
     * Ends the breathing phase and starts the first cycle in the CONTRACTION phase.
     */
    fun doneBreathing() {
        _breathingDone.value = Event(true)
        _wonkaCyclePhase.value = WonkaCyclePhase.CONTRACTION
    }

    // Hold section
    private val _cyclePosition = MutableLiveData(0)
    /**
     * Zero-based index of the current cycle; moveToNextCycle compares it against wonkaCycles.size
     * to decide when the workout ends.
     */
    val cyclePosition: LiveData<Int> get() = _cyclePosition

    lateinit var wonkaCycles: List<WonkaCycle>

    private val wonkaCycleHistoryList = ArrayList<CycleHistory>()

    /**
     * Hold-timer reading taken when the contraction started; 0 means no contraction was marked in
     * this cycle, and workoutDone leaves such cycles out of the contraction average.
     */
    private var contractionStated = 0L

    /**
     * Stores the current hold time as the contraction start; the !! throws NullPointerException if
     * the hold timer service is not bound or has no value yet.
     */
    fun startHold() {
        contractionStated = _runnableHoldService.value?.holdTime?.value!!
        _runnableHoldService.value?.contractionStarted()
        _wonkaCyclePhase.value = WonkaCyclePhase.HOLD
    }

    /**
     * Saves the cycle's preparation time, final hold time and contraction start, then switches to
     * BREATH and stops the timer. After 3000 ms the position advances; with 3 cycles, finishing
     * the third raises the position to 3, which is not below 3, so workoutDone runs.
     */
    fun moveToNextCycle() {
        val history = CycleHistory(
            getWonkaAndCycles().value!!.wonka.preparationTime,
            _runnableHoldService.value?.holdTime?.value!!,
            contractionStated
        )
        wonkaCycleHistoryList.add(history)
        _wonkaCyclePhase.value = WonkaCyclePhase.BREATH

        _runnableHoldService.value?.stopHoldTimer()

        // Short pause for the single breath before the next cycle starts
        val handler = Handler()
        // The no-argument Handler uses the calling thread's Looper, so the callback runs on that
        // thread, where the LiveData value setters below are called.
        handler.postDelayed({
            _cyclePosition.value = _cyclePosition.value?.plus(1)

            if (_cyclePosition.value!! < (wonkaCycles.size)) {
                _runnableHoldService.value?.setTimerArgs()
                // Cleared so that a cycle with no contraction is recorded as 0 rather than reusing
                // the previous cycle's value.
                contractionStated = 0L
                _wonkaCyclePhase.value = WonkaCyclePhase.CONTRACTION
            } else {
                workoutDone()
            }
        }, 3000)
    }

    // Heart rate section
    private var secondsPast = 1
    /**
     * Starting values are set to the integer extremes so the first reading replaces both; min and
     * max also update while the workout is paused.
     */
    var minHr = Integer.MAX_VALUE
    var maxHr = Integer.MIN_VALUE
    var hrValueList: MutableList<Entry> = ArrayList()

    // Records at most one heart rate entry per elapsed workout second
    fun setHeartRateValue(value: Int) {
        if (minHr > value) {
            minHr = value
        }
        if (maxHr < value) {
            maxHr = value
        }
        if (workoutIsStarted) {
            // Adds at most one entry per call, with x set to secondsPast. For example, with
            // secondsPast = 1 and 1000 ms elapsed, the entry (1, value) is added and secondsPast
            // becomes 2.
            if (System.currentTimeMillis() - startWorkoutTime + pauseWorkoutTime >= secondsPast * 1000L) {
                hrValueList.add(Entry(secondsPast.toFloat(), value.toFloat()))
                secondsPast++
            }
        }
    }

    // Results section
    private val _workoutDone = MutableLiveData<Event<String>>()
    fun getWorkoutDone(): LiveData<Event<String>> =
        _workoutDone

    private lateinit var wonkaHistory: History

    // On workout done calculate save history in db
    private fun workoutDone() {
        // Relies on moveToNextCycle adding a history entry before scheduling this call, so the
        // list is non-empty and the maxByOrNull!! holds. If no cycle had a contraction, the
        // average of an empty list is NaN, and toLong turns that into 0. For example, contraction
        // values 0, 20000 and 30000 give an average of 25000.
        endWorkoutTime = System.currentTimeMillis()

        // Sum all cycles hold duration
        val totalHoldDuration = wonkaCycleHistoryList.sumOf { it.holdTime }
        // Average of all contraction times
        val averageContractionTime = wonkaCycleHistoryList.filter { it.contractionStarted != 0L }
            .map { it.contractionStarted }.average().toLong()
        // Average of all hold times
        val averageHoldTime = wonkaCycleHistoryList.map { it.holdTime }.average().toLong()
        // Longest hold time of all cycles
        val longestHoldDuration = wonkaCycleHistoryList.maxByOrNull { it.holdTime }!!.holdTime
        // Duration of all workout
        val workoutDurationTime = (endWorkoutTime - startWorkoutTime) + pauseWorkoutTime

        // Workout duration counts only running segments, plus the final segment from the last
        // start until now.
        wonkaHistory = History(
            wonkaName,
            totalHoldDuration,
            averageContractionTime,
            averageHoldTime,
            longestHoldDuration,
            workoutDurationTime,
            WorkoutHistoryType.WONKA.name,
            getWonkaAndCycles().value!!.wonka.id,
            getWonkaAndCycles().value!!.wonka.breathingId
        )
        // Heart-rate fields are filled only when samples exist. averageHr averages the sampled y
        // values, not every reading, and hrValues stores the entries as JSON.
        if (hrValueList.isNotEmpty()) {
            wonkaHistory.maxHr = maxHr
            wonkaHistory.minHr = minHr
            wonkaHistory.averageHr = hrValueList.map { it.y }.average().toInt()
            wonkaHistory.hrValues = Gson().toJson(hrValueList)
        }
        saveHistory()
    }

    /**
     * The completion event is posted only after the repository save returns, so wonkaHistory.id is
     * read after saving.
     */
    private fun saveHistory() {
        viewModelScope.launch {
            repository.saveHistory(wonkaHistory, wonkaCycleHistoryList)
            _workoutDone.value = Event(wonkaHistory.id)
        }
    }
}
