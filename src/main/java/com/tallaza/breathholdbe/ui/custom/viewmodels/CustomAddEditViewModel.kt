/*
 * Backs a screen for creating or editing a custom breath-hold workout. The view steps breath,
 * hold, cycle and progression values through the set methods, which update LiveData fields and
 * their formatted string mirrors. The breath decrement is either a fixed time (isTime) or the
 * summed length of cycles from a selected assist breathing, counted from the front or back
 * according to from. generateCustom validates the form, builds a Custom and expands it into one
 * CustomCycle per cycle; prepareAndSubmitPreview publishes that list, and save persists it. For
 * edits, getCustomById and prepareEditProps load stored values first, and save must follow a
 * successful generateCustom.
 */
package com.tallaza.breathholdbe.ui.custom.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.relations.CustomCycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.domain.workout.Custom
import com.tallaza.breathholdbe.domain.workout.CustomAndCycles
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.util.isTaken
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import kotlinx.coroutines.launch
import java.util.UUID

class CustomAddEditViewModel(private val repository: HoldsRepository) : ViewModel() {

    /**
     * All numeric form values start at zero, and checkForError rejects a zero breath time, hold
     * time or cycle count.
     */
    private val _breathTime: MutableLiveData<Long> = MutableLiveData(0L)
    val breathTime: LiveData<Long> get() = _breathTime
    val breathTimeString = Transformations.map(_breathTime) { millisToStringDateFormat(it) }

    private val _breathAssist: MutableLiveData<BreathingAndCycles> = MutableLiveData()
    val breathAssist: LiveData<BreathingAndCycles> get() = _breathAssist
    val breathAssistString: LiveData<String> = Transformations.map(_breathAssist) { it.breathing.name }

    private val _holdTime: MutableLiveData<Long> = MutableLiveData(0L)
    val holdTime: LiveData<Long> get() = _holdTime
    val holdTimeString = Transformations.map(_holdTime) { millisToStringDateFormat(it) }

    private val _cycles: MutableLiveData<Int> = MutableLiveData(0)
    val cycles: LiveData<Int> get() = _cycles
    val cyclesString = Transformations.map(_cycles) { cycles ->
        cycles.toString()
    }

    private val _decrementBreathTime: MutableLiveData<Long> = MutableLiveData(0L)
    val decrementBreathTime: LiveData<Long> get() = _decrementBreathTime
    val decrementBreathString = Transformations.map(_decrementBreathTime) { millisToStringDateFormat(it) }

    private val _incrementHoldTime: MutableLiveData<Long> = MutableLiveData(0L)
    val incrementHoldTime: LiveData<Long> get() = _incrementHoldTime
    val incrementHoldString = Transformations.map(_incrementHoldTime) { millisToStringDateFormat(it) }

    private val _decrementBreathCycle: MutableLiveData<Int> = MutableLiveData(0)
    val decrementBreathCycle: LiveData<Int> get() = _decrementBreathCycle

    val customName: MutableLiveData<String> = MutableLiveData()

    /**
     * True while the breath decrement is a fixed time; false when it is derived from the assist
     * breathing's cycles.
     */
    var isTime = true
    private val _tableBreathings: MutableLiveData<List<Breathing>> = MutableLiveData()
    val tableBreathings: LiveData<List<Breathing>> get() = _tableBreathings

    /**
     * "Start" counts decrement windows from the first assist cycle; any other value counts back
     * from the last.
     */
    var from: String = "Start"

    /**
     * Int.MIN_VALUE means no assist range. generateCustom resets both before each build,
     * findFromToCycleIndexes fills them in assist mode, and each CustomCycle copies the current
     * pair.
     */
    private var fromCycle: Int = Int.MIN_VALUE
    private var toCycle: Int = Int.MIN_VALUE

    private val _error: MutableLiveData<Event<String>> = MutableLiveData()
    val error: LiveData<Event<String>> get() = _error
    /**
     * Filled asynchronously by init; until that call returns, the duplicate-name check sees an
     * empty list.
     */
    private var names: List<String> = emptyList()

    init {
        viewModelScope.launch {
            names = repository.getAllCustomNames()
        }
    }

