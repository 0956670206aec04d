/*
 * Shows the O2 workout history as a list and lets the user select entries and delete them through
 * a contextual action mode. History from the activity-scoped view model is turned into a data map,
 * and that map goes to the adapter with headers. The adapter calls back onItemClicked and
 * onItemLongClicked. Selection state lives in the adapter, while this class owns the action mode,
 * which starts on the first selection and ends when the count drops to zero, after a delete, or
 * when the view is destroyed.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRvListFragmentBinding
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.o2.adapters.O2HistoryAdapter
import com.tallaza.breathholdbe.ui.o2.viewmodels.SharedO2HistoryRecordViewModel
import com.tallaza.breathholdbe.ui.o2.viewmodels.SharedO2HistoryRecordViewModelFactory

/**
 * PROJECT   Breath Hold BE
 * PACKAGE   com.tallaza.breathholdbe.ui.o2
 *
 * Displays a list of O2 history
 */

class O2HistoryFragment : Fragment() {
    private var _binding: SharedRvListFragmentBinding? = null
    private lateinit var adapter: O2HistoryAdapter
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private var actionMode: ActionMode? = null

    /**
     * Scoped to the activity, so other fragments of that activity that request it this way share
     * the same instance; the factory is built lazily from the application's repository on first
     * access.
     */
    private val viewModel: SharedO2HistoryRecordViewModel by activityViewModels(){
        SharedO2HistoryRecordViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    companion object {
        fun newInstance() = O2HistoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)

        // Initialise the recycler view and adapter
        adapter = O2HistoryAdapter(requireContext(), this)

        binding.rvList.adapter = adapter

        setObservables()

        return binding.root
    }

    private fun setObservables() {
        // Two-step chain: new history makes the view model rebuild its data map, and the resulting
        // map is what the adapter receives.
        viewModel.o2History.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.createDataMap(it)
            }
        }
        viewModel.dataMap.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.addHeaderAndSubmitList(it)
            }
        }
    }

    fun onItemClicked(position: Int, item: History) {
        // While any item is selected, a tap extends or shrinks the selection instead of opening
        // details; the action belongs to the pager's directions because this list is shown as one
        // of its tabs.
        if (adapter.selectedItemCount > 0) {
            enableActionMode(position)
        } else {
            if (adapter.selectedItemCount == 0) {
                val action = O2PagerFragmentDirections.actionO2PagerFragmentToO2DetailsFragment(item)
                findNavController().navigate(action)
            }
        }
    }

    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    private fun enableActionMode(position: Int) {
        if (actionMode == null) {
            actionMode = requireActivity().startActionMode(actionModeCallback)
        }
        toggleSelection(position)
    }

    private fun clearSelectionAndCloseActionMode() {
        adapter.clearSelections()
        if (actionMode != null) {
            actionMode!!.finish()
        }
        actionMode = null
    }

    /**
     * Finishing the mode at zero runs onDestroyActionMode, which clears selections and nulls
     * actionMode, so the next long click starts a fresh mode.
     */
    private fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
        val count = adapter.selectedItemCount
        if (count == 0) {
            actionMode?.finish()
        } else {
            actionMode?.title = getString(R.string.selected, count.toString())
            actionMode?.invalidate()
        }
    }

    private fun deleteItems() {
        viewModel.deleteAllById(adapter.selectedItemsId)
        adapter.resetAnimationIndex()
    }

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            mode.menuInflater.inflate(R.menu.delete_menu, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    // Must run before finish, because finishing clears the adapter's selections
                    // and the ids would be gone.
                    deleteItems()
                    mode.finish()
                    true
                } else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            clearSelectionAndCloseActionMode()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        if (actionMode != null) {
            actionMode!!.finish()
        }
    }
}
