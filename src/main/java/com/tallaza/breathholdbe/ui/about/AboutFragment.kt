/*
 * Shows the about screen and wires its controls. The top toolbar icon goes back up the navigation
 * stack, and the bottom bar icon opens a drawer sheet titled with the about string. The two
 * attribution rows navigate through AboutFragmentDirections, and the contact button offers an
 * email-compose intent through a chooser. Listeners are attached right after inflation because
 * they read the binding, which exists only until onDestroyView.
 */
package com.tallaza.breathholdbe.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.AboutFragmentBinding
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment

class AboutFragment : Fragment() {

    companion object {
        private val TAG = javaClass.simpleName
    }

    private var _binding: AboutFragmentBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AboutFragmentBinding.inflate(inflater)

        setClickListeners()

        return binding.root
    }

    private fun setClickListeners() {
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.bottomAppBar.setNavigationOnClickListener {
            BottomNavigationDrawerFragment(getString(R.string.about)).show(
                parentFragmentManager,
                TAG
            )
        }
        binding.tvSoundsAtt.setOnClickListener {
            findNavController().navigate(
                AboutFragmentDirections.actionAboutFragmentToAboutSoundAttributionFragment()
            )
        }
        binding.tvIconsAtt.setOnClickListener {
            findNavController().navigate(
                AboutFragmentDirections.actionAboutFragmentToAboutIconsAttributionsFragment()
            )
        }
        binding.mbContactUs.setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:feedback@studio.example")
            }
            startActivity(Intent.createChooser(intent, "Send feedback"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view tree be collected while the fragment itself may
        // stay on the back stack.
        _binding = null
    }
}
