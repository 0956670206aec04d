/*
 * Runs a guided breathing session in a bound Android service: a list of cycles, each with inhale,
 * retain, exhale and sustain durations, is counted down one phase at a time, and every change is
 * published to the bound client through LiveData. onCreate builds the optional sound handlers from
 * preferences and reports readiness through readyToStart, either at once or when the assist track
 * calls onSoundReady. The client must call setBreathingFields before startBreathing, because that
 * call stores the cycles, sets the totals and builds the first timer. Each phase timer's onFinish
 * calls moveBreathingPhases, which chooses the next nonzero phase, loads it through setTime and
 * restarts the timer, or calls doneBreathing once no cycles remain. Every sound handler is a
 * lateinit field that may never be created, so calls on them outside onCreate are guarded by
 * isInitialized checks.
 */
package com.tallaza.breathholdbe.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.enums.BreathingPhase
import com.tallaza.breathholdbe.soundhandler.BreathingAssistantSoundHandler
import com.tallaza.breathholdbe.soundhandler.EndSoundHandler
import com.tallaza.breathholdbe.soundhandler.MetronomeSoundHandler
import com.tallaza.breathholdbe.soundhandler.TextToSpeechHandler
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.breathingAssistSounds
import com.tallaza.breathholdbe.util.endSounds
import com.tallaza.breathholdbe.util.formatMillisToString
import com.tallaza.breathholdbe.util.metronomeSounds
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Implements ReadyListener so the assist track handler can report, through onSoundReady, that its
 * audio is loaded.
 */
class BreathingAssistBindService : Service(), BreathingAssistantSoundHandler.ReadyListener {

    private val binder = LocalBinder()

    private val job = SupervisorJob()
    /**
     * Coroutines run on the main thread, and onDestroy cancels job, so a queued track start never
     * runs after the players are released.
     */
    private val serviceScope = CoroutineScope(job + Dispatchers.Main)

    /**
     * Becomes true once nothing is left to load: sounds off, assist volume zero, or onSoundReady
     * received.
     */
    private val _readyToStart: MutableLiveData<Boolean> = MutableLiveData()
    val readyToStart: LiveData<Boolean> get() = _readyToStart

    private lateinit var soundPlayer: BreathingAssistantSoundHandler

    private lateinit var cycleEndSoundHandler: EndSoundHandler

    private lateinit var phaseEndSoundHandler: EndSoundHandler

    private lateinit var metronomeSoundHandler: MetronomeSoundHandler

    private lateinit var ttsPlayer: TextToSpeechHandler

    override fun onCreate() {
        super.onCreate()

        val soundsOn = PrefUtil.getBreathingSoundsOn(this)
        if (soundsOn) {

            // Preference volumes are divided by 100 to give the player scale, so a stored 75
            // becomes 0.75f; the same conversion is used for each volume below.
            val soundVolume = PrefUtil.getBreathingEndVolume(this) / 100.0f
            val cycleEndSoundResourceId = endSounds[PrefUtil.getBreathingCycleEndSoundIndex(this)].resources.first()
            val phaseEndSoundResourceId = endSounds[PrefUtil.getBreathingPhaseEndSoundIndex(this)].resources.first()

            cycleEndSoundHandler = EndSoundHandler(this, cycleEndSoundResourceId, soundVolume)
            phaseEndSoundHandler = EndSoundHandler(this, phaseEndSoundResourceId, soundVolume)

            val metronomeSoundResourceId = metronomeSounds[PrefUtil.getBreathingMetronomeSoundIndex(this)].resources.first()
            val metronomeSoundVolume = PrefUtil.getBreathingMetronomeVolume(this) / 100.0f

            metronomeSoundHandler = MetronomeSoundHandler(this, metronomeSoundResourceId, metronomeSoundVolume)

            val trackVolume = PrefUtil.getBreathingAssistVolume(this) / 100.0f
            val trackResourceId = breathingAssistSounds[PrefUtil.getBreathingAssistSoundIndex(this)].resources
            // A zero assist volume leaves soundPlayer uncreated, so nothing has to load and
            // readiness is reported at once. Otherwise the selected entry's first four resources
            // are passed in order, and readiness waits for onSoundReady.
            if (trackVolume != 0.0f)  {
                soundPlayer = BreathingAssistantSoundHandler(this,
                    trackResourceId[0], trackResourceId[1], trackResourceId[2],
                    trackResourceId[3], trackVolume)
                soundPlayer.listener = this
            } else {
                _readyToStart.value = true
            }

            val ttsVolume = PrefUtil.getTTSBreathingVolume(this) / 100.0f
            // Text-to-speech is created only for a nonzero volume, so every spoken cue later
            // checks ttsPlayer.isInitialized.
            if (ttsVolume != 0.0f)  {
                ttsPlayer = TextToSpeechHandler(this, ttsVolume)
            }
        } else {
            _readyToStart.value = true
        }
    }

