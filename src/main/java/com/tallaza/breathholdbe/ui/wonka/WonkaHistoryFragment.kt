/*
 * Shows the history records shared across the activity, and lets the user select and delete them
 * through a contextual action mode. Each record list from the view model is regrouped by
 * createDataMap into a map keyed by header, and the adapter turns that map into a sectioned list.
 * The adapter reports clicks back to this fragment. The adapter holds the selection, while this
 * fragment owns the ActionMode and clears the selection whenever the mode ends.
 */
package com.tallaza.breathholdbe.ui.wonka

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
import com.tallaza.breathholdbe.ui.wonka.adapters.WonkaHistoryAdapter
import com.tallaza.breathholdbe.ui.wonka.viewmodels.SharedWonkaHistoryRecordViewModel
import com.tallaza.breathholdbe.ui.wonka.viewmodels.SharedWonkaHistoryRecordViewModelFactory

class WonkaHistoryFragment : Fragment() {

    private var _binding: SharedRvListFragmentBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView. Reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    //Activity scoped view model
    private val viewModel by activityViewModels<SharedWonkaHistoryRecordViewModel> {
        // Because the view model is scoped to the activity, other fragments of the same activity
        // share this instance and its data.
        val repository = HoldsRepository.getRepository(requireActivity().application)
        SharedWonkaHistoryRecordViewModelFactory(repository)
    }

    private lateinit var adapter: WonkaHistoryAdapter
    /**
     * This is non-null while the contextual bar is shown. enableActionMode relies on that to avoid
     * starting a second mode.
     */
    private var actionMode: ActionMode? = null

    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.delete_menu, menu)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    // Delete before finishing. finish runs onDestroyActionMode, which clears the
                    // adapter's selection, so the selected ids would be lost if the order were
                    // swapped.
                    deleteItems()
                    mode.finish()
                    true
                }
                else -> false
            }
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returning false means the menu was not changed.
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // This also runs when the user closes the bar without deleting, so the selection never
            // outlives the mode.
            clearSelectionAndCloseActionMode()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)

        adapter = WonkaHistoryAdapter(requireContext(), this)
        binding.rvList.adapter = adapter

        // The observers are bound to viewLifecycleOwner. They stop at onDestroyView and are
        // registered again for each new view.
        setObservables()

        return binding.root
    }

    private fun setObservables(){
        /**
         * observing [wonkaHistory] list.
         * For each new/updated list createDataMap(list) is called.
         */
        viewModel.wonkaHistory.observe(viewLifecycleOwner) { records ->
            records?.let {
                // The result comes back through the dataMap observer below, not as a return value.
                viewModel.createDataMap(records)
            }
        }

        /**
         * observing [dataMap].
         * [dataMap] maps header keys to their records.
         * Each [dataMap] update is passed to the adapter's addHeaderAndSubmitList().
         */
        viewModel.dataMap.observe(viewLifecycleOwner) { dataMap ->
            dataMap?.let {
                adapter.addHeaderAndSubmitList(dataMap)
            }
        }
    }

    fun onItemClicked(position: Int, item: History) {
        //if toggle selection mode is active
        if (adapter.selectedItemCount > 0) {
            // While at least one item is selected, a tap toggles that item instead of navigating.
            enableActionMode(position)
        }
        //if not navigate to detail fragment
        else {
            if (adapter.selectedItemCount == 0) {
                // Navigation uses the pager fragment's action and passes the tapped History as its
                // argument.
                this.findNavController().navigate(WonkaPagerFragmentDirections.actionWonkaPagerFragmentToWonkaDetailsFragment(item))
            }
        }
    }

    //enables action mode and toggles selection when item is long clicked
    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    private fun enableActionMode(position: Int) {
        // The first long click starts the mode and selects the item. Later clicks only toggle
        // items.
        if (actionMode == null) {
            actionMode = requireActivity().startActionMode(actionModeCallback)
        }
        toggleSelection(position)
    }

    private fun clearSelectionAndCloseActionMode(){
        adapter.clearSelections()
        actionMode?.finish()
        actionMode = null
    }

    private fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
        val count: Int = adapter.selectedItemCount
        if (count == 0) {
            // Deselecting the last item (count going from 1 to 0) finishes the mode. Its callback
            // then clears the selection and sets actionMode to null.
            actionMode?.finish()
        } else {
            // For example, with 3 items selected, "3" fills R.string.selected and invalidate
            // refreshes the bar.
            actionMode?.title = getString(R.string.selected, count.toString())
            actionMode?.invalidate()
        }
    }

    //delete all selected items
    private fun deleteItems() {
        viewModel.deleteAllById(adapter.selectedItemsId)
        adapter.resetAnimationIndex()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // An open mode is finished so it does not outlive the view. Its callback clears the
        // adapter's selection.
        actionMode?.finish()
        _binding = null
    }

    companion object {
        fun newInstance() = WonkaHistoryFragment()
    }
}
