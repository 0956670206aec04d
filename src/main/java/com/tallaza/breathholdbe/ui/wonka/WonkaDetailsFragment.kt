/*
 * Shows one saved hold-history record passed in through navigation arguments, lets the user edit
 * and save its note, and opens bottom sheets for its cycles and its monitor charts. The view model
 * is built lazily with a factory that receives the app's holds repository. onCreateView first
 * fills the views from the argument, then wires the clicks, then observes the view model's
 * LiveData. Tapping the cycles link asks the view model to load cycles for the record's id, and
 * the cyclesHistory observer shows the sheet when a non-null list arrives. A startNavigation
 * event, consumed once, pops the screen.
 */
package com.tallaza.breathholdbe.ui.wonka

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
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaDoneDetailsViewModelFactory
import java.text.SimpleDateFormat
import java.util.Locale

class WonkaDetailsFragment : Fragment() {

    // === Variables ===

    companion object {
        private val TAG = this::class.java.simpleName
    }

    private var _binding: SharedDetailsFragmentBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView, and throws
     * outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Created on first access, so requireActivity() needs the fragment to be attached by then.
     */
    private val viewModel: WonkaDoneDetailsViewModel by viewModels {
        val app = requireActivity().application
        val repo = HoldsRepository.getRepository(app)
        WonkaDoneDetailsViewModelFactory(repo)
    }
    private val args: WonkaDetailsFragmentArgs by navArgs()

    // === Override functions ===

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SharedDetailsFragmentBinding.inflate(inflater)
        // Views are filled from the argument before the listeners and observers are attached.
        setViewArgs()
        setClickListeners()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // Null values are ignored, and each non-null emission opens a new sheet.
        viewModel.cyclesHistory.observe(viewLifecycleOwner, { cycles ->
            cycles?.let {
                WonkaCyclesHistoryBottomDialogFragment(cycles).show(
                    parentFragmentManager,
                    WonkaDoneFragment.TAG
                )
            }
        })
        viewModel.startNavigation.observe(viewLifecycleOwner, {
            // getContentIfNotHandled returns content only the first time, so the pop happens once
            // per event even if the observer is attached again.
            it.getContentIfNotHandled()?.let {
                findNavController().navigateUp()
            }
        })
    }

    private fun setClickListeners() {
        binding.tvViewCycles.setOnClickListener {
            // The record's id selects which cycles to load, and the result comes back through
            // cyclesHistory.
            viewModel.viewCycles(args.history.id)
        }
        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_save -> {
                    // The note is trimmed before it is saved. Other menu items do nothing, but
                    // every click is still reported as handled.
                    viewModel.updateHistory(
                        args.history.id, binding.etNote.text.toString().trim()
                    )
                }
            }
            true
        }
        binding.tvViewMonitors.setOnClickListener {
            MonitorsChartsHistoryBottomDialogFragment(args.history).show(
                parentFragmentManager,
                TAG
            )
        }
    }

    private fun setViewArgs() {
        binding.appBarLayout.topMaterialToolbar.title = getString(R.string.toolbar_title_note)
        binding.tvName.text = args.history.name
        binding.tvDate.text = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(
            args.history.dateCreated
        )
        binding.etNote.setText(args.history.note)
        // The monitors link is shown only when hrValues is neither null nor the literal text
        // "null". Otherwise it keeps the layout's visibility.
        if (args.history.hrValues != "null" && args.history.hrValues != null) {
            binding.tvViewMonitors.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep views alive after they are destroyed.
        _binding = null
    }
}
