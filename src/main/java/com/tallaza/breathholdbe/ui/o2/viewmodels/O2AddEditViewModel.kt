/*
 * Backs a screen that creates or edits an O2 breath-hold table. It holds the breath time, hold
 * time, hold increment and cycle count as LiveData, checks them, expands them into one O2Cycle per
 * cycle and writes the result through HoldsRepository. For editing, getO2ById fills o2Edit and
 * prepareEditProps fills the inputs. prepareAndSubmitPreview runs generateO2, which stores o2 and
 * o2Cycles, and save writes exactly those, so it relies on a successful generateO2 before it. The
 * breath time comes either from a manual value or from a chosen assist breathing, and assistTime
 * and noAssistTime keep each source so that switching modes restores it.
 */
package com.tallaza.breathholdbe.ui.o2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.relations.O2Cycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.O2
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.util.isTaken
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import kotlinx.coroutines.launch

class O2AddEditViewModel(private val repository: HoldsRepository) : ViewModel() {

    val o2Name = MutableLiveData<String>()
    /**
     * Filled by the first init block's coroutine and empty until that call returns; checkForError
     * reads it for the duplicate-name check.
     */
    private var names = listOf<String>()

    private var o2: O2? = null
    private var o2Cycles: MutableList<O2Cycle>? = null

