/*
 * Shows the screen after a breathing session, where the user rates the attempt from 0 to 5 by
 * tapping one of six images, types a note and taps Done. A tap on a rating image both moves the
 * highlight border to that image and sends the number to the view model. Done passes the breathing
 * history from the navigation arguments and the trimmed note to the view model's updateHistory.
 * The fragment then observes the view model's startNavigation event and opens the history screen
 * when the event carries unhandled content. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BreathingDoneFragmentBinding
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingDoneDetailsViewModelFactory

class BreathingDoneFragment : Fragment() {
    /**
     * Nullable backing field for the view binding. It is set in onCreateView and cleared in
     * onDestroyView, so the fragment does not keep the view tree alive while it has no view.
     */
    private var _binding: BreathingDoneFragmentBinding? = null
    /**
     * Non-null accessor for the binding. It throws a NullPointerException if used before
     * onCreateView or after onDestroyView, for example from a late callback.
     */
    private val binding get() = _binding!!
    /**
     * The factory lambda runs lazily the first time viewModel is read. Here that first read is
     * setObservables during onCreateView, when the fragment is attached, so requireActivity
     * succeeds.
     */
    private val viewModel: BreathingDoneDetailsViewModel by viewModels {
        BreathingDoneDetailsViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }
    /**
     * Arguments are read lazily from the fragment's bundle. breathingHistory is only read when
     * Done is tapped.
     */
    private val args: BreathingDoneFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container. This must come before the two setup calls, because
        // both of them use binding.
        _binding = BreathingDoneFragmentBinding.inflate(inflater)
        setOnClickListeners()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. This
        // prevents stacked observers and navigation from a dead view when the view is recreated.
        viewModel.startNavigation.observe(viewLifecycleOwner) {
            // The fragment navigates only when contentIfNotHandled returns a non-null value. The
            // value itself is ignored and serves only as a trigger.
            it.contentIfNotHandled?.let {
                findNavController().navigate(BreathingDoneFragmentDirections.actionBreathingDoneFragmentToHistoryFragment())
            }
        }
    }

    private fun setOnClickListeners() {
        binding.bnDone.setOnClickListener {
            // The quality rating is not passed here. It reaches the view model only through the
            // onSetAttemptQuality calls below. An empty or all-space note arrives as an empty
            // string.
            viewModel.updateHistory(args.breathingHistory, binding.etNote.text.toString().trim())
        }
        // Each rating listener highlights the image first and then reports the number. The numbers
        // 0 to 5 follow the image order from zero to five, and this pairing must match what
        // qualityClickToggle expects.
        binding.qualityZeroImage.setOnClickListener {
            qualityClickToggle(it, 0, requireContext())
            viewModel.onSetAttemptQuality(0)
        }
        binding.qualityOneImage.setOnClickListener {
            qualityClickToggle(it, 1, requireContext())
            viewModel.onSetAttemptQuality(1)
        }
        binding.qualityTwoImage.setOnClickListener {
            qualityClickToggle(it, 2, requireContext())
            viewModel.onSetAttemptQuality(2)
        }
        binding.qualityThreeImage.setOnClickListener {
            qualityClickToggle(it, 3, requireContext())
            viewModel.onSetAttemptQuality(3)
        }
        binding.qualityFourImage.setOnClickListener {
            qualityClickToggle(it, 4, requireContext())
            viewModel.onSetAttemptQuality(4)
        }
        binding.qualityFiveImage.setOnClickListener {
            qualityClickToggle(it, 5, requireContext())
            viewModel.onSetAttemptQuality(5)
        }
    }

    // Draws a border around the selected quality image and clears the others
    private fun qualityClickToggle(view: View, quality: Int, context: Context) {
        // The view passed in gets the border, and the other five images are named explicitly and
        // cleared. The value of quality must therefore match the image that was tapped, or two
        // images end up bordered. For example, a tap on qualityTwoImage passes 2, which borders
        // image two and clears zero, one, three, four and five. A number outside 0 to 5 matches no
        // branch and changes nothing.
        when (quality) {
            0 -> {
                // Every branch sets the border on the tapped view before clearing the others.
                // Since the tapped view is never in the cleared list, the order does not change
                // the result.
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.apply {
                    qualityOneImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityTwoImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityThreeImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFourImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFiveImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                }
            }
            1 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.apply {
                    qualityZeroImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityTwoImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityThreeImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFourImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFiveImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                }
            }
            2 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.apply {
                    qualityOneImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityZeroImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityThreeImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFourImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFiveImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                }
            }
            3 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.apply {
                    qualityOneImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityTwoImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityZeroImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFourImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFiveImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                }
            }
            4 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.apply {
                    qualityOneImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityTwoImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityThreeImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityZeroImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFiveImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                }
            }
            5 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.apply {
                    qualityOneImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityTwoImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityThreeImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityFourImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                    qualityZeroImage.background =
                        ContextCompat.getDrawable(context, R.drawable.image_no_border)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The superclass runs first, and then the binding is dropped. After this point any use of
        // binding throws, until the next onCreateView.
        super.onDestroyView()
        _binding = null
    }
}
