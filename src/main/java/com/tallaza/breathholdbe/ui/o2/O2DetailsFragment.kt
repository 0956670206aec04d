/*
 * Shows one finished O2 session from the history argument: its name, formatted date and editable
 * note, plus buttons for its cycles and heart-rate monitors. Taps go to O2DoneDetailsViewModel,
 * which answers through two LiveData streams. cyclesHistory opens the cycles sheet, and
 * startNavigation closes the screen.
 */
package com.tallaza.breathholdbe.ui.o2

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
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2DoneDetailsViewModel
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2DoneDetailsViewModelFactory
import java.text.SimpleDateFormat
import java.util.Locale

class O2DetailsFragment : Fragment() {

    companion object {
        /**
         * Here "this" is the companion object, so the tag is the companion's simple name; both
         * sheets are shown under it.
         */
        private val TAG = this::class.java.simpleName
    }

    private var _binding: SharedDetailsFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Created lazily on first access, using a factory that receives the repository obtained from
     * the application.
     */
    private val viewModel: O2DoneDetailsViewModel by viewModels {
        O2DoneDetailsViewModelFactory(
            HoldsRepository.getRepository(
                requireActivity().application
            )
        )
    }
    private val args: O2DetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first, because the three setup calls below all read binding.
        _binding = SharedDetailsFragmentBinding.inflate(inflater)
        setViewArgs()
        setClickListeners()
        setObservables()
        return binding.root
    }


    private fun setObservables() {
        viewModel.cyclesHistory.observe(viewLifecycleOwner) {
            if (it != null) {
                // Each non-null value opens a new sheet in the parent fragment manager.
                O2CyclesHistoryBottomDialogFragment(it).show(
                    parentFragmentManager,
                    TAG
                )
            }
        }
        viewModel.startNavigation.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled != null) {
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
        // Returns true for every item, marking it handled; only the save item acts, sending the
        // note with surrounding whitespace trimmed together with the history id.
        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_save) {
                viewModel.updateHistory(args.history.id, binding.etNote.text.toString().trim())
            }
            true
        }

        binding.tvViewMonitors.setOnClickListener {
            // Hands the whole history object to the monitors sheet, not just its id.
            MonitorsChartsHistoryBottomDialogFragment(args.history).show(
                parentFragmentManager,
                TAG
            )
        }
    }

    private fun setViewArgs() {
        binding.appBarLayout.topMaterialToolbar.title = getString(R.string.toolbar_title_note)
        binding.tvName.text = args.history.name
        // The pattern gives an abbreviated month, a two-digit day, a four-digit year and 24-hour
        // time in the device locale.
        binding.tvDate.text = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
            .format(args.history.dateCreated)
        binding.etNote.setText(args.history.note)

        // Heart-rate values may also be stored as the literal text "null"
        if (args.history.hrValues != "null" && args.history.hrValues != null) {
            // Otherwise the monitors button keeps the visibility the layout gives it.
            binding.tvViewMonitors.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
