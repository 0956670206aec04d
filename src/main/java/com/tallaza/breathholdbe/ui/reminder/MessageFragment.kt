/*
 * Lists reminder messages from MessageViewModel in a RecyclerView. A plain tap opens
 * MessageAddEditBottomDialogFragment to edit that message, and a long press starts a contextual
 * action mode for deleting several messages. Selection state lives in MessageAdapter, and
 * actionMode tracks whether the contextual bar is open. While anything is selected, taps toggle
 * selection instead of editing. The fragment is also the dialog's UpdateCallback, so edits made in
 * place get redrawn.
 */
package com.tallaza.breathholdbe.ui.reminder

import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRvListFragmentBinding
import com.tallaza.breathholdbe.domain.reminder.Message
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.reminder.adapters.MessageAdapter
import com.tallaza.breathholdbe.ui.reminder.viewmodels.MessageViewModel
import com.tallaza.breathholdbe.ui.reminder.viewmodels.MessageViewModelFactory

class MessageFragment : Fragment(), MessageAddEditBottomDialogFragment.UpdateCallback {
    private val viewModel: MessageViewModel by viewModels {
        MessageViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    private var actionMode: ActionMode? = null
    private lateinit var adapter: MessageAdapter
    private var _binding: SharedRvListFragmentBinding? = null
    private val binding get() = _binding!!

    private val actionModeCallback =
        object : ActionMode.Callback {
            // Called when the action mode is created; startActionMode() was called
            override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
                // Inflate a menu resource providing context menu items
                val inflater: MenuInflater = mode.menuInflater
                inflater.inflate(R.menu.delete_menu, menu)
                return true
            }

            // Called each time the action mode is shown. Always called after onCreateActionMode, but
            // may be called multiple times if the mode is invalidated.
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return false // Return false if nothing is done
            }

            // Called when the user selects a contextual menu item
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_delete -> {
                        // The selected ids are read here, before mode.finish() triggers
                        // onDestroyActionMode, which clears the adapter's selection.
                        deleteItems()
                        mode.finish()
                        return true
                    }
                    else -> return false
                }
            }

            // Called when the user exits the action mode
            override fun onDestroyActionMode(mode: ActionMode?) {
                // Runs both after a delete and when the user dismisses the bar, so in either case
                // the selection is cleared and actionMode goes back to null, letting the next long
                // press start a fresh mode.
                clearSelectionAndCloseActionMode()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)
        // setViewArgs must run first, because the observer writes to the lateinit adapter.
        setViewArgs()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and register
        // again on the next onCreateView.
        viewModel.messages.observe(viewLifecycleOwner, {
            adapter.submitMessages(it)
        })
    }

    private fun setViewArgs() {
        adapter = MessageAdapter(requireContext(), this)
        binding.rvList.adapter = adapter
    }

    fun onItemClicked(position: Int, message: Message) {
        // While any item is selected, a tap grows or shrinks the selection; only with nothing
        // selected does a tap open the edit dialog.
        if (adapter.selectedItemCount > 0) {
            enableActionMode(position)
        } else if (adapter.selectedItemCount == 0) {
            // Update
            MessageAddEditBottomDialogFragment(message, viewModel).apply {
                callback = this@MessageFragment
                show(this@MessageFragment.parentFragmentManager, TAG)
            }
        }
    }

    fun onItemLongClicked(position: Int) {
        enableActionMode(position)
    }

    private fun enableActionMode(position: Int) {
        if (actionMode == null) {
            actionMode = (requireActivity().startActionMode(actionModeCallback))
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
        // Deselecting the last item, going from 1 selected to 0, finishes the mode, which runs
        // onDestroyActionMode and resets actionMode. Otherwise the title shows the count, such as
        // 3, and the menu is invalidated.
        if (count == 0) {
            actionMode?.finish()
        } else {
            actionMode?.title = getString(R.string.selected, count.toString())
            actionMode?.invalidate()
        }
    }

    private fun deleteItems() {
        viewModel.deleteAllById(adapter.selectedItemsId)
        adapter.resetAnimationIndex()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Closes any open contextual bar so it does not outlive the list it acts on.
        actionMode?.finish()
    }

    override fun notifyMessageUpdated() {
        // The dialog changes the Message object in place rather than submitting a new list, so
        // every row is redrawn here.
        adapter.notifyDataSetChanged()
    }

    companion object {
        private val TAG: String = javaClass.simpleName

        @JvmStatic
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }
}
