/*
 * Shows a bottom-sheet alert dialog that adds a new reminder message or edits an existing one,
 * choosing the mode by whether a Message was passed in. On the positive button it passes the
 * trimmed text to MessageViewModel. After an edit it also notifies the optional UpdateCallback so
 * a list can redraw the changed row.
 */
package com.tallaza.breathholdbe.ui.reminder

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.MessageAddEditBottomDialogFragmentBinding
import com.tallaza.breathholdbe.domain.reminder.Message
import com.tallaza.breathholdbe.ui.reminder.viewmodels.MessageViewModel
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.hideKeyboard
import com.tallaza.breathholdbe.util.showKeyboard

class MessageAddEditBottomDialogFragment() : BottomSheetDialogFragment() {
    private var message: Message? = null
    private lateinit var viewModel: MessageViewModel

    /**
     * Callers supply state through this constructor: a null message means add mode, and a non-null
     * one means edit mode with the text field pre-filled.
     */
    constructor(message: Message?, viewModel: MessageViewModel) : this() {
        this.message = message
        this.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }
    interface UpdateCallback {
        fun notifyMessageUpdated()
    }

    private var _binding: MessageAddEditBottomDialogFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * The caller sets this before showing the dialog; it is called only after an edit, never after
     * an add.
     */
    var callback: UpdateCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        retainInstance = true
        _binding = MessageAddEditBottomDialogFragmentBinding.inflate(layoutInflater)
        binding.etMessage.requestFocus()
        requireContext().showKeyboard()

        val title: String = getString(
            if (message != null) R.string.edit_message
            else R.string.new_message
        )

        val posBtn: String = getString(
            if (message != null) R.string.edit
            else R.string.add
        )

        if (message != null) {
            binding.etMessage.setText(message!!.text)
        }

        val builder = activity?.let {
            MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background
            )
        } ?: throw IllegalStateException("Activity cannot be null")

        builder.setTitle(title)
            .setView(binding.root)
            // Add action buttons
            .setPositiveButton(posBtn) { _, _ ->
                val msg: String = binding.etMessage.text.toString().trim()
                // Text that is empty after trimming, such as "   ", is ignored, and the dialog
                // closes with no add or update.
                if (msg != "") {
                    if (message != null) {
                        // The passed Message object is changed in place before it goes to
                        // updateMessage, so a list holding that same object shows the new text
                        // once it is notified.
                        message!!.text = msg
                        viewModel.updateMessage(message!!)

                        // Data set changed should only be called on existing objects!
                        callback?.notifyMessageUpdated()
                    } else {
                        viewModel.addMessage(msg)
                    }
                }
            }
            .setNeutralButton(getString(R.string.cancel)) { _, _ ->
                dismiss()
            }

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Hides the soft keyboard opened in onCreateDialog, using the parent fragment's root view
        // as the anchor.
        parentFragment?.requireView()?.rootView?.apply {
            requireContext().hideKeyboard(this)
        }

        _binding = null
    }
}
