/*
 * Shows a single-choice list of sound names, plays a preview of each one as it is tapped, and on
 * OK writes the chosen name into the given TextView and saves its index. The tap handler updates
 * selectedIndex and calls playSound, and the OK handler reads that same field and then calls
 * findPrefToSave, which picks the preference from soundIndex. All state comes in through the
 * secondary constructor, and the no-argument one leaves the lateinit fields unset. keys and values
 * must be in the same order, because one index reads both.
 */
package com.tallaza.breathholdbe.ui.settings

import android.annotation.SuppressLint
import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.SoundResources
import com.tallaza.breathholdbe.enums.SoundIndex
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.closeIfRebuilt

class SoundPickerDialog() : DialogFragment() {
    private lateinit var tvValue: TextView
    private lateinit var keys: Array<String>
    private lateinit var values: List<SoundResources>
    /**
     * -1 passed as the checked item leaves no row pre-selected in the list.
     */
    private var selectedIndex = -1
    private lateinit var soundIndex: SoundIndex

    constructor(
        tvValue: TextView,
        keys: Array<String>,
        values: List<SoundResources>,
        selectedIndex: Int,
        soundIndex: SoundIndex
    ) : this() {
        this.tvValue = tvValue
        this.keys = keys
        this.values = values
        this.selectedIndex = selectedIndex
        this.soundIndex = soundIndex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    /**
     * Holds only the latest preview, and the isInitialized checks skip release when nothing has
     * been played yet.
     */
    lateinit var player: MediaPlayer


    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Keeps this instance across configuration changes, so the fields set by the constructor
        // survive a rotation.
        setRetainInstance(true)
        val builder: AlertDialog.Builder? =
            activity?.let {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background
                )
                    .setTitle(getString(R.string.select_sound))
                    .setPositiveButton(getString(R.string.ok)) { _, _ ->
                        tvValue.text = keys[selectedIndex]
                        findPrefToSave()
                    }
                    .setNeutralButton(getString(R.string.cancel)) { _, _ ->
                        //just closing the dialog
                        dialog?.cancel()
                    }
                    .setSingleChoiceItems(keys, selectedIndex) { _, selected ->
                        selectedIndex = selected
                        playSound(selected)
                    }
            }
        // builder is null only when the dialog has no activity, and then this throws.
        return builder?.create() ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun findPrefToSave() {
        // Every branch stores the same selectedIndex, and soundIndex only decides which preference
        // receives it.
        when (soundIndex) {
            SoundIndex.BREATHING_ASSIST_SOUNDS_INDEX -> PrefUtil.setBreathingAssistSoundIndex(
                selectedIndex,
                requireContext()
            )
            SoundIndex.NO_BREATHING_ASSIST_SOUNDS_INDEX -> PrefUtil.setNoBreathingAssistSoundIndex(
                selectedIndex,
                requireContext()
            )

            SoundIndex.PHASE_END_SOUNDS_INDEX -> PrefUtil.setBreathingPhaseEndSoundIndex(
                selectedIndex,
                requireContext()
            )

            SoundIndex.BREATHING_CYCLE_END_SOUNDS_INDEX -> PrefUtil.setBreathingCycleEndSoundIndex(
                selectedIndex,
                requireContext()
            )

            SoundIndex.BREATHING_METRONOME_SOUNDS_INDEX -> PrefUtil.setBreathingMetronomeSoundIndex(
                selectedIndex,
                requireContext()
            )

            SoundIndex.HOLD_SOUNDS_INDEX -> PrefUtil.setHoldSoundIndex(
                selectedIndex,
                requireContext()
            )

            SoundIndex.HOLD_CYCLE_END_SOUNDS_INDEX -> PrefUtil.setHoldCycleEndSoundIndex(
                selectedIndex,
                requireContext()
            )

            SoundIndex.HOLD_METRONOME_SOUNDS_INDEX -> PrefUtil.setHoldMetronomeSoundIndex(
                selectedIndex,
                requireContext()
            )
        }
    }

    private fun playSound(soundIndex: Int) {
        // Releasing the previous player first stops it, so fast taps never leave two previews
        // playing or leak a player.
        if (::player.isInitialized) player.release()
        // Only the first resource of the chosen SoundResources is previewed.
        player = MediaPlayer.create(requireContext(), values[soundIndex].resources.first())
        player.setOnPreparedListener {
            it.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here stops any preview that is still playing once the dialog closes.
        if (::player.isInitialized) player.release()
    }
}
