/*
 * Lists breath-hold workouts in a RecyclerView in reverse order. Tapping a row opens it for
 * training, and a long press starts a contextual action mode for deleting or editing rows. The
 * view model gets the shared holds repository and exposes a LiveData list, which the adapter
 * renders. Selection state lives in the adapter. The fragment keeps its ActionMode in step with
 * that state: it starts the mode on the first selection, finishes it when the count drops to zero,
 * and clears selections whenever the mode is destroyed.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRvListFragmentBinding
import com.tallaza.breathholdbe.domain.workout.BreathHold
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathhold.adapters.BreathHoldWorkoutAdapter
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldWorkoutViewModel
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldWorkoutViewModelFactory

class BreathHoldWorkoutFragment : Fragment() {

    private val viewModel: BreathHoldWorkoutViewModel by viewModels {
        BreathHoldWorkoutViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    private var _binding: SharedRvListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Non-null only while the contextual bar is shown, so enableActionMode starts at most one mode
     * at a time.
     */
    private var actionMode: ActionMode? = null
    private lateinit var adapter: BreathHoldWorkoutAdapter

    companion object {
        fun newInstance(): BreathHoldWorkoutFragment = BreathHoldWorkoutFragment()
    }

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater: MenuInflater = mode.menuInflater
            inflater.inflate(R.menu.delete_edit_menu, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returns false because menu visibility is set in toggleSelection, which then calls
            // invalidate.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    deleteItems()
                    // Finishing triggers onDestroyActionMode, which clears the adapter selection,
                    // so deleteItems and editItem must read the selection before this call.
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

        // Runs on every exit path, including back. Clearing selections and nulling the reference
        // lets the next long press start a fresh mode.
        override fun onDestroyActionMode(mode: ActionMode?) {
            clearSelectionAndCloseActionMode()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)
        adapter = BreathHoldWorkoutAdapter(requireContext(), this)
        setViewArgs()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        viewModel.breathHolds.observe(viewLifecycleOwner) { items ->
            adapter.submitBreathHold(items.reversed())
        }
    }

    private fun setViewArgs() {
        binding.rvList.adapter = adapter
    }

    fun onItemClicked(position: Int, item: BreathHold) {
        // While any row is selected, a tap toggles that row's selection instead of navigating.
        if (adapter.getSelectedItemCount() > 0) {
            enableActionMode(position)
        } else {
            val action = BreathHoldPagerFragmentDirections.actionBreathHoldPagerFragmentToBreathHoldTrainingFragment(
                item.id,
                item.breathingId
            )
            findNavController().navigate(action)
        }
    }

    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    private fun enableActionMode(position: Int) {
        if (actionMode == null) {
            actionMode =
                requireActivity().startActionMode(actionModeCallback)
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
        val itemCount: Int = adapter.getSelectedItemCount()
        // For example, deselecting the only selected row gives 0, which closes the mode.
        if (itemCount == 0) {
            actionMode?.finish()
        } else {
            actionMode?.menu?.findItem(R.id.action_delete)?.isVisible = true
            // Edit stays visible only for a single selection. With 2 rows selected, it is hidden
            // and the title is formatted with "2".
            actionMode?.menu?.findItem(R.id.action_edit)?.isVisible = itemCount <= 1
            actionMode?.title = getString(R.string.selected, itemCount.toString())
            actionMode?.invalidate()
        }
    }

    private fun deleteItems() {
        viewModel.deleteAllById(adapter.getSelectedItemsId())
        adapter.resetAnimationIndex()
    }

    private fun editItem() {
        // Relies on exactly one row being selected, which the edit visibility rule in
        // toggleSelection ensures.
        val breathHold = adapter.getSelectedItem()
        findNavController().navigate(
            BreathHoldPagerFragmentDirections.actionBreathHoldPagerFragmentToBreathHoldAddEditFragment(
                breathHold.id
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Finishing the mode here also clears adapter selections through onDestroyActionMode.
        actionMode?.finish()
    }
}
