/*
 * Lists breath-hold history and lets the user select and delete several entries through a
 * contextual action mode. History from the activity-scoped view model goes through createDataMap
 * into dataMap, which the adapter receives with headers added. The adapter calls back into
 * onItemClicked and onItemLongClicked, and while any item is selected a tap toggles its selection
 * instead of opening details. actionMode is non-null only while the mode is open, and ending the
 * mode clears the adapter's selection.
 */
package com.tallaza.breathholdbe.ui.breathhold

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
import com.tallaza.breathholdbe.ui.breathhold.adapters.BreathHoldHistoryAdapter
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.SharedBreathHoldHistoryRecordViewModel
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.SharedBreathHoldHistoryRecordViewModelFactory

class BreathHoldHistoryFragment : Fragment() {

	private var _binding: SharedRvListFragmentBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView, which set and null _binding; reading it
	 * outside that span throws.
	 */
	private val binding get() = _binding!!

	/**
	 * Activity-scoped, so fragments in the same activity that request this type get this same
	 * instance and its data.
	 */
	private val viewModel: SharedBreathHoldHistoryRecordViewModel by activityViewModels {
		val repository = HoldsRepository.getRepository(requireActivity().application)
		SharedBreathHoldHistoryRecordViewModelFactory(repository)
	}

	private var actionMode: ActionMode? = null
	private lateinit var adapter: BreathHoldHistoryAdapter

	private val actionModeCallback = object : ActionMode.Callback {
		override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
			mode.menuInflater.inflate(R.menu.delete_menu, menu)
			return true
		}

		// Returning false tells the framework the menu did not change.
		override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
			return false
		}

		override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
			return when (item.itemId) {
				R.id.action_delete -> {
					deleteItems()
					mode.finish()
					true
				}

				else -> false
			}
		}

		// Runs however the mode ends, whether by delete, back press, the count reaching zero or
		// the view being destroyed, so selection cleanup lives here.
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
		adapter = BreathHoldHistoryAdapter(requireContext(), this)
		binding.rvList.adapter = adapter
		setObservables()
		return binding.root
	}

	private fun setObservables() {
		viewModel.history.observe(viewLifecycleOwner) { history ->
			history?.let {
				viewModel.createDataMap(it)
			}
		}

		viewModel.dataMap.observe(viewLifecycleOwner) { dataMap ->
			dataMap?.let {
				adapter.addHeaderAndSubmitList(dataMap)
			}
		}
	}

	/**
	 * For example, with two items selected a tap toggles that item rather than navigating; details
	 * open only when nothing is selected.
	 */
	fun onItemClicked(position: Int, item: History) {
		if (adapter.getSelectedItemCount() > 0) {
			enableActionMode(position)
		} else {
			if (adapter.getSelectedItemCount() == 0) {
				findNavController().navigate(
					BreathHoldPagerFragmentDirections
						.actionBreathHoldPagerFragmentToBreathHoldDetailsFragment(item)
				)
			}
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

	/**
	 * For example, toggling off the last selected item drops the count to 0, so the mode is
	 * finished and onDestroyActionMode resets the state; otherwise the title shows the count, such
	 * as 2.
	 */
	private fun toggleSelection(position: Int) {
		adapter.toggleSelection(position)
		val count = adapter.getSelectedItemCount()

		if (count == 0) {
			actionMode?.finish()
		} else {
			actionMode?.apply {
				title = getString(R.string.selected, count.toString())
				invalidate()
			}
		}
	}

	/**
	 * Runs before mode.finish() in onActionItemClicked, so the selected ids are read before
	 * onDestroyActionMode clears the selection.
	 */
	private fun deleteItems() {
		viewModel.deleteAllById(adapter.getSelectedItemsId())
		adapter.resetAnimationIndex()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
		actionMode?.finish()
	}

	companion object {
		fun newInstance() = BreathHoldHistoryFragment()
	}
}
