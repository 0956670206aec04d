/*
 * Plays one looping MediaPlayer sound with timed volume fades. play starts playback and a fade-in,
 * and when given a nonzero duration it also schedules a fade-out on a daemon Timer to begin at 90%
 * of that duration. Both fades move the shared integer iVolume one step per timer tick through
 * updateVolume. That method maps the step onto a logarithmic float volume between half of the
 * constructor volume and all of it. pause, stop and stopAndRelease cancel pending timers before
 * acting on the player.
 */
package com.tallaza.breathholdbe.soundhandler

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ln

class MediaSoundHandler(context: Context,
                        soundAddress: Int,
                        volume: Float) {

    /**
     * Holds the most recent fade timer; fadeIn and fadeOut each replace it, so purgeTimers cancels
     * only the one assigned last.
     */
    private lateinit var timer: Timer
    private lateinit var fadeOutDelayTimer: Timer

    private var intMaxValue = 100
    private var intMinValue = 50
    /**
     * Current fade step, kept between intMinValue and intMaxValue by updateVolume.
     */
    private var iVolume : Int = 0

    private var floatMaxValue = 1f
    private var floatMinValue = 0.5f

    private val player : MediaPlayer = MediaPlayer.create(context, soundAddress)

    var listener: ReadyListener? = null

    interface ReadyListener {
        fun onSoundReady()
    }

    init {
        player.isLooping = true

        // volume range: from half of the given volume up to the given volume
        floatMaxValue = volume
        floatMinValue = volume * .5f
        // With volume 1.0 the float range is 0.5 to 1.0 and the step range is 50 to 100.
        intMaxValue = (floatMaxValue * 100).toInt()
        intMinValue = (floatMinValue * 100).toInt()

        player.setOnPreparedListener {
            listener?.onSoundReady()
        }
    }

    fun play(duration: Long) {

        // A zero duration means play until stopped: the fade-in then lasts 3000 ms and no fade-out
        // is scheduled. A 60000 ms duration gives a 6000 ms fade.
        val fadeDuration : Long = if (duration != 0L) (duration * TEN_PERCENT).toLong() else 3000L
        // 90% of duration, so the fade-out starts at 54000 of 60000 ms.
        val fadeOutDelay : Long = (duration * NINETY_PERCENT).toLong()

        player.start()
        fadeIn(fadeDuration)

        if (duration != 0L) {
            fadeOutDelayTimer = Timer(true)
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    fadeOut(fadeDuration)
                }
            }
            // The task runs on the timer's daemon thread, so fadeOut and updateVolume execute off
            // the caller's thread.
            fadeOutDelayTimer.schedule(timerTask, fadeOutDelay)
        }
    }

    private fun fadeIn(fadeDuration: Long) {
        iVolume = if (fadeDuration > 0)
            intMinValue
        else
            intMaxValue
        // Applies the starting step at once, before the first tick.
        updateVolume(0)

        if (fadeDuration > 0) {
            timer = Timer(true)
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    updateVolume(1)
                    if (iVolume == intMaxValue) {
                        timer.cancel()
                        timer.purge()
                    }
                }
            }

            // calculate delay, cannot be zero, set to 1 if zero
            var delay = fadeDuration / intMaxValue.coerceAtLeast(1)
            if (delay == 0L) delay = 1
            // For a 6000 ms fade with intMaxValue 100 each tick is 60 ms, and the fade-in climbs
            // 50 steps from 50 to 100, so it ends after about 3000 ms.
            timer.schedule(timerTask, delay, delay)
        }
    }

    private fun fadeOut(fadeDuration: Long) {
        iVolume = if (fadeDuration > 0)
            intMaxValue
        else
            intMinValue
        updateVolume(0)

        if (fadeDuration > 0) {
            timer = Timer(true)
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    updateVolume(-1)
                    // Stops once the step reaches the floor; the player keeps looping at the
                    // minimum volume.
                    if (iVolume <= intMinValue) {
                        timer.cancel()
                        timer.purge()
                    }
                }
            }

            // calculate delay, cannot be zero, set to 1 if zero
            var delay = fadeDuration / intMaxValue.coerceAtLeast(1)
            if (delay == 0L) delay = 1
            timer.schedule(timerTask, delay, delay)
        }
    }

    private fun updateVolume(change: Int) {
        //increment or decrement depending on type of fade
        iVolume += change

        //ensure iVolume within boundaries
        when {
            iVolume < intMinValue -> iVolume = intMinValue
            iVolume > intMaxValue -> iVolume = intMaxValue
        }

        //convert to float value
        val percent = 1 - (ln((intMaxValue - iVolume).toDouble()).toFloat() / ln(intMaxValue.toDouble()).toFloat())
        val volume = when {
            percent < floatMinValue -> floatMinValue
            percent > floatMaxValue -> floatMaxValue
            else -> percent
        }

        //change volume
        try {
            player.setVolume(volume, volume)
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
        }
    }

    fun pause() {
        try {
            purgeTimers()
            player.pause()
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
        }
    }

    fun stop() {
        try {
            purgeTimers()
            player.pause()
            // Rewinds so the next play starts from the beginning.
            player.seekTo(0)
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
        }
    }

    fun stopAndRelease() {
        try {
            purgeTimers()
            player.release()
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
        }
    }

    private fun purgeTimers() {
        try {
            // The isInitialized checks are needed because the lateinit timers exist only after
            // play or a fade has created them.
            if (::fadeOutDelayTimer.isInitialized) {
                fadeOutDelayTimer.cancel()
                fadeOutDelayTimer.purge()
            }
            if (::timer.isInitialized) {
                timer.cancel()
                timer.purge()
            }
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
        }
    }

    companion object {
        private val TAG = this.javaClass.simpleName
        private const val TEN_PERCENT = .1f
        private const val FIFTY_PERCENT = .5f
        private const val NINETY_PERCENT = .9f
    }

}
