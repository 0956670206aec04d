/*
 * Shows the CO2 workouts from the view model in a recycler list, in reverse of the observed order,
 * and lets the user open, edit or delete them. A tap opens the training screen unless items are
 * already selected. A long press, or a tap while items are selected, starts a contextual action
 * mode and toggles that item. The action mode, the adapter's selection and the binding are shared
 * state. onCreateView must run before the click callbacks, and ending the action mode always
 * clears the selection.
 */
package com.tallaza.breathholdbe.ui.co2

import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRvListFragmentBinding
import com.tallaza.breathholdbe.domain.workout.CO2
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.co2.adapters.CO2WorkoutAdapter
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2WorkoutViewModel
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2WorkoutViewModelFactory

class CO2WorkoutFragment : Fragment() {

    private var _binding: SharedRvListFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private var actionMode: ActionMode? = null
    private lateinit var adapter: CO2WorkoutAdapter

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.delete_edit_menu, menu)
            return true
        }

        // Returning false is enough, since toggleSelection sets item visibility itself and then
        // calls invalidate.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    deleteItems()
                    mode.finish()
                    true
                }
                R.id.action_edit -> {
                    editItem()
                    mode.finish()
                    true
                }
                else -> false
            }
        }

        // Runs however the mode ends (a menu action, back, or the last item being deselected), so
        // the selection is cleared and actionMode is reset to null. The next selection then starts
        // a fresh mode.
        override fun onDestroyActionMode(mode: ActionMode) {
            clearSelectionAndCloseActionMode()
        }
    }

    /**
     * The factory lambda runs on first access of viewModel, so the fragment must be attached for
     * requireActivity to succeed.
     */
    private val viewModel by viewModels<CO2WorkoutViewModel> {
        val repository = HoldsRepository.getRepository(requireActivity().application)
        CO2WorkoutViewModelFactory(repository)
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        _binding =  SharedRvListFragmentBinding.inflate(inflater)

        adapter = CO2WorkoutAdapter(requireContext(), this)

        setViewArgs()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        viewModel.o2.observe(viewLifecycleOwner) { list -> adapter.submitCO2(list.reversed()) }
    }

    private fun setViewArgs() {
        binding.rvList.adapter = adapter
    }

    fun onItemClicked(position: Int, item: CO2) {
        // When at least one item is already selected, a tap toggles this item's selection instead
        // of navigating.
        if (adapter.selectedItemCount > 0) enableActionMode(position)
        else findNavController().navigate(
            CO2PagerFragmentDirections.actionCO2PagerFragmentToCO2TrainingFragment(
                item.id,
                item.breathingId
            )
        )
    }

    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    /**
     * A mode is started only once; later calls just toggle items, so one mode spans the whole
     * selection.
     */
    private fun enableActionMode(position: Int) {
        if (actionMode == null) {
            actionMode = requireActivity().startActionMode(actionModeCallback)
        }
        toggleSelection(position)
    }

    private fun clearSelectionAndCloseActionMode() {
        adapter.clearSelections()
        actionMode?.finish()
        actionMode = null
    }

    private fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
        val count = adapter.selectedItemCount
        // Deselecting the last item finishes the mode, and its destroy callback then clears the
        // selection.
        if (count == 0) {
            actionMode?.finish()
        } else {
            actionMode?.menu?.findItem(R.id.action_delete)?.also { it.isVisible = true }
            // Edit shows only for exactly one selected item: with count 2 it is hidden, while
            // delete stays visible.
            actionMode?.menu?.findItem(R.id.action_edit)?.also { it.isVisible = count <= 1 }

            actionMode?.title = getString(R.string.selected, count.toString())
            actionMode?.invalidate() // Ensures the menu for action mode is refreshed
        }
    }

    private fun deleteItems() {
        // The selected ids go to the view model. The caller finishes the mode afterwards, which
        // clears the adapter selection.
        viewModel.deleteAllById(adapter.selectedItemsId)
        adapter.resetAnimationIndex()
    }

    private fun editItem() {
        // Edit is visible only when one item is selected, so this is that single item.
        val item = adapter.getSelectedItem()
        findNavController().navigate(
            CO2PagerFragmentDirections.actionCO2PagerFragmentToCO2AddEditFragment(item.id)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Ends any open mode so it does not outlive the view. Its destroy callback still clears
        // the adapter selection.
        actionMode?.finish()
    }

    companion object {
        fun newInstance(): CO2WorkoutFragment {
            return CO2WorkoutFragment()
        }
    }
}
