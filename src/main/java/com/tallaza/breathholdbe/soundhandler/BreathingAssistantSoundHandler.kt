/*
 * Plays one looping sound per breathing phase, each from its own SoundPool, and shapes its
 * loudness with a timed fade-in and fade-out. The constructor starts loading the four samples and
 * derives an integer step range and a float volume range from the given volume. The load callbacks
 * store sample ids, and only the inhale callback notifies the ReadyListener. play starts the
 * phase's stream, runs fadeIn on a timer thread and posts fadeOut for later; both fades step the
 * shared iVolume through updateVolume, which turns it into a SoundPool volume. pause, stop and
 * stopAndRelease act on the latest stream of every pool.
 */
package com.tallaza.breathholdbe.soundhandler

import android.content.Context
import android.media.SoundPool
import android.os.Handler
import android.util.Log
import com.tallaza.breathholdbe.enums.BreathingPhase
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ln

class BreathingAssistantSoundHandler(
    context: Context,
    inhaleSoundAddress: Int,
    retainSoundAddress: Int,
    exhaleSoundAddress: Int,
    sustainSoundAddress: Int,
    private val volume: Float
) {
    /**
     * Separate pools let each phase's stream be started, faded and stopped without touching the
     * others.
     */
    private val inhaleSoundPool: SoundPool = SoundPool.Builder().build()
    private val retainSoundPool: SoundPool = SoundPool.Builder().build()
    private val exhaleSoundPool: SoundPool = SoundPool.Builder().build()
    private val sustainSoundPool: SoundPool = SoundPool.Builder().build()

    /**
     * Sample ids written by the load callbacks; each stays 0 until its sample has finished
     * loading.
     */
    private var loadInhaleSoundId: Int = 0
    private var loadRetainSoundId: Int = 0
    private var loadExhaleSoundId: Int = 0
    private var loadSustainSoundId: Int = 0

    /**
     * Stream ids from the latest play of each phase, which updateVolume, pause and stop use to
     * address the stream.
     */
    private var playInhaleSoundId: Int = 0
    private var playRetainSoundId: Int = 0
    private var playExhaleSoundId: Int = 0
    private var playSustainSoundId: Int = 0

    /**
     * Fade position on an integer scale between intMinValue and intMaxValue, shared by every fade
     * of every phase.
     */
    private var iVolume: Int = 0
    private var intMaxValue: Int = 100
    private var intMinValue: Int = 50
    private var floatMaxValue: Float = 1f
    private var floatMinValue: Float = 0.5f
    var listener: ReadyListener? = null

    init {
        inhaleSoundPool.load(context, inhaleSoundAddress, 1)
        retainSoundPool.load(context, retainSoundAddress, 1)
        exhaleSoundPool.load(context, exhaleSoundAddress, 1)
        sustainSoundPool.load(context, sustainSoundAddress, 1)
        // onSoundReady depends only on the inhale sample; the other three callbacks just record
        // their ids.
        inhaleSoundPool.setOnLoadCompleteListener{ _, sampleId, _ ->
            loadInhaleSoundId = sampleId
            listener?.onSoundReady()
        }
        retainSoundPool.setOnLoadCompleteListener{ _, sampleId, _ ->
            loadRetainSoundId = sampleId
        }
        exhaleSoundPool.setOnLoadCompleteListener{ _, sampleId, _ ->
            loadExhaleSoundId = sampleId
        }
        sustainSoundPool.setOnLoadCompleteListener{ _, sampleId, _ ->
            loadSustainSoundId = sampleId
        }
        // Example: volume 0.8 gives floatMaxValue 0.8, floatMinValue 0.4, intMaxValue 80 and
        // intMinValue 40.
        floatMaxValue = volume
        floatMinValue = volume * FIFTY_PERCENT
        intMaxValue = (floatMaxValue * 100).toInt()
        intMinValue = (floatMinValue * 100).toInt()
    }

    // Interface definition of a callback to be invoked when sounds are ready
    interface ReadyListener {
        fun onSoundReady()
    }

    /**
     * Starts the phase's sound looping without end (loop -1) and schedules its fades; after
     * fadeOut the stream keeps playing at the minimum volume until pause or stop.
     */
    fun play(duration: Long, breathingPhase: BreathingPhase) {
        // Fade in over the first fifth of the phase and fade out over the last fifth
        val fadeDuration: Long = (duration * TWENTY_PERCENT).toLong()
        // Example: duration 10000 ms gives fadeDuration 2000 and a fade-out posted at 8000 ms.
        val fadeOutDelay: Long = (duration * 0.8f).toLong()
        when(breathingPhase) {
            BreathingPhase.INHALE -> {
                playInhaleSoundId = inhaleSoundPool.play(loadInhaleSoundId, volume, volume, 1, -1, 1f)
                fadeIn(fadeDuration, BreathingPhase.INHALE)
                // Handler() binds to the calling thread's Looper, so play must be called on a
                // thread that has one, such as the main thread.
                Handler().postDelayed({fadeOut(fadeDuration, BreathingPhase.INHALE)}, fadeOutDelay)
            }
            BreathingPhase.RETAIN -> {
                playRetainSoundId = retainSoundPool.play(loadRetainSoundId, volume, volume, 1, -1, 1f)
                fadeIn(fadeDuration, BreathingPhase.RETAIN)
                Handler().postDelayed({fadeOut(fadeDuration, BreathingPhase.RETAIN)}, fadeOutDelay)
            }
            BreathingPhase.EXHALE -> {
                playExhaleSoundId = exhaleSoundPool.play(loadExhaleSoundId, volume, volume, 1, -1, 1f)
                fadeIn(fadeDuration, BreathingPhase.EXHALE)
                Handler().postDelayed({fadeOut(fadeDuration, BreathingPhase.EXHALE)}, fadeOutDelay)
            }
            BreathingPhase.SUSTAIN -> {
                playSustainSoundId = sustainSoundPool.play(loadSustainSoundId, volume, volume, 1, -1, 1f)
                fadeIn(fadeDuration, BreathingPhase.SUSTAIN)
                Handler().postDelayed({fadeOut(fadeDuration, BreathingPhase.SUSTAIN)}, fadeOutDelay)
            }
            else -> {}
        }
    }

    /**
     * Sets iVolume to intMinValue, then a daemon timer raises it one step per tick until
     * intMaxValue; a zero duration goes straight to full volume. The tick is fadeInDuration /
     * intMaxValue, so 2000 ms over 80 gives 25 ms, and the 40 steps from 40 to 80 take about 1000
     * ms.
     */
    private fun fadeIn(fadeInDuration: Long, breathingPhase: BreathingPhase) {
        iVolume = if (fadeInDuration > 0) intMinValue else intMaxValue
        updateVolume(0, breathingPhase)
        if (fadeInDuration > 0) {
            val timer = Timer(true)
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    updateVolume(1, breathingPhase)
                    if (iVolume == intMaxValue) {
                        timer.cancel()
                        timer.purge()
                    }
                }
            }
            val delay = fadeInDuration / intMaxValue.coerceAtLeast(1)
            // A tick under 1 ms would compute to 0, and Timer.schedule rejects a zero period, so
            // it is raised to 1.
            timer.schedule(timerTask, if (delay == 0L) 1 else delay, if (delay == 0L) 1 else delay)
        }
    }

    /**
     * Mirror of fadeIn: starts at intMaxValue and lowers iVolume one step per tick until it
     * reaches intMinValue; a zero duration drops straight to the minimum.
     */
    private fun fadeOut(fadeOutDuration: Long, breathingPhase: BreathingPhase) {
        iVolume = if (fadeOutDuration > 0) intMaxValue else intMinValue
        updateVolume(0, breathingPhase)
        if (fadeOutDuration > 0) {
            val timer = Timer(true)
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    updateVolume(-1, breathingPhase)
                    if (iVolume <= intMinValue) {
                        timer.cancel()
                        timer.purge()
                    }
                }
            }
            val delay = fadeOutDuration / intMaxValue.coerceAtLeast(1)
            timer.schedule(timerTask, if (delay == 0L) 1 else delay, if (delay == 0L) 1 else delay)
        }
    }

    /**
     * Moves iVolume by change, clamps it to the integer range and maps it as 1 - ln(max - i) /
     * ln(max), then clamps to the float range. With max 80 and min 40, i = 40 gives about 0.16,
     * raised to 0.4; i = 70 gives about 0.47; i = 80 gives ln(0), which is negative infinity, so
     * the result is infinity, capped at 0.8.
     */
    private fun updateVolume(change: Int, breathingPhase: BreathingPhase) {
        iVolume += change
        iVolume = if (iVolume < intMinValue) intMinValue else if (iVolume > intMaxValue) intMaxValue else iVolume
        var floatVolume = (1 - (ln((intMaxValue - iVolume).toFloat()) / Math.log(intMaxValue.toDouble()).toFloat()))
        floatVolume = if (floatVolume < floatMinValue) floatMinValue else if (floatVolume > floatMaxValue) floatMaxValue else floatVolume
        // This runs on timer threads, so the exception is logged instead of propagated, which
        // would end the timer's thread.
        try {
            when(breathingPhase) {
                BreathingPhase.INHALE -> inhaleSoundPool.setVolume(playInhaleSoundId, floatVolume, floatVolume)
                BreathingPhase.RETAIN -> retainSoundPool.setVolume(playRetainSoundId, floatVolume, floatVolume)
                BreathingPhase.EXHALE -> exhaleSoundPool.setVolume(playExhaleSoundId, floatVolume, floatVolume)
                BreathingPhase.SUSTAIN -> sustainSoundPool.setVolume(playSustainSoundId, floatVolume, floatVolume)
                else -> {}
            }
        } catch(error: IllegalStateException) {
            Log.e(TAG, error.toString())
        }
    }

    /**
     * Pauses the latest stream of every pool; if one call throws, the remaining ones are skipped.
     */
    fun pause() {
        try {
            inhaleSoundPool.pause(playInhaleSoundId)
            retainSoundPool.pause(playRetainSoundId)
            exhaleSoundPool.pause(playExhaleSoundId)
            sustainSoundPool.pause(playSustainSoundId)
        } catch (error: IllegalStateException) {
            Log.e(TAG, error.toString())
        }
    }

    fun stop() {
        try {
            inhaleSoundPool.stop(playInhaleSoundId)
            retainSoundPool.stop(playRetainSoundId)
            exhaleSoundPool.stop(playExhaleSoundId)
            sustainSoundPool.stop(playSustainSoundId)
        } catch ( error: IllegalStateException) {
            Log.e(TAG, error.toString())
        }
    }

    /**
     * Releases all four pools, after which they can no longer play; if one call throws, the pools
     * after it are neither stopped nor released.
     */
    fun stopAndRelease() {
        try {
            inhaleSoundPool.stop(playInhaleSoundId)
            inhaleSoundPool.release()
            retainSoundPool.stop(playRetainSoundId)
            retainSoundPool.release()
            exhaleSoundPool.stop(playExhaleSoundId)
            exhaleSoundPool.release()
            sustainSoundPool.stop(playSustainSoundId)
            sustainSoundPool.release()
        } catch (error: IllegalStateException) {
            Log.e(TAG, error.toString())
        }
    }

    companion object {
        private val TAG = this.javaClass.simpleName
        private const val TWENTY_PERCENT = 0.2f
        private const val EIGHTY_PERCENT = 0.8f
        private const val FIFTY_PERCENT = 0.5f
    }
}
