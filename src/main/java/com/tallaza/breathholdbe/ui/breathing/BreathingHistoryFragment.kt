/*
 * Lists breathing history records and lets the user multi-select and delete them through a
 * contextual action mode. The view model is taken from the activity, so it is shared with other
 * fragments of that activity. Each breathingHistory emission is turned into a data map by the view
 * model, and each dataMap emission is handed to the adapter. With nothing selected, a tap opens
 * the details screen; otherwise taps and long presses toggle a row. The action mode lives only
 * while at least one row is selected, and its teardown always clears the adapter's selection.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRvListFragmentBinding
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathing.adapters.BreathingHistoryAdapter
import com.tallaza.breathholdbe.ui.breathing.viewmodels.SharedBreathingHistoryRecordViewModel
import com.tallaza.breathholdbe.ui.breathing.viewmodels.SharedBreathingHistoryRecordViewModelFactory

class BreathingHistoryFragment : Fragment() {

    private var _binding: SharedRvListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel : SharedBreathingHistoryRecordViewModel
    private lateinit var adapter : BreathingHistoryAdapter
    private var actionMode: ActionMode? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = SharedRvListFragmentBinding.inflate(inflater)

        // Using the activity as the store owner returns the same view model instance to every
        // fragment of this activity.
        viewModel = ViewModelProvider(requireActivity(),
            SharedBreathingHistoryRecordViewModelFactory(
                HoldsRepository.getRepository(requireActivity().application))
        )[SharedBreathingHistoryRecordViewModel::class.java]

        adapter = BreathingHistoryAdapter(requireContext(),this)
        binding.rvList.adapter = adapter

        setObservables()

        return binding.root
    }

    private fun setObservables(){
        // Two-stage pipeline: a new history list asks the view model to rebuild the map, and only
        // the resulting dataMap change updates the list; viewLifecycleOwner stops both observers
        // when the view is destroyed.
        viewModel.breathingHistory.observe(viewLifecycleOwner) {
            it?.let { it1 -> viewModel.createDataMap(it1) }
        }

        viewModel.dataMap.observe(viewLifecycleOwner) {
            it?.let { dataMap -> adapter.addHeaderAndSubmitList(dataMap) }
        }
    }

    fun onItemClicked(position: Int, item : BreathingHistory) {
        if (adapter.selectedItemCount > 0) {
            enableActionMode(position)
        } else if (adapter.selectedItemCount == 0) {
            // Uses the pager's action because this fragment is hosted as a page of
            // BreathingPagerFragment.
            val action = BreathingPagerFragmentDirections.actionBreathingPagerFragmentToBreathingDetailsFragment(item)
            findNavController().navigate(action)
        }
    }

    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    /**
     * Starts the action mode only on the first selection; later calls only toggle the row.
     */
    private fun enableActionMode(position: Int) {
        if (actionMode == null) {
            actionMode = requireActivity().startActionMode(actionModeCallback)
        }
        toggleSelection(position)
    }

    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            mode.menuInflater.inflate(R.menu.delete_menu, menu)
            return true
        }
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Returning false tells the framework the menu needs no update when the mode is
            // invalidated.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    deleteItems()
                    // Finishing triggers onDestroyActionMode, which clears the selection and
                    // resets actionMode.
                    mode.finish()
                    true
                }
                else -> false
            }
        }

        // Runs however the mode ends, whether by delete, back or the last row being deselected, so
        // the selection is reset in one place.
        override fun onDestroyActionMode(mode: ActionMode?) {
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
        val count = adapter.selectedItemCount
        // Deselecting the last row ends the mode, which clears state through onDestroyActionMode.
        if (count == 0) {
            actionMode?.finish()
        } else {
            // For example, three selected rows set the title to R.string.selected formatted with
            // "3".
            actionMode?.title = getString(R.string.selected, count.toString())
            actionMode?.invalidate()
        }
    }

    private fun deleteItems() {
        // Reads the selected ids before the mode finishes, because finishing clears the adapter's
        // selection right after.
        viewModel.deleteAllById(adapter.selectedItemsId)
        adapter.resetAnimationIndex()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Ends any open action mode so it does not outlive the view.
        actionMode?.finish()
    }

    companion object {
        fun newInstance() = BreathingHistoryFragment()
    }
}
