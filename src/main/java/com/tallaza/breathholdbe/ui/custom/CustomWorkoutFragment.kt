/*
 * Shows the user's custom workouts in a list, newest first, and lets a tap open one for training
 * or a selection delete several or edit one through a contextual action mode. The view model's
 * custom LiveData feeds the adapter, and the adapter calls back into onItemClicked and
 * onItemLongClicked, which either navigate or toggle a selection. The selection itself lives in
 * the adapter, while actionMode records whether the contextual bar is open. Every way of closing
 * that bar ends in clearSelectionAndCloseActionMode, so the selection and the field are reset
 * together.
 */
package com.tallaza.breathholdbe.ui.custom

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
import com.tallaza.breathholdbe.domain.workout.Custom
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.custom.adapters.CustomWorkoutAdapter
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomWorkoutViewModel
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomWorkoutViewModelFactory

class CustomWorkoutFragment  : Fragment() {

    /**
     * Built lazily on first access, so it needs the fragment attached to an activity to reach the
     * application for the repository.
     */
    private val viewModel: CustomWorkoutViewModel by viewModels {
        CustomWorkoutViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    private var _binding: SharedRvListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: CustomWorkoutAdapter


    private var actionMode: ActionMode? = null
    private val actionModeCallback = object : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            mode.menuInflater.inflate(R.menu.delete_edit_menu, menu)
            return true
        }

        // Each action reads the adapter's selection before calling mode.finish, because finishing
        // runs onDestroyActionMode, which clears the selection.
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when(item.itemId) {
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

        // Also runs when the user dismisses the bar with back or done, so the selection is cleared
        // on every exit from action mode.
        override fun onDestroyActionMode(mode: ActionMode?) {
            clearSelectionAndCloseActionMode()

        }

        // Returning false reports no menu change here; item visibility is set in toggleSelection,
        // which then calls invalidate.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SharedRvListFragmentBinding.inflate(inflater)
        adapter = CustomWorkoutAdapter(
            requireContext(),
            this@CustomWorkoutFragment
        )
        setViewArgs()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        viewModel.custom.observe(viewLifecycleOwner) {
            // for new elements to be always on top
            adapter.submitCustom(it.reversed())
        }
    }

    private fun setViewArgs() {
        binding.rvList.adapter = adapter
    }

    fun onItemClicked(position: Int, item: Custom) {
        // If on action mode- click selects items
        if(adapter.getSelectedItemCount() > 0) enableActionMode(position)
        // otherwise applies the workout
        else {
            findNavController().navigate(
                CustomPagerFragmentDirections
                    .actionCustomPagerFragmentToCustomTrainingFragment(
                        item.id, item.breathingId
                    )
            )
        }

    }

    fun onItemLongClicked(position: Int) {
        // Long-click enables action mode
        enableActionMode(position)
    }


    private fun enableActionMode(position: Int) {

        // Starts the bar only once, so later long clicks while it is open just toggle another
        // item.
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
        val count = adapter.getSelectedItemCount()

        // Deselecting the last item finishes the mode, which through onDestroyActionMode clears
        // the adapter and sets actionMode back to null.
        if(count == 0) {
            actionMode?.finish()
        } else {
            actionMode?.let {
                it.menu?.findItem(R.id.action_delete)?.isVisible = true
                // Edit stays available only for a single item: with 1 selected it shows, with 2 it
                // hides, while delete remains visible.
                it.menu?.findItem(R.id.action_edit)?.isVisible = count <= 1
                it.title = getString(R.string.selected, count.toString())
                it.invalidate()
            }
        }
    }

    private fun deleteItems() {
        viewModel.deleteAllById(adapter.getSelectedItemsId())
        adapter.resetAnimationIndex()
    }

    private fun editItem() {
        // Relies on the edit action being offered only when exactly one item is selected.
        val custom = adapter.getSelectedItem()
        findNavController().navigate(
            CustomPagerFragmentDirections
                .actionCustomPagerFragmentToCustomAddEditFragment(custom.id)
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Finishing here still works after the binding is released, since the destroy callback
        // only touches the adapter and actionMode.
        actionMode?.finish()
    }

    companion object {

        fun newInstance(): CustomWorkoutFragment {
            return CustomWorkoutFragment()
        }
    }

}
