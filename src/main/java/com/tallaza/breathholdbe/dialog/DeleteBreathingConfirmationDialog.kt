/*
 * Asks the user to confirm deleting one or more breathing workouts, names them along with the
 * given breath holds, and on "delete all" passes their ids to the view model's deleteAllById. The
 * caller must build it with the three-argument constructor, because onCreateDialog reads the
 * fields that constructor stores. onCreate hands the saved state to closeIfRebuilt before any
 * dialog is built.
 */
package com.tallaza.breathholdbe.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingWorkoutViewModel
import com.tallaza.breathholdbe.util.closeIfRebuilt

class DeleteBreathingConfirmationDialog() : DialogFragment() {
    private lateinit var viewModel: BreathingWorkoutViewModel
    private lateinit var breathHoldsName: List<String>
    private lateinit var breathings: List<Breathing>

    /**
     * Only this constructor assigns the three lateinit fields; the no-argument constructor leaves
     * them unset, and reading them in onCreateDialog would then throw.
     */
    constructor(
        viewModel: BreathingWorkoutViewModel,
        breathHoldsName: List<String>,
        breathings: List<Breathing>
    ) : this() {
        this.viewModel = viewModel
        this.breathHoldsName = breathHoldsName
        this.breathings = breathings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps this fragment instance, and so its constructor-set fields, across configuration
        // changes instead of having it recreated.
        retainInstance = true
        activity?.let {
            val builder = MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background
            )
            // The names are joined for the message: Box and Calm give "Box and/or Calm" with
            // "are", a single workout gets "is", and the breath hold names are joined with ", ".
            builder.setTitle(getString(R.string.delete_dialog_title))
                .setMessage(getString(
                    R.string.delete_dialog_message,
                    breathings.joinToString(" and/or ") { it.name },
                    if (breathings.size > 1) "are" else "is",
                    breathHoldsName.joinToString()
                    ))
                .setPositiveButton(getString(R.string.delete_all)) { _, _ ->
                    viewModel.deleteAllById(breathings.map { it.id })
                }
                .setNeutralButton(getString(R.string.cancel)) { _, _ ->
                    dialog?.cancel()
                }
            return builder.create()
        }
        // Reached only when the fragment has no activity.
        throw IllegalStateException("Activity cannot be null")
    }
}
