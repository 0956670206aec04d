/*
 * Backs a screen that creates or edits a breath-hold workout. Each input lives in a private
 * MutableLiveData, which is exposed read-only, and most also have a display string derived through
 * Transformations.map. Two init coroutines load the existing workout names and the hold-assist
 * breathings from the repository. generateBreathHold validates the inputs and builds a BreathHold
 * plus, for a fixed cycle count, one BreathHoldCycle per cycle. prepareAndSubmitPreview publishes
 * those cycles, and save persists whatever the last successful generate call built, so generation
 * must come first. For editing, getBreathHoldById and prepareEditProps fill the fields from a
 * stored workout.
 */
package com.tallaza.breathholdbe.ui.breathhold.viewmodels

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle
import com.tallaza.breathholdbe.domain.workout.BreathHold
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.util.isTaken
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.max

class BreathHoldAddEditViewModel(private val repository: HoldsRepository) : ViewModel() {

    /**
     * Public and mutable, so the view writes it directly; checkForError trims it and rejects it if
     * empty or longer than 20 characters.
     */
    val breathHoldName = MutableLiveData<String>()
    /**
     * Built by generateBreathHold and read by save; stays null until a generate call passes
     * validation.
     */
    private var breathHold: BreathHold? = null
    /**
     * Reset to null on every generate call and filled only when the cycle count is fixed, so
     * preview and save may receive null.
     */
    private var breathHoldCycles : MutableList<BreathHoldCycle>? = null
    /**
     * Names already in use, checked by checkForError; empty until the init coroutine returns.
     */
    private var names : List<String> = emptyList()

    init {
        viewModelScope.launch {
            names = repository.getAllBreatheHoldNames()
        }
    }

    private val _holdBreathings = MutableLiveData<List<Breathing>>()

    init {
        viewModelScope.launch {
            _holdBreathings.value = repository.getAllHoldAssistBreathings()
        }
    }

    val holdBreathings : LiveData<List<Breathing>>
        get() = _holdBreathings

    //breath
    private val _breatheTime = MutableLiveData<Long>(0L)

