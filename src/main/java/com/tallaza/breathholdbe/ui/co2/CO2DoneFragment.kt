/*
 * Collects the wrap-up input for one finished CO2 session, identified by the historyId navigation
 * argument: a quality rating from 0 to 5, a free-text note and an optional look at the session's
 * cycles. Click listeners read the views and call the view model. Two LiveData observers then
 * react: a non-null cyclesHistory value opens a bottom dialog, and a startNavigation event moves
 * to the history screen. The view binding exists only between onCreateView and onDestroyView, and
 * every listener and observer depends on it.
 */
package com.tallaza.breathholdbe.ui.co2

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
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2DoneDetailsViewModel
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2DoneDetailsViewModelFactory

class CO2DoneFragment : Fragment() {
    companion object {
        /**
         * Used as the fragment-manager tag when the cycles bottom dialog is shown.
         */
        val TAG: String = javaClass.simpleName
    }

    /**
     * Backing field for the view binding; it is null before onCreateView and again after
     * onDestroyView.
     */
    private var _binding: SharedDoneFragmentBinding? = null
    /**
     * The non-null accessor throws if read outside the view lifecycle, for example from a callback
     * that runs after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The factory lambda runs lazily, on the first read of viewModel. That first read happens in
     * setObservables. The repository comes from the activity's application, while the view model
     * itself is scoped to this fragment.
     */
    private val viewModel: CO2DoneDetailsViewModel by viewModels {
        val context = requireActivity()
        val hr = HoldsRepository.getRepository(context.application)
        CO2DoneDetailsViewModelFactory(hr)
    }
    /**
     * historyId is the only argument read here, and the same id goes to both updateHistory and
     * viewCycles.
     */
    private val args: CO2DoneFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before the next two calls, because both read it through the
        // binding accessor.
        _binding = SharedDoneFragmentBinding.inflate(inflater)
        setOnClickListeners()
        // The observers are tied to viewLifecycleOwner, so they are removed automatically when the
        // view is destroyed.
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // Null values are ignored; each non-null list creates and shows a new bottom dialog built
        // from that list.
        viewModel.cyclesHistory.observe(viewLifecycleOwner) { result ->
            result?.let {
                val cyclesBottomDialog = CO2CyclesHistoryBottomDialogFragment(it)
                cyclesBottomDialog.show(parentFragmentManager, TAG)
            }
        }
        viewModel.startNavigation.observe(viewLifecycleOwner) {
            // Navigation runs only when getContentIfNotHandled returns non-null content; otherwise
            // the emission is ignored.
            it.getContentIfNotHandled()?.let {
                findNavController().navigate(
                    CO2DoneFragmentDirections.actionCO2DoneFragmentToHistoryFragment()
                )
            }
        }
    }

    private fun setOnClickListeners() {
        // The note is trimmed before it is passed on, so a note of only spaces arrives as an empty
        // string.
        binding.bnDone.setOnClickListener {
            viewModel.updateHistory(args.historyId, binding.etNote.text.toString().trim())
        }
        // Passes only the history id; the dialog opens later, when the cyclesHistory observer
        // receives the result.
        binding.tvViewCycles.setOnClickListener {
            viewModel.viewCycles(args.historyId)
        }
        // Each quality image follows the same pattern: first update the borders, passing the
        // clicked view and its value, then record the same value in the view model. The view and
        // the number must match for the highlight to agree with the stored rating.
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

    // Borders the selected quality image and clears the border of all others
    private fun qualityClickToggle(v: View, toggleValue: Int, context: Context) {
        // The clicked view v gets the bordered drawable and the other five images get the plain
        // one, so exactly one image stays highlighted. For example, toggleValue 3 borders
        // qualityThreeImage and clears images zero, one, two, four and five. A value outside 0–5
        // matches no branch and leaves every background unchanged. Each branch lists the five
        // images other than its own by name, so adding a sixth rating means editing every branch.
        when (toggleValue) {
            0 -> {
                // A separate drawable is loaded for each view rather than one instance being
                // shared between backgrounds.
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
     * The fragment can outlive its view, for example while on the back stack, so the view-tied
     * state is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding drops the reference to the destroyed view hierarchy; any later
        // binding access throws until onCreateView runs again.
        _binding = null
    }
}
