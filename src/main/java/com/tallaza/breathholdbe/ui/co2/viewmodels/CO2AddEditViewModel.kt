/*
 * Holds the form state for creating or editing a CO2 breath-hold table and turns it into a list of
 * per-cycle breath and hold times. Each counter changes through a set method that adds or
 * subtracts a step and is shown as LiveData, with a mapped string for display. Breath time comes
 * either from a plain time with a fixed decrement (isTime true) or from a chosen breathing assist,
 * where the decrement is the summed length of a number of its cycles, counted from its start or
 * its end. generateCO2 validates and builds co2 and co2Cycles. prepareAndSubmitPreview publishes
 * them, and save stores what the last successful generateCO2 built, so generateCO2 must run before
 * save.
 */
package com.tallaza.breathholdbe.ui.co2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.relations.CO2Cycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.domain.workout.CO2
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.util.isTaken
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import kotlinx.coroutines.launch
import kotlin.math.max

class CO2AddEditViewModel(private val repository: HoldsRepository) : ViewModel() {

    val co2Name = MutableLiveData<String>()

    /**
     * Filled asynchronously at construction and used only for the duplicate-name check; until the
     * load finishes it is empty, so no name counts as taken.
     */
    private var names: List<String> = listOf()

    init {
        viewModelScope.launch {
            names = repository.getAllCo2Names()
        }
    }

    private val _tableBreathings = MutableLiveData<List<Breathing>>()
    val tableBreathings: LiveData<List<Breathing>>
        get() = _tableBreathings

    init {
        viewModelScope.launch {
            _tableBreathings.value = repository.getAllTableAssistBreathings()
        }
    }

    /**
     * The last breath time set in each mode, kept so changeBreathType can restore it when the user
     * switches between plain time and breathing assist.
     */
    private var assistTime: Long = 0
    private var noAssistTime: Long = 0

    private val _breathTime = MutableLiveData<Long>(0L)
    val breathTime: LiveData<Long>
        get() = _breathTime

    val breathTimeString = Transformations.map(_breathTime) {
        millisToStringDateFormat(it)
    }

    private val _breathAssist = MutableLiveData<BreathingAndCycles>()
    val breathAssist: LiveData<BreathingAndCycles>
        get() = _breathAssist

    val breathAssistString = Transformations.map(_breathAssist) {
        it.breathing.name
    }

    /**
     * True means plain breath time with a fixed decrement; false means a breathing assist whose
     * cycles define the decrement.
     */
    var isTime = true

    private val _holdTime = MutableLiveData<Long>(0L)
    val holdTime: LiveData<Long>
        get() = _holdTime

    val holdTimeString = Transformations.map(_holdTime) {
        millisToStringDateFormat(it)
    }

    private val _cycles = MutableLiveData<Int>(0)
    val cycles: LiveData<Int>
        get() = _cycles

    /**
     * Null until generateCO2 first succeeds; each successful call replaces it with a fresh list,
     * so repeated previews do not pile up cycles.
     */
    private var co2Cycles: MutableList<CO2Cycle>? = null

    val cyclesString = Transformations.map(_cycles) {
        it.toString()
    }

    private val _decrementBreathTime = MutableLiveData<Long>(0L)
    val decrementBreathTime: LiveData<Long>
        get() = _decrementBreathTime

    val decrementBreathString = Transformations.map(_decrementBreathTime) {
        millisToStringDateFormat(it)
    }

    private val _decrementBreathCycle = MutableLiveData<Int>(0)
    val decrementBreathCycle: LiveData<Int>
        get() = _decrementBreathCycle

    /**
     * "Start" counts decrement cycles from the beginning of the assist's cycle list; any other
     * value counts them from the end.
     */
    var from = "Start"


    private var co2: CO2? = null

    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>>
        get() = _error

    private val _co2IsReady = MutableLiveData<List<CO2Cycle>>()
    val co2IsReady: LiveData<List<CO2Cycle>>
        get() = _co2IsReady

    private val _isForEdit = MutableLiveData<Boolean>(false)
    val isForEdit: LiveData<Boolean>
        get() = _isForEdit

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    private val _co2Edit = MutableLiveData<CO2?>()
    val co2Edit: LiveData<CO2?>
        get() = _co2Edit

    /**
     * The result is also copied into noAssistTime whatever the current mode, so returning to time
     * mode restores the last value set here.
     */
    fun setBreathTime(time: Long, isMore: Boolean) {
        when {
            isMore -> {
                _breathTime.value = _breathTime.value?.plus(time)
            }
            else -> {
                _breathTime.value = _breathTime.value?.minus(time)
            }
        }
        noAssistTime = _breathTime.value!!
    }

    /**
     * Breath time is set at once from the breathing's total, but its cycles arrive later from the
     * repository; the decrement is recomputed only after they load.
     */
    fun breathAssistSelected(breathing: Breathing) {
        viewModelScope.launch {
            _breathAssist.value = repository.getBreathingWithCyclesById(breathing.id)
            calculateDecrementTime()
        }
        assistTime = breathing.totalTime
        _breathTime.value = breathing.totalTime
    }

