/*
 * Shows one saved best-time hold received through navigation arguments, lets the user edit and
 * save its note, and opens a monitors chart sheet when heart-rate data is present. onCreateView
 * inflates the binding first, then fills the views from args, wires the listeners and starts
 * observing, so all three steps run against a live binding. A save is handed to the view model,
 * and its navigation event then pops this screen.
 */
package com.tallaza.breathholdbe.ui.besttime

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
import com.tallaza.breathholdbe.databinding.BestTimeDetailsFragmentBinding
import com.tallaza.breathholdbe.domain.history.BaseHistory
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeDoneDetailsViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class BestTimeDetailsFragment : Fragment() {
    companion object {
        /**
         * Used as the tag for the monitors dialog transaction.
         */
        private val TAG = this::class.java.simpleName
    }

    private val args: BestTimeDetailsFragmentArgs by navArgs()

    private var _binding: BestTimeDetailsFragmentBinding? = null

    /**
     * Non-null accessor that is valid only after onCreateView has set _binding; reading it while
     * _binding is null throws.
     */
    private val binding get() = _binding!!

    /**
     * The factory is evaluated lazily on first access and needs the fragment attached, because
     * requireActivity throws otherwise.
     */
    private val viewModel: BestTimeDoneDetailsViewModel by viewModels {
        BestTimeDoneDetailsViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BestTimeDetailsFragmentBinding.inflate(inflater)

        // The args are written into the views before the listeners are attached, so the note field
        // starts out holding the stored note.
        setViewArgs()
        setClickListeners()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        viewModel.startNavigation.observe(viewLifecycleOwner) {
            // Navigation happens only when getContentIfNotHandled returns non-null; the content
            // itself is not used.
            it.getContentIfNotHandled()?.let {
                findNavController().navigateUp()
            }
        }
    }

    private fun setClickListeners() {
        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_save) {
                // The note is trimmed before saving, so "  calm  " is stored as "calm"; the record
                // is picked by the id from args.
                viewModel.updateHistory(args.history.id, binding.etNote.text.toString().trim())
            }
            // Returns true for every menu item, so any click counts as consumed even when it is
            // not save.
            true
        }

        binding.tvViewMonitors.setOnClickListener {
            // Passes the args record, cast to BaseHistory, as the data the sheet charts.
            MonitorsChartsHistoryBottomDialogFragment(args.history as BaseHistory).show(
                parentFragmentManager,
                TAG
            )
        }
    }

    private fun setViewArgs() {
        binding.appBarLayout.topMaterialToolbar.title = getString(R.string.toolbar_title_note)

        // totalTime is turned into display text by millisToStringDateFormat rather than by the
        // date pattern below.
        binding.tvName.text = millisToStringDateFormat(args.history.totalTime)

        // The pattern gives a month abbreviation, a two-digit day, a four-digit year and 24-hour
        // time, all in the device locale.
        binding.tvDate.text =
            SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(args.history.dateCreated)
        binding.etNote.setText(args.history.note)

        // The literal text "null" is rejected as well as a real null. Only then is the monitors
        // link shown; otherwise it keeps its layout visibility.
        if (args.history.hrValues != "null" && args.history.hrValues != null) {
            binding.tvViewMonitors.visibility = View.VISIBLE
        }
    }
}