    /**
     * Called by soundPlayer after its track loads; when an assist track exists, this is the only
     * path that sets readyToStart.
     */
    override fun onSoundReady() {
        _readyToStart.value = true
    }

    override fun onBind(intent: Intent?): IBinder? = binder

    /**
     * Lets a client in the same process get this service instance directly from the IBinder
     * returned by onBind.
     */
    inner class LocalBinder : Binder() {
        fun getService(): BreathingAssistBindService = this@BreathingAssistBindService
    }

    /**
     * A CountDownTimer's duration is fixed when it is built, so initTimer makes a new one for each
     * phase and after each pause.
     */
    private lateinit var timer: CountDownTimer

    /**
     * Durations of the phase currently loaded; setBreathingFields seeds them from the first cycle,
     * and setTime overwrites the one for the phase it loads.
     */
    var inhaleMillis = 0L
    var retainMillis = 0L
    var exhaleMillis = 0L
    var sustainMillis = 0L

    var inhaleColor = 0
    var retainColor = 0
    var exhaleColor = 0
    var sustainColor = 0

    private val _breathingPhase: MutableLiveData<BreathingPhase> = MutableLiveData()
    val breathingPhase: LiveData<BreathingPhase> get() = _breathingPhase

    private val _cycles = MutableLiveData<Int>()
    val cycles: LiveData<Int> get() = _cycles

    private val _totalTime = MutableLiveData<Long>()
    val totalTime: LiveData<Long> get() = _totalTime

    val totalTimeString = Transformations.map(_totalTime) {
        millisToStringDateFormat(it)
    }

    /**
     * Milliseconds left in the whole session, counting down from pbMax, which is the session
     * total.
     */
    private val _pbProgressLeft = MutableLiveData<Int>()
    val pbProgressLeft: LiveData<Int> get() = _pbProgressLeft

    private val _time = MutableLiveData<Long>()
    /**
     * Milliseconds left in the current phase, exposed as formatted text.
     */
    val time = Transformations.map(_time) { formatMillisToString(it) }

    private val _currentCycleIndex = MutableLiveData<Int>()
    val currentCycleIndex: LiveData<Int> get() = _currentCycleIndex

    var pbMax = 0

    private val _doneBreathing = MutableLiveData<Event<Boolean>>()
    val doneBreathing: LiveData<Event<Boolean>> get() = _doneBreathing

