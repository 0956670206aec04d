/*
 * Runs the settings screen: inflates its view binding, loads the two sound switches from PrefUtil,
 * then wires the toolbar, bottom bar, row and switch listeners. Switch changes write straight back
 * to PrefUtil. The two rows open further screens through SettingsFragmentDirections. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SettingsFragmentBinding
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import com.tallaza.breathholdbe.util.PrefUtil

class SettingsFragment : Fragment() {

    /**
     * Non-null view of _binding; it throws NullPointerException if read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: SettingsFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = SettingsFragmentBinding.inflate(inflater)

        // Switch states are set before any listener is attached, so loading them does not fire the
        // listeners and write the same values back to PrefUtil.
        setViewArgs()
        setClickListeners()



        val root: View = binding.root
        return root
    }

    private fun setClickListeners(){
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.bottomAppBar.setNavigationOnClickListener {
            // A new sheet is built on every tap, given the settings title string, and shown on the
            // parent fragment manager.
            val modelBottomSheet = BottomNavigationDrawerFragment(getString(R.string.settings))
            // Show bottom sheet modal.
            modelBottomSheet.show(parentFragmentManager, modelBottomSheet.tag)
        }

        binding.clBreathingSounds.setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToSettingsBreathingSoundFragment())
        }

        binding.clHoldSounds.setOnClickListener {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToSettingsHoldSoundFragment())
        }

        // Checked means the sounds play (the prefs keep the "mute" name); each toggle is saved at once.
        binding.smBreathingSounds.setOnCheckedChangeListener { _, isChecked ->
            PrefUtil.setBreathingSoundsOn(isChecked, requireContext())
        }

        binding.smHoldSounds.setOnCheckedChangeListener { _, isChecked ->
            PrefUtil.setHoldSoundsOn(isChecked, requireContext())
        }
    }

    private fun setViewArgs(){

        binding.smBreathingSounds.isChecked = PrefUtil.getBreathingSoundsOn(requireContext())

        binding.smHoldSounds.isChecked = PrefUtil.getHoldSoundsOn(requireContext())

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy;
        // binding must not be read after this.
        _binding = null
    }
}
