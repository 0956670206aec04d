/*
 * Runs a bound breath-hold countdown that clients drive through LocalBinder: setTimerArgs loads a
 * duration in milliseconds and builds the timer, then startTimer, pauseTimer and cancelTimer
 * control it. onCreate builds the sound and speech handlers from preferences when breathing sounds
 * are on, and readyToStart reports when playback can begin. Each tick publishes progress and, once
 * per rounded second, the remaining time and spoken cues. Finishing emits doneTime, stops the hold
 * and metronome sounds and plays the end sound.
 */
package com.tallaza.breathholdbe.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.CountDownTimer
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.soundhandler.EndSoundHandler
import com.tallaza.breathholdbe.soundhandler.MediaSoundHandler
import com.tallaza.breathholdbe.soundhandler.MetronomeSoundHandler
import com.tallaza.breathholdbe.soundhandler.TextToSpeechHandler
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.breathingHoldSounds
import com.tallaza.breathholdbe.util.endSounds
import com.tallaza.breathholdbe.util.metronomeSounds
import com.tallaza.breathholdbe.util.playTimeLeftOrPast
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class BreathingBindService : Service(), MediaSoundHandler.ReadyListener {
    private val binder = LocalBinder()

    inner class LocalBinder: Binder() {
        fun getService() = this@BreathingBindService
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // When breathing sounds are off, no handler is created, so every later use checks
        // isInitialized first.
        if (PrefUtil.getBreathingSoundsOn(this)) {
            val end_volume = PrefUtil.getBreathingEndVolume(this) / 100
            val endSelected = PrefUtil.getBreathingCycleEndSoundIndex(this)
            endSoundHandler = EndSoundHandler(this, endSounds[endSelected].resources.first(), end_volume)


            val metronome= PrefUtil.getBreathingMetronomeSoundIndex(this)
            val metronome_volume = PrefUtil.getBreathingMetronomeVolume(this) / 100
            metronomeSoundHandler = MetronomeSoundHandler(this, metronomeSounds[metronome].resources.first(), metronome_volume)


            val no_breathing_assistance_volume = PrefUtil.getNoBreathingAssistVolume(this) / 100
            val itemSelected = PrefUtil.getNoBreathingAssistSoundIndex(this)
            // A silent assist sound is never loaded, so readiness is set at once instead of
            // waiting for onSoundReady.
            if (no_breathing_assistance_volume.toDouble() != 0.0) {
                soundPlayer = MediaSoundHandler(this, breathingHoldSounds[itemSelected].resources.first(), no_breathing_assistance_volume)
                soundPlayer.listener = this
            } else _readyToStart.value = true

            if (PrefUtil.getTTSBreathingVolume(this) / 100 != 0f)
                ttsPlayer = TextToSpeechHandler(this, PrefUtil.getTTSBreathingVolume(this) / 100)
            // The checks in onTick mean a countdown of 0 speaks no numbers and a notify of 0 turns
            // periodic announcements off.
            countdown = PrefUtil.getTTSBreathingCountdown(this).toInt()
            notify = PrefUtil.getTTSBreathingNotify(this).toInt()


        } else _readyToStart.value = true
    }

    /**
     * Becomes true once the assist sound reports ready, or immediately when there is nothing to
     * load.
     */
    private val _readyToStart = MutableLiveData<Boolean>()
    val readyToStart: LiveData<Boolean> = _readyToStart

    override fun onSoundReady() {
        _readyToStart.value = true
    }

    private val _time = MutableLiveData<Long>()
    val time: LiveData<String> = Transformations.map(_time, TimeFormatter)

    private val _pbProgressLeft = MutableLiveData<Int>()
    /**
     * Full duration in milliseconds, kept as the progress bar maximum while pbProgressLeft counts
     * down from it.
     */
    var pbMax = 0

    /**
     * Must run before startTimer or pauseTimer, because initTimer reads _time and creates the
     * lateinit timer.
     */
    fun setTimerArgs(time: Long) {
        _time.value = time
        _pbProgressLeft.value = time.toInt()
        pbMax = time.toInt()
        secondsLeft = TimeUnit.MILLISECONDS.toSeconds(time).toInt()
        initTimer()
    }

    val pbProgressLeft : LiveData<Int>
        get() = _pbProgressLeft

    private val _doneTime = MutableLiveData<Event<Boolean>>()
    val doneTime: LiveData<Event<Boolean>> = _doneTime

    //region timer
    private lateinit var timer: CountDownTimer
    /**
     * Last rounded second published, so onTick acts only when the displayed second changes.
     */
    private var secondsLeft = 0
    private var countdown = 0
    private var notify = 0

    private fun initTimer() {
        // Ticks every 10 ms and starts from whatever _time currently holds.
        timer = object : CountDownTimer(_time.value!!, 10) {
            override fun onTick(l: Long) {
                _pbProgressLeft.value = l.toInt()
                // Rounding to the nearest second moves the value at half-second marks: 4499 ms
                // gives 4, while 4500 ms gives 5.
                val timeLeft = (l / 1000f).roundToInt()
                if (timeLeft != secondsLeft) {
                    _time.value = l
                    secondsLeft = timeLeft

                    //speak each remaining second once within the countdown range
                    if (this@BreathingBindService::ttsPlayer.isInitialized && secondsLeft <= countdown && secondsLeft != 0) {
                        ttsPlayer.playTextToSpeech(secondsLeft.toString(), queueMode = 1)
                    }

                    // With a 30000 ms hold and notify 10, secondsLeft starts at 30, so
                    // announcements come at 20 and 10; 0 is excluded.
                    if (this@BreathingBindService::ttsPlayer.isInitialized && notify != 0 && secondsLeft % notify == 0 && secondsLeft != 0) {
                        playTimeLeftOrPast(secondsLeft, ttsPlayer, this@BreathingBindService)
                    }
                }
            }

            override fun onFinish() {
                // The last tick can stop above zero, so the display and progress are forced to 0
                // here.
                _time.value = 0L
                _pbProgressLeft.value = 0
                _doneTime.value = Event(true)

                if (this@BreathingBindService::soundPlayer.isInitialized) soundPlayer.stop()
                if (this@BreathingBindService::metronomeSoundHandler.isInitialized) metronomeSoundHandler.stop()
                if (this@BreathingBindService::endSoundHandler.isInitialized) endSoundHandler.play()
            }
        }
    }

    fun startTimer() {
        timer.start()

        // A zero duration still starts the timer, but it plays no sounds and no spoken cue.
        if (_time.value!! != 0L) {
            if (this::soundPlayer.isInitialized) soundPlayer.play(_time.value!!)
            if (this::metronomeSoundHandler.isInitialized) metronomeSoundHandler.play()
            if (this::ttsPlayer.isInitialized && PrefUtil.getTTSBreathingCycle(this))
                ttsPlayer.playTextToSpeech(getString(R.string.breathe), 0)
        }
    }

    fun pauseTimer() {
        // Cancelling and rebuilding from _time makes the next startTimer resume from the last
        // published second instead of the full duration.
        timer.cancel()
        initTimer()
        if (this::soundPlayer.isInitialized) soundPlayer.pause()
        if (this::metronomeSoundHandler.isInitialized) metronomeSoundHandler.pause()
    }

    fun cancelTimer() {
        // Guarded because the timer exists only after setTimerArgs has run.
        if (this::timer.isInitialized) timer.cancel()
    }
    //endregion

    //region player and handler release
    private lateinit var soundPlayer: MediaSoundHandler
    private lateinit var metronomeSoundHandler: MetronomeSoundHandler
    private lateinit var endSoundHandler: EndSoundHandler
    private lateinit var ttsPlayer: TextToSpeechHandler

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped before the players are released, so no further tick reaches them.
        cancelTimer()
        if (this::soundPlayer.isInitialized) soundPlayer.stopAndRelease()
        if (this::metronomeSoundHandler.isInitialized) metronomeSoundHandler.stopAndRelease()
        if (this::endSoundHandler.isInitialized) endSoundHandler.stopAndRelease()
        if (this::ttsPlayer.isInitialized) ttsPlayer.stopTextToSpeech()
    }
    //endregion
}
