/*
 * Shows the breathing sound settings and keeps them in step with the values stored through
 * PrefUtil. On view creation, setViewArgs loads each stored volume, count, switch state and chosen
 * sound name into the views, and only then does setChangeListeners attach the listeners. This
 * order keeps the initial loading from passing through the listeners that save values. After that,
 * each slider or switch change is written back to PrefUtil straight away, and each slider also
 * rewrites the label beside it. Tapping a sound row opens a SoundPickerDialog built from one of
 * the shared sound lists, that row's stored index and the label view that shows the choice.
 */
package com.tallaza.breathholdbe.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SettingsBreathingSoundsBinding
import com.tallaza.breathholdbe.enums.SoundIndex
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.breathingAssistSounds
import com.tallaza.breathholdbe.util.breathingHoldSounds
import com.tallaza.breathholdbe.util.endSounds
import com.tallaza.breathholdbe.util.metronomeSounds

class SettingsBreathingSoundFragment : Fragment() {

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: SettingsBreathingSoundsBinding? = null
    /**
     * Non-null accessor for the binding. Using it outside the view lifetime throws a
     * NullPointerException through the !! operator.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Tag passed with every SoundPickerDialog shown on the parent fragment manager.
         */
        private val TAG = this::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent container and returned as the fragment's root
        // view.
        _binding = SettingsBreathingSoundsBinding.inflate(inflater)

