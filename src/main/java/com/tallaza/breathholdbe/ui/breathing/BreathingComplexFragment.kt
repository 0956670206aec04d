/*
 * Shows and edits the cycle list of a complex breathing session, using a view model shared across
 * the addEditBreathing navigation graph. The adapter is built from the view model's complexity
 * flag and cycles. The switch turns complex mode on or off, which shows or hides the save action
 * and attaches or detaches drag reordering. A tap opens an edit dialog unless something is already
 * selected. A long press starts a contextual action mode that deletes or copies the selected
 * cycles and then recalculates the total time. Save copies the adapter's data into the view model,
 * generates the breathing, and saves it only if generation succeeds.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BreathingComplexFragmentBinding
import com.tallaza.breathholdbe.dialog.ComplexBreathingDialog
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathing.adapters.BreathingComplexAdapter
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class BreathingComplexFragment : Fragment() {
    /**
     * Scoped to the navigation graph, so this screen and the other destinations in that graph
     * share one instance while the graph stays on the back stack.
     */
    private val viewModel: BreathingAddEditViewModel by navGraphViewModels(R.id.addEditBreathing) {
        BreathingAddEditViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }
    private var _binding: BreathingComplexFragmentBinding? = null
    private lateinit var adapter: BreathingComplexAdapter
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var actionMode: ActionMode? = null
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            mode.menuInflater.inflate(R.menu.delete_copy_menu, menu)
            return true
        }

        override fun onPrepareActionMode(
            mode: ActionMode?,
            menu: Menu?
        ): Boolean {
            // Returning false reports that the menu was not changed here.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    deleteItems()
                    // Finishing the mode leads to onDestroyActionMode, which clears the selection;
                    // the total is recomputed because the list has changed.
                    mode.finish()
                    adapter.calculateTotalTime()

                    true
                }
                R.id.action_copy -> {
                    copyItems()
                    mode.finish()
                    adapter.calculateTotalTime()

                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Also runs when the user dismisses the mode, so the selection is reset however the
            // mode ends.
            clearSelectionAndCloseActionMode()
        }

    }
    /**
     * Lazy, so the helper is created only on first use, after the fragment instance exists.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy { createItemTouchHelper(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BreathingComplexFragmentBinding.inflate(inflater)
        // Requires complexity to already hold a value; if it is null, the !! throws.
        adapter = BreathingComplexAdapter(
            requireContext(),
            this,
            viewModel.complexity.value!!
        )
        setViewArgs()
        setClickListeners()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        adapter.totalTime.observe(viewLifecycleOwner,
            {
                binding.tvTotalTime.text = getString(R.string.total_time_time, it.millisToStringDateFormat())
            })

        // Leaves only once the save has finished: leaving pops the graph that owns the view model.
        viewModel.startNavigation.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                findNavController().navigate(
                    BreathingComplexFragmentDirections.actionBreathingComplexFragmentToBreathingPagerFragment()
                )
            }
        })
    }

    private fun setClickListeners() {
        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            // Set on the shared view model before leaving, so it can still be read there after
            // navigateUp.
            viewModel.isBackFromComplex = true
            findNavController().navigateUp()
        }
        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_save -> {
                    viewModel.setComplexValues(adapter.data)
                    // Save runs only when generateBreathing returns true; otherwise the tap
                    // changes nothing beyond the values copied in the line above.
                    val success = viewModel.generateBreathing()
                    if (success) {
                        viewModel.save()
                    }
                }
            }
            // Every menu item click is reported as handled.
            true
        }
        binding.swComplex.setOnCheckedChangeListener { _, isChecked ->
            adapter.switchComplex(isChecked)
            viewModel.switchComplexity(isChecked)
            binding.appBarLayout.topMaterialToolbar.menu.findItem(R.id.action_save).isVisible = isChecked
            // Dragging is available only in complex mode; switching complex mode off detaches the
            // helper and ends any open selection mode.
            if (isChecked) {
                itemTouchHelper.attachToRecyclerView(binding.rvComplexBreathing)
            } else {
                itemTouchHelper.attachToRecyclerView(null)
                actionMode?.finish()
            }
        }
    }

    private fun setViewArgs() {
        binding.appBarLayout.topMaterialToolbar.apply {
            title = getString(R.string.complex)
            menu.findItem(R.id.action_save).isVisible = viewModel.complexity.value!!
        }
        binding.swComplex.isChecked = viewModel.complexity.value!!
        // Gives drag handling the same initial state that the switch shows.
        if (viewModel.complexity.value!!)  itemTouchHelper.attachToRecyclerView(binding.rvComplexBreathing)
        binding.rvComplexBreathing.adapter = adapter
        // The view model must return non-null cycles here.
        adapter.submitCycles(viewModel.getBreathingCycles()!!)
        adapter.calculateTotalTime()
    }

    fun onBreathingItemClicked(position: Int) {
        // While at least one item is selected, a tap toggles that item's selection instead of
        // opening the dialog.
        if (adapter.getSelectedItemCount() > 0)  enableActionMode(position)
        else ComplexBreathingDialog(adapter, position).show(
            parentFragmentManager,
            TAG
        )
    }

    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    private fun enableActionMode(position: Int) {
        // Only one action mode exists at a time; later selections reuse it.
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
        // Deselecting the last item closes the mode; for example, with one item selected, toggling
        // it gives a count of 0.
        if (count == 0) {
             actionMode?.finish()
        } else {
             actionMode?.menu?.findItem(R.id.action_delete)?.setVisible(true)
             actionMode?.menu?.findItem(R.id.action_copy)?.setVisible(true)
             // With three items selected, the title is formatted from the string resource with
             // "3".
             actionMode?.setTitle(getString(R.string.selected, count.toString()))
             // Invalidating makes the framework call onPrepareActionMode again.
             actionMode?.invalidate()
        }
    }

    private fun deleteItems() {
        adapter.deleteAllById()
        adapter.resetAnimationIndex()
    }

    private fun copyItems() {
        adapter.insertBreathingCycles()
        adapter.resetAnimationIndex()
    }

    fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The binding is already null at this point; the destroy callback touches only the adapter
        // and the actionMode field.
        actionMode?.finish()
    }

    companion object {
        /**
         * Used as the fragment-manager tag when the edit dialog is shown.
         */
        private val TAG = javaClass.simpleName
    }
}
