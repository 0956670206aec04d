/*
 * Shows the stored Wonka workouts from a repository-backed view model, newest first, and lets the
 * user open one for training or select rows to delete or edit. A long press, or a tap while
 * anything is selected, opens a contextual action mode and toggles that row's selection. The
 * action mode's title and menu follow the selection count, and however the mode ends, its destroy
 * callback clears the adapter's selections. The binding only exists between onCreateView and
 * onDestroyView.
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
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRvListFragmentBinding
import com.tallaza.breathholdbe.domain.workout.Wonka
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.wonka.adapters.WonkaWorkoutAdapter
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaWorkoutViewModel
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaWorkoutViewModelFactory

class WonkaWorkoutFragment : Fragment() {

    /**
     * Built lazily on first access, so the fragment must already be attached to an activity to
     * reach the application for the repository.
     */
    private val viewModel: WonkaWorkoutViewModel by viewModels {
        WonkaWorkoutViewModelFactory(
            HoldsRepository.getRepository(
                requireActivity().application
            )
        )
    }

    private var _binding: SharedRvListFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: WonkaWorkoutAdapter
    /**
     * Non-null only while the contextual bar is open; enableActionMode checks it so a second mode
     * is never stacked on the first.
     */
    private var actionMode: ActionMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)
        // A new adapter is made for each view, so selections do not survive view recreation.
        adapter = WonkaWorkoutAdapter(requireContext(), this)
        setViewArgs()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // Tied to the view's lifecycle so observers from an earlier view do not keep firing after
        // it is destroyed.
        viewModel.wonkas.observe(viewLifecycleOwner) {
            // Reversed so the last stored item is shown first, e.g. [A, B, C] appears as C, B, A.
            adapter.submitWonkas(it.reversed())
        }
    }

    private fun setViewArgs() {
        binding.rvList.adapter = adapter
    }

    fun onItemClicked(position: Int, item: Wonka) {
        // While a selection exists, taps change the selection instead of opening the training
        // screen.
        if (adapter.selectedItemCount > 0) {
            enableActionMode(position)
        } else {
            findNavController().navigate(
                WonkaPagerFragmentDirections.actionWonkaPagerFragmentToWonkaTrainingFragment(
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
        val count: Int = adapter.selectedItemCount
        // Finishing the mode runs onDestroyActionMode, which clears the selections and resets
        // actionMode to null.
        if (count == 0) {
            actionMode?.finish()
        } else {
            actionMode?.menu?.findItem(R.id.action_delete)?.isVisible = true
            // Edit works on a single item, so with two or more selected it is hidden.
            actionMode?.menu?.findItem(R.id.action_edit)?.isVisible = count <= 1
            actionMode?.title = getString(R.string.selected, count.toString())
            actionMode?.invalidate()
        }
    }

    private fun deleteItems() {
        viewModel.deleteAllById(adapter.selectedItemsId)
        adapter.resetAnimationIndex()
    }

    private fun editItem() {
        // Only reachable when edit is visible, which requires exactly one selected item.
        val reps: Wonka = adapter.selectedItem
        findNavController().navigate(
            WonkaPagerFragmentDirections.actionWonkaPagerFragmentToWonkaAddEditFragment(
                reps.id
            )
        )
    }

    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            mode.menuInflater.inflate(R.menu.delete_edit_menu, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false // Return false if nothing is done
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    deleteItems()
                    // Finishing here also triggers the destroy callback, which clears the
                    // selection after the delete request.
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

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Runs however the mode closes, including the system's own close button.
            clearSelectionAndCloseActionMode()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Ends any open mode so it does not outlive the view.
        actionMode?.finish()
    }

    companion object {
        fun newInstance(): WonkaWorkoutFragment {
            return WonkaWorkoutFragment()
        }
    }
}