    /**
     * Switching modes restores that mode's saved breath time and clears the decrement time;
     * entering assist mode also clears the decrement cycle count, which would otherwise point into
     * the old assist's cycles.
     */
    fun changeBreathType(isTime: Boolean) {
        this.isTime = isTime
        if (isTime) {
            _breathTime.value = noAssistTime
        } else {
            _breathTime.value = assistTime
            _decrementBreathCycle.value = 0
        }
        _decrementBreathTime.value = 0L
    }

    fun setHoldTime(time: Long, isMore: Boolean) {
        when {
            isMore -> {
                _holdTime.value = _holdTime.value?.plus(time)
            }
            else -> {
                _holdTime.value = _holdTime.value?.minus(time)
            }
        }
    }

    fun setCycles(cycle: Long, isMore: Boolean) {
        when {
            isMore -> {
                _cycles.value = _cycles.value?.plus(cycle.toInt())
            }
            else -> {
                _cycles.value = _cycles.value?.minus(cycle.toInt())
            }
        }
    }

    fun setDecrementBreath(time: Long, isMore: Boolean) {
        when {
            isMore -> {
                _decrementBreathTime.value = _decrementBreathTime.value?.plus(time)
            }
            else -> {
                _decrementBreathTime.value = _decrementBreathTime.value?.minus(time)
            }
        }
    }

    fun setDecrementBreathCycle(cycle: Long, isMore: Boolean) {
        when {
            isMore -> {
                _decrementBreathCycle.value = _decrementBreathCycle.value?.plus(cycle.toInt())
            }
            else -> {
                _decrementBreathCycle.value = _decrementBreathCycle.value?.minus(cycle.toInt())
            }
        }
        calculateDecrementTime()
    }

    /**
     * Sums inhale, retain, exhale and sustain over the first N cycles ("Start") or the last N
     * cycles otherwise, where N is decrementBreathCycle. With cycles of 8000 ms each and N = 2 the
     * result is 16000. If no assist is loaded the result is null, and that null is written into
     * the decrement time.
     */
    private fun calculateDecrementTime() {
        val fromStart = from == "Start"
        val calculateFrom = _decrementBreathTime
        calculateFrom.value =
            breathAssist.value?.breathingCycles?.let {
                if (fromStart) {
                    it.take(_decrementBreathCycle.value!!)
                        .sumOf { cycle -> cycle.inhaleMillis + cycle.retainMillis + cycle.exhaleMillis + cycle.sustainMillis }
                } else {
                    it.takeLast(_decrementBreathCycle.value!!)
                        .sumOf { cycle -> cycle.inhaleMillis + cycle.retainMillis + cycle.exhaleMillis + cycle.sustainMillis }
                }
            }
    }

    /**
     * Sums the window of N cycles that begins at index ("Start") or ends at index (otherwise). It
     * returns null when that window leaves the list, which generateCO2 treats as a zero decrement.
     * Example: with 5 cycles, N = 2 and index 4 from Start, 4 + 2 = 6 exceeds 5, so the result is
     * null.
     */
    private fun calculateDecrementTime(index: Int): Long? {
        val size = breathAssist.value?.breathingCycles!!.size
        return if (from == "Start") {
            if (index <= size &&
                index + decrementBreathCycle.value!! <= size
            ) {
                breathAssist.value?.breathingCycles?.subList(
                    index,
                    index + decrementBreathCycle.value!!
                )
                    ?.sumOf { cycle -> cycle.inhaleMillis + cycle.retainMillis + cycle.exhaleMillis + cycle.sustainMillis }
            } else {
                null
            }
        } else {
            if (index <= size && index - decrementBreathCycle.value!! >= 0) {
                breathAssist.value?.breathingCycles?.subList(
                    index - decrementBreathCycle.value!!,
                    index
                )
                    ?.sumOf { cycle -> cycle.inhaleMillis + cycle.retainMillis + cycle.exhaleMillis + cycle.sustainMillis }
            } else {
                null
            }
        }
    }

    /**
     * The stored decrement time is recomputed at once because the same cycle count gives a
     * different sum from the other end.
     */
    fun setFromAndCalculateTime(from: String) {
        this.from = from
        calculateDecrementTime()
    }

    /**
     * Checks run in order and only the first failure is reported through error. The name must be 1
     * to 20 characters after trimming. A duplicate name is rejected unless an edit keeps its own.
     */
    private fun checkForError(): Boolean {
        when {
            co2Name.value?.trim().isNullOrEmpty() -> {
                _error.value = Event("Name")
                return false
            }
            co2Name.value!!.trim().length > 20 -> {
                _error.value = Event("Name length")
                return false
            }
            _breathTime.value == 0L -> {
                _error.value = Event("Breath")
                return false
            }
            _holdTime.value == 0L -> {
                _error.value = Event("Hold")
                return false
            }
            _decrementBreathTime.value == 0L -> {
                _error.value = Event("Decrement")
                return false
            }
            _cycles.value == 0 -> {
                _error.value = Event("Cycles")
                return false
            }
            names.isTaken(co2Name.value!!, co2Edit.value?.name.takeIf { isForEdit.value!! }) -> {
                _error.value = Event("Name exist")
                return false
            }
            else -> return true
        }
    }

