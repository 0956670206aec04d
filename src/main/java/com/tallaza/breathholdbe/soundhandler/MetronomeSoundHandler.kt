/*
 * Loops a single SoundPool sample as a metronome at a fixed volume. The sample loads
 * asynchronously, and the load-complete listener stores its ID. play uses that ID to start an
 * endlessly looping stream, and pause and stop then target that stream's ID.
 */
package com.tallaza.breathholdbe.soundhandler

import android.content.Context
import android.media.SoundPool
import android.util.Log

class MetronomeSoundHandler(context: Context,
                            soundAddress: Int,
                            private val volume: Float) {

    /**
     * Stays 0 until loading finishes; SoundPool.play returns stream ID 0 when it fails.
     */
    private var loadMetronomeSoundId: Int = 0
    private var playMetronomeSoundId: Int = 0
    private var metronomeSoundPool: SoundPool

    init {
        metronomeSoundPool = SoundPool.Builder().build()

        metronomeSoundPool.load(context, soundAddress, 1)
        metronomeSoundPool.setOnLoadCompleteListener { _, sampleId, _ ->
            loadMetronomeSoundId = sampleId
        }
    }

    fun play() {
        // Priority 1, loop -1 repeats until stopped, and rate 0.75 plays the sample at
        // three-quarter speed.
        playMetronomeSoundId = metronomeSoundPool.play(loadMetronomeSoundId, volume, volume, 1, -1, 0.75f)
    }

    fun pause() {
       try {
           metronomeSoundPool.pause(playMetronomeSoundId)
       } catch (e: IllegalStateException) {
           Log.e(TAG, e.toString())
       }
    }

    fun stop() {
       try {
            metronomeSoundPool.stop(playMetronomeSoundId)
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
        }
    }

    fun stopAndRelease() {
        try {
            metronomeSoundPool.stop(playMetronomeSoundId)
            // After release the pool cannot load or play again.
            metronomeSoundPool.release()
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
        }
    }

    companion object {
        private val TAG = this.javaClass.simpleName
    }

}
