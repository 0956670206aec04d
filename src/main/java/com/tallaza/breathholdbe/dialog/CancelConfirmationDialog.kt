/*
 * Asks the user to confirm cancelling: OK calls the activity's onBackPressed, while Cancel closes
 * the dialog and passes the activity to hideSystemUI. It uses the same Material builder style as
 * the category dialog and throws IllegalStateException when no activity is attached.
 */
package com.tallaza.breathholdbe.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.util.hideSystemUI

class CancelConfirmationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps this fragment across configuration changes so the confirmation stays on screen
        // after the activity is recreated.
        retainInstance = true
        activity?.let {
            val builder = MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background
            )

            builder.setTitle(getString(R.string.cancel_dialog_title))
                .setMessage(getString(R.string.conf_dialog_message))
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    requireActivity().onBackPressed()
                }
                .setNeutralButton(getString(R.string.cancel)) { _, _ ->
                    dialog?.cancel()
                    hideSystemUI(requireActivity())
                }

            return builder.create() ?: throw IllegalStateException("Activity cannot be null")
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
