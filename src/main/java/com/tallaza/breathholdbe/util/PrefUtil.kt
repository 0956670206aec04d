/*
 * Reads and writes user settings and app state in the default SharedPreferences of whatever
 * Context is passed in. Each setting pairs a private key constant with a getter and a setter. The
 * getter returns a hard-coded default while the key has never been written. The setter writes
 * through an editor and finishes with apply(). The values cover Float volumes and text-to-speech
 * countdown and notify values, Boolean toggles, Int sound indexes, and launch, purchase, position
 * and counter state. The class keeps no fields of its own, so every caller reading the same
 * default preferences sees the same values.
 */
package com.tallaza.breathholdbe.util

import android.content.Context

import androidx.preference.PreferenceManager

/**
 * A collection of values that should be able to persist between launches.
 */
class PrefUtil {
    /**
     * Every member sits in the companion object, so callers use PrefUtil.getX(context) without
     * creating an instance. Every call looks up the default SharedPreferences again instead of
     * caching a reference.
     */
    companion object {
        /**
         * These key strings identify each value in the preferences file. Renaming one makes its
         * getter fall back to its default and leaves the old entry unused. Some keys contain
         * spaces and others underscores, and they must stay exactly as written for stored data to
         * keep being found.
         */
        private const val SHOW_LAST_POSITION = "show last position"
        private const val CHART_FOR_POSITION = "chart for position"
        private const val FIRST_TIME_LAUNCH = "first_time_launch"


        /**
         * Holds the flag read by getHavePremiumVersion and written by setHavePremiumVersion; while
         * absent, the getter returns false.
         */
        private const val PURCHASE = "yes_someone_bought_it"
        /**
         * Read by getMessagesNotIncluded and written by setMessagesNotIncluded, so the key name
         * and the accessor names differ. The stored Boolean is exactly what the setter was given.
         */
        private const val MESSAGES_INCLUDED = "messages_included"
        /**
         * Both counters are stored as Ints and change only through the decrementing setters near
         * the end of the class, which take no value of their own.
         */
        private const val REMAINING_EDITS = "remaining edits"
        private const val REMAINING_ADDS = "remaining adds"

        /** Volumes of the breathing sounds. */
        private const val BREATHING_ASSIST_VOLUME = "breathing_assist_volume"
        private const val NO_BREATHING_ASSIST_VOLUME = "no_breathing_assist_volume"
        private const val BREATHING_END_VOLUME = "breathing_end_volume"
        private const val BREATHING_METRONOME_VOLUME = "breathing_metronome_volume"

        /**
         * Volume defaults differ per key. The assist, no-assist and hold volumes start at 60, the
         * two end volumes at 30, the two metronome volumes at 10 and the two TTS volumes at 100. A
         * getter returns its default only while its key has never been written.
         */
        fun getBreathingAssistVolume(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(BREATHING_ASSIST_VOLUME, 60f)
        }

        /**
         * Every setter in this class follows the same steps: get an editor, put the value, then
         * apply(). apply() updates the in-memory copy at once and saves to disk in the background,
         * so a getter called right after sees the new value even before the file is written.
         */
        fun setBreathingAssistVolume(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(BREATHING_ASSIST_VOLUME, volume)
            editor.apply()
        }


        fun getNoBreathingAssistVolume(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(NO_BREATHING_ASSIST_VOLUME, 60f)
        }

        /**
         * Same pattern as setBreathingAssistVolume but under its own key, so the two volumes are
         * stored and changed independently.
         */
        fun setNoBreathingAssistVolume(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(NO_BREATHING_ASSIST_VOLUME, volume)
            editor.apply()
        }

        /**
         * The end volume defaults to 30, half the 60 used for the assist volumes.
         */
        fun getBreathingEndVolume(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(BREATHING_END_VOLUME, 30f)
        }

        fun setBreathingEndVolume(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(BREATHING_END_VOLUME, volume)
            editor.apply()
        }

        /**
         * The metronome volume defaults to 10, the lowest of the breathing volume defaults.
         */
        fun getBreathingMetronomeVolume(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(BREATHING_METRONOME_VOLUME, 10f)
        }

        fun setBreathingMetronomeVolume(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(BREATHING_METRONOME_VOLUME, volume)
            editor.apply()
        }

        /**
         * The TTS and hold keys from here on are declared next to their own accessors rather than
         * in the blocks above. As private constants of the companion, they are visible to all of
         * its members either way.
         */
        private const val TTS_BREATHING_VOLUME = "tts_breathing_volume"

        fun getTTSBreathingVolume(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(TTS_BREATHING_VOLUME, 100f)
        }

        fun setTTSBreathingVolume(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(TTS_BREATHING_VOLUME, volume)
            editor.apply()
        }

        /**
         * The hold volumes mirror the breathing group with the same defaults: hold 60, hold end
         * 30, hold metronome 10 and TTS hold 100.
         */
        private const val HOLD_VOLUME = "hold_volume"

        fun getHoldVolume(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(HOLD_VOLUME, 60f)
        }

        fun setHoldVolume(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(HOLD_VOLUME, volume)
            editor.apply()
        }

        private const val HOLD_END_VOLUME = "hold_end_volume"

        fun getHoldEndVolume(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(HOLD_END_VOLUME, 30f)
        }

        fun setHoldEndVolume(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(HOLD_END_VOLUME, volume)
            editor.apply()
        }

        private const val HOLD_METRONOME_VOLUME = "hold_metronome_volume"

        fun getHoldMetronomeVolume(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(HOLD_METRONOME_VOLUME, 10f)
        }

        fun setHoldMetronomeVolume(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(HOLD_METRONOME_VOLUME, volume)
            editor.apply()
        }

        private const val TTS_HOLD_VOLUME = "tts_hold_volume"

        fun getTTSHoldVolume(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(TTS_HOLD_VOLUME, 100f)
        }

        fun setTTSHoldVolume(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(TTS_HOLD_VOLUME, volume)
            editor.apply()
        }

        /**
         * The countdown and notify values are stored with getFloat and putFloat, even though the
         * setters call their parameter volume. Countdowns default to 3 and notify values to 30.
         * The stored type must stay Float, because SharedPreferences throws ClassCastException
         * when getFloat finds a value of another type under the key.
         */
        private const val TTS_BREATHING_COUNTDOWN = "tts_breathing_countdown"

        fun getTTSBreathingCountdown(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(TTS_BREATHING_COUNTDOWN, 3f)
        }

        fun setTTSBreathingCountdown(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(TTS_BREATHING_COUNTDOWN, volume)
            editor.apply()
        }

        private const val TTS_HOLD_COUNTDOWN = "tts_hold_countdown"

        fun getTTSHoldCountdown(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(TTS_HOLD_COUNTDOWN, 3f)
        }

        fun setTTSHoldCountdown(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(TTS_HOLD_COUNTDOWN, volume)
            editor.apply()
        }

        private const val TTS_BREATHING_NOTIFY = "tts_breathing_notify"

        /**
         * Defaults to 30 when unset, the same as getTTSHoldNotify, but the two are stored under
         * separate keys.
         */
        fun getTTSBreathingNotify(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(TTS_BREATHING_NOTIFY, 30f)
        }

        fun setTTSBreathingNotify(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(TTS_BREATHING_NOTIFY, volume)
            editor.apply()
        }

        private const val TTS_HOLD_NOTIFY = "tts_hold_notify"

        fun getTTSHoldNotify(context: Context?): Float {
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(TTS_HOLD_NOTIFY, 30f)
        }

        fun setTTSHoldNotify(volume: Float, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putFloat(TTS_HOLD_NOTIFY, volume)
            editor.apply()
        }

        /**
         * Of the Boolean switches, TTS_BREATHING_PHASE defaults to false. TTS_BREATHING_CYCLE,
         * TTS_HOLD_CYCLE, TTS_HOLD_CONTRACTION, BREATHING_SOUNDS and HOLD_SOUNDS all default to
         * true.
         */
        private const val TTS_BREATHING_PHASE = "tts_breathing_phase"

        fun getTTSBreathingPhase(context: Context?): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(TTS_BREATHING_PHASE, false)
        }