    /**
     * Remaining time reported by the last tick (or the full phase length after setTime), so each
     * tick subtracts only what elapsed since then.
     */
    private var prevMillsUntilFinished: Long = 0
    private fun initTimer() {
        // Counts down _time.value, which must be set first, ticking every 10 ms. For example, in a
        // 4000 ms phase, a tick at 3990 gives elapsed 10, which is taken from totalTime and from
        // the progress.
        timer = object : CountDownTimer(_time.value!!, 10L) {
            override fun onTick(millisUntilFinished: Long) {
                val elapsed = prevMillsUntilFinished - millisUntilFinished
                prevMillsUntilFinished = millisUntilFinished
                _time.value = millisUntilFinished
                _totalTime.value = _totalTime.value?.minus(elapsed)
                _pbProgressLeft.value = _pbProgressLeft.value?.minus(elapsed.toInt())
            }

            // The last tick seldom lands on zero, so the leftover is subtracted here: a last tick
            // at 7 ms removes 7 more, and the totals drop by exactly the phase length. The next
            // phase's track is started through serviceScope.launch, which runs only after this
            // callback returns, so this stop ends the old track first.
            override fun onFinish() {
                _totalTime.value = _totalTime.value?.minus(prevMillsUntilFinished)
                _pbProgressLeft.value = _pbProgressLeft.value?.minus(prevMillsUntilFinished.toInt())
                moveBreathingPhases()
                if (::soundPlayer.isInitialized) soundPlayer.stop()
            }
        }
    }

    /** Set by a pause in a session under way, so that the next start resumes the paused phase. */
    private var isPaused = false

    /**
     * Starts the timer prepared by setBreathingFields or pauseBreathing, so setBreathingFields
     * must have run. On resume the track plays for the remaining _time in the saved phase;
     * otherwise the session begins at INHALE.
     */
    fun startBreathing() {
        timer.start()
        if (isPaused) {
            isPaused = false
            if (::soundPlayer.isInitialized) soundPlayer.play(_time.value!!, _breathingPhase.value!!)
        } else {
            _breathingPhase.value = BreathingPhase.INHALE

            if (::soundPlayer.isInitialized) soundPlayer.play(inhaleMillis, BreathingPhase.INHALE)
        }
        if (::metronomeSoundHandler.isInitialized) metronomeSoundHandler.play()
        if (::ttsPlayer.isInitialized) {
            if (PrefUtil.getTTSBreathingCycle(this)) ttsPlayer.playTextToSpeech(
                getString(
                    R.string.breathe
                ), 1
            )
        }
    }

    /**
     * A cancelled CountDownTimer cannot continue, so the timer is rebuilt from _time, which still
     * holds the remaining millis of the last tick. prevMillsUntilFinished already equals that
     * value, so elapsed time stays correct. A resume is remembered only while a phase is set and
     * cycles remain.
     */
    fun pauseBreathing() {
        timer.cancel()
        initTimer()
        isPaused = _breathingPhase.value != null && _cycles.value!! > 0

        if (::soundPlayer.isInitialized) soundPlayer.pause()
        if (::metronomeSoundHandler.isInitialized) metronomeSoundHandler.pause()
    }

    /**
     * Ends playback and zeroes the time and progress displays without the cycle-end sound; cycles,
     * phase and totalTime keep their values.
     */
    fun cancelBreathing() {
        if (::timer.isInitialized) timer.cancel()
        if (::soundPlayer.isInitialized) soundPlayer.stop()
        if (::metronomeSoundHandler.isInitialized) metronomeSoundHandler.stop()

        _pbProgressLeft.value = 0
        _time.value = 0L
    }

    /**
     * Same as cancelBreathing, except that the cycle-end sound plays.
     */
    fun stopBreathing() {
        if (::timer.isInitialized) timer.cancel()
        if (::soundPlayer.isInitialized) soundPlayer.stop()
        if (::metronomeSoundHandler.isInitialized) metronomeSoundHandler.stop()
        if (::cycleEndSoundHandler.isInitialized) cycleEndSoundHandler.play()

        _pbProgressLeft.value = 0
        _time.value = 0L
    }