        // Views must hold their stored values before the listeners exist, so this call comes
        // before setChangeListeners.
        setViewArgs()
        setChangeListeners()
        return binding.root
    }

    private fun setChangeListeners() {
        // The toolbar's navigation icon pops this screen off the navigation back stack.
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Slider values are stored as the raw Float. The label shows the value truncated by toInt,
        // so 72.6 is saved as 72.6 but displayed as 72.
        binding.sBaVolume.addOnChangeListener { _, value, _ ->
            PrefUtil.setBreathingAssistVolume(value, requireContext())
            binding.tvBaVolume.text = getString(R.string.volume_percent, value.toInt())
        }
        binding.sNobaVolume.addOnChangeListener { _, value, _ ->
            PrefUtil.setNoBreathingAssistVolume(value, requireContext())
            binding.tvNobaVolume.text = getString(R.string.volume_percent, value.toInt())
        }
        binding.sBreathingEndSoundsVolume.addOnChangeListener { _, value, _ ->
            PrefUtil.setBreathingEndVolume(value, requireContext())
            binding.tvBreathingEndSoundsVolume.text = getString(R.string.volume_percent, value.toInt())
        }
        binding.sBreathingMetronomeVolume.addOnChangeListener { _, value, _ ->
            PrefUtil.setBreathingMetronomeVolume(value, requireContext())
            binding.tvBreathingMetronomeVolume.text = getString(R.string.volume_percent, value.toInt())
        }
        binding.sTtsVolume.addOnChangeListener { _, value, _ ->
            PrefUtil.setTTSBreathingVolume(value, requireContext())
            binding.tvTtsVolume.text = getString(R.string.volume_percent, value.toInt())
        }
        // The countdown and notify sliders follow the same pattern as the volume sliders. They
        // store the Float and format a whole number into their own string resources.
        binding.sCountdown.addOnChangeListener { _, value, _ ->
            PrefUtil.setTTSBreathingCountdown(value, requireContext())
            binding.tvBreathingCountdown.text = getString(R.string.countdown_last, value.toInt())
        }
        binding.sNotify.addOnChangeListener { _, value, _ ->
            PrefUtil.setTTSBreathingNotify(value, requireContext())
            binding.tvBreathingNotify.text = getString(R.string.notify_every, value.toInt())
        }
        // Switch changes are saved at once with no confirmation step. The two switches write
        // separate boolean preferences.
        binding.smPhaseChange.setOnCheckedChangeListener { _, isChecked ->
            PrefUtil.setTTSBreathingPhase(isChecked, this.requireContext())
        }
        binding.smStartOfCycle.setOnCheckedChangeListener { _, isChecked ->
            PrefUtil.setTTSBreathingCycle(isChecked, this.requireContext())
        }
        // The names array is mapped from the same list in the same order, so position i in the
        // dialog's names matches breathingAssistSounds[i]. The dialog also gets the stored index
        // and the label view to show the choice.
        binding.clBaSound.setOnClickListener {
            val allSoundNames = breathingAssistSounds.map { sound ->
                sound.name
            }.toTypedArray()

            val currentBaSoundIndex = PrefUtil.getBreathingAssistSoundIndex(requireContext())

            SoundPickerDialog(
                binding.tvBaListValue,
                allSoundNames,
                breathingAssistSounds,
                currentBaSoundIndex,
                SoundIndex.BREATHING_ASSIST_SOUNDS_INDEX
            ).show(parentFragmentManager,TAG)
        }

        // Same as the assist row, but built from breathingHoldSounds and its own stored index and
        // SoundIndex value.
        binding.clNobaSound.setOnClickListener {
            val allSoundNames = breathingHoldSounds.map { sound ->
                sound.name
            }.toTypedArray()

            val currentNoBaSoundIndex = PrefUtil.getNoBreathingAssistSoundIndex(requireContext())

            SoundPickerDialog(
                binding.tvNobaListValue,
                allSoundNames,
                breathingHoldSounds,
                currentNoBaSoundIndex,
                SoundIndex.NO_BREATHING_ASSIST_SOUNDS_INDEX
            ).show(parentFragmentManager,TAG)
        }

        // The phase end and cycle end rows share the endSounds list. They keep separate stored
        // indexes and pass different SoundIndex values, so one choice does not change the other.
        binding.clPhaseEndSound.setOnClickListener {
            val allSoundNames = endSounds.map { sound ->
                sound.name
            }.toTypedArray()

            val currentSoundIndex = PrefUtil.getBreathingPhaseEndSoundIndex(requireContext())

            SoundPickerDialog(
                binding.tvPhaseListValue,
                allSoundNames,
                endSounds,
                currentSoundIndex,
                SoundIndex.PHASE_END_SOUNDS_INDEX
            ).show(parentFragmentManager,TAG)
        }

        binding.clCycleEndSound.setOnClickListener {
            val allSoundNames = endSounds.map { sound ->
                sound.name
            }.toTypedArray()

            val currentSoundIndex = PrefUtil.getBreathingCycleEndSoundIndex(requireContext())

            SoundPickerDialog(
                binding.tvEndBreathingListValue,
                allSoundNames,
                endSounds,
                currentSoundIndex,
                SoundIndex.BREATHING_CYCLE_END_SOUNDS_INDEX
            ).show(parentFragmentManager,TAG)
        }

        // The metronome row uses metronomeSounds. Its chosen name goes into tvBaMetronomeValue.
        binding.clMetronomeSound.setOnClickListener {
            val allSoundNames = metronomeSounds.map { sound ->
                sound.name
            }.toTypedArray()

            val currentSoundIndex = PrefUtil.getBreathingMetronomeSoundIndex(requireContext())

            SoundPickerDialog(
                binding.tvBaMetronomeValue,
                allSoundNames,
                metronomeSounds,
                currentSoundIndex,
                SoundIndex.BREATHING_METRONOME_SOUNDS_INDEX
            ).show(parentFragmentManager, TAG)

        }
    }

    private fun setViewArgs() {
        // Each group is filled the same way: the stored value sets the slider, the label is
        // formatted from it, and the stored sound index picks the name shown.
        val initialBaVolume = PrefUtil.getBreathingAssistVolume(requireContext())
        binding.sBaVolume.value = initialBaVolume
        binding.tvBaVolume.text = getString(R.string.volume_percent, initialBaVolume.toInt())
        // The stored index is used directly as a list position. It must lie within
        // breathingAssistSounds, or this throws an IndexOutOfBoundsException.
        binding.tvBaListValue.text = breathingAssistSounds[PrefUtil.getBreathingAssistSoundIndex(requireContext())].name

        val initialNobaVolume = PrefUtil.getNoBreathingAssistVolume(requireContext())
        binding.sNobaVolume.value = initialNobaVolume
        binding.tvNobaVolume.text = getString(R.string.volume_percent, initialNobaVolume.toInt())
        binding.tvNobaListValue.text = breathingHoldSounds[PrefUtil.getNoBreathingAssistSoundIndex(requireContext())].name

        val initialBreathingEndVolume = PrefUtil.getBreathingEndVolume(requireContext())
        binding.sBreathingEndSoundsVolume.value = initialBreathingEndVolume
        binding.tvBreathingEndSoundsVolume.text = getString(R.string.volume_percent, initialBreathingEndVolume.toInt())
        binding.tvPhaseListValue.text = endSounds[PrefUtil.getBreathingPhaseEndSoundIndex(requireContext())].name
        // The cycle end label reads from the same endSounds list as the phase end label, using its
        // own stored index.
        binding.tvEndBreathingListValue.text = endSounds[PrefUtil.getBreathingCycleEndSoundIndex(requireContext())].name

        val initialMetronomeVolume = PrefUtil.getBreathingMetronomeVolume(requireContext())
        binding.sBreathingMetronomeVolume.value = initialMetronomeVolume
        binding.tvBreathingMetronomeVolume.text = getString(R.string.volume_percent, initialMetronomeVolume.toInt())
        binding.tvBaMetronomeValue.text = metronomeSounds[PrefUtil.getBreathingMetronomeSoundIndex(requireContext())].name

        val initialTtsVolume = PrefUtil.getTTSBreathingVolume(requireContext())
        binding.sTtsVolume.value = initialTtsVolume
        binding.tvTtsVolume.text = getString(R.string.volume_percent, initialTtsVolume.toInt())

        val initialTtsCountdown = PrefUtil.getTTSBreathingCountdown(requireContext())
        // The stored countdown value must fit the slider's configured range and step for the
        // Material Slider to accept it.
        binding.sCountdown.value = initialTtsCountdown
        binding.tvBreathingCountdown.text = getString(R.string.countdown_last, initialTtsCountdown.toInt())

        val initialTtsNotify = PrefUtil.getTTSBreathingNotify(requireContext())
        binding.sNotify.value = initialTtsNotify
        binding.tvBreathingNotify.text = getString(R.string.notify_every, initialTtsNotify.toInt())

        // Setting isChecked here runs before the switch listeners are attached, so it saves
        // nothing.
        binding.smPhaseChange.isChecked = PrefUtil.getTTSBreathingPhase(requireContext())
        binding.smStartOfCycle.isChecked = PrefUtil.getTTSBreathingCycle(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here. Dropping it means the
        // destroyed view hierarchy is no longer referenced.
        _binding = null
    }
}
