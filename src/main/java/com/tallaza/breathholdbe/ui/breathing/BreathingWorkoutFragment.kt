/*
 * Shows the list of breathing workouts under a category spinner and lets the user select several
 * of them through a contextual action mode to delete or edit. Data comes from the view model's
 * LiveData. The category list fills the spinner and the adapter's categories. The filtered list is
 * shown in reverse order. Usage-check events decide whether a delete needs a confirmation dialog.
 * Selection changes go through enableActionMode and toggleSelection, while the action mode
 * callbacks send delete to the view model and edit to navigation. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BreathingWorkoutFragmentBinding
import com.tallaza.breathholdbe.dialog.DeleteBreathingConfirmationDialog
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.BreathingAndCategory
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathing.adapters.BreathingWorkoutAdapter
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingWorkoutViewModel
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingWorkoutViewModelFactory

class BreathingWorkoutFragment : Fragment() {
    /**
     * Created lazily on first access, with the factory given the repository obtained from the
     * activity's application.
     */
    private val viewModel: BreathingWorkoutViewModel by viewModels {
        BreathingWorkoutViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView
     * clears it.
     */
    private val binding get() = _binding!!
    /**
     * Non-null only while a contextual action mode is open; enableActionMode checks it so a second
     * mode is never started.
     */
    private var actionMode: ActionMode? = null
    private lateinit var adapter: BreathingWorkoutAdapter
    private var _binding: BreathingWorkoutFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BreathingWorkoutFragmentBinding.inflate(inflater)
        adapter = BreathingWorkoutAdapter(requireContext(), this)

        // The adapter is attached to the list before the observers below can deliver data to it.
        setViewArgs()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        // Each emission rebuilds the spinner and hands the adapter one category object per
        // BreathingAndCategory entry.
        viewModel.breathingWithCategory.observe(viewLifecycleOwner) {
            setSpinner(it)
            adapter.setCategories(it.map { categor -> categor.category })
        }

        viewModel.breathingFiltered.observe(viewLifecycleOwner) {
            // The list is displayed in the reverse of the order the view model supplies.
            adapter.submitBreathings(it.reversed())
        }

        viewModel.breathingIsInUse.observe(viewLifecycleOwner) { event ->
            // Any breathing still in use needs confirmation through the dialog; if none is in use,
            // the selected ids are deleted straight away. Each check is answered once, not again
            // for a later view of the list.
            val it = event.getContentIfNotHandled() ?: return@observe
            // first holds the breathings found in use and second holds everything selected; the
            // ids of second are what get deleted.
            if (it.first.isNotEmpty())
                DeleteBreathingConfirmationDialog(viewModel, it.first, it.second).show(
                    parentFragmentManager,
                    TAG
                )
            else
                viewModel.deleteAllById(it.second.map { breathing -> breathing.id })
        }
    }

    private fun setViewArgs() {
        binding.rvBreathingList.adapter = adapter
    }

    /**
     * Index 0 is always "All", so spinner position p > 0 maps to entry p − 1 of the given list.
     * For example, categories [A, B] give ["All", "A", "B"], and picking index 2 sends "B" and 2
     * to filterBreathing.
     */
    private fun setSpinner(it: List<BreathingAndCategory>) {
        val list = it.map { category -> category.category.name }
        val breathingCategoryList = mutableListOf<String>("All")
        breathingCategoryList.addAll(list)


        val spCategory = binding.spCategory
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            breathingCategoryList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spCategory.adapter = adapter
        // Restores the position kept in the view model, so rebuilding the spinner after new data
        // keeps the current filter choice.
        spCategory.setSelection(viewModel.position)

        spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.filterBreathing(
                    parent?.getItemAtPosition(position).toString(),
                    position
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun onBreathingItemClicked(position: Int, it: Breathing) {
        // While any item is selected, a tap toggles selection instead of opening the workout; with
        // no selection it navigates to training with this breathing's id.
        if (adapter.getSelectedItemCount() > 0) enableActionMode(position) else {
            findNavController().navigate(
                BreathingPagerFragmentDirections.actionBreathingPagerFragmentToBreathingTrainingFragment(
                    it.id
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

    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.delete_edit_menu, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // The menu is left unchanged here; visibility is set in toggleSelection and applied
            // through invalidate.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    deleteItems()
                    // Finishing ends in onDestroyActionMode, which clears the adapter's selection,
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

        override fun onDestroyActionMode(mode: ActionMode) {
            // Runs both on user dismissal and after finish(); resetting actionMode to null lets
            // the next long click start a fresh mode.
            clearSelectionAndCloseActionMode()
        }
    }

    private fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
        val count = adapter.getSelectedItemCount()
        // Deselecting the last item closes the mode, and onDestroyActionMode then clears the
        // selection state.
        if (count == 0) {
            actionMode?.finish()
        } else {
            actionMode?.menu?.findItem(R.id.action_delete)?.isVisible = true
            // Editing is only possible for a single selected item
            actionMode?.menu?.findItem(R.id.action_edit)?.isVisible = count <= 1
            // With count 3 the "selected" string resource is formatted with "3".
            actionMode?.title = getString(R.string.selected, count.toString())
            actionMode?.invalidate()
        }
    }

    private fun deleteItems() {
        val selectedItems = adapter.getSelectedItems()
        // No deletion happens here; the view model's answer arrives through breathingIsInUse,
        // observed in setObservables.
        viewModel.checkForUsage(selectedItems)
        adapter.resetAnimationIndex()
    }

    private fun editItem() {
        // The edit action is visible only when one item is selected, so this reads that single
        // item.
        val item = adapter.getSelectedItem()
        findNavController().navigate(
            BreathingPagerFragmentDirections.actionBreathingPagerFragmentToAddEditBreathing(item.id)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Finishing an open mode here clears the adapter selection and resets actionMode through
        // onDestroyActionMode.
        actionMode?.finish()
    }

    companion object {
        fun newInstance() = BreathingWorkoutFragment()
        /**
         * Used as the fragment manager tag when the delete confirmation dialog is shown.
         */
        private val TAG = this::class.java.simpleName
    }
}
