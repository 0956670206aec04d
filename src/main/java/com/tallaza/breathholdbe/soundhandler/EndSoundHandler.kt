/*
 * Loads one sample into a two-stream SoundPool and plays it once at a fixed volume whenever play
 * is called. stop ends the latest stream, and stopAndRelease also frees the pool.
 */
package com.tallaza.breathholdbe.soundhandler

import android.content.Context
import android.media.SoundPool
import android.util.Log

class EndSoundHandler(
    context: Context,
    soundAddress: Int,
    private val volume: Float
) {
    private var loadEndSoundId: Int = 0
    private var playEndSoundId: Int = 0

    private val endSoundPool: SoundPool

    init {
        endSoundPool = SoundPool.Builder().setMaxStreams(2).build()
        endSoundPool.load(context, soundAddress, 1)
        endSoundPool.setOnLoadCompleteListener{ _, sampleId, _ ->
            loadEndSoundId = sampleId
        }
    }

    fun play() {
        // Loop 0 plays the sample a single time; each call overwrites playEndSoundId, so stop
        // reaches only the newest stream.
        playEndSoundId = endSoundPool.play(loadEndSoundId, volume, volume, 1, 0, 1f)
    }

    fun stop() {
        try {
            endSoundPool.stop(playEndSoundId)
        } catch (error: IllegalStateException) {
            Log.e(TAG, error.toString())
        }
    }

    fun stopAndRelease() {
        try {
            endSoundPool.stop(playEndSoundId)
            endSoundPool.release()
        } catch ( error: IllegalStateException) {
            Log.e(TAG, error.toString())
        }
    }

    companion object {
        private val TAG = this.javaClass.simpleName
    }
}
