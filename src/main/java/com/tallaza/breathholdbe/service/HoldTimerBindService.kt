/*
 * A bound Android service that counts a breath hold upward in milliseconds and drives its audio
 * cues. onCreate builds the looping sound, metronome, end sound and text-to-speech handlers from
 * PrefUtil settings, but only when hold sounds are on. startHoldTimer speaks an opening phrase,
 * starts the loop and metronome, and schedules a one-second task that adds 1000 to holdTime and
 * sometimes announces the elapsed time. stopHoldTimer stops the loops, plays the end sound and
 * cancels the task; onDestroy releases the handlers. Clients get the instance through LocalBinder
 * and observe holdTime or its formatted string.
 */
package com.tallaza.breathholdbe.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.speech.tts.TextToSpeech
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tallaza.breathholdbe.R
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
import java.util.Timer
import java.util.TimerTask

// time in ms
class HoldTimerBindService : Service() {

    private val binder = LocalBinder()
    private val _holdTime = MutableLiveData<Long>(0L)
    val holdTime: LiveData<Long> get() = _holdTime
    /**
     * Derived from _holdTime, so it updates whenever the timer posts a new count.
     */
    val holdTimeString: LiveData<String> = Transformations.map(_holdTime) { time ->
        millisToStringDateFormat(time)
    }

    /**
     * A new daemon Timer is made on each start, because a cancelled java.util.Timer cannot
     * schedule again.
     */
    private var timer = Timer(true)
    private var soundPlayer: MediaSoundHandler? = null
    private var endSoundHandler: EndSoundHandler? = null
    private var metronomeSoundHandler: MetronomeSoundHandler? = null
    private var ttsPlayer: TextToSpeechHandler? = null
    /**
     * Seconds between spoken time updates; 0 turns them off.
     */
    private var notify = 0

    inner class LocalBinder : Binder() {
        fun getService(): HoldTimerBindService = this@HoldTimerBindService
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        if (PrefUtil.getHoldSoundsOn(this)) {
            // Volumes are stored as percentages, so 50 becomes 0.5f.
            val volume: Float =
                PrefUtil.getHoldEndVolume(this).toFloat() / 100
            val holdCycleEndSounds = endSounds
            val resourceIndex: Int = PrefUtil.getHoldCycleEndSoundIndex(this)
            val endResource: Int = holdCycleEndSounds[resourceIndex].resources.first()
            endSoundHandler = EndSoundHandler(this, endResource, volume)
            val metronomeSounds = metronomeSounds
            val metronomeIndex: Int = PrefUtil.getHoldMetronomeSoundIndex(this)
            val metronomeResource: Int = metronomeSounds[metronomeIndex].resources.first()
            val metronomeVolume: Float =
                PrefUtil.getHoldMetronomeVolume(this).toFloat() / 100
            metronomeSoundHandler =
                MetronomeSoundHandler(this, metronomeResource, metronomeVolume)
            val soundVolume: Float =
                PrefUtil.getHoldVolume(this).toFloat() / 100
            val sounds = breathingHoldSounds
            val soundIndex: Int =
                PrefUtil.getHoldSoundIndex(this)
            val soundResource: Int = sounds[soundIndex].resources.first()
            val isMute = soundVolume == 0f
            // A zero volume leaves soundPlayer null, so every later ?. call on it is skipped.
            if(!isMute){
                soundPlayer = MediaSoundHandler(this, soundResource, soundVolume)
            }

            val ttsVolume = PrefUtil.getTTSHoldVolume(this).toFloat() / 100
            val isTTSMute = ttsVolume == 0f
            if (!isTTSMute) {
                ttsPlayer = TextToSpeechHandler(
                    this,
                    volume = ttsVolume
                )
            }
            notify = PrefUtil.getTTSHoldNotify(this).toInt()
        }
    }

    fun setTimerArgs() {
        // Resets the count. Call this before startHoldTimer, because each tick adds to the current
        // value rather than setting it.
        _holdTime.value = 0L
    }

    fun startHoldTimer(isWonka: Boolean) {
        // The opening phrase plays only when text-to-speech exists and the hold-cycle setting is
        // on; isWonka picks which phrase.
        ttsPlayer?.let {
            if (PrefUtil.getTTSHoldCycle(this)) {
                if (isWonka) {
                    ttsPlayer?.playTextToSpeech(
                        getString(
                            R.string.hold_until_first
                        ),
                        TextToSpeech.QUEUE_ADD
                    )
                } else {
                    ttsPlayer?.playTextToSpeech(
                        getString(
                            R.string.hold
                        ),
                        TextToSpeech.QUEUE_ADD
                    )
                }
            }
        }
        soundPlayer?.let {
            it.play(0)
        }
        metronomeSoundHandler?.play()

        var secondsPast = 0
        val msPeriod = 1000L // 1s
        timer = Timer(true)
        // The first tick comes one second after the start and then one every second.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the timer's background thread, so it uses postValue and not a
                // direct assignment.
                _holdTime.postValue(_holdTime.value?.plus(msPeriod))
                secondsPast++

                if (ttsPlayer != null && notify != 0 && secondsPast % notify == 0) {
                    playTimeLeftOrPast(secondsPast, ttsPlayer!!, this@HoldTimerBindService)
                }
            }
        }, msPeriod, msPeriod)
    }

    fun cancelTimer() {
        // purge removes the cancelled tasks from the timer's queue.
        timer.cancel()
        timer.purge()
    }

    fun stopHoldTimer() {
        soundPlayer?.stop()
        metronomeSoundHandler?.stop()
        endSoundHandler?.play()
        cancelTimer()
    }

    fun contractionStarted() {
        if (ttsPlayer != null && PrefUtil.getTTSHoldContraction(this)) {
            // holdTime starts at 0L, so value is not null here.
            playContractionStarted(holdTime.value!!, ttsPlayer!!, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        soundPlayer?.stopAndRelease()
        metronomeSoundHandler?.stopAndRelease()
        ttsPlayer?.stopTextToSpeech()
        // Releasing the end sound is delayed by one second, which gives an end sound started by
        // stopHoldTimer time to play.
        Handler().postDelayed({
            endSoundHandler?.stopAndRelease()
        }, 1000L)
    }
}
