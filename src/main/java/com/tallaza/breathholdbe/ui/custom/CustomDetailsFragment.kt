/*
 * Shows one saved custom hold session that arrives as a navigation argument, lets the user edit
 * and save its note, and opens bottom sheets for its cycles and monitor charts. onCreateView
 * inflates the binding, then fills the views from the argument, wires the listeners and starts
 * observing the view model. The view model reports back through two LiveData streams:
 * cyclesHistory opens the cycles sheet, and startNavigation pops the fragment. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.MonitorsChartsHistoryBottomDialogFragment
import com.tallaza.breathholdbe.databinding.SharedDetailsFragmentBinding
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomDoneDetailsViewModelFactory
import java.text.SimpleDateFormat
import java.util.Locale

class CustomDetailsFragment : Fragment() {

    companion object {
        /**
         * Used as the fragment-manager tag for both bottom sheets shown from this screen.
         */
        val TAG = this::class.java.simpleName
    }

    private var _binding: SharedDetailsFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * view-lifetime code may use it.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access, with the factory taking the repository built from the
     * activity's application.
     */
    private val viewModel: CustomDoneDetailsViewModel by viewModels {
        CustomDoneDetailsViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    private val args: CustomDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedDetailsFragmentBinding.inflate(inflater)
        // These three calls dereference binding, so they must run after inflate.
        setViewArgs()
        setClickListeners()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
    // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Each non-null
    // emission shows a new dialog, and null values are ignored.
    viewModel.cyclesHistory.observe(viewLifecycleOwner) {
        it?.let {
            CustomCyclesHistoryBottomDialogFragment(it)
                .show(parentFragmentManager, TAG)
        }
    }

    viewModel.startNavigation.observe(viewLifecycleOwner) {
        // getContentIfNotHandled gates navigation, and only non-null content causes navigateUp.
        it.getContentIfNotHandled()?.let {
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

        // The listener returns true for every item, so all menu clicks count as handled even when
        // they are not action_save.
        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_save -> {
                    // The note is trimmed, so surrounding whitespace and blank lines are not
                    // saved, and it is stored against the id of the argument's history.
                    viewModel.updateHistory(args.history.id, binding.etNote.text.toString().trim())
                }
            }
            true
        }

        binding.tvViewMonitors.setOnClickListener {
            // The monitors sheet receives the whole history object, not just its id.
            MonitorsChartsHistoryBottomDialogFragment(args.history)
                .show(parentFragmentManager, TAG)
        }
    }

    private fun setViewArgs() {
        binding.appBarLayout.topMaterialToolbar.apply {
            title = getString(R.string.toolbar_title_note)
        }

        binding.tvName.text = args.history.name

        // The pattern gives an abbreviated month in the device locale and a 24-hour time.
        binding.tvDate.text = SimpleDateFormat(
            "MMM dd, yyyy HH:mm", Locale.getDefault()
        ).format(args.history.dateCreated)

        binding.etNote.setText(args.history.note)

        // Heart-rate values may be stored as the literal string "null"
        if (args.history.hrValues != "null" && args.history.hrValues != null) binding.tvViewMonitors.isVisible =
            true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, because the fragment can outlive its
        // view.
        _binding = null
    }
}
