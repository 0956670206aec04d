/*
 * Runs the screen shown after a breath hold, where the user scores the attempt by tapping one of
 * six images, writes a note, and can save or view the cycles. Taps are passed to
 * BreathHoldDoneDetailsViewModel together with the history id from the navigation arguments. The
 * fragment reacts through two LiveData observers: a non-null cycles history opens a bottom dialog,
 * and a navigation event moves to the history screen. The view binding exists only between
 * onCreateView and onDestroyView, so listeners and observers are attached in onCreateView, after
 * inflation, and the observers are tied to viewLifecycleOwner.
 */
package com.tallaza.breathholdbe.ui.breathhold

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
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldDoneDetailsViewModelFactory

class BreathHoldDoneFragment : Fragment() {
    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView, so the
     * fragment keeps no views after they are destroyed.
     */
    private var _binding: SharedDoneFragmentBinding? = null
    /**
     * The factory lambda runs lazily on the first access to viewModel, which happens in
     * setObservables during onCreateView. The fragment must be attached by then, or
     * requireActivity throws. The repository is obtained from the application.
     */
    private val viewModel: BreathHoldDoneDetailsViewModel by viewModels {
        val repository = HoldsRepository.getRepository(requireActivity().application)
        BreathHoldDoneDetailsViewModelFactory(repository)
    }
    /**
     * breathHoldHistoryId from these arguments identifies the record for both the done button and
     * the view-cycles link.
     */
    private val args: BreathHoldDoneFragmentArgs by navArgs()
    /**
     * Non-null accessor. It throws a NullPointerException if used before onCreateView or after
     * onDestroyView, for example from a callback that fires late.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG: String = this::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // The binding must be assigned before the next two calls, because both read binding
        // through the non-null accessor.
        _binding = SharedDoneFragmentBinding.inflate(inflater)
        setOnClickListeners()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // Because the observer is bound to the view lifecycle, it stops when the view is destroyed
        // and cannot touch a cleared binding. Null values are ignored, so no dialog opens for
        // them.
        viewModel.cyclesHistory.observe(viewLifecycleOwner) {
            if (it != null) {
                with (BreathHoldCyclesHistoryBottomDialogFragment(it)) {
                    // Inside with, this refers to the dialog, so the label selects the fragment's
                    // parentFragmentManager to host it.
                    show(this@BreathHoldDoneFragment.parentFragmentManager, TAG)
                }
            }
        }

        viewModel.startNavigation.observe(viewLifecycleOwner) {
            // The screen navigates only when contentIfNotHandled yields a value, and that value is
            // not used beyond the null check.
            val contentState = it.contentIfNotHandled
            if (contentState != null) {
                val action = BreathHoldDoneFragmentDirections.actionBreathHoldDoneFragmentToHistoryFragment()
                findNavController().navigate(action)
            }
        }
    }

    private fun setOnClickListeners() {
        binding.bnDone.setOnClickListener {
            // The note is trimmed before saving, so "  calm  " is stored as "calm" and a note of
            // only spaces becomes empty.
            viewModel.updateHistory(args.breathHoldHistoryId, binding.etNote.text.toString().trim())
        }

        binding.tvViewCycles.setOnClickListener {
            viewModel.viewCycles(args.breathHoldHistoryId)
        }

        // Each image passes the same index, 0 to 5, to qualityClickToggle and to
        // onSetAttemptQuality. The two numbers must match, or the highlighted image and the stored
        // quality will differ.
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

    /**
     * Gives the clicked image the border drawable and the other five the no-border drawable, so at
     * most one image is highlighted. For example, tapping image 3 borders qualityThreeImage and
     * clears 0, 1, 2, 4 and 5. An index outside 0 to 5 matches no branch and leaves every
     * background as it was. ContextCompat.getDrawable is called again for each image.
     */
    private fun qualityClickToggle(view: View, clickedImageNum: Int, context: Context) {
        // view is the clicked quality image; the other images get the no-border background
        // context is used to load the border drawables
        when (clickedImageNum) {
            0 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)

                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            1 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)

                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            2 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)

                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            3 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)

                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            4 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)

                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            5 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)

                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be collected while the
        // fragment instance lives on, such as on the back stack.
        _binding = null
    }
}
