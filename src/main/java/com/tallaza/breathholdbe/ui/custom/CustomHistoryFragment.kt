package com.tallaza.breathholdbe.ui.custom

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
import com.tallaza.breathholdbe.ui.custom.adapters.CustomHistoryAdapter
import com.tallaza.breathholdbe.ui.custom.viewmodels.SharedCustomHistoryRecordViewModel
import com.tallaza.breathholdbe.ui.custom.viewmodels.SharedCustomHistoryRecordViewModelFactory

class CustomHistoryFragment : Fragment() {

    companion object {
        fun newInstance() = CustomHistoryFragment()
    }

    private var _binding: SharedRvListFragmentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Outside that window it throws
     * NullPointerException.
     */
    private val binding
        get() = _binding!!
    /**
     * Scoped to the activity, so this view model and its data are shared with other fragments of
     * the same activity and outlive this fragment's view.
     */
    private val viewModel: SharedCustomHistoryRecordViewModel by activityViewModels {
        SharedCustomHistoryRecordViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }
    private lateinit var adapter: CustomHistoryAdapter

    // ActionMode for selecting records to delete
    private var actionMode: ActionMode? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)
        adapter = CustomHistoryAdapter(requireContext(), this)
        binding.rvList.adapter = adapter
        // LiveData
        setObservables()

        return binding.root
    }

    /**
     * Setup observables
     */
    private fun setObservables() {
        // History changes feed createDataMap. The list itself is updated only by the dataMap
        // observer below.
        viewModel.history.observe(viewLifecycleOwner) {
            it?.let { viewModel.createDataMap(it) }
        }
        viewModel.dataMap.observe(viewLifecycleOwner) {
            it?.let { adapter.addHeaderAndSubmitList(it) }
        }
    }

    /**
     * Called on history item clicked
     * @param position position of clicked item in adapter
     * @param item History object of clicked item. Don't confuse with Header items!
     */
    fun onItemClicked(position: Int, item: History) {
        // While any item is selected, a click toggles that item's selection instead of opening its
        // details.
        if (adapter.selectedItemCount > 0) {
            enableActionMode(position)
        } else {
            if (adapter.selectedItemCount == 0) {
                // This fragment sits inside the pager, so the navigation action is taken from the
                // pager fragment's directions.
                this.findNavController()
                    .navigate(
                        CustomPagerFragmentDirections
                            .actionCustomPagerFragmentToCustomDetailsFragment(item)
                    )
            }
        }
    }

    /**
     * Called on history item long clicked
     * @param position position of clicked item in adapter
     */
    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    /**
     * Function for creating ActionMode for deleting records
     * @param position position of clicked item
     */
    private fun enableActionMode(position: Int) {
        // The mode is started only once. Later calls just toggle the clicked item.
        if (actionMode == null) {
            actionMode = requireActivity().startActionMode(actionModeCallback)
        }
        toggleSelection(position)
    }

    /**
     * Function that makes ActionBar
     * Handles events for ActionBar buttons
     */
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            mode.menuInflater.inflate(R.menu.delete_menu, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    // The selected ids must be read before mode.finish(), because
                    // onDestroyActionMode clears the selection.
                    deleteItems() // Delete selected workout history records
                    mode.finish()
                    true
                }
                else -> false
            }
        }

        // This runs however the mode ends (delete, back, or deselecting the last item), so the
        // selection is always cleared here.
        override fun onDestroyActionMode(mode: ActionMode?) {
            clearSelectionAndCloseActionMode()
        }
    }

    /**
     * Close the ActionBar, clear the selection
     */
    private fun clearSelectionAndCloseActionMode() {
        adapter.clearSelections()
        if (actionMode != null) actionMode?.finish()
        // Resetting to null lets the next selection start a fresh mode.
        actionMode = null
    }

    /**
     * Function for toggling the select of the RecyclerView item
     * @param position position of clicked item
     */
    private fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
        val count = adapter.selectedItemCount
        // Deselecting the last item closes the mode, which then clears the selection through
        // onDestroyActionMode.
        if (count == 0) {
            actionMode?.finish()
        } else {
            actionMode?.title = getString(R.string.selected, count.toString())
            actionMode?.invalidate()
        }
    }

    /**
     * Function called on click on the delete button in the ActionBar
     * Deletes selected items in the DB
     */
    private fun deleteItems() {
        viewModel.deleteAllById(adapter.getSelectedItemsId())
        adapter.resetAnimationIndex()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Closes a selection mode that is still open when the view goes away.
        if (actionMode != null) actionMode?.finish()
    }
}
