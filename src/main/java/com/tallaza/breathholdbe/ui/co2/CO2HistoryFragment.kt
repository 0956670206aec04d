package com.tallaza.breathholdbe.ui.co2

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
import com.tallaza.breathholdbe.ui.co2.adapters.CO2HistoryAdapter
import com.tallaza.breathholdbe.ui.co2.viewmodels.SharedCO2HistoryRecordViewModel
import com.tallaza.breathholdbe.ui.co2.viewmodels.SharedCO2HistoryRecordViewModelFactory

/**
 * This is responsible for displaying co2History records in a list
 * */
class CO2HistoryFragment : Fragment() {

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment CO2HistoryFragment.
         */
        fun newInstance() = CO2HistoryFragment()
    }

    private var _binding: SharedRvListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any read outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * and outlives this view. The factory runs only when no instance exists yet.
     */
    private val viewModel: SharedCO2HistoryRecordViewModel by activityViewModels {
        SharedCO2HistoryRecordViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    private lateinit var adapter: CO2HistoryAdapter
    private var actionMode: ActionMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)

        adapter = CO2HistoryAdapter(requireContext(), this)
        binding.rvList.adapter = adapter

        setObservables()

        return binding.root
    }

    private fun setObservables() {
        // Two-step chain: each history emission rebuilds the data map, and the dataMap observer
        // below passes it to the adapter. Null emissions are ignored.
        viewModel.co2History.observe(viewLifecycleOwner) { co2History ->
            co2History?.let { viewModel.createDataMap(it) }
        }

        viewModel.dataMap.observe(viewLifecycleOwner) { dataMap ->
            dataMap?.let {
                adapter.addHeaderAndSubmitList(it)
            }
        }
    }

    /**
     * @param item co2Breath so it can navigate to details
     */
    fun onItemClicked(position: Int, item: History) {
        // While any item is selected, a tap toggles its selection instead of opening details.
        if (adapter.selectedItemCount > 0) {
            enableActionMode(position)
        } else if (adapter.selectedItemCount == 0) {
            val action =
                CO2PagerFragmentDirections.actionCO2PagerFragmentToCO2DetailsFragment(item)
            findNavController().navigate(action)
        }
    }

    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    /**
     * Toggles [actionMode] on long click. Sets the CAB
     * */
    private fun enableActionMode(position: Int) {
        // Only one action mode is started. Later taps just toggle the selection inside it.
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

        // Returning false leaves the menu unchanged when invalidate() re-prepares it.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    // Must run before mode.finish(). Finishing calls onDestroyActionMode, which
                    // clears the selection that selectedItemsId is read from.
                    deleteItems()
                    mode.finish()
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            clearSelectionAndCloseActionMode()
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------------

    private fun clearSelectionAndCloseActionMode() {
        adapter.clearSelections()
        // When called from onDestroyActionMode the mode is already finishing. Nulling it
        // afterwards lets the next selection start a fresh mode.
        actionMode?.finish()
        actionMode = null
    }

    /**
     * Toggles the selection state of an item.
     *
     * If the item was the last one in the selection and is unselected, the selection is stopped.
     * Note that the selection must already be started (actionMode must not be null).
     *
     * @param position Position of the item to toggle the selection state
     */
    private fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
        adapter.selectedItemCount.let {
            // Unselecting the last item ends the mode, which clears the selections and resets
            // actionMode through onDestroyActionMode.
            if (it == 0) {
                actionMode?.finish()
            } else {
                actionMode?.title = getString(R.string.selected, it.toString())
                actionMode?.invalidate()
            }
        }
    }

    /**
     * As its name suggests, it deletes the selected items
     */
    private fun deleteItems() {
        viewModel.deleteAllById(adapter.selectedItemsId)
        adapter.resetAnimationIndex()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Finishing the mode runs onDestroyActionMode, which clears the adapter's selection, so no
        // contextual bar remains after the view is gone.
        _binding = null

        // Hide CAB when the fragment is destroyed - ONLY IF fragment contains the CAB
        actionMode?.finish()
    }
}
