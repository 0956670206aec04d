/*
 * Shows the end-of-session screen for the history entry passed in `args.historyId`, where the user
 * rates the attempt from 0 to 5, adds a note and confirms. Taps update the borders on the six
 * quality images and pass the chosen value to the view model. The done button sends the entry id
 * and the trimmed note to `updateHistory`, and the fragment moves to the history screen when the
 * view model's `startNavigation` event fires. The cycles link asks the view model for cycle data,
 * and any non-null `cyclesHistory` value opens a bottom dialog. The view binding is usable only
 * between `onCreateView` and `onDestroyView`.
 */
package com.tallaza.breathholdbe.ui.o2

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
import com.tallaza.breathholdbe.databinding.SharedDoneFragmentBinding
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2DoneDetailsViewModel
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2DoneDetailsViewModelFactory

class O2DoneFragment : Fragment() {

    /**
     * Navigation arguments for this screen, read lazily. The same `historyId` is used both for
     * saving the entry and for loading its cycles.
     */
    private val args: O2DoneFragmentArgs by navArgs()
    /**
     * Holds the binding while the view exists and is set back to null in `onDestroyView`.
     */
    private var _binding: SharedDoneFragmentBinding? = null
    /**
     * Non-null accessor for `_binding`. Reading it before `onCreateView` or after `onDestroyView`
     * throws a `NullPointerException`.
     */
    private val binding get() = _binding!!

    /**
     * Built lazily on first access and scoped to this fragment. The factory gets the repository
     * through the activity's application, so `requireActivity()` must already succeed when
     * `viewModel` is first read.
     */
    private val viewModel: O2DoneDetailsViewModel by viewModels {
        O2DoneDetailsViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the returned root is handed to the fragment manager to
        // attach.
        _binding = SharedDoneFragmentBinding.inflate(inflater)
        setOnClickListeners()
        // Observers are tied to `viewLifecycleOwner`, so they are removed with the view. A
        // recreated view registers fresh ones instead of stacking duplicates on the fragment's own
        // lifecycle.
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // Every non-null emission builds and shows a new dialog with that data. A null value shows
        // nothing.
        viewModel.cyclesHistory.observe(viewLifecycleOwner) { cyclesHistory ->
            cyclesHistory?.let {
                O2CyclesHistoryBottomDialogFragment(it).show(parentFragmentManager, TAG)
            }
        }
        viewModel.startNavigation.observe(viewLifecycleOwner) {
            // Navigation runs only when `contentIfNotHandled` yields a non-null value. The content
            // itself is not used, only its presence.
            it.contentIfNotHandled?.let {
                val directions = O2DoneFragmentDirections.actionO2DoneFragmentToHistoryFragment()
                findNavController().navigate(directions)
            }
        }
    }

    private fun setOnClickListeners() {
        binding.bnDone.setOnClickListener {
            // The note is trimmed before saving, so "  calm  " is stored as "calm". A blank field
            // gives an empty string, not null.
            viewModel.updateHistory(args.historyId, binding.etNote.text.toString().trim())
        }
        // Passes the same `historyId` that the done button saves under.
        binding.tvViewCycles.setOnClickListener { viewModel.viewCycles(args.historyId) }
        // Each quality image follows the same pattern: redraw the borders, then report its fixed
        // value. The value must match the branch `qualityClickToggle` takes for that image, or the
        // highlighted image and the stored quality will differ.
        binding.qualityZeroImage.setOnClickListener {
            val context = requireContext()
            qualityClickToggle(it, 0, context)
            viewModel.onSetAttemptQuality(0)
        }
        binding.qualityOneImage.setOnClickListener {
            val context = requireContext()
            qualityClickToggle(it, 1, context)
            viewModel.onSetAttemptQuality(1)
        }
        binding.qualityTwoImage.setOnClickListener {
            val context = requireContext()
            qualityClickToggle(it, 2, context)
            viewModel.onSetAttemptQuality(2)
        }
        binding.qualityThreeImage.setOnClickListener {
            val context = requireContext()
            qualityClickToggle(it, 3, context)
            viewModel.onSetAttemptQuality(3)
        }
        binding.qualityFourImage.setOnClickListener {
            val context = requireContext()
            qualityClickToggle(it, 4, context)
            viewModel.onSetAttemptQuality(4)
        }
        binding.qualityFiveImage.setOnClickListener {
            val context = requireContext()
            qualityClickToggle(it, 5, context)
            viewModel.onSetAttemptQuality(5)
        }
    }

    // Borders the selected quality image and clears the border of the others
    private fun qualityClickToggle(v: View, quality: Int, context: Context) {
        // Gives the clicked view `v` the border, then clears the other five named images; `v`
        // itself is never cleared. For example, tapping image 3 borders it and un-borders 0, 1, 2,
        // 4 and 5. Any quality outside 0..5 matches no branch and leaves every background
        // unchanged. Each call to `ContextCompat.getDrawable` returns its own drawable instance.
        when (quality) {
            0 -> {
                v.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            1 -> {
                v.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityZeroImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            2 -> {
                v.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            3 -> {
                v.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            4 -> {
                v.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            5 -> {
                v.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
        }
    }

    /**
     * The fragment can outlive its view, for example on the back stack. Dropping the binding here
     * releases the old view hierarchy, and any later `binding` access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Used as the tag when showing the cycles dialog on `parentFragmentManager`.
         */
        val TAG = this::class.java.simpleName
    }


}