    fun generateCO2(): Boolean {
        val isCorrect = checkForError()

        if (isCorrect) {
            // "-1" marks a table with no breathing assist; prepareEditProps tests the same value
            // to choose the mode.
            val breathingAssist = if (isTime) "-1" else breathAssist.value!!.breathing.id
            co2 = CO2(
                co2Name.value!!, breathTime.value!!, decrementBreathTime.value!!,
                holdTime.value!!, cycles.value!!, breathingAssist, from,
                _decrementBreathCycle.value!!
            )
            co2Cycles = mutableListOf()

            // In assist mode previousIndex starts at 0 from Start, or at the list size from the
            // end, and moves N cycles per round.
            var previousCycleTime: Long = _breathTime.value!!
            var previousIndex =
                if (from == "Start" || isTime) {
                    0
                } else {
                    breathAssist.value!!.breathingCycles!!.size
                }
            var cycleBreathTime = previousCycleTime

            // The first cycle uses the full breath time, and each later cycle subtracts a
            // decrement. In time mode with 60000 ms and a 10000 ms decrement, three cycles get
            // 60000, 50000 and 40000.
            for (cycle in 0 until _cycles.value!!) {
                if (cycle > 0) {
                    if (isTime) {
                        previousCycleTime -= decrementBreathTime.value!!
                    } else {
                        // From Start, cycle 1 subtracts window [0, N) and then moves the index to
                        // N, and cycle 2 subtracts [N, 2N). From the end, the windows step back
                        // from [size - N, size).
                        previousCycleTime = previousCycleTime.minus(
                            calculateDecrementTime(previousIndex) ?: 0L
                        )

                        previousIndex = if (from == "Start") {
                            decrementBreathCycle.value!! * cycle
                        } else {
                            previousIndex - decrementBreathCycle.value!!
                        }
                    }
                }
                // In edit mode the cycles take the id of the CO2 being edited, so co2Edit must
                // already be loaded through getCO2ById.
                val co2CycleId = if (isForEdit.value!!) co2Edit.value!!.id else co2!!.id
                // Once the breath time drops to zero or below, the last positive time is kept
                if (max(previousCycleTime, 0L) != 0L) cycleBreathTime = previousCycleTime
                co2Cycles!!.add(
                    CO2Cycle(
                        cycleBreathTime,
                        _holdTime.value!!,
                        co2CycleId
                    )
                )
                previousCycleTime = cycleBreathTime
            }
            // The total covers every cycle's breath plus hold, for example three cycles of 60000,
            // 50000 and 40000 breath with 30000 hold give 240000.
            co2!!.totalTime = co2Cycles!!.sumOf { it.breath + it.hold }
        }
        return isCorrect
    }

    fun prepareAndSubmitPreview() {
        if (generateCO2()) {
            _co2IsReady.value = co2Cycles
        }
    }

    /**
     * Fills the form from a stored table and sets edit mode. An assist table switches to assist
     * mode and loads its cycles asynchronously, while a plain table keeps isTime as it is.
     */
    fun prepareEditProps(co2: CO2) {
        if (co2.breathingId != "-1") {
            isTime = false
            assistTime = co2.breath
            getBreathingAssist(co2.breathingId)
        } else {
            noAssistTime = co2.breath
        }

        _isForEdit.value = true
        co2Name.value = co2.name
        _breathTime.value = co2.breath
        _holdTime.value = co2.hold
        _decrementBreathTime.value = co2.decrementBreath
        _decrementBreathCycle.value = co2.decrementCycles
        from = co2.from
        _cycles.value = co2.cycles
    }

    private fun getBreathingAssist(breathingId: String) {
        viewModelScope.launch {
            _breathAssist.value = repository.getBreathingWithCyclesById(breathingId)
        }
    }

    fun save() {
        // The edit branch copies the existing id onto the newly built co2 so the update targets
        // the stored record; both branches signal navigation only after the repository call
        // returns.
        if (isForEdit.value!!) {
            co2?.id = _co2Edit.value!!.id
            viewModelScope.launch {
                repository.updateCO2(co2!!, co2Cycles)
                _startNavigation.value = Event(true)
            }
        } else {
            viewModelScope.launch {
                repository.saveCO2(co2!!, co2Cycles)
                _startNavigation.value = Event(true)
            }
        }
    }

    /**
     * The loaded table feeds both the duplicate-name exemption and the cycle ids in edit mode.
     */
    fun getCO2ById(co2Id: String) {
        viewModelScope.launch {
            _co2Edit.value = repository.getCO2ById(co2Id)
        }
    }
}
