/*
 * Shows one CO2 history entry passed as a navigation argument: its name, its formatted creation
 * date and an editable note. It also has links that open bottom sheets for the entry's cycles and,
 * when heart-rate values exist, its monitor charts. Clicks go to CO2DoneDetailsViewModel, which is
 * built from the repository, and its cyclesHistory and startNavigation results come back through
 * observers set in onCreateView. The binding exists only between onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.co2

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
import com.tallaza.breathholdbe.domain.history.BaseHistory
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2DoneDetailsViewModel
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2DoneDetailsViewModelFactory
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows details of a CO2 [BaseHistory] and lets the user edit its note.
 */
class CO2DetailsFragment : Fragment() {

    companion object {
        private val TAG = this::class.java.simpleName
    }

    private var _binding: SharedDetailsFragmentBinding? = null
    //region ViewModel
    private val viewModel: CO2DoneDetailsViewModel by viewModels {
        // The lambda runs on first access of viewModel, which needs the fragment to be attached to
        // an activity.
        CO2DoneDetailsViewModelFactory(HoldsRepository.getRepository(requireActivity().application))

    }
    //endregion
    private val args: CO2DetailsFragmentArgs by navArgs()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedDetailsFragmentBinding.inflate(inflater)
        // All three steps use binding, so they must follow the inflate.
        setViewArgs()
        setClickListeners()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        // Null values are skipped, and each non-null list opens a new cycles sheet.
        viewModel.cyclesHistory.observe(viewLifecycleOwner) {
            it?.apply {
                CO2CyclesHistoryBottomDialogFragment(this).show(parentFragmentManager, TAG)
            }
        }

        viewModel.startNavigation.observe(viewLifecycleOwner) {
            // Navigation back happens only when the wrapped event yields content through
            // contentIfNotHandled.
            it.contentIfNotHandled?.apply {
                findNavController().navigateUp()
            }
        }
    }

    private fun setClickListeners() {
        binding.tvViewCycles.setOnClickListener { viewModel.viewCycles(args.history.id) }

        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_save -> {
                    // Saving only sends the id and the trimmed note; this listener does not leave
                    // the screen itself.
                    viewModel.updateHistory(args.history.id, binding.etNote.text.toString().trim())
                }
            }

            // Every menu item click is reported as handled, including ids other than action_save.
            return@setOnMenuItemClickListener true
        }

        binding.tvViewMonitors.setOnClickListener {
            MonitorsChartsHistoryBottomDialogFragment(args.history)
                .show(
                    parentFragmentManager,
                    TAG
                )
        }
    }

    private fun setViewArgs() {
        binding.appBarLayout.topMaterialToolbar.title = getString(R.string.toolbar_title_note)
        binding.tvName.text = args.history.name
        binding.tvDate.text =
            SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(
                args.history.dateCreated
            )
        binding.etNote.setText(args.history.note)

        // The monitors link is made visible only when hrValues is neither null nor the literal
        // text "null".
        if (args.history.hrValues != "null" && args.history.hrValues != null) {
            binding.tvViewMonitors.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
