/*
 * Shows the user's breathing categories in a list and lets them add, rename or delete categories.
 * The category list comes from the view model's LiveData and is pushed into CategoryAdapter.
 * Adding and editing go through AddEditCategoryDialog, which receives the view model. Deleting
 * calls the view model directly. The toolbar's edit item starts a contextual action mode that
 * shows checkboxes and hides the add button. The adapter is built with this fragment so it can
 * call toggleSelection, which keeps the action-mode menu in step with the selection count. However
 * the mode ends, clearSelectionAndCloseActionMode restores the normal state.
 */
package com.tallaza.breathholdbe.ui.category

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.CategoryFragmentBinding
import com.tallaza.breathholdbe.dialog.AddEditCategoryDialog
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.util.showKeyboard

class CategoryFragment : Fragment() {
    private var _binding: CategoryFragmentBinding? = null
    private lateinit var viewModel: CategoryViewModel
    private lateinit var adapter: CategoryAdapter
    /**
     * Only valid between onCreateView and onDestroyView, because _binding is nulled in
     * onDestroyView; the !! throws if it is read outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Holds the running contextual mode; null means the list is in normal, non-selecting state.
     */
    private var actionMode: ActionMode? = null
    private val actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.delete_edit_menu, menu)
            // The add entry stays hidden for as long as the mode is open and comes back in
            // clearSelectionAndCloseActionMode.
            binding.tvAddCategory.visibility = View.GONE
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete -> {
                    deleteItems()
                    // Finishing the mode runs onDestroyActionMode, which clears the adapter's
                    // selection and hides the checkboxes.
                    mode.finish()
                    true
                }
                R.id.action_edit -> {
                    // The selected item is read here, before mode.finish() leads to the selection
                    // being cleared.
                    editCategory()
                    mode.finish()
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Called for every way the mode can end, whether by an action, the back key or the
            // close button.
            clearSelectionAndCloseActionMode()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CategoryFragmentBinding.inflate(inflater)
        val application = requireActivity().application
        val repository = HoldsRepository.getRepository(application)
        val viewModelFactory = CategoryViewModelFactory(repository)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(CategoryViewModel::class.java)
        // The fragment is passed in so the adapter can report row taps back through
        // toggleSelection.
        adapter = CategoryAdapter(this, requireContext())
        setViewArgs()
        setClickListeners()
        setObservables()
        return binding.root
    }

    private fun setViewArgs() = with(binding) {
        topMaterialToolbar.title = getString(R.string.categories)
        rvCategories.adapter = adapter
        rvCategories.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun setClickListeners() = with(binding) {
        topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        topMaterialToolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_edit) {
                enableActionMode()
            }
            true
        }
        tvAddCategory.setOnClickListener {
            // A null category with isForEdit false opens the dialog in add mode.
            showCategoryDialog(null, false)
        }
    }

    private fun showCategoryDialog(category: BreathingCategory?, isForEdit: Boolean) {
        AddEditCategoryDialog(
            viewModel,
            this@CategoryFragment,
            category,
            isForEdit
        ).show(parentFragmentManager, TAG)
        requireContext().showKeyboard()
    }

    private fun setObservables() {
        viewModel.categories.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                adapter.addSubmitList(list)
            }
        }
    }

    private fun enableActionMode() {
        // The guard prevents a second action mode from being started if the edit item is pressed
        // while one is already open.
        if (actionMode == null) {
            actionMode =
                requireActivity().startActionMode(actionModeCallback)
        }
        adapter.visibleCheckBox(true)
    }

    private fun editCategory() {
        val category = adapter.getSelectedItem().category
        showCategoryDialog(category, true)
    }

    private fun clearSelectionAndCloseActionMode() {
        adapter.clearSelections()
        actionMode?.finish()
        actionMode = null
        binding.tvAddCategory.visibility = View.VISIBLE
        adapter.visibleCheckBox(false)
    }

    /**
     * Shows delete whenever at least one row is selected, and edit only when exactly one is. For
     * example, a count of 0 hides both, 1 shows both, and 2 shows only delete. The title shows the
     * count.
     */
    fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)

        val count: Int = adapter.getSelectedItemCount()

        if (count == 0) {
            actionMode?.menu?.findItem(R.id.action_edit)?.isVisible = false
            actionMode?.menu?.findItem(R.id.action_delete)?.isVisible = false
        } else {
            actionMode?.menu?.findItem(R.id.action_delete)?.isVisible = true
            actionMode?.menu?.findItem(R.id.action_edit)?.isVisible = count <= 1
        }

        actionMode?.title = getString(R.string.selected, count.toString())
        actionMode?.invalidate()
    }

    private fun deleteItems() {
        // The ids are read before the selection is cleared, because clearing first would send an
        // empty list.
        viewModel.deleteAllById(adapter.getSelectedItemsId())
        adapter.clearSelections()
    }

    override fun onResume() {
        super.onResume()
        // The screen is locked to portrait only while this fragment is resumed, and onPause hands
        // orientation back to the sensor.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is dropped here so the fragment does not keep it alive after it is destroyed.
        _binding = null
    }

    companion object {
        private val TAG: String = this::class.java.simpleName
        fun newInstance(): CategoryFragment {
            return CategoryFragment()
        }
    }
}