    /**
     * Loads one phase of the given cycle: it sets _time and the matching duration field, queues
     * the assist track, resets prevMillsUntilFinished, optionally speaks the phase name, and
     * rebuilds the timer. The caller must start the timer.
     */
    private fun setTime(phase: BreathingPhase, currentCycle: BreathingCycle) {
        when (phase) {
            BreathingPhase.INHALE -> {
                _time.value = currentCycle.inhaleMillis
                inhaleMillis = currentCycle.inhaleMillis
                if (::soundPlayer.isInitialized) serviceScope.launch {
                    soundPlayer.play(inhaleMillis, BreathingPhase.INHALE)
                }
            }
            BreathingPhase.RETAIN -> {
                _time.value = currentCycle.retainMillis
                retainMillis = currentCycle.retainMillis
                if (::soundPlayer.isInitialized) serviceScope.launch {
                    soundPlayer.play(retainMillis, BreathingPhase.RETAIN)
                }
            }
            BreathingPhase.EXHALE -> {
                _time.value = currentCycle.exhaleMillis
                exhaleMillis = currentCycle.exhaleMillis
                if (::soundPlayer.isInitialized) serviceScope.launch {
                    soundPlayer.play(exhaleMillis, BreathingPhase.EXHALE)
                }
            }
            BreathingPhase.SUSTAIN -> {
                _time.value = currentCycle.sustainMillis
                sustainMillis = currentCycle.sustainMillis
                if (::soundPlayer.isInitialized) {
                    val value = _time.value
                    // A sustain of zero is reached when no later phase in the cycle has time, and
                    // the track is then skipped. _time was just set to sustainMillis, so this test
                    // checks that value, and the zero-length timer finishes almost at once.
                    if (value == null || value != 0L) serviceScope.launch {
                        soundPlayer.play(sustainMillis, BreathingPhase.SUSTAIN)
                    }
                }
            }
        }

        prevMillsUntilFinished = _time.value!!
        if (::ttsPlayer.isInitialized) {
            if (PrefUtil.getTTSBreathingPhase(this)) ttsPlayer.playTextToSpeech(phase.name, 1)
        }
        initTimer()
    }

    private lateinit var breathingAndCycles: BreathingAndCycles
    /**
     * Advances in the order INHALE, RETAIN, EXHALE, SUSTAIN, skipping phases of zero length except
     * SUSTAIN, which is the fallback. For example, with inhale 4000, retain 0, exhale 6000 and
     * sustain 0, INHALE goes to EXHALE, and the end of EXHALE closes the cycle.
     */
    private fun moveBreathingPhases() {

        val allCycles = breathingAndCycles.breathingCycles
        val currentCycle = allCycles[currentCycleIndex.value!!]

        when (breathingPhase.value) {
            BreathingPhase.INHALE -> {
                if (currentCycle.retainMillis != 0L) {
                    setTime(BreathingPhase.RETAIN, currentCycle)
                    _breathingPhase.value = BreathingPhase.RETAIN
                } else if (currentCycle.exhaleMillis != 0L) {
                    setTime(BreathingPhase.EXHALE, currentCycle)
                    _breathingPhase.value = BreathingPhase.EXHALE
                } else {
                    setTime(BreathingPhase.SUSTAIN, currentCycle)
                    _breathingPhase.value = BreathingPhase.SUSTAIN
                }
            }
            BreathingPhase.RETAIN -> {
                if (currentCycle.exhaleMillis != 0L) {
                    setTime(BreathingPhase.EXHALE, currentCycle)
                    _breathingPhase.value = BreathingPhase.EXHALE
                } else {
                    setTime(BreathingPhase.SUSTAIN, currentCycle)
                    _breathingPhase.value = BreathingPhase.SUSTAIN
                }
            }
            BreathingPhase.EXHALE -> {
                if (currentCycle.sustainMillis != 0L) {
                    setTime(BreathingPhase.SUSTAIN, currentCycle)
                    _breathingPhase.value = BreathingPhase.SUSTAIN
                } else {
                    // The count of cycles left and the index move together, so the index always
                    // equals size minus cycles left. With 3 cycles, after the first one cycles is
                    // 2 and the index is 1, and the lookup below stays inside the list while
                    // cycles is above zero.
                    _cycles.value = _cycles.value?.minus(1)
                    _currentCycleIndex.value = currentCycleIndex.value?.plus(1)
                    if (_cycles.value!! > 0) {
                        setTime(
                            BreathingPhase.INHALE,
                            allCycles[currentCycleIndex.value!!]
                        )
                        _breathingPhase.value = BreathingPhase.INHALE
                    } else {
                        doneBreathing()
                    }
                }
            }
            BreathingPhase.SUSTAIN -> {
                _cycles.value = _cycles.value?.minus(1)
                _currentCycleIndex.value = currentCycleIndex.value?.plus(1)
                if (_cycles.value!! > 0) {
                    setTime(BreathingPhase.INHALE, allCycles[currentCycleIndex.value!!])
                    _breathingPhase.value = BreathingPhase.INHALE
                } else {
                    doneBreathing()
                }
            }
            // Without a phase, nothing changes, and the check below can still restart the timer.
            null -> {}
        }

        // After doneBreathing, cycles is 0, so neither the phase-end sound nor a new timer starts.
        if (_cycles.value!! > 0) {
            if (::phaseEndSoundHandler.isInitialized) phaseEndSoundHandler.play()
            timer.start()
        }
    }

