/*
 * Lists O2 workouts from the view model in a RecyclerView, in reverse of the order the view model
 * emits them. A tap opens the training screen for that workout. A long press starts a contextual
 * action mode that lets the user select several rows to delete, or exactly one to edit. The
 * adapter's selection and the actionMode field are shared state. Finishing the mode always clears
 * both through the callback's onDestroyActionMode.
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
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRvListFragmentBinding
import com.tallaza.breathholdbe.domain.workout.O2
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.o2.adapters.O2WorkoutAdapter
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2WorkoutViewModel
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2WorkoutViewModelFactory

class O2WorkoutFragment : Fragment() {

    companion object {
        fun newInstance() = O2WorkoutFragment()
    }

    private var _binding: SharedRvListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The factory lambda runs only on first access of viewModel, which happens from onCreateView
     * once the fragment is attached.
     */
    private val viewModel: O2WorkoutViewModel by viewModels {
        val application = requireActivity().application
        val repository = HoldsRepository.getRepository(application)
        O2WorkoutViewModelFactory(repository)
    }

    private lateinit var adapter: O2WorkoutAdapter

    private var actionMode: ActionMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)
        adapter = O2WorkoutAdapter(requireContext(), this)
        setViewArgs()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        viewModel.o2.observe(viewLifecycleOwner) {
            adapter.submitO2(it.reversed())
        }
    }

    private fun setViewArgs() {
        binding.rvList.adapter = adapter
    }

    fun onItemClicked(position: Int, item: O2) {
        // While any row is selected, taps toggle selection instead of navigating.
        if (adapter.selectedItemCount > 0) enableActionMode(position)
        else {
            findNavController().navigate(
                O2PagerFragmentDirections.actionO2PagerFragmentToO2TrainingFragment(
                    item.id,
                    item.breathingId
                )
            )
        }
    }

    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    private fun enableActionMode(position: Int) {
        // Reuses an open mode so further long presses add to the same selection rather than
        // starting a second bar.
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

        if (count == 0) {
            // Finishing leads to onDestroyActionMode, which clears selections and nulls
            // actionMode, so the next long press starts a fresh mode.
            actionMode?.finish()
        } else {
            actionMode?.menu?.findItem(R.id.action_delete)?.isVisible = true
            // This branch runs only when count is at least 1, so edit shows for exactly one row;
            // with 2 selected it is hidden and only delete remains.
            actionMode?.menu?.findItem(R.id.action_edit)?.isVisible =
                (count <= 1) // show only when one item is selected
            actionMode?.title = getString(R.string.selected, count.toString())
            actionMode?.invalidate()
        }
    }

    private fun deleteItems() {
        // Runs before mode.finish() in onActionItemClicked, so the selected ids are read before
        // the callback clears the selection.
        viewModel.deleteAllById(adapter.selectedItemsId)
        adapter.resetAnimationIndex()
    }

    private fun editItem() {
        // Reached only from the edit action, which is visible only when a single item is selected.
        val item = adapter.getSelectedItem()
        findNavController().navigate(O2PagerFragmentDirections.actionO2PagerFragmentToO2AddEditFragment(item.id))
    }

    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            mode.menuInflater.inflate(R.menu.delete_edit_menu, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Returning false reports no menu change; visibility is set directly in
            // toggleSelection instead.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            var handled = false
            when (item.itemId) {
                R.id.action_delete -> {
                    deleteItems()
                    mode.finish()
                    handled = true
                }

                R.id.action_edit -> {
                    editItem()
                    mode.finish()
                    handled = true
                }
            }
            // Stays false for any other menu id, so the system may handle it.
            return handled
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            clearSelectionAndCloseActionMode()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Ending the mode here also clears the adapter's selection through the callback.
        actionMode?.finish()
    }
}
