/*
 * Holds the state of a breathing-exercise form as LiveData and turns it into a Breathing plus a
 * list of BreathingCycle rows for the repository. The form state covers four phase durations and
 * colors, a total time or cycle count, a name and a category. For editing, getBreathingById
 * publishes a stored record, and prepareEditProps copies it into the form and adopts its id; new
 * entries keep a random UUID. prepareAndSubmitPreview runs generateBreathing, which validates
 * through checkForError, builds the Breathing and its cycles, and then signals breathingIsReady.
 * save writes that result and fires startNavigation, and validation failures go out as one-shot
 * Event strings.
 */
package com.tallaza.breathholdbe.ui.breathing.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.util.isTaken
import com.tallaza.breathholdbe.util.simpleFormatMillisToString
import java.util.UUID
import kotlinx.coroutines.launch

class BreathingAddEditViewModel(
    private val repository: HoldsRepository
) : ViewModel() {

    /**
     * Filled once from the repository when the view model is created and never refreshed here;
     * only checkForError reads it, for the duplicate-name rule.
     */
    private var names: List<String> = emptyList()

    init {
        viewModelScope.launch {
            names = repository.getAllBreathingNames()
        }
    }

    companion object {
        /**
         * Initial values of the four phase color LiveData until a setter or prepareEditProps
         * replaces them.
         */
        const val DEFAULT_COLOR_INHALE = -16729900
        const val DEFAULT_COLOR_EXHALE = -16739862
        const val DEFAULT_COLOR_RETAIN = -16725933
        const val DEFAULT_COLOR_SUSTAIN = -10752
    }

    /**
     * Stays null until generateBreathing succeeds or prepareEditProps runs; save dereferences it
     * with !!, so one of those must happen first.
     */
    private var breathing: Breathing? = null
    /**
     * Per-cycle rows that are saved with the breathing. In simple mode generateBreathing rebuilds
     * this list; in complex mode it is supplied through setBreathingCycles or setComplexValues and
     * then trimmed or padded.
     */
    private var breathingCycles: MutableList<BreathingCycle>? = null

    val breathingName = MutableLiveData<String>()

    private val _colorInhale = MutableLiveData(DEFAULT_COLOR_INHALE)
    val colorInhale: LiveData<Int>
        get() = _colorInhale

    private val _colorExhale = MutableLiveData(DEFAULT_COLOR_EXHALE)
    val colorExhale: LiveData<Int>
        get() = _colorExhale

    private val _colorRetain = MutableLiveData(DEFAULT_COLOR_RETAIN)
    val colorRetain: LiveData<Int>
        get() = _colorRetain

    private val _colorSustain = MutableLiveData(DEFAULT_COLOR_SUSTAIN)
    val colorSustain: LiveData<Int>
        get() = _colorSustain

    fun setColorInhale(color: Int) {
        _colorInhale.value = color
    }

    fun setColorRetain(color: Int) {
        _colorRetain.value = color
    }

    fun setColorExhale(color: Int) {
        _colorExhale.value = color
    }

    fun setColorSustain(color: Int) {
        _colorSustain.value = color
    }

    private val _inhaleTimeMillis = MutableLiveData(0L)
    val inhaleTimeMillis: LiveData<Long>
        get() = _inhaleTimeMillis

    /**
     * Display text derived from the millisecond value; it recomputes whenever _inhaleTimeMillis
     * changes while observed.
     */
    val inhaleTime = Transformations.map(_inhaleTimeMillis) {
        simpleFormatMillisToString(it)
    }

    /**
     * Adds or subtracts the step from the current value, e.g. 3000 with isMore true and then 1000
     * with isMore false leaves 2000.
     */
    fun setInhaleTime(time: Long, isMore: Boolean) {
        _inhaleTimeMillis.value = if (isMore) _inhaleTimeMillis.value?.plus(time)
        else _inhaleTimeMillis.value?.minus(time)
    }

    private val _exhaleTimeMillis = MutableLiveData(0L)
    val exhaleTimeMillis: LiveData<Long>
        get() = _exhaleTimeMillis

    val exhaleTime = Transformations.map(_exhaleTimeMillis) {
        simpleFormatMillisToString(it)
    }

    /**
     * Same add-or-subtract step as setInhaleTime, applied to the exhale duration.
     */
    fun setExhaleTime(time: Long, isMore: Boolean) {
        _exhaleTimeMillis.value = if (isMore) _exhaleTimeMillis.value?.plus(time)
        else _exhaleTimeMillis.value?.minus(time)

    }

    private val _sustainTimeMillis = MutableLiveData(0L)
    val sustainTimeMillis: LiveData<Long>
        get() = _sustainTimeMillis

    val sustainTime = Transformations.map(_sustainTimeMillis) {
        simpleFormatMillisToString(it)
    }

    fun setSustainTime(time: Long, isMore: Boolean) {
        _sustainTimeMillis.value = if (isMore) _sustainTimeMillis.value?.plus(time)
        else _sustainTimeMillis.value?.minus(time)
    }

    private val _retainTimeMillis = MutableLiveData(0L)
    val retainTimeMillis: LiveData<Long>
        get() = _retainTimeMillis
    val retainTime = Transformations.map(_retainTimeMillis) {
        simpleFormatMillisToString(it)
    }

    fun setRetainTime(time: Long, isMore: Boolean) {
        _retainTimeMillis.value = if (isMore) _retainTimeMillis.value?.plus(time)
        else _retainTimeMillis.value?.minus(time)
    }

    /**
     * Starts unset; checkForError treats null the same as false, meaning cycles are given and the
     * total time is derived from them.
     */
    private val _isTime = MutableLiveData<Boolean>()
    val isTime: LiveData<Boolean>
        get() = _isTime

    fun setIsTime(isTime: Boolean) {
        _isTime.value = isTime
    }

    /**
     * True recomputes totalTime from cycles, and false recomputes cycles from totalTime.
     * checkForError passes the negation of isTime, so whichever value the user did not enter is
     * the one derived.
     */
    fun turnTimeToRepsViceVersa(isTime: Boolean) {
        if (isTime) {
            repsToTime()
        } else {
            timeToReps()
        }
    }

    private fun timeToReps() {
        // One cycle lasts the sum of the four phases. For example, 4000 + 0 + 6000 + 0 gives 10000
        // ms, and a total of 65000 yields 6 cycles because integer division drops the remainder.
        val singleCycleTime = (_inhaleTimeMillis.value!! + _exhaleTimeMillis.value!! +
                _retainTimeMillis.value!! + _sustainTimeMillis.value!!)
        // A zero-length cycle would divide by zero, so the cycle count is set to 0 instead.
        if (singleCycleTime == 0L) {
            _cycles.value = 0
        } else {
            _cycles.value = (_totalTime.value!! / singleCycleTime).toInt()
        }
    }

    private fun repsToTime() {
        val singCycleTime = (_inhaleTimeMillis.value!! + _exhaleTimeMillis.value!! +
                _retainTimeMillis.value!! + _sustainTimeMillis.value!!)
        // Multiplies one cycle by the count, e.g. 10000 ms × 6 cycles = 60000 ms.
        _totalTime.value = singCycleTime * cycles.value!!
    }


    private val _totalTime = MutableLiveData(0L)
    val totalTime: LiveData<Long>
        get() = _totalTime

    fun setTotalTime(time: Long, isMore: Boolean) {
        _totalTime.value = if (isMore) _totalTime.value?.plus(time) else _totalTime.value?.minus(time)
    }

    private val _cycles = MutableLiveData(0)
    val cycles: LiveData<Int>
        get() = _cycles

    /**
     * The step arrives as a Long and is narrowed to Int before it is added or subtracted.
     */
    fun setCycles(cycles: Long, isMore: Boolean) {
        _cycles.value = if (isMore) _cycles.value?.plus(cycles.toInt()) else _cycles.value?.minus(cycles.toInt())
    }


    private val _breathingAndCycles = MutableLiveData<BreathingAndCycles>()
    val breathingAndCycles: LiveData<BreathingAndCycles>
        get() = _breathingAndCycles

    /**
     * Loads asynchronously; the screen receives the result through breathingAndCycles and can hand
     * it to prepareEditProps.
     */
    fun getBreathingById(breathingId: String) {
        viewModelScope.launch {
            _breathingAndCycles.value = repository.getBreathingWithCyclesById(breathingId)
        }
    }

//Complexity

    private val _complexity = MutableLiveData(false)
    val complexity: LiveData<Boolean>
        get() = _complexity

    /**
     * When true, generateBreathing keeps the per-cycle list it was given instead of regenerating
     * identical cycles.
     */
    fun switchComplexity(isComplex: Boolean) {
        _complexity.value = isComplex
    }

    var isBackFromComplex = false

//Edit
    private var breathingId: String = UUID.randomUUID().toString()
    /**
     * Set only by prepareEditProps and null for new entries.
     */
    private var editOriginalName: String? = null

    private val _isForEdit = MutableLiveData(false)
    val isForEdit: LiveData<Boolean>
        get() = _isForEdit

    /**
     * Copies every stored field into the form and adopts the stored id, so save writes back to the
     * same record. It marks the form as editing and keeps the stored cycles as the starting list
     * for complex mode.
     */
    fun prepareEditProps(breathingAndCycles: BreathingAndCycles) {
        breathingId = breathingAndCycles.breathing.id
        breathingName.value = breathingAndCycles.breathing.name
        editOriginalName = breathingAndCycles.breathing.name
        _inhaleTimeMillis.value = breathingAndCycles.breathing.inhaleTime
        _colorInhale.value = breathingAndCycles.breathing.inhaleColor
        _retainTimeMillis.value = breathingAndCycles.breathing.retainTime
        _colorRetain.value = breathingAndCycles.breathing.retainColor
        _exhaleTimeMillis.value = breathingAndCycles.breathing.exhaleTime
        _colorExhale.value = breathingAndCycles.breathing.exhaleColor
        _sustainTimeMillis.value = breathingAndCycles.breathing.sustainTime
        _colorSustain.value = breathingAndCycles.breathing.sustainColor
        _totalTime.value = breathingAndCycles.breathing.totalTime
        _cycles.value = breathingAndCycles.breathing.cycles
        // Kept so that setCurrentCategory can later resolve this id to a category name.
        breathingEditCategoryId = breathingAndCycles.breathing.categoryOwnerId
        _isForEdit.value = true
        _complexity.value = breathingAndCycles.breathing.isComplex
        breathing = breathingAndCycles.breathing
        breathingCycles = breathingAndCycles.breathingCycles.toMutableList()
    }

//Categories
    private var breathingEditCategoryId: String = "-1"
    /**
     * getPreparedBreathing looks up the category whose name equals this value in the loaded
     * categories, so a category with this name has to be present there.
     */
    var categoryName: String = "Uncategorized"

    private val _categories = MutableLiveData<List<BreathingCategory>>()
    val categories: LiveData<List<BreathingCategory>>
        get() = _categories


    fun getAllCategories() {
        viewModelScope.launch {
            _categories.value = repository.getAllCategories()
        }

    }

    /**
     * In edit mode it replaces categoryName with the name of the category that owns the record.
     * This needs getAllCategories and prepareEditProps to have run first; in add mode it does
     * nothing.
     */
    fun setCurrentCategory() {
        if (isForEdit.value!!) {
            categories.value?.first { it.id == breathingEditCategoryId }?.let {
                categoryName = it.name
            }
        }
    }

//error handling
    private val _error = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>>
        get() = _error

    /**
     * First syncs the derived total time or cycle count, then checks the rules in order. It
     * publishes only the first failing rule's key and returns false, e.g. an empty name together
     * with a zero inhale reports just "Name".
     */
    private fun checkForError(): Boolean {
        if (isTime.value != null) {
            turnTimeToRepsViceVersa(!isTime.value!!)
        } else turnTimeToRepsViceVersa(true)
        return when {
            breathingName.value?.trim().isNullOrEmpty() -> {
                _error.value = Event("Name")
                false
            }
            // The 20-character limit counts the trimmed name.
            breathingName.value!!.trim().length > 20 -> {
                _error.value = Event("Name length")
                false
            }
            _inhaleTimeMillis.value == 0L -> {
                _error.value = Event("Inhale")
                false
            }
            _exhaleTimeMillis.value == 0L -> {
                _error.value = Event("Exhale")
                false
            }
            // In time mode this also catches a total shorter than one cycle, e.g. a total of 5000
            // with a 10000 ms cycle derives 0 cycles.
            _cycles.value == 0 -> {
                _error.value = Event("Cycles/Time")
                false
            }
            // The name is compared trimmed. A duplicate is rejected unless an edit keeps its own
            // name. The list stays empty until the init load finishes, so no
            // duplicate is detected before then.
            names.isTaken(breathingName.value!!, editOriginalName.takeIf { isForEdit.value!! }) -> {
                _error.value = Event("Name exist")
                false
            }
            else -> true
        }


    }

//preparing for saving
    private val _breathingIsReady = MutableLiveData<Event<Boolean>>()
    val breathingIsReady: LiveData<Event<Boolean>>
        get() = _breathingIsReady


    fun getBreathingCycles(): MutableList<BreathingCycle>? = breathingCycles

    fun setBreathingCycles(breathingCycles: MutableList<BreathingCycle>?) {
        this.breathingCycles = breathingCycles
    }

    fun generateBreathing(): Boolean {
        checkForError().apply {
            if (this) {
                breathing = getPreparedBreathing()

                // In simple mode the list is rebuilt as cycles identical copies of the current
                // phase times.
                if (!complexity.value!!) {
                    breathingCycles = ArrayList()
                    addBreathingCycles()
                } else {
                    // In complex mode the list is fitted to the cycle count. With 5 rows and 3
                    // cycles the first 3 are kept; with 2 rows and 4 cycles the last row is copied
                    // twice.
                    if (breathingCycles!!.size > cycles.value!!) {
                        breathingCycles = breathingCycles!!.subList(0, cycles.value!!)
                    } else if (breathingCycles!!.size < cycles.value!!) {
                        addBreathingCyclesComplex(
                            cycles.value!! - breathingCycles!!.size
                        )
                    }
                }
                // Total time and cycles are recomputed from the actual rows, so in complex mode
                // they reflect per-cycle durations, e.g. rows of 10000 and 12000 ms give 22000.
                breathing!!.totalTime = (breathingCycles!!.map {
                    it.inhaleMillis + it.retainMillis + it.exhaleMillis + it.sustainMillis
                }).sum()
                breathing!!.cycles = breathingCycles!!.size
            }
            return this
        }

    }


    private fun getPreparedBreathing(): Breathing {
        val category = categories.value?.first { it.name == categoryName }
        // breathingId comes last, so an edit keeps the stored id while a new entry uses its random
        // one.
        return Breathing(
            breathingName.value!!.trim(),
            colorInhale.value!!,
            colorRetain.value!!,
            colorExhale.value!!,
            colorSustain.value!!,
            inhaleTimeMillis.value!!,
            retainTimeMillis.value!!,
            exhaleTimeMillis.value!!,
            sustainTimeMillis.value!!,
            totalTime.value!!,
            cycles.value!!,
            category!!.id,
            category.name,
            complexity.value!!,
            breathingId
        )
    }

    /**
     * Every appended cycle carries breathingId, which ties it to the breathing being built.
     */
    private fun addBreathingCycles() {
        for (cycle in 0 until cycles.value!!) {
            breathingCycles!!.add(
                BreathingCycle(
                    inhaleTimeMillis.value!!,
                    retainTimeMillis.value!!,
                    exhaleTimeMillis.value!!,
                    sustainTimeMillis.value!!,
                    breathingId
                )
            )
        }

    }

    private fun addBreathingCyclesComplex(iterations: Int) {
        // The last existing row is copied as the template for each padded cycle.
        val seed = breathingCycles!!.last()
        for (i in 0 until iterations) {
            breathingCycles!!.add(
                BreathingCycle(
                    seed.inhaleMillis,
                    seed.retainMillis,
                    seed.exhaleMillis,
                    seed.sustainMillis,
                    breathingId
                )
            )
        }
    }

    private val _startNavigation = MutableLiveData<Event<Boolean>>()
    val startNavigation: LiveData<Event<Boolean>>
        get() = _startNavigation

    fun prepareAndSubmitPreview() {
        // Signals readiness only on success; on failure checkForError has already published the
        // error.
        if (generateBreathing()) {
            _breathingIsReady.value = Event(true)
        }
    }

    fun setComplexValues(data: MutableList<BreathingCycle>) {
        breathingCycles = data
        // Setting cycles to the list size means generateBreathing will neither trim nor pad this
        // list.
        _cycles.value = data.size
    }

    fun save() {
        // isForEdit chooses between updating the record and inserting a new one. In both cases
        // navigation fires only after the repository call returns inside the coroutine.
        if (isForEdit.value!!) {
            viewModelScope.launch {
                repository.updateBreathing(breathing!!, getBreathingCycles())
                _startNavigation.value = Event(true)
            }
        } else {
            viewModelScope.launch {
                repository.saveBreathing(breathing!!, getBreathingCycles())
                _startNavigation.value = Event(true)
            }
        }
    }
}