        fun setTTSBreathingPhase(bool: Boolean, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(TTS_BREATHING_PHASE, bool)
            editor.apply()
        }

        private const val TTS_BREATHING_CYCLE = "tts_breathing_cycle"

        fun getTTSBreathingCycle(context: Context?): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(TTS_BREATHING_CYCLE, true)
        }

        fun setTTSBreathingCycle(bool: Boolean, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(TTS_BREATHING_CYCLE, bool)
            editor.apply()
        }

        private const val TTS_HOLD_CYCLE = "tts_hold_cycle"

        fun getTTSHoldCycle(context: Context?): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(TTS_HOLD_CYCLE, true)
        }

        fun setTTSHoldCycle(bool: Boolean, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(TTS_HOLD_CYCLE, bool)
            editor.apply()
        }

        private const val TTS_HOLD_CONTRACTION = "tts_hold_contraction"

        fun getTTSHoldContraction(context: Context?): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(TTS_HOLD_CONTRACTION, true)
        }

        fun setTTSHoldContraction(bool: Boolean, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(TTS_HOLD_CONTRACTION, bool)
            editor.apply()
        }

        private const val BREATHING_SOUNDS = "breathing_sounds"

        /**
         * Returns true until setBreathingSoundsOn stores something, so a fresh install reads this
         * switch as on.
         */
        fun getBreathingSoundsOn(context: Context?): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(BREATHING_SOUNDS, true)
        }

        fun setBreathingSoundsOn(bool: Boolean, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(BREATHING_SOUNDS, bool)
            editor.apply()
        }

        private const val HOLD_SOUNDS = "hold_sounds"

        fun getHoldSoundsOn(context: Context?): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(HOLD_SOUNDS, true)
        }

        fun setHoldSoundsOn(bool: Boolean, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(HOLD_SOUNDS, bool)
            editor.apply()
        }

        /** Which sounds are played */
        private const val BREATHING_ASSIST_SOUNDS_INDEX = "breathing_assist_sound_index"
        private const val NO_BREATHING_ASSIST_SOUNDS_INDEX = "no_breathing_assist_sound_index"
        private const val PHASE_END_SOUNDS_INDEX = "phase_end_sound_index"
        private const val BREATHING_CYCLE_END_SOUNDS_INDEX = "breathing_cycle_end_sound_index"
        private const val BREATHING_METRONOME_SOUNDS_INDEX = "breathing_metronome_sound_index"
        private const val HOLD_CYCLE_END_SOUNDS_INDEX = "hold_cycle_end_sound_index"
        private const val HOLD_METRONOME_SOUNDS_INDEX = "hold_metronome_sound_index"

        /**
         * The sound indexes are plain Ints with no range check here, so whatever code resolves an
         * index must accept any stored value. The defaults are assist 7, no-assist 3, phase end 3,
         * breathing cycle end 0, breathing metronome 0, hold 10, hold cycle end 6 and hold
         * metronome 0.
         */
        fun getBreathingAssistSoundIndex(context: Context?): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(BREATHING_ASSIST_SOUNDS_INDEX, 7)
        }

        fun setBreathingAssistSoundIndex(index: Int, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(BREATHING_ASSIST_SOUNDS_INDEX, index)
            editor.apply()
        }

        fun getNoBreathingAssistSoundIndex(context: Context?): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(NO_BREATHING_ASSIST_SOUNDS_INDEX, 3)
        }

        fun setNoBreathingAssistSoundIndex(index: Int, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(NO_BREATHING_ASSIST_SOUNDS_INDEX, index)
            editor.apply()
        }

        /**
         * Uses PHASE_END_SOUNDS_INDEX, whose key has no breathing prefix, unlike the names of this
         * method and its setter.
         */
        fun getBreathingPhaseEndSoundIndex(context: Context?): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(PHASE_END_SOUNDS_INDEX, 3)
        }

        fun setBreathingPhaseEndSoundIndex(index: Int, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(PHASE_END_SOUNDS_INDEX, index)
            editor.apply()
        }

        fun getBreathingCycleEndSoundIndex(context: Context?): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(BREATHING_CYCLE_END_SOUNDS_INDEX, 0)
        }

        fun setBreathingCycleEndSoundIndex(index: Int, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(BREATHING_CYCLE_END_SOUNDS_INDEX, index)
            editor.apply()
        }

        fun getBreathingMetronomeSoundIndex(context: Context?): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(BREATHING_METRONOME_SOUNDS_INDEX, 0)
        }

        fun setBreathingMetronomeSoundIndex(index: Int, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(BREATHING_METRONOME_SOUNDS_INDEX, index)
            editor.apply()
        }

        /**
         * HOLD_SOUNDS_INDEX is declared here rather than with the other index keys, and its getter
         * defaults to 10.
         */
        private const val HOLD_SOUNDS_INDEX = "hold_sound_index"
        fun getHoldSoundIndex(context: Context?): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(HOLD_SOUNDS_INDEX, 10)
        }

        fun setHoldSoundIndex(index: Int, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(HOLD_SOUNDS_INDEX, index)
            editor.apply()
        }

        fun getHoldCycleEndSoundIndex(context: Context?): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(HOLD_CYCLE_END_SOUNDS_INDEX, 6)
        }

        fun setHoldCycleEndSoundIndex(index: Int, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(HOLD_CYCLE_END_SOUNDS_INDEX, index)
            editor.apply()
        }

        fun getHoldMetronomeSoundIndex(context: Context?): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(HOLD_METRONOME_SOUNDS_INDEX, 0)
        }

        fun setHoldMetronomeSoundIndex(index: Int, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(HOLD_METRONOME_SOUNDS_INDEX, index)
            editor.apply()
        }

        /**
         * Returns false while the key has never been written, so a fresh install reads false until
         * setFirstTimeLaunch stores a value.
         */
        fun getFirstTimeLaunch(context: Context?): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(FIRST_TIME_LAUNCH, false)
        }

        fun setFirstTimeLaunch(isLaunched: Boolean, context: Context?) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(FIRST_TIME_LAUNCH, isLaunched)
            editor.apply()
        }

        /**
         * From here on, the accessors take a non-null Context. The setters take it as their first
         * argument, the reverse of the order used by the setters above, so callers must pass
         * arguments in that order.
         */
        fun getHavePremiumVersion(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PURCHASE, false)
        }

        /**
         * Chains putBoolean and apply() in one expression, with the same effect as the separate
         * calls in the earlier setters.
         */
        fun setHavePremiumVersion(context: Context, value: Boolean) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(PURCHASE, value).apply()
        }

        /**
         * Returns 0 until setShowLastPosition has stored a value.
         */
        fun getShowLastPosition(context: Context): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(SHOW_LAST_POSITION, 0)
        }

        fun setShowLastPosition(context: Context, value: Int) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(SHOW_LAST_POSITION, value).apply()
        }


        /**
         * Kept under its own key, separate from SHOW_LAST_POSITION, and also defaults to 0.
         */
        fun getChartForPosition(context: Context): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(CHART_FOR_POSITION, 0)
        }

        fun setChartForPosition(context: Context, value: Int) {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(CHART_FOR_POSITION, value).apply()
        }

        /**
         * Returns 10 until setRemainingEdits is first called, so a fresh install starts with that
         * count.
         */
        fun getRemainingEdits(context: Context): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(REMAINING_EDITS, 10)
        }

        /** Decrements the stored number of remaining edits by one. */
        fun setRemainingEdits(context: Context) {
            // Reads the current count through getRemainingEdits and writes it back less one. On a
            // fresh install, the first call stores 9 (the default 10 minus 1) and the eleventh
            // stores -1. Nothing here stops the count at zero, so a caller that needs a limit must
            // check the getter before calling this.
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(REMAINING_EDITS, getRemainingEdits(context) - 1).apply()
        }

        /**
         * Returns 3 until setRemainingAdds is first called.
         */
        fun getRemainingAdds(context: Context): Int {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(REMAINING_ADDS, 3)
        }

        /** Decrements the stored number of remaining adds by one. */
        fun setRemainingAdds(context: Context) {
            // Follows the same read, subtract one, write sequence as setRemainingEdits, starting
            // from the default of 3. Successive calls on a fresh install store 2, 1, 0 and then
            // -1.
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(REMAINING_ADDS, getRemainingAdds(context) - 1).apply()
        }

        /**
         * Returns true while the key has never been written; otherwise returns the last value
         * passed to setMessagesNotIncluded.
         */
        fun getMessagesNotIncluded(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(MESSAGES_INCLUDED, true)
        }

        fun setMessagesNotIncluded(context: Context, value: Boolean) {
            // Unlike the two counter setters, this takes the value to store and overwrites
            // whatever was there. It fetches the preferences once and chains edit, putBoolean and
            // apply.
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            prefs.edit()
                .putBoolean(MESSAGES_INCLUDED, value)
                .apply()
        }
    }
}
