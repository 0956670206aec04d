package com.tallaza.breathholdbe.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.util.PrefUtil

/**
 * Welcome shown once, on the first launch, from the history screen. It introduces the workouts
 * and records that the first launch is done.
 */
class OnboardingFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            // Recorded as soon as the dialog is built, so it is not shown again even when it is
            // dismissed with back or the history screen is recreated.
            PrefUtil.setFirstTimeLaunch(true, requireContext())

            val builder = MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background
            )
            builder.setTitle(getString(R.string.onboarding_title))
                .setMessage(getString(R.string.onboarding_message))
                .setPositiveButton(getString(R.string.ok), null)
            return builder.create()
        }
        // Reached only when the fragment has no activity.
        throw IllegalStateException("Activity cannot be null")
    }
}
