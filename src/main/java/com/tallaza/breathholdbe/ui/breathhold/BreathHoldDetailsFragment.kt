/*
 * Shows one finished breath-hold record passed in as a navigation argument: its name, date and
 * editable note, plus links to its cycles and, when heart-rate values exist, to its monitor
 * charts. Taps go to a view model built from the repository. The fragment observes that model's
 * cycles list to open a cycles bottom sheet, and its navigation event to leave the screen. Saving
 * sends the record's id with the trimmed note text.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.MonitorsChartsHistoryBottomDialogFragment
import com.tallaza.breathholdbe.databinding.SharedDetailsFragmentBinding
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldDoneDetailsViewModelFactory
import java.text.SimpleDateFormat
import java.util.Locale

class BreathHoldDetailsFragment : Fragment() {

    companion object {
        val TAG: String = javaClass.simpleName
    }

    private var _binding: SharedDetailsFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * The view model is created on first access through a factory, because it needs the repository
     * passed in.
     */
    private val viewModel: BreathHoldDoneDetailsViewModel by viewModels {
        BreathHoldDoneDetailsViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    private val args: BreathHoldDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedDetailsFragmentBinding.inflate(inflater)

        // The binding must be assigned before these calls, since each one reads it through the
        // non-null getter.
        setViewArgs()
        setClickListeners()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        viewModel.cyclesHistory.observe(viewLifecycleOwner) {
            // Each non-null list that is emitted opens a new sheet, and a null value shows
            // nothing.
            it?.let { cyclesHistory ->
                BreathHoldCyclesHistoryBottomDialogFragment(cyclesHistory)
                    .show(parentFragmentManager, TAG)
            }
        }

        viewModel.startNavigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigateUp()
            }
        }
    }

    private fun setClickListeners() {
        binding.tvViewCycles.setOnClickListener {
            viewModel.viewCycles(args.history.id)
        }

        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_save -> viewModel.updateHistory(args.history.id, binding.etNote.text.toString().trim())
            }
            // Returning true marks every menu item as handled, whether or not it is the save
            // action.
            true
        }

        binding.tvViewMonitors.setOnClickListener {
            MonitorsChartsHistoryBottomDialogFragment(args.history)
                .show(parentFragmentManager, TAG)
        }
    }

    private fun setViewArgs() {
        binding.appBarLayout.topMaterialToolbar.title = getString(R.string.toolbar_title_note)
        binding.tvName.text = args.history.name
        binding.tvDate.text = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
            .format(args.history.dateCreated)
        binding.etNote.setText(args.history.note)

        // The monitors link is made visible only when hrValues is neither null nor the literal
        // text "null". Otherwise it keeps its visibility from the layout.
        if (args.history.hrValues != "null" && args.history.hrValues != null) {
            binding.tvViewMonitors.visibility = View.VISIBLE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
