/*
 * Runs a bound breath-hold countdown that publishes remaining time and progress through LiveData
 * and plays hold, metronome, end and speech sounds chosen in preferences. Clients bind through
 * LocalBinder, call setTimerArgs with a duration in milliseconds, then call startTimer; that order
 * matters because startTimer uses the lateinit timer and _time. The sound handlers are created in
 * onCreate only when hold sounds are enabled, so every later use first checks isInitialized. When
 * the countdown finishes or stopHoldTimer is called, the looping sounds stop and the end sound
 * plays; onDestroy releases the handlers.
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
import com.tallaza.breathholdbe.soundhandler.EndSoundHandler
import com.tallaza.breathholdbe.soundhandler.MediaSoundHandler
import com.tallaza.breathholdbe.soundhandler.MetronomeSoundHandler
import com.tallaza.breathholdbe.soundhandler.TextToSpeechHandler
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.breathingHoldSounds
import com.tallaza.breathholdbe.util.endSounds
import com.tallaza.breathholdbe.util.metronomeSounds
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.playContractionStarted
import com.tallaza.breathholdbe.util.playTimeLeftOrPast
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class HoldCountdownBindService : Service() {
    private val binder = LocalBinder()
    private lateinit var timer: CountDownTimer
    private lateinit var ttsPlayer: TextToSpeechHandler
    private lateinit var soundPlayer: MediaSoundHandler
    private lateinit var metronomeSoundHandler: MetronomeSoundHandler
    private lateinit var endSoundHandler: EndSoundHandler
    private val _pbProgressLeft = MutableLiveData<Int>()
    val pbProgressLeft: LiveData<Int> get() = _pbProgressLeft
    private val _time = MutableLiveData<Long>()
    val time: LiveData<Long> get() = _time
    /**
     * Derived from _time, so it changes only when _time does: at setup, once per rounded second
     * and at finish.
     */
    val timeInString: LiveData<String> = Transformations.map(_time) { time ->
        millisToStringDateFormat(time)
    }

    private val _doneTime = MutableLiveData<Event<Boolean>>()
    val doneTime: LiveData<Event<Boolean>> get() = _doneTime

    /**
     * Holds the full duration in milliseconds, the same unit as pbProgressLeft.
     */
    var pbMax: Int = 0
    /**
     * Last rounded second seen, which lets onTick tell when a new second begins.
     */
    private var secondsLeft: Int = 0

    /**
     * Numbers at or below this many seconds are spoken one by one.
     */
    private var countdown = 0
    /**
     * Interval in seconds between time-left announcements; 0 turns them off.
     */
    private var notify = 0

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        if (PrefUtil.getHoldSoundsOn(this)) {
            // Volumes are stored as percentages and scaled to 0..1, so 75 becomes 0.75.
            val endSoundVolume = PrefUtil.getHoldEndVolume(this) / 100f
            val endSoundRes =
                endSounds[PrefUtil.getHoldCycleEndSoundIndex(this)].resources.first().toInt()
            endSoundHandler = EndSoundHandler(this, endSoundRes, endSoundVolume)
            val metronomeSoundRes =
                metronomeSounds[PrefUtil.getHoldMetronomeSoundIndex(this)].resources.first().toInt()
            val metronomeVolume = PrefUtil.getHoldMetronomeVolume(this) / 100f
            metronomeSoundHandler =
                MetronomeSoundHandler(this, metronomeSoundRes, metronomeVolume)
            val holdSoundVolume = PrefUtil.getHoldVolume(this) / 100f
            val holdSound =
                breathingHoldSounds[PrefUtil.getHoldSoundIndex(this)].resources.first().toInt()
            // At zero volume no handler is created, and the isInitialized checks then skip it
            // everywhere.
            if (holdSoundVolume != 0f) {
                soundPlayer = MediaSoundHandler(this, holdSound, holdSoundVolume)
            }
            val ttsVolume = PrefUtil.getTTSHoldVolume(this) / 100f
            if (ttsVolume != 0f) {
                ttsPlayer = TextToSpeechHandler(this, ttsVolume)
            }
            countdown = PrefUtil.getTTSHoldCountdown(this).toInt()
            notify = PrefUtil.getTTSHoldNotify(this).toInt()
        }
    }

    fun setTimerArgs(time: Long) {
        _time.value = time
        _pbProgressLeft.value = time.toInt()
        pbMax = time.toInt()
        // toSeconds truncates while onTick rounds. For 90500 ms this gives 90, and a tick at 90490
        // ms rounds to 90 too, so nothing updates until the value rounds to 89.
        secondsLeft = TimeUnit.MILLISECONDS.toSeconds(time).toInt()
        initTimer()
    }

    private fun initTimer() {
        // A 10 ms interval keeps the progress bar smooth, while text and speech change only once
        // per second.
        timer = object : CountDownTimer(_time.value!!, 10L) {
            override fun onTick(millisUntilFinished: Long) {
                _pbProgressLeft.value = millisUntilFinished.toInt()
                val millisInFloat = millisUntilFinished / 1000f
                // Time and speech are only updated when the rounded second changes
                if (millisInFloat.roundToInt() != secondsLeft) {
                    _time.value = millisUntilFinished

                    secondsLeft = millisInFloat.roundToInt()

                    // With countdown 5 this speaks 5, 4, 3, 2, 1. Zero is excluded because
                    // onFinish handles the end.
                    if (::ttsPlayer.isInitialized && secondsLeft <= countdown && secondsLeft != 0) {
                        ttsPlayer.playTextToSpeech(secondsLeft.toString(),1)
                    }

                    // With notify 30, an announcement is made at 60 and 30 seconds. The notify !=
                    // 0 check prevents a modulo by zero.
                    if (::ttsPlayer.isInitialized && notify != 0 && secondsLeft % notify == 0 && secondsLeft != 0) {
                        playTimeLeftOrPast(secondsLeft,ttsPlayer,this@HoldCountdownBindService)
                    }
                }
            }

            override fun onFinish() {
                _time.value = 0.toLong()
                _pbProgressLeft.value = 0
                _doneTime.value = Event(true)
                if (::soundPlayer.isInitialized) {
                    soundPlayer.stop()
                }
                if (::metronomeSoundHandler.isInitialized) {
                    metronomeSoundHandler.stop()
                }
                if (::endSoundHandler.isInitialized) {
                    endSoundHandler.play()
                }
            }
        }
    }

    /**
     * When isWonka is true, the hold and metronome sounds are skipped, but the spoken hold cue
     * still plays.
     */
    fun startTimer(isWonka: Boolean) {
        timer.start()
        if (!isWonka && ::soundPlayer.isInitialized) {
            soundPlayer.play(_time.value!!)
        }
        if (!isWonka && ::metronomeSoundHandler.isInitialized) {
            metronomeSoundHandler.play()
        }
        if (::ttsPlayer.isInitialized && PrefUtil.getTTSHoldCycle(this)) {
            val text = getString(R.string.hold)
            ttsPlayer.playTextToSpeech(text, 1)
        }
    }
    /**
     * A CountDownTimer cannot resume, so a new one is built from _time. _time holds the last
     * rounded-second value, so a resume restarts from there and the sub-second remainder is lost.
     */
    fun pauseTimer(){
        timer.cancel()
        initTimer()
    }

    fun cancelTimer(){
        if(::timer.isInitialized){
            timer.cancel()
        }
    }

    /**
     * Unlike onFinish, this does not reset the LiveData values or post doneTime.
     */
    fun stopHoldTimer() {
        if (::endSoundHandler.isInitialized) {
            endSoundHandler.play()
        }
        if (::soundPlayer.isInitialized) {
            soundPlayer.stop()
        }
        if (::metronomeSoundHandler.isInitialized) {
            metronomeSoundHandler.stop()
        }
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    /**
     * Speaks only when a speech handler exists and contraction announcements are enabled in
     * preferences.
     */
    fun contractionStarted(time: Long) {
        if (::ttsPlayer.isInitialized && PrefUtil.getTTSHoldContraction(this)) {
            playContractionStarted(time,ttsPlayer,this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        if (::soundPlayer.isInitialized) {
            soundPlayer.stopAndRelease()
        }
        if (::metronomeSoundHandler.isInitialized) {
            metronomeSoundHandler.stopAndRelease()
        }
        // The end sound is released a second later
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (::endSoundHandler.isInitialized) {
                    endSoundHandler.stopAndRelease()
                }
            }
        }, 1000)

        if (::ttsPlayer.isInitialized) {
            ttsPlayer.stopTextToSpeech()
        }
    }

    /**
     * Returns the service instance itself, so bound clients can call its methods and observe its
     * LiveData directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): HoldCountdownBindService = this@HoldCountdownBindService
    }
    
}
