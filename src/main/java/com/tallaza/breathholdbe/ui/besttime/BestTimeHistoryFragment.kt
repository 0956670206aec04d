/*
 * Lists one attempt type's best times and lets the user select rows for deletion through a
 * contextual action bar. Three LiveData of the shared ViewModel are observed as a chain: a new
 * attemptType calls filterData, new bestTimes call createData, and a new dataMap reaches the
 * adapter with headers. A tap opens the details screen unless rows are selected. A long press
 * starts the action mode, and each toggle updates its title or closes it once nothing is selected.
 */
package com.tallaza.breathholdbe.ui.besttime

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRvListFragmentBinding
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.besttime.adapters.BestTimeHistoryAdapter
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeHistoryViewModel
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeHistoryViewModelFactory

/**
 * One page of the best time pager: lists the attempts of the attempt type set on the shared
 * ViewModel.
 */
class BestTimeHistoryFragment : Fragment() {

    /**
     * Set only from onCreateView until onDestroyView; binding throws outside that span because of
     * the !!.
     */
    private var _binding: SharedRvListFragmentBinding? = null
    private val binding
        get() = _binding!!

    // The same instance as the pager's, scoped to the best time navigation graph.
    private val viewModel: BestTimeHistoryViewModel by navGraphViewModels(R.id.bestTimeHistory) {
        // Runs only when the graph's store holds no instance yet, and needs the fragment to be
        // attached.
        BestTimeHistoryViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    private lateinit var adapter: BestTimeHistoryAdapter
    /**
     * Null while no contextual bar is open, so a second long press toggles a row instead of
     * starting another mode.
     */
    private var actionMode: ActionMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)

        adapter = BestTimeHistoryAdapter(requireContext(), this)
        binding.rvList.adapter = adapter

        setObservables()

        return binding.root
    }

    private fun setObservables() {
        // Tied to viewLifecycleOwner, so the observers end with the view and are not doubled when
        // it is rebuilt.
        viewModel.attemptType.observe(viewLifecycleOwner) {
            viewModel.filterData(it)
        }

        viewModel.bestTimes.observe(viewLifecycleOwner) {
            viewModel.createData(it)
        }

        viewModel.dataMap.observe(viewLifecycleOwner) {
            adapter.addHeaderAndSubmitList(it)
        }
    }

    fun onBestTimeItemClicked(position: Int, item: TableBestTimeHistory) {
        // While any item is selected, a tap toggles its selection instead of opening details.
        if (adapter.selectedItemCount > 0) {
            enableActionMode(position)
        } else {
            val action =
                BestTimePagerFragmentDirections.actionBestTimePagerFragmentToBestTimeDetailsFragment(item)
            findNavController().navigate(action)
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

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.delete_menu, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // False tells the framework that the menu from onCreateActionMode was not changed.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    // Before mode.finish(), which clears the selection the ids are read from.
                    deleteItems()
                    mode.finish()
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Every finish lands here: delete, last row unselected, the bar being dismissed, or
            // onDestroyView. Nulling actionMode lets the next long press start a new mode.
            clearSelectionAndCloseActionMode()
        }
    }

    private fun clearSelectionAndCloseActionMode() {
        adapter.clearSelections()
        actionMode?.finish()
        actionMode = null
    }

    private fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
        // With three rows selected, the title is R.string.selected formatted with "3". Unselecting
        // the last row finishes the mode, which clears the adapter through onDestroyActionMode.
        adapter.selectedItemCount.let {
            if (it == 0) {
                actionMode?.finish()
            } else {
                actionMode?.title = getString(R.string.selected, it.toString())
                actionMode?.invalidate()
            }
        }
    }

    private fun deleteItems() {
        viewModel.deleteAllById(adapter.getSelectedItemsId())
        adapter.resetAnimationIndex()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Closes an open bar together with the view, which also clears the adapter's selection.
        actionMode?.finish()
    }
}