    /**
     * Checks run in a fixed order, and only the first failing one posts its key through error.
     */
    private fun checkForError(): Boolean {
        if (customName.value?.trim().isNullOrEmpty()) {
            _error.value = Event("Name")
            return false
        }
        if (customName.value!!.trim().length > 20) {
            _error.value = Event("Name length")
            return false
        }
        if (_breathTime.value == 0L) {
            _error.value = Event("Breath")
            return false
        }
        // Passes if either the breath decrement or the hold increment is non-zero.
        if (_decrementBreathTime.value == 0L && _incrementHoldTime.value == 0L) {
            _error.value = Event("Decrement or Increment")
            return false
        }
        if (_holdTime.value == 0L) {
            _error.value = Event("Hold")
            return false
        }
        if (_cycles.value == 0) {
            _error.value = Event("Cycles")
            return false
        }
        // The duplicate-name check lets an edited custom keep its own name. It uses the names
        // loaded in init and compares trimmed names.
        if (names.isTaken(customName.value!!, customEdit.value?.custom?.name.takeIf { isForEdit.value!! })) {
            _error.value = Event("Name exist")
            return false
        }
        return true
    }

    private val _complexity = MutableLiveData(false)
    val complexity: LiveData<Boolean> get() = _complexity

    fun switchComplexity(isComplex: Boolean) {
        _complexity.value = isComplex
    }

    fun setFromAndCalculateTime(from: String) {
        this.from = from
        calculateDecrementTime()
    }

    /**
     * The result is also kept in noAssistTime so changeBreathType can restore the manual value
     * after assist mode.
     */
    fun setBreathTime(time: Long, isMore: Boolean) {
        _breathTime.value = if (isMore) _breathTime.value?.plus(time) else _breathTime.value?.minus(time)
        noAssistTime = _breathTime.value!!
    }

    private var noAssistTime: Long = 0L
        set(value) {
            field = value
        }

    /**
     * Breath time and assistTime take the assist's total at once, but its cycles arrive later; the
     * decrement is recomputed inside the coroutine, after they are set, because it sums them.
     */
    fun breathAssistSelected(breathing: Breathing) {
        viewModelScope.launch {
            _breathAssist.value = repository.getBreathingWithCyclesById(breathing.id)
            calculateDecrementTime()
        }
        assistTime = breathing.totalTime
        _breathTime.value = breathing.totalTime
    }

    private var assistTime: Long = 0L

    /**
     * Restores the breath time last used for the chosen mode and clears the decrement time;
     * entering assist mode also clears the decrement cycle count.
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
        _holdTime.value = if (isMore) _holdTime.value?.plus(time) else _holdTime.value?.minus(time)
    }

    fun setCycles(cycle: Long, isMore: Boolean) {
        _cycles.value = if (isMore) _cycles.value?.plus(cycle.toInt()) else _cycles.value?.minus(cycle.toInt())
    }

    fun setDecrementBreath(time: Long, isMore: Boolean) {
        _decrementBreathTime.value = if (isMore) _decrementBreathTime.value?.plus(time) else _decrementBreathTime.value?.minus(time)
    }

    fun setIncrementHold(time: Long, isMore: Boolean) {
        _incrementHoldTime.value = if (isMore) _incrementHoldTime.value?.plus(time) else _incrementHoldTime.value?.minus(time)
    }

    /**
     * In assist mode the decrement time is derived, so each change to the cycle count re-sums the
     * matching assist cycles.
     */
    fun setDecrementBreathCycle(cycle: Long, isMore: Boolean) {
        _decrementBreathCycle.value = if (isMore) _decrementBreathCycle.value?.plus(cycle.toInt()) else _decrementBreathCycle.value?.minus(cycle.toInt())
        calculateDecrementTime()
    }

    /**
     * Sums full durations of the first N assist cycles for "Start", else the last N, where N is
     * the decrement cycle count. With totals 4000, 5000, 6000 and N = 2, Start gives 9000 and the
     * other direction 11000. With no assist loaded the result is null.
     */
    private fun calculateDecrementTime() {
        _decrementBreathTime.value = if (from == "Start") {
            breathAssist.value?.breathingCycles?.take(_decrementBreathCycle.value!!)
                ?.sumOf { it.inhaleMillis + it.retainMillis + it.exhaleMillis + it.sustainMillis }
        } else {
            breathAssist.value?.breathingCycles?.takeLast(_decrementBreathCycle.value!!)
                ?.sumOf { it.inhaleMillis + it.retainMillis + it.exhaleMillis + it.sustainMillis }
        }
    }

