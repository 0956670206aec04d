/*
 * Hold-phase sound settings screen: it loads saved volumes, countdown and notify values, switch
 * states and chosen sound names from PrefUtil into the views, then attaches listeners that write
 * each change back through PrefUtil. onCreateView fills the views first and only then attaches
 * listeners, so loading values does not trigger the save handlers. Each slider listener saves the
 * float value and refreshes its label with the value cut to an Int. The three sound rows open a
 * SoundPickerDialog with the matching sound list, the saved index, a SoundIndex key and the label
 * to show the choice.
 */
package com.tallaza.breathholdbe.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SettingsHoldSoundsBinding
import com.tallaza.breathholdbe.enums.SoundIndex
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.breathingHoldSounds
import com.tallaza.breathholdbe.util.endSounds
import com.tallaza.breathholdbe.util.metronomeSounds

class SettingsHoldSoundFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * span.
     */
    private var _binding: SettingsHoldSoundsBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created before either helper runs, because both read and write views
        // through binding.
        _binding = SettingsHoldSoundsBinding.inflate(inflater)

        // Runs before setChangeListeners so that setting slider values and switch states does not
        // fire listeners that would save the same values again.
        setViewArgs()
        setChangeListeners()
        return binding.root
    }

    private fun setChangeListeners() {
        // Toolbar back arrow returns to the previous navigation destination.
        binding.topMaterialToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.sHoldVolume.addOnChangeListener { _, value, _ ->
            PrefUtil.setHoldVolume(value, requireContext())
            // toInt truncates, so a value of 42.7 shows as 42 in the label while 42.7 is saved.
            binding.tvHoldVolume.text = getString(R.string.volume_percent,value.toInt())
        }
        // Set the change listeners for hold end sounds volume slider
        binding.sHoldEndSoundsVolume.addOnChangeListener { _, value, _ ->
            PrefUtil.setHoldEndVolume(value, requireContext())
            binding.tvHoldEndSoundsVolume.text = getString(R.string.volume_percent,value.toInt())
        }
        // Set the change listener for metronome volume slider
        binding.sHoldMetronomeVolume.addOnChangeListener { _, value, _ ->
            PrefUtil.setHoldMetronomeVolume(value, requireContext())
            binding.tvHoldMetronomeVolume.text = getString(R.string.volume_percent,value.toInt())
        }
        // Set the change listeners for TTS volume slider
        binding.sTtsHoldVolume.addOnChangeListener { _, value, _ ->
            PrefUtil.setTTSHoldVolume(value, requireContext())
            binding.tvTtsHoldVolume.text = getString(R.string.volume_percent,value.toInt())
        }
        // The countdown slider saves its value and shows it in the countdown_last string.
        binding.sCountdownHold.addOnChangeListener { _, value, _ ->
            PrefUtil.setTTSHoldCountdown(value, requireContext())
            binding.tvHoldCountdown.text = getString(R.string.countdown_last,value.toInt())
        }
        // Set the change listeners for TTS notify interval slider
        binding.sNotifyHold.addOnChangeListener { _, value, _ ->
            PrefUtil.setTTSHoldNotify(value, requireContext())
            binding.tvHoldNotify.text = getString(R.string.notify_every, value.toInt())
        }
        // Set the change listeners for TTS on cycles switch
        binding.smStartOfCycleHold.setOnCheckedChangeListener { _, isChecked ->
            PrefUtil.setTTSHoldCycle(isChecked, requireContext())
        }
        // Set the change listeners for TTS on contractions switch
        binding.smStartOfContractions.setOnCheckedChangeListener { _, isChecked ->
            PrefUtil.setTTSHoldContraction(isChecked, requireContext())
        }
        binding.clHoldSound.setOnClickListener {
            // Labels come from the names in breathingHoldSounds, so their positions match list
            // indexes.
            val names = breathingHoldSounds.map { it.name }.toTypedArray()
            // The saved index is read on every click, so the dialog opens on the current choice.
            val selectedIndex = PrefUtil.getHoldSoundIndex(requireContext())
            // The SoundIndex key and the label TextView are passed along with the list, so the
            // dialog can tie a pick to this setting and its label.
            SoundPickerDialog(binding.tvHoldListValue, names, breathingHoldSounds, selectedIndex, SoundIndex.HOLD_SOUNDS_INDEX).show(parentFragmentManager, TAG)
        }
        // Same flow as the hold sound row, but with endSounds and the cycle-end index.
        binding.clEndHoldSound.setOnClickListener {
            val names = endSounds.map { it.name }.toTypedArray()
            val selectedIndex = PrefUtil.getHoldCycleEndSoundIndex(requireContext())
            SoundPickerDialog(binding.tvEndHoldListValue, names, endSounds, selectedIndex, SoundIndex.HOLD_CYCLE_END_SOUNDS_INDEX).show(parentFragmentManager, TAG)
        }
        // Same flow again, with metronomeSounds and the metronome index.
        binding.clMetronomeSound.setOnClickListener {
            val names = metronomeSounds.map { it.name }.toTypedArray()
            val selectedIndex = PrefUtil.getHoldMetronomeSoundIndex(requireContext())
            SoundPickerDialog(binding.tvMetronomeHoldValue, names, metronomeSounds, selectedIndex, SoundIndex.HOLD_METRONOME_SOUNDS_INDEX).show(parentFragmentManager, TAG)
        }

    }

    private fun setViewArgs() {
        val volume = PrefUtil.getHoldVolume(requireContext())
        binding.sHoldVolume.value = volume
        binding.tvHoldVolume.text = getString(R.string.volume_percent,volume.toInt())
        // The saved index is used directly as a list position, so it must be within
        // breathingHoldSounds' range.
        binding.tvHoldListValue.text = breathingHoldSounds[PrefUtil.getHoldSoundIndex(requireContext())].name
        // Hold end sounds volume slider
        val endVolume = PrefUtil.getHoldEndVolume(requireContext())
        binding.sHoldEndSoundsVolume.value = endVolume
        binding.tvHoldEndSoundsVolume.text = getString(R.string.volume_percent,endVolume.toInt())
        // The end sound index must likewise be within endSounds' range.
        binding.tvEndHoldListValue.text = endSounds[PrefUtil.getHoldCycleEndSoundIndex(requireContext())].name
        // Metronome volume
        val volumeMetronome = PrefUtil.getHoldMetronomeVolume(requireContext())
        binding.sHoldMetronomeVolume.value = volumeMetronome
        binding.tvHoldMetronomeVolume.text = getString(R.string.volume_percent,volumeMetronome.toInt())
        // The metronome index must be within metronomeSounds' range.
        binding.tvMetronomeHoldValue.text = metronomeSounds[PrefUtil.getHoldMetronomeSoundIndex(requireContext())].name
        // TTS Volume
        val volumeTts = PrefUtil.getTTSHoldVolume(requireContext())
        binding.sTtsHoldVolume.value = volumeTts
        binding.tvTtsHoldVolume.text = getString(R.string.volume_percent,volumeTts.toInt())
        val ttsHoldCountdown = PrefUtil.getTTSHoldCountdown(requireContext())
        binding.sCountdownHold.value = ttsHoldCountdown
        binding.tvHoldCountdown.text = getString(R.string.countdown_last, ttsHoldCountdown.toInt())
        // The notify interval is read here into a variable named ttsMetronome and shown with the
        // notify_every string.
        val ttsMetronome = PrefUtil.getTTSHoldNotify(requireContext())
        binding.sNotifyHold.value = ttsMetronome
        binding.tvHoldNotify.text = getString(R.string.notify_every, ttsMetronome.toInt())
        binding.smStartOfCycleHold.isChecked = PrefUtil.getTTSHoldCycle(requireContext())
        binding.smStartOfContractions.isChecked = PrefUtil.getTTSHoldContraction(requireContext())

    }

    /**
     * The fragment can outlive its view, so this drops the binding when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until onCreateView runs again.
        _binding = null
    }

    companion object {
        /**
         * javaClass here is called inside the companion object, so the tag is that object's simple
         * class name; it names the shown dialogs.
         */
        private val TAG = javaClass.simpleName
    }
}
