/*
 * Holds the editable fields of a Wonka workout form as LiveData, with formatted string views for
 * display, and turns them into a Wonka plus one WonkaCycle per hold. For editing, getWonkaById
 * loads the stored Wonka into wonkaEdit, and prepareEditProps copies a Wonka's values into the
 * fields. prepareAndSubmitPreview runs the ordered checks, builds wonka and wonkaCycles, and posts
 * whether that worked. save needs that step to have succeeded first, because it reads both
 * lateinit results, and it then stores them through the repository and posts a navigation event.
 */
package com.tallaza.breathholdbe.ui.wonka.viewmodels

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.Wonka
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.util.isTaken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class WonkaAddEditViewModel(private val repository: HoldsRepository) : ViewModel() {

    val wonkaName: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled asynchronously by the init block below, so it stays empty until the repository call
     * returns.
     */
    private var names = listOf<String>()

    init {
        viewModelScope.launch {
            names = repository.getAllWonkaNames()
        }
    }

    private val _isForEdit = MutableLiveData(false)
    val isForEdit: LiveData<Boolean>
        get() = _isForEdit

    private val _tableBreathings: MutableLiveData<List<Breathing>> = MutableLiveData()
    val tableBreathings: LiveData<List<Breathing>>
        get() = _tableBreathings

    init {
        viewModelScope.launch {
            // The breathing entries a user can pick as a breath assist, loaded once when the
            // ViewModel is created.
            _tableBreathings.value = repository.getAllHoldAssistBreathings()
        }
    }

    private val _prepTime = MutableLiveData<Long>(0)
    val prepTime: LiveData<Long>
        get() = _prepTime
    /**
     * Milliseconds are cut to whole seconds before formatting, so 90500 ms becomes 90 s and shows
     * as "01:30".
     */
    val prepTimeString = Transformations.map(_prepTime) { time ->
        DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(time))
    }

    /**
     * Steps the value up or down by time, and also remembers the result as the time-mode value
     * that changePreparationType restores later.
     */
    fun setPrepTime(time: Long, isMore: Boolean) {
        if (isMore) _prepTime.value = (_prepTime.value)?.plus(time)
        else _prepTime.value = (_prepTime.value)?.minus(time)
        timePrepTime = _prepTime.value!!
    }

    private val _holdTime = MutableLiveData<Long>(0)
    val holdTime: LiveData<Long>
        get() = _holdTime
    val holdTimeString = Transformations.map(_holdTime) { time ->
        DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(time))
    }

    /**
     * Same step pattern as setPrepTime, but nothing else keeps a copy of the hold time.
     */
    fun setHoldTime(time: Long, isMore: Boolean) {
        if (isMore) _holdTime.value = (_holdTime.value)?.plus(time)
        else _holdTime.value = (_holdTime.value)?.minus(time)
    }

    private val _cycles = MutableLiveData(0)
    val cycles: LiveData<Int>
        get() = _cycles
    val cyclesString = Transformations.map(_cycles) { it.toString() }

    /**
     * The step arrives as a Long and is narrowed to Int before it is added or subtracted.
     */
    fun setCycles(cycle: Long, isMore: Boolean) {
        if (isMore) _cycles.value = (_cycles.value)?.plus(cycle.toInt())
        else _cycles.value = (_cycles.value)?.minus(cycle.toInt())
    }

    private val _everyCycle = MutableLiveData(0)
    val everyCycle: LiveData<Int>
        get() = _everyCycle
    val everyCycleString = Transformations.map(_everyCycle) { it.toString() }

    fun setEveryCycle(cycle: Long, isMore: Boolean) {
        if (isMore) _everyCycle.value = (_everyCycle.value)?.plus(cycle.toInt())
        else _everyCycle.value = (_everyCycle.value)?.minus(cycle.toInt())
    }

    private val _sign = MutableLiveData("+")
    val sign: LiveData<String>
        get() = _sign

    fun setSign(value: Int) {
        // Even values give "+" and odd ones give "-", so indices 0 and 2 mean "+" and 1 means "-".
        _sign.value = if (value % 2 == 0) "+" else "-"
    }

    private val _bySeconds = MutableLiveData(0)
    val bySeconds: LiveData<Int>
        get() = _bySeconds
    val bySecondsString = Transformations.map(_bySeconds) {
        // Zero-pads to two digits, so 5 shows as "05" and 12 stays "12".
        String.format("%02d", it)
    }

    fun setBySeconds(bySec: Int) {
        _bySeconds.value = bySec
    }

    private val _breathAssist = MutableLiveData<Breathing>()
    val breathAssist: LiveData<Breathing>
        get() = _breathAssist
    val breathAssistString = Transformations.map(_breathAssist) {
        it.name
    }

    /**
     * True means the preparation is a plain timed countdown, and false means it comes from the
     * selected breath assist.
     */
    var isTime = true

    fun breathAssistSelected(breathing: Breathing) {
        _breathAssist.value = breathing
        // Remembered apart from the time-mode value, so that switching the preparation type brings
        // back each mode's own duration.
        breathingPrepTime = breathing.totalTime
        _prepTime.value = breathing.totalTime
    }

    private var breathingPrepTime = 0L
    private var timePrepTime = 0L
    /**
     * Only swaps which remembered duration is shown, and discards neither of them.
     */
    fun changePreparationType(isTime: Boolean) {
        this.isTime = isTime
        if (isTime) {
            _prepTime.value = timePrepTime
        } else {
            _prepTime.value = breathingPrepTime
        }
    }

    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>>
        get() = _error

    /**
     * Checks run in order, and only the first failure is posted as an error. The duplicate-name
     * test uses the names loaded in init and lets an edit keep its own name.
     */
    private fun checkForError(): Boolean {
        // A null name, or one that is blank once trimmed, fails first.
        if (wonkaName.value?.trim().isNullOrEmpty()) {
            _error.value = Event("Name")
            return false
        }

        // The limit of 20 characters is checked on the trimmed name, so surrounding spaces do not
        // count toward it.
        if (wonkaName.value!!.trim().length > 20) {
            _error.value = Event("Name length")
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

        // Only breath-assist mode needs a selected breathing, and time mode skips this check.
        if (!isTime && _breathAssist.value == null) {
            _error.value = Event("Breathing assist")
            return false
        }


        if (names.isTaken(wonkaName.value!!, wonkaEdit.value?.name.takeIf { isForEdit.value!! })) {
            _error.value = Event("Name exist")
            return false
        }

        return true
    }

    /**
     * Assigned only when generateWonka passes its checks, and save reads it afterwards.
     */
    lateinit var wonka: Wonka
    fun generateWonka(): Boolean {
        val generatePrepTime = checkForError()

        if (generatePrepTime) {
            // "-1" marks a time-based preparation, and prepareEditProps reads that same value
            // back.
            val breathingId = if (!isTime) _breathAssist.value!!.id else "-1"

            wonka = Wonka(
                wonkaName.value!!,
                _prepTime.value!!,
                _holdTime.value!!,
                _cycles.value!!,
                _everyCycle.value!!,
                _sign.value!!,
                _bySeconds.value!!,
                breathingId
            )


            /*
               Every everyCycle-th hold the hold time is raised or lowered (by sign) by bySeconds;
               a hold never goes below zero.
            */
            wonkaCycles = mutableListOf()
            var dynamicHold = _holdTime.value!!
            // Example: hold 60000, 5 cycles, everyCycle 2, sign "+", bySeconds 5 gives 60000,
            // 60000, 65000, 65000, 70000. With everyCycle 0 every hold keeps the first value.
            for (cycle in 0 until _cycles.value!!) {

                if (cycle != 0 && _everyCycle.value != 0) {

                    if (cycle % _everyCycle.value!! == 0) {
                        if (_sign.value!! == "+") {
                            dynamicHold += (_bySeconds.value!!) * 1000L
                        } else {
                            dynamicHold -= (_bySeconds.value!!) * 1000L
                        }
                    }
                }

                // When editing, the cycles point to the stored Wonka's id, so they match the id
                // that save puts onto wonka.
                val id = if (isForEdit.value!!)
                    wonkaEdit.value!!.id
                else
                    wonka.id

                // Only the stored value is clamped, and the running dynamicHold can go negative.
                // So hold 5000 with "-" 10 every cycle stores 5000, 0, 0 while the running value
                // falls to -15000.
                wonkaCycles.add(
                    WonkaCycle(
                        dynamicHold.coerceAtLeast(0L),
                        id
                    )
                )
            }

        }
        return generatePrepTime
    }

    private val _wonkaIsReady = MutableLiveData<Event<Boolean>>()
    val wonkaIsReady: LiveData<Event<Boolean>>
        get() = _wonkaIsReady

    fun prepareAndSubmitPreview() {
        // True means wonka and wonkaCycles are built and save may be called, and false means an
        // error event has already been posted.
        _wonkaIsReady.value = Event(generateWonka())
    }

    lateinit var wonkaCycles: MutableList<WonkaCycle>

    fun prepareEditProps(wonka: Wonka) {
        // A breathing id other than "-1" switches to assist mode and fetches that breathing
        // asynchronously, and otherwise the stored preparation becomes the time-mode value.
        if (wonka.breathingId != "-1") {
            isTime = false
            getBreathingAssist(wonka.breathingId)
        } else {
            timePrepTime = wonka.preparationTime
        }
        // checkForError and generateWonka read this flag, and they need wonkaEdit to be loaded by
        // then.
        _isForEdit.value = true
        wonkaName.value = wonka.name
        _prepTime.value = wonka.preparationTime
        _holdTime.value = wonka.firstHold
        _cycles.value = wonka.cycles
        _everyCycle.value = wonka.everyCycle
        _sign.value = wonka.sign
        _bySeconds.value = wonka.bySecond
    }

    private fun getBreathingAssist(breathingId: String) {
        viewModelScope.launch {
            _breathAssist.value = repository.getBreathingById(breathingId)
        }
    }

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    fun save() {
        // The update targets the stored Wonka's id. In both branches the navigation event fires
        // only after the repository call returns.
        if (isForEdit.value!!) {
            wonka.id = wonkaEdit.value!!.id
            viewModelScope.launch {
                repository.updateWonka(wonka, wonkaCycles)

                _startNavigation.value = Event(true)
            }
        } else {
            viewModelScope.launch {
                repository.saveWonka(wonka, wonkaCycles)
                _startNavigation.value = Event(true)
            }
        }
    }

    private val _wonkaEdit = MutableLiveData<Wonka>()
    val wonkaEdit: LiveData<Wonka>
        get() = _wonkaEdit

    /**
     * Loads the stored Wonka asynchronously, and checkForError, generateWonka and save read it
     * while editing.
     */
    fun getWonkaById(wonkaId: String) {
        viewModelScope.launch {
            _wonkaEdit.value = repository.getWonkaById(wonkaId)
        }
    }

}