    /**
     * Sums the N cycles starting at index for "Start", or the N ending at index otherwise,
     * returning null when the window leaves the list. With 5 cycles and N = 2, Start at index 4
     * returns null; the other direction at index 3 sums positions 1 and 2.
     */
    private fun calculateDecrementTime(index: Int): Long? {
        var sum: Long? = null
        val breathingCycles = breathAssist.value?.breathingCycles
        val size = breathingCycles!!.size
        if (from == "Start") {
            if (index <= size && decrementBreathCycle.value!! + index <= size) {
                sum = breathAssist.value?.breathingCycles?.subList(
                    index,
                    decrementBreathCycle.value!! + index
                )
                    ?.sumOf { it.inhaleMillis + it.retainMillis + it.exhaleMillis + it.sustainMillis }
            }

        } else {
            if (index <= size && index - decrementBreathCycle.value!! >= 0) {
                sum = breathAssist.value?.breathingCycles?.subList(
                    index - decrementBreathCycle.value!!,
                    index
                )
                    ?.sumOf { it.inhaleMillis + it.retainMillis + it.exhaleMillis + it.sustainMillis }

            }
        }
        return sum
    }

    /**
     * A new custom gets a random id; prepareEditProps swaps in the stored one so rebuilt cycles
     * reference the same custom.
     */
    private var customId = UUID.randomUUID().toString()
    private val _customIsReady = MutableLiveData<List<CustomCycle>>()
    val customIsReady: LiveData<List<CustomCycle>> get() = _customIsReady
    private var custom: Custom? = null
    var customCycles: MutableList<CustomCycle>? = null

    fun generateCustom(): Boolean {

        val forError = checkForError()
        if (forError) {
            // "-1" marks a custom without an assist breathing; prepareEditProps tests the same
            // value to pick the mode.
            val breathingId = if (isTime.not()) _breathAssist.value!!.breathing.id else "-1"
            custom = Custom(
                customName.value!!,
                breathTime.value!!,
                decrementBreathTime.value!!,
                holdTime.value!!,
                incrementHoldTime.value!!,
                cycles.value!!,
                complexity.value!!,
                breathingId,
                from,
                _decrementBreathCycle.value!!
            )
            custom!!.id = customId
            fromCycle = Int.MIN_VALUE
            toCycle = Int.MIN_VALUE
            if (!complexity.value!!) {
                customCycles = mutableListOf()
                addCustomCycles(_breathTime.value!!, _holdTime.value!!, 0)
            } else {
                // Complex mode keeps existing cycles: extras are dropped, and missing ones
                // continue the progression from the last cycle's breath and hold. This needs
                // customCycles set and, when extending, non-empty.
                if (customCycles!!.size > cycles.value!!) {
                    customCycles = customCycles!!.subList(0, cycles.value!!)
                } else if (customCycles!!.size < cycles.value!!) {
                    addCustomCycles(
                        customCycles!!.last().breath,
                        customCycles!!.last().hold,
                        customCycles!!.size
                    )
                }
            }
            // Summed from the built cycles, so the total reflects kept breath values rather than
            // raw form numbers.
            custom!!.totalTime = customCycles!!.sumOf { it.breath + it.hold }
        }
        return forError
    }

    /**
     * Records the assist cycles remaining from a position: [index, size) for "Start", [0, index)
     * otherwise. With 6 cycles and Start at index 2 this gives 2 to 6. An out-of-range index
     * leaves the previous values.
     */
    private fun findFromToCycleIndexes(index: Int) {

        val size = breathAssist.value?.breathingCycles!!.size
        if (from == "Start") {
            if (index >= size) return
            this.fromCycle = index
            this.toCycle = size
        } else {
            if (index <= 0) return
            this.fromCycle = 0
            this.toCycle = index
        }
    }