    /**
     * Milliseconds are cut to whole seconds before formatting, e.g. 90500 becomes 90 and then
     * "01:30".
     */
    val breatheTimeString: LiveData<String> = Transformations.map(_breatheTime) {
        DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(it))
    }

    //assist
    private val _breathAssist = MutableLiveData<Breathing>()
    val breathAssist: LiveData<Breathing>
        get() = _breathAssist

    val breathAssistString: LiveData<String> = Transformations.map(_breathAssist) {
            it.name
    }
    // hold
    private val _holdTime = MutableLiveData<Long>(0L)
    val holdTime: LiveData<Long>
        get() = _holdTime

    val holdTimeString: LiveData<String> = Transformations.map(_holdTime) {
            DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(it))
    }
    //recovery
    private val _recoveryTime = MutableLiveData<Long>(0L)
    val recoveryTime: LiveData<Long>
        get() = _recoveryTime
    val recoveryTimeString: LiveData<String> = Transformations.map(_recoveryTime) {
        DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(it))
    }
    // cycles
    private val _cycles = MutableLiveData<Int>(0)
    val cycles: LiveData<Int>
        get() = _cycles
    val cyclesString: LiveData<String> = Transformations.map(_cycles) {
        it.toString()
    }
    //every cycle
    private val _everyCycle = MutableLiveData<Int>(0)
    val everyCycle: LiveData<Int>
        get() = _everyCycle
    val everyCycleString: LiveData<String> = Transformations.map(_everyCycle) {
        it.toString()
    }
    // sign
    private val _sign = MutableLiveData<String>("+")
    val sign: LiveData<String>
        get() = _sign

    // by how seconds
    private val _bySeconds = MutableLiveData<Int>(0)
    val bySeconds: LiveData<Int>
        get() = _bySeconds

    /**
     * Pads to two digits, e.g. 5 becomes "05".
     */
    val bySecondsString: LiveData<String> = Transformations.map(_bySeconds) { String.format("%02d", it) }

    // free params, true by default
    private val _isFreeHold = MutableLiveData<Boolean>(true)
    val isFreeHold: LiveData<Boolean>
        get() = _isFreeHold

    private val _isFreeCycles = MutableLiveData<Boolean>(true)
    val isFreeCycles: LiveData<Boolean>
        get() = _isFreeCycles

    //error
    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>>
        get() = _error

    //to preview
    private val _breathHoldIsReady = MutableLiveData<List<BreathHoldCycle>>()
    val breathHoldIsReady: LiveData<List<BreathHoldCycle>>
        get() = _breathHoldIsReady
    // edit
    // isForEdit
    private val _isForEdit = MutableLiveData<Boolean>(false)
    val isForEdit: LiveData<Boolean>
        get() = _isForEdit

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    fun breathAssistSelected(breathing: Breathing){
        _breathAssist.value = breathing
        _breatheTime.value = breathing.totalTime
    }

    /**
     * Steps the hold time up or down with no lower bound here; generateBreathHold clamps each
     * cycle's hold at zero instead.
     */
    fun setHoldTime(time: Long, isMore: Boolean){
        if (isMore)
            _holdTime.value = _holdTime.value?.plus(time)
        else
            _holdTime.value = _holdTime.value?.minus(time)
    }

    fun setBreakTime(time: Long, isMore: Boolean){
        if (isMore)
            _recoveryTime.value = _recoveryTime.value?.plus(time)
        else
            _recoveryTime.value = _recoveryTime.value?.minus(time)
    }

    /**
     * The Long step is narrowed with toInt before it is applied to the Int count.
     */
    fun setCycles(cycle: Long, isMore: Boolean){
        if (isMore)
            _cycles.value = _cycles.value?.plus(cycle.toInt())
        else
            _cycles.value = _cycles.value?.minus(cycle.toInt())
    }

    fun setEveryCycle(cycle: Long, isMore: Boolean){
        if (isMore)
            _everyCycle.value = _everyCycle.value?.plus(cycle.toInt())
        else
            _everyCycle.value = _everyCycle.value?.minus(cycle.toInt())
    }

    /**
     * Only the parity of the value matters: 0 or 2 gives "+", while 1 or -1 gives "-".
     */
    fun setSign(value: Int){
        if ((value % 2) == 0) _sign.value = "+"
        else _sign.value = "-"
    }
    fun setBySeconds(bySec: Int){
       _bySeconds.value = bySec
    }

    fun setIsFreeHold(isFreeHold: Boolean){
        _isFreeHold.value = isFreeHold
    }
    fun setIsFreeCycles(isFreeCycles: Boolean){
        _isFreeCycles.value = isFreeCycles
    }

    /**
     * Checks run in order, and the first failure posts a one-shot key and returns false; the later
     * checks can use !! on the name because the first branch has already ruled out null.
     */
    private fun checkForError():Boolean{
       if (breathHoldName.value?.trim().isNullOrEmpty()){
            _error.value = Event("Name")
            return false
        }
        else if (breathHoldName.value!!.trim().length > 20){
            _error.value = Event("Name length")
            return false
        }
        else if (_breatheTime.value == 0L){
            _error.value = Event("Breath")
            return false
        }
        else if (_holdTime.value != null && _holdTime.value == 0L && !isFreeHold.value!!){
            _error.value = Event("Hold")
            return false
        }
        else if (_cycles.value != null && _cycles.value == 0 && !isFreeCycles.value!!){
            _error.value = Event("Cycles")
            return false
        }
        else if (names.isTaken(breathHoldName.value!!, breathHoldEdit.value?.name.takeIf { isForEdit.value!! })){
            _error.value = Event("Name exist")
            return false
        }
        return true
    }

    fun generateBreathHold() : Boolean{
        val isNoError = checkForError()
        if (isNoError){
            //--- breath hold function emissions
            breathHold = BreathHold(breathHoldName.value!!,
                recoveryTime.value!!,
                _breathAssist.value!!.id,
                _breathAssist.value!!.name,
                _breatheTime.value!!
            )

            // With a free hold, no hold fields are set, so the BreathHold keeps its own defaults.
            if (!isFreeHold.value!!){// hold true
                breathHold!!.holdTime = holdTime.value!!
                if (everyCycle.value!! != 0){//every cycle true
                    breathHold!!.everyCycle = everyCycle.value!!
                }
                breathHold!!.sign = sign.value!!
                if (bySeconds.value!! != 0) {//by how seconds true
                    breathHold!!.bySecond = bySeconds.value!!
                }
            }
            breathHoldCycles = null
            if (!isFreeCycles.value!!){// cycles true
                breathHold!!.cycles = cycles.value!!
                breathHoldCycles = mutableListOf()

                var cycleHoldTime = breathHold!!.holdTime

                for (i in 0 until _cycles.value!!){

                    // Hold changes accumulate every everyCycle-th cycle, skipping cycle 0. For
                    // example, with hold 60000, everyCycle 2, "+", 5 seconds and 5 cycles, the
                    // holds are 60000, 60000, 65000, 65000 and 70000.
                    if (i != 0 && _everyCycle.value!! != 0 && (i % _everyCycle.value!!)  == 0)
                        if (cycleHoldTime != Long.MIN_VALUE){
                            if (_sign.value!! == "+")
                                cycleHoldTime += _bySeconds.value!!.toLong() * 1000
                            else
                                cycleHoldTime -= _bySeconds.value!!.toLong() * 1000
                        }

                   // When editing, cycles point to the stored workout's id, so breathHoldEdit must
                   // have finished loading.
                   val holdId = if (isForEdit.value!!) breathHoldEdit.value!!.id
                       else breathHold!!.id
                   // Long.MIN_VALUE marks a free hold and is kept as is
                   cycleHoldTime = if (cycleHoldTime == Long.MIN_VALUE) Long.MIN_VALUE
                       else max(cycleHoldTime, 0L)

                   breathHoldCycles!!.add(BreathHoldCycle(
                       _breatheTime.value!!,
                       cycleHoldTime,
                       recoveryTime.value!!,
                       holdId
                   ))
                }
            }

            // A total exists only when both hold and cycles are fixed. For example, breath 30000,
            // hold 60000, recovery 20000 and 2 cycles give 220000.
            if (!isFreeHold.value!! && !isFreeCycles.value!!)
                breathHold!!.totalTime = breathHoldCycles!!.map { it.breath + it.breakBetween + it.hold }.sum()

            //--- end breath hold function emissions
        }
        return isNoError
    }

    /**
     * Nothing is posted when validation fails; the error LiveData carries the reason instead.
     */
    fun prepareAndSubmitPreview(){
        if (generateBreathHold())
            _breathHoldIsReady.value = breathHoldCycles
    }

    /**
     * Turns on edit mode and copies the stored values. Long.MIN_VALUE for the hold and
     * Int.MIN_VALUE for the cycles mark free settings, which leave those fields at their defaults.
     */
    fun prepareEditProps(breathHold: BreathHold){
        getBreathingAssist(breathHold.breathingId)
        _isForEdit.value = true
        breathHoldName.value = breathHold.name
        _recoveryTime.value = breathHold.recovery
        if (breathHold.holdTime != Long.MIN_VALUE){
            _holdTime.value = breathHold.holdTime
            _everyCycle.value = breathHold.everyCycle
            _sign.value = breathHold.sign
            _bySeconds.value = breathHold.bySecond
            _isFreeHold.value = false
        }
        if (breathHold.cycles != Int.MIN_VALUE){
            _cycles.value = breathHold.cycles
            _isFreeCycles.value = false
        }
    }

    /**
     * Runs asynchronously, and the breathing time is taken from the loaded assist, so it stays 0
     * until the load ends.
     */
    private fun getBreathingAssist(breathingId: String){
        viewModelScope.launch {
            _breathAssist.value = repository.getBreathingById(breathingId)
             _breatheTime.value = _breathAssist.value?.totalTime
        }
    }

    /**
     * When editing, the generated hold takes the stored id so the update targets the existing
     * record; navigation fires only after the repository call returns.
     */
    fun save(){
        if (isForEdit.value!!){
            breathHold?.id = _breathHoldEdit.value!!.id
            viewModelScope.launch {
               repository.updateBreathHold(breathHold!!, breathHoldCycles)
               _startNavigation.value = Event(true)
            }
        }
        else{
            viewModelScope.launch {
               repository.saveBreathHold(breathHold!!, breathHoldCycles)
               _startNavigation.value = Event(true)
            }
        }
    }

    /**
     * Filled asynchronously; checkForError and generateBreathHold read it in edit mode.
     */
    private val _breathHoldEdit = MutableLiveData<BreathHold>()
    val breathHoldEdit: LiveData<BreathHold>
        get() = _breathHoldEdit
    fun getBreathHoldById(breathHoldId: String){
        viewModelScope.launch {
            _breathHoldEdit.value = repository.getBreathHoldById(breathHoldId)
        }
    }


}
