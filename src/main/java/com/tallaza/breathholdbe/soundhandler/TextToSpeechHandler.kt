/*
 * Speaks text through the platform TextToSpeech engine at a fixed volume. The engine initialises
 * asynchronously and sets US English once initialisation succeeds. Each speak request passes a
 * Bundle carrying the volume, and stopTextToSpeech both halts speech and shuts the engine down.
 */
package com.tallaza.breathholdbe.soundhandler

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.Locale

class TextToSpeechHandler(context: Context, volume: Float) {

    private var textToSpeech: TextToSpeech? = null
    private val params : Bundle = Bundle()

    init {
        textToSpeech = TextToSpeech(context,
            TextToSpeech.OnInitListener { status ->
                if (status == TextToSpeech.SUCCESS) {
                    val result = textToSpeech?.setLanguage(Locale.US)
                    if (result == TextToSpeech.LANG_MISSING_DATA ||
                        result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "The Language specified is not supported!")
                    }

                } else {
                    Log.e("TTS", "Initilization Failed!")
                }
            })

        // "volume" is the engine's volume parameter key, read on a 0.0 to 1.0 scale.
        params.putFloat("volume", volume)
    }

    fun playTextToSpeech(text : String, queueMode : Int) {
        // The caller's queueMode decides whether this text replaces or follows queued speech.
        textToSpeech?.speak(text, queueMode, params, "")
    }

    fun stopTextToSpeech() {
        textToSpeech?.stop()
        // After shutdown this instance cannot speak again.
        textToSpeech?.shutdown()
    }

}
