/*
 * Shows one finished breathing session passed in as a navigation argument and lets the user edit
 * its note. onCreateView inflates the data-bound layout, gets the activity-scoped view model,
 * parses args and binds the history item before wiring the views, so args must be set before
 * setViewArgs, setClickListeners and setObservables run. Saving hands the history and the trimmed
 * note to the view model, and the view model's startNavigation event then closes the screen by
 * navigating up.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.MonitorsChartsHistoryBottomDialogFragment
import com.tallaza.breathholdbe.databinding.BreathingDetailsFragmentBinding
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingDoneDetailsViewModelFactory

class BreathingDetailsFragment : Fragment() {

    companion object {
        private val TAG = this.javaClass.simpleName
    }

    private lateinit var binding: BreathingDetailsFragmentBinding
    private lateinit var viewModel: BreathingDoneDetailsViewModel
    private lateinit var args: BreathingDetailsFragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.breathing_details_fragment,
            container,
            false
        )
        // Lets the layout's LiveData bindings refresh while this fragment's view is active.
        binding.lifecycleOwner = viewLifecycleOwner

        val repository = HoldsRepository.getRepository(requireActivity().application)
        val factory = BreathingDoneDetailsViewModelFactory(repository)
        // Scoped to the activity, so fragments of the same activity share one instance, and the
        // factory runs only when none exists yet.
        viewModel =
            ViewModelProvider(requireActivity(), factory).get(BreathingDoneDetailsViewModel::class.java)
        // Throws if the history argument is missing or null, before any binding uses it.
        args = BreathingDetailsFragmentArgs.fromBundle(requireArguments())

        binding.item = args.history

        setViewArgs()
        setClickListeners()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        // An event whose getContentIfNotHandled returns null is ignored.
        viewModel.startNavigation.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigateUp()
            }
        })
    }

    private fun setClickListeners() {
        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_save) {
                viewModel.updateHistory(args.history, binding.etNote.text.toString().trim())
            }
            // The click is reported as handled for every menu item, including items other than
            // save.
            return@setOnMenuItemClickListener true
        }

        binding.tvViewMonitors.setOnClickListener {
            MonitorsChartsHistoryBottomDialogFragment(args.history).show(parentFragmentManager, TAG)
        }
    }

    private fun setViewArgs() {
        binding.appBarLayout.topMaterialToolbar.title =
            getString(R.string.toolbar_title_note)

        // Monitor data counts as absent both when it is null and when it is stored as the text
        // "null", and then tvViewMonitors keeps the visibility set in the layout.
        if (args.history.hrValues == "null" || args.history.hrValues == null) {
            return
        } else {
            binding.tvViewMonitors.visibility = View.VISIBLE
        }
    }
}