    init {
        viewModelScope.launch {
            names = repository.getAllO2Names()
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

    private val _breathTime = MutableLiveData(0L)
    val breathTime: LiveData<Long>
        get() = _breathTime

    fun setBreathTime(time: Long, isMore: Boolean) {
        if (isMore) _breathTime.value = _breathTime.value?.plus(time) else
            _breathTime.value = _breathTime.value?.minus(time)
        // save in case of change of type of time
        noAssistTime = _breathTime.value!!
    }

    val breathTimeString = Transformations.map(_breathTime) {
        millisToStringDateFormat(it)
    }

    private val _breathAssist = MutableLiveData<Breathing>()
    val breathAssist: LiveData<Breathing>
        get() = _breathAssist

    val breathAssistString = Transformations.map(_breathAssist) {
        it.name
    }

    /**
     * Replaces the breath time with the breathing's totalTime and remembers it in assistTime,
     * leaving noAssistTime untouched.
     */
    fun breathAssistSelected(breathing: Breathing) {
        _breathAssist.value = breathing
        assistTime = breathing.totalTime
        _breathTime.value = breathing.totalTime
    }


    /**
     * True means the breath time was entered by hand; false means it comes from _breathAssist,
     * which generateO2 then reads with !!.
     */
    var isTime = true
    private var assistTime = 0L
    private var noAssistTime = 0L

    /**
     * Restores the remembered value of the chosen mode. For example, with a manual time of 60000
     * and an assist time of 90000, passing false shows 90000 and passing true shows 60000 again.
     */
    fun changePreparationType(isTime: Boolean) {
        this.isTime = isTime
        if (isTime) {
            _breathTime.value = noAssistTime
        } else {
            _breathTime.value = assistTime
        }
    }


    private val _holdTime = MutableLiveData(0L)
    val holdTime: LiveData<Long>
        get() = _holdTime

    fun setHoldTime(time: Long, isMore: Boolean) {
        if (isMore) _holdTime.value = _holdTime.value?.plus(time) else
            _holdTime.value = _holdTime.value?.minus(time)
    }

    val holdTimeString = Transformations.map(_holdTime) {
        millisToStringDateFormat(it)
    }


    private val _cycles = MutableLiveData(0)
    val cycles: LiveData<Int>
        get() = _cycles

    /**
     * The step arrives as a Long and is narrowed with toInt before it is added to or subtracted
     * from the Int count.
     */
    fun setCycles(cycle: Long, isMore: Boolean) {
        if (isMore) _cycles.value = _cycles.value?.plus(cycle.toInt()) else
            _cycles.value = _cycles.value?.minus(cycle.toInt())
    }

    val cyclesString = Transformations.map(_cycles) {
        it.toString()
    }

    private val _incrementHoldTime = MutableLiveData(0L)
    val incrementHoldTime: LiveData<Long>
        get() = _incrementHoldTime

    fun setIncrementHold(time: Long, isMore: Boolean) {
        if (isMore) _incrementHoldTime.value = _incrementHoldTime.value?.plus(time) else
            _incrementHoldTime.value = _incrementHoldTime.value?.minus(time)
    }

    val incrementHoldString = Transformations.map(_incrementHoldTime) {
        millisToStringDateFormat(it)
    }


    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>>
        get() = _error

    /**
     * Runs the checks in a fixed order and stops at the first failure, posting one Event whose
     * string names the failing field. A trimmed name longer than 20 characters fails. The zero
     * checks apply only when the value is non-null, and the method returns true only if every
     * check passes.
     */
    private fun checkForError(): Boolean {
        if (o2Name.value?.trim().isNullOrEmpty()) {
            _error.value = Event("Name")
            return false
        }

        // Reached only with a non-null, non-blank name, so the !! holds.
        if (o2Name.value!!.trim().length > 20) {
            _error.value = Event("Name length")
            return false
        }

        _breathTime.value?.let {
            if (it == 0L) {
                _error.value = Event("Breath")
                return false
            }
        }

        _holdTime.value?.let {
            if (it == 0L) {
                _error.value = Event("Hold")
                return false
            }
        }

        _incrementHoldTime.value?.let {
            if (it == 0L) {
                _error.value = Event("Increment")
                return false
            }
        }

        _cycles.value?.let {
            if (it == 0) {
                _error.value = Event("Cycles")
                return false
            }
        }

        // The duplicate check compares trimmed names and, when editing, accepts the edited
        // table's own name, so an edited table can keep its own name.
        if (names.isTaken(o2Name.value!!, o2Edit.value?.name.takeIf { isForEdit.value!! })) {
            _error.value = Event("Name exist")
            return false
        }
        return true
    }

    fun generateO2(): Boolean {
        // check for errors
        val res = checkForError()
        if (res) {
            // "-1" marks a table without an assist breathing, and prepareEditProps tests for the
            // same marker.
            val breathingId = if (!isTime) _breathAssist.value!!.id else "-1"
            o2 = O2(
                o2Name.value!!,
                breathTime.value!!,
                holdTime.value!!,
                incrementHoldTime.value!!,
                cycles.value!!,
                breathingId
            )
            // Each cycle's hold grows by the increment after the first. For example, hold 60000,
            // increment 15000 and 3 cycles give holds of 60000, 75000 and 90000, each paired with
            // the same breath time.
            o2Cycles = arrayListOf()
            var hold = _holdTime.value!!
            for (index in 0 until _cycles.value!!) {
                if (index > 0) {
                    hold += incrementHoldTime.value!!
                }
                // When editing, the cycles carry the edited table's id, which needs o2Edit to be
                // loaded; otherwise they carry the new O2's id.
                val id = if (isForEdit.value!!) o2Edit.value!!.id else o2!!.id
                o2Cycles!!.add(O2Cycle(breathTime.value!!, hold, id))
            }
            // Sums breath plus hold over all cycles. In the example above with a breath time b,
            // the total is 3b + 225000.
            o2!!.totalTime = o2Cycles!!.map { (it.breath + it.hold) }.sum()
        }
        return res
    }

    private val _o2IsReady = MutableLiveData<List<O2Cycle>>()
    val o2IsReady: LiveData<List<O2Cycle>>
        get() = _o2IsReady

    /**
     * On failure nothing is published here, because checkForError has already posted to error.
     */
    fun prepareAndSubmitPreview() {
        if (generateO2()) {
            _o2IsReady.value = o2Cycles
        }
    }

    private val _isForEdit = MutableLiveData(false)
    val isForEdit: LiveData<Boolean>
        get() = _isForEdit

    /**
     * Mode fields are set before the LiveData values. The assist breathing is fetched
     * asynchronously, so breathAssist arrives after the other values. In assist mode noAssistTime
     * keeps its current value.
     */
    fun prepareEditProps(o2: O2) {
        if (o2.breathingId != "-1") {
            isTime = false
            assistTime = o2.breath
            getBreathingAssist(o2.breathingId)
        } else {
            noAssistTime = o2.breath
        }
        _isForEdit.value = true
        o2Name.value = o2.name
        _breathTime.value = o2.breath
        _holdTime.value = o2.hold
        _incrementHoldTime.value = o2.incrementHold
        _cycles.value = o2.cycles
    }

    private fun getBreathingAssist(breathingId: String) {
        viewModelScope.launch {
            _breathAssist.value = repository.getBreathingById(breathingId)
        }
    }

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    /**
     * Writes the o2 and o2Cycles built by the last generateO2. The navigation Event is posted only
     * after the repository call returns.
     */
    fun save() {
        // update
        if (isForEdit.value!!) {
            // Forces the id to the edited table's id so that the update targets the existing
            // record.
            o2?.id = _o2Edit.value!!.id
            viewModelScope.launch {
                repository.updateO2(o2!!, o2Cycles)
                _startNavigation.value = Event(true)
            }
        } else {
            // save
            viewModelScope.launch {
                repository.saveO2(o2!!, o2Cycles)
                _startNavigation.value = Event(true)
            }
        }
    }

    private val _o2Edit = MutableLiveData<O2>()
    val o2Edit: LiveData<O2>
        get() = _o2Edit

    /**
     * The table arrives asynchronously. generateO2 and save read its id with !! while isForEdit is
     * true, so it must have loaded by then.
     */
    fun getO2ById(o2Id: String) {
        viewModelScope.launch {
            _o2Edit.value = repository.getO2ById(o2Id)
        }
    }

}
