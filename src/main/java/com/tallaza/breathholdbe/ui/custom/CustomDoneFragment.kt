/*
 * Shows the screen that ends a custom session, where the user picks a quality rating from six
 * images, types a note, saves both, and can view the session's cycles. The fragment inflates a
 * shared binding, wires click listeners that forward user actions to the view model, and observes
 * two LiveData streams. One stream opens a bottom dialog listing cycles, and the other moves to
 * the history screen. Every save or cycles request targets the record named by the historyId
 * navigation argument. The quality taps report the value 0–5 to the view model, which must hold it
 * before the save button is pressed.
 */
package com.tallaza.breathholdbe.ui.custom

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
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomDoneDetailsViewModelFactory

class CustomDoneFragment : Fragment() {
    /**
     * This field is non-null only between onCreateView and onDestroyView. The binding getter
     * throws if it is read outside that window, for example from a late callback.
     */
    private var _binding: SharedDoneFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * The view model is created lazily on first access and is scoped to this fragment. The factory
     * gets the repository from the application, so the repository is not tied to this fragment's
     * context.
     */
    private val viewModel: CustomDoneDetailsViewModel by viewModels {
        val holdsRepository = HoldsRepository.getRepository(requireActivity().application)
        CustomDoneDetailsViewModelFactory(holdsRepository)
    }
    /**
     * The arguments are parsed lazily from the fragment's arguments. Its historyId is read at
     * click time by both the save and the view-cycles actions.
     */
    private val args: CustomDoneFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the listeners and observers are set up, because both reach
        // into its views.
        _binding = SharedDoneFragmentBinding.inflate(inflater)
        setOnClickListeners()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed. A
        // null value is ignored, and each non-null value shows a new dialog under the TAG key.
        viewModel.cyclesHistory.observe(viewLifecycleOwner) {
            if (it != null) CustomCyclesHistoryBottomDialogFragment(it).show(
                parentFragmentManager, TAG
            )
        }
        viewModel.startNavigation.observe(viewLifecycleOwner) {
            // Navigation happens only when contentIfNotHandled yields a non-null value. The
            // wrapped value itself is not used.
            it.contentIfNotHandled?.let {
                findNavController().navigate(CustomDoneFragmentDirections.actionCustomDoneFragmentToHistoryFragment())
            }
        }
    }

    private fun setOnClickListeners() {
        binding.bnDone.setOnClickListener {
            // The note is trimmed, so a note of only spaces is sent as an empty string. No quality
            // is passed here, because the view model uses whatever onSetAttemptQuality last
            // stored.
            viewModel.updateHistory(
                args.historyId,
                binding.etNote.text.toString().trim()
            )
        }
        binding.tvViewCycles.setOnClickListener {
            viewModel.viewCycles(args.historyId)
        }

        // Each image handler pairs a visual toggle with reporting the same index. The two numbers
        // must match, or the highlighted image and the saved quality will disagree.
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
     * The tapped view gets the bordered background and the other five images are cleared by name.
     * For example, quality 3 borders the passed view and clears Zero, One, Two, Four and Five. The
     * passed view must be the image for that quality, since its own branch never clears it. A
     * value outside 0–5 changes nothing.
     */
    private fun qualityClickToggle(view: View, quality: Int, context: Context) {
        when (quality) {
            0 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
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
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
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
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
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
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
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
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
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
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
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

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone while the fragment may stay on the back stack, so dropping the binding
        // stops it from holding destroyed views.
        _binding = null
    }

    companion object {
        /**
         * This tag is used when showing the cycles dialog through the parent fragment manager.
         */
        val TAG: String = javaClass.simpleName
    }
}