    /**
     * The cycle list must not be empty, because first() throws on an empty list. For cycles of
     * 4000+0+6000+0 and 4000+2000+6000+1000, the total is 10000+13000 = 23000, which becomes both
     * totalTime and pbMax.
     */
    fun setBreathingFields(breathingAndCycles: BreathingAndCycles) {
        val firstCycle = breathingAndCycles.breathingCycles.first()
        val totalMillis = breathingAndCycles.breathingCycles.map {
            it.inhaleMillis + it.retainMillis + it.exhaleMillis + it.sustainMillis
        }.sum()

        _cycles.value = breathingAndCycles.breathingCycles.size
        this.breathingAndCycles = breathingAndCycles
        inhaleMillis = firstCycle.inhaleMillis
        exhaleMillis = firstCycle.exhaleMillis
        retainMillis = firstCycle.retainMillis
        sustainMillis = firstCycle.sustainMillis

        inhaleColor = breathingAndCycles.breathing.inhaleColor
        retainColor = breathingAndCycles.breathing.retainColor
        exhaleColor = breathingAndCycles.breathing.exhaleColor
        sustainColor = breathingAndCycles.breathing.sustainColor

        _totalTime.value = totalMillis
        pbMax = totalMillis.toInt()
        prevMillsUntilFinished = firstCycle.inhaleMillis

        _pbProgressLeft.value = pbMax
        _time.value = firstCycle.inhaleMillis
        _currentCycleIndex.value = 0
        // Clears any earlier pause so the next startBreathing begins a fresh session at INHALE.
        isPaused = false

        initTimer()
    }

    /**
     * Stops the track and metronome, plays the cycle-end sound, zeroes the displays and then posts
     * doneBreathing for the client.
     */
    private fun doneBreathing() {
        if (::soundPlayer.isInitialized) soundPlayer.stop()
        if (::metronomeSoundHandler.isInitialized) metronomeSoundHandler.stop()
        if (::cycleEndSoundHandler.isInitialized) cycleEndSoundHandler.play()

        _pbProgressLeft.value = 0
        _time.value = 0L

        _doneBreathing.value = Event(true)
    }



    override fun onDestroy() {
        super.onDestroy()
        // The timer and the coroutine job are cancelled before the players are released, so no
        // tick or queued play reaches a released player.
        if (::timer.isInitialized) timer.cancel()
        job.cancel()
        if (::soundPlayer.isInitialized) soundPlayer.stopAndRelease()
        if (::metronomeSoundHandler.isInitialized) metronomeSoundHandler.stopAndRelease()
        // Delay release so a cycle-end sound that is still playing can finish
        Handler().postDelayed({
            if (::cycleEndSoundHandler.isInitialized) cycleEndSoundHandler.stopAndRelease()
        }, 1000)
        if (::phaseEndSoundHandler.isInitialized) phaseEndSoundHandler.stopAndRelease()
        if (::ttsPlayer.isInitialized) ttsPlayer.stopTextToSpeech()
    }

}