    /**
     * Appends cycles from startIndex up to the cycle count; each after the first adds the hold
     * increment and removes one breath decrement. In time mode with breath 60000, decrement 5000,
     * hold 30000, increment 10000 and three cycles, the pairs are 60000/30000, 55000/40000,
     * 50000/50000.
     */
    private fun addCustomCycles(decrementTimeB: Long, incrementTimeH: Long, startIndex: Int) {
        var decrementTimeB = decrementTimeB
        var incrementTimeH = incrementTimeH
        // Start reads assist cycles from the front (position 0); otherwise it reads them from the
        // back (position size). Cycles already built before startIndex move that position on.
        val offset = _decrementBreathCycle.value!! * maxOf(startIndex - 1, 0)
        var decrementP = if (from == "Start") offset else breathAssist.value!!.breathingCycles.size - offset
        var breath = decrementTimeB
        for (i in startIndex until _cycles.value!!) {
            if (i > 0) {
                incrementTimeH += _incrementHoldTime.value!!
                if (isTime)
                    decrementTimeB -= _decrementBreathTime.value!!
                else {
                    // A window past the assist cycles yields null, so that step removes nothing.
                    decrementTimeB -= calculateDecrementTime(decrementP) ?: 0L
                    // With N = 2, Start windows cover positions 0–1, then 2–3; from the back with
                    // 6 cycles they cover 4–5, then 2–3.
                    decrementP =
                        if (from == "Start") _decrementBreathCycle.value!! * i else decrementP - _decrementBreathCycle.value!!
                }
            }
            // In time mode the pair keeps the Int.MIN_VALUE set by generateCustom.
            if (!isTime) findFromToCycleIndexes(decrementP)
            // Once the breath time would drop to zero or below, the last positive value is kept
            if (maxOf(decrementTimeB, 0L) != 0L) breath = decrementTimeB
            val cycle = CustomCycle(
                breath,
                incrementTimeH,
                customId,
                fromCycle,
                toCycle
            )
            customCycles!!.add(
                cycle
            )
            // Later steps subtract from the kept value, so breath 10000 with decrement 6000 gives
            // 10000, 4000, 4000.
            decrementTimeB = cycle.breath
        }
    }

    fun prepareAndSubmitPreview() {
        val check = generateCustom()
        if (check) {
            _customIsReady.value = customCycles
        }
    }

    private val _isForEdit: MutableLiveData<Boolean> = MutableLiveData(false)
    val isForEdit: LiveData<Boolean> get() = _isForEdit

    /**
     * A breathingId other than "-1" switches to assist mode and fetches the assist asynchronously,
     * so breathAssist may not yet hold it when this returns. Stored cycles are copied into a
     * mutable list so complex mode can trim or extend them.
     */
    fun prepareEditProps(customAndCycles: CustomAndCycles) {
        if (customAndCycles.custom.breathingId != "-1") {
            isTime = false
            assistTime = customAndCycles.custom.breath
            getBreathingAssist(customAndCycles.custom.breathingId)
        } else {
            noAssistTime = customAndCycles.custom.breath
        }
        _isForEdit.value = true
        customName.value = customAndCycles.custom.name
        _breathTime.value = customAndCycles.custom.breath
        _holdTime.value = customAndCycles.custom.hold
        _decrementBreathTime.value = customAndCycles.custom.decrementBreath
        _incrementHoldTime.value = customAndCycles.custom.incrementHold
        _decrementBreathCycle.value = customAndCycles.custom.decrementCycles
        _complexity.value = customAndCycles.custom.complexity
        _cycles.value = customAndCycles.custom.cycles
        customId = customAndCycles.custom.id
        from = customAndCycles.custom.from
        customCycles = customAndCycles.customCycles.toMutableList()

    }


    private fun getBreathingAssist(breathingId: String) {
        viewModelScope.launch {
            _breathAssist.value = repository.getBreathingWithCyclesById(breathingId)
        }
    }


    private val _startNavigation: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val startNavigation: LiveData<Event<Boolean>> get() = _startNavigation

    /**
     * Writes the Custom built by generateCustom. When editing, the id comes from customEdit, so
     * getCustomById must have finished. Navigation fires only after the repository call returns.
     */
    fun save() {
        if (isForEdit.value!!) {
            custom?.id = _customEdit.value!!.custom.id
            viewModelScope.launch {
                repository.updateCustom(custom!!, customCycles)
                _startNavigation.value = Event(true)
            }
        } else {
            viewModelScope.launch {
                repository.saveCustom(custom!!, customCycles)
                _startNavigation.value = Event(true)
            }
        }

    }

    init {
        viewModelScope.launch {
            _tableBreathings.value = repository.getAllTableAssistBreathings()
        }
    }

    private val _customEdit: MutableLiveData<CustomAndCycles> = MutableLiveData()
    val customEdit: LiveData<CustomAndCycles> get() = _customEdit

    /**
     * The loaded custom feeds the duplicate-name check and the id used by save.
     */
    fun getCustomById(customId: String) {
        viewModelScope.launch {
            _customEdit.value = repository.getCustomAndCyclesByCustomId(customId)
        }
    }


}
