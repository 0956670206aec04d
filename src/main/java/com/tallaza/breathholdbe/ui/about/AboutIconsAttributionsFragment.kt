/*
 * Shows the icon attribution text with tappable links, holding its binding only between
 * onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.about

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tallaza.breathholdbe.databinding.AboutIconsAttributionsFragmentBinding

class AboutIconsAttributionsFragment : Fragment() {

    private var _binding: AboutIconsAttributionsFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AboutIconsAttributionsFragmentBinding.inflate(inflater)

        // Without LinkMovementMethod, links in the text are drawn styled but do not respond to
        // taps.
        binding.tvIconsAtt.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the detached views.
        _binding = null
    }
}
