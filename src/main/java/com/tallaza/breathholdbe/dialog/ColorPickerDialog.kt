/*
 * Shows a 4×4 grid of color buttons in a Material alert dialog, so the user can pick a color for
 * one breathing phase. When opened with the breathing add/edit fragment's tag, it reads that
 * phase's current color from the view model and marks the matching button with a check icon. A tap
 * writes the chosen color back through the matching phase setter, checks the tapped button, clears
 * the icon from the rest and dismisses the dialog. The view model, type and phase must come from
 * the secondary constructor before the dialog is built, and the binding exists only between
 * onCreateDialog and onDestroyView.
 */
package com.tallaza.breathholdbe.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.PickerColorDialogBinding
import com.tallaza.breathholdbe.ui.breathing.BreathingAddEditFragment
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.colorButton

/**
 * The no-argument primary constructor lets the framework re-create the fragment, but in that path
 * viewModel and phase are never assigned, and reading either lateinit field throws
 * UninitializedPropertyAccessException.
 */
class ColorPickerDialog() : DialogFragment() {
    /**
     * ViewModel whose colors are read and updated; treated as a
     * BreathingAddEditViewModel when the type matches its fragment
     *
     * @see BreathingAddEditViewModel.setColorInhale
     * @see BreathingAddEditViewModel.setColorExhale
     * @see BreathingAddEditViewModel.setColorSustain
     * @see BreathingAddEditViewModel.setColorRetain
     */
    private lateinit var viewModel: ViewModel

    /**
     * Used to decide which view model function to update
     */
    private var type: String? = null

    /**
     * Used to denote which phase clicked the color button.
     * (Inhale, Exhale, Sustain, Retain)
     *
     * @see R.string.exhale
     * @see R.string.inhale
     * @see R.string.sustain
     * @see R.string.retain
     */
    private lateinit var phase: String

    /**
     * This is the constructor callers use to open the dialog; it fills all three fields that later
     * steps read.
     */
    constructor(viewModel: ViewModel, type: String?, phase: String) : this() {
        this.viewModel = viewModel
        this.type = type
        this.phase = phase
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being restored, so
        // closeIfRebuilt receives that state before any dialog is built.
        closeIfRebuilt(savedInstanceState)
    }

    /**
     * The binding is non-null only from inflation in onCreateDialog until onDestroyView; reading
     * it through the getter outside that window throws NullPointerException.
     */
    private var _binding: PickerColorDialogBinding? = null
    /**
     * Reading this getter while _binding is null throws a NullPointerException at the !! operator.
     */
    private val binding get() = _binding!!

    // Track the selected button
    private var selectedButtonId: Int = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A retained instance survives configuration changes, so the fields set by the secondary
        // constructor are still present when the dialog is rebuilt.
        setRetainInstance(true)
        // If the fragment is not attached to an activity, no dialog can be built and an
        // IllegalStateException is thrown instead.
        return activity?.let {
            val builder =
                MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background)


            // The binding must be inflated before the next two calls, because both of them read
            // its buttons.
            _binding = PickerColorDialogBinding.inflate(layoutInflater)

            // The initial check is placed before the listeners are attached and before the view is
            // handed to the builder.
            setViewArgs()
            setClickListeners()

            builder.setView(binding.root)

            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Used to set checkmark by the relevant phase color (if color was previously selected)
     */
    private fun setViewArgs() {
        // Only this tag leads to the view model being read; any other type, including null, opens
        // the grid with no button checked.
        if (type == BreathingAddEditFragment.TAG) {
            setCheckMarkByPhaseFromVM()
        }
    }

    /**
     * Set the checkmark depending on the phase that was previously selected
     */
    private fun setCheckMarkByPhaseFromVM() {
        // The phase is compared against localized strings, so it must be built from the same
        // resources; a phase that matches none of the four leaves every button unchecked. If the
        // stored color is null, nothing is marked either.
        if (phase == getString(R.string.inhale)) {
            (viewModel as BreathingAddEditViewModel).colorInhale.value?.let {
                // colorButton looks up the button for the stored color, and that button gets the
                // check icon.
                colorButton(it, binding, requireContext()).apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_done_24
                        )
                    )
                }
            }
        } else if (phase == getString(R.string.exhale)) {
            (viewModel as BreathingAddEditViewModel).colorExhale.value?.let {
                colorButton(it, binding, requireContext()).apply {
                    setImageDrawable(ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_done_24
                    ))
                }
            }
        } else if (phase == getString(R.string.sustain)) {
            (viewModel as BreathingAddEditViewModel).colorSustain.value?.let {
                colorButton(it, binding, requireContext()).apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_done_24
                        )
                    )
                }
            }
        } else if (phase == getString(R.string.retain)) {
            (viewModel as BreathingAddEditViewModel).colorRetain.value?.let {
                colorButton(it, binding, requireContext()).apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_done_24
                        )
                    )
                }
            }

        }
    }

    /**
     * Set individual click listeners for each color button
     */
    private fun setClickListeners() {
        // Every listener follows the same pattern: it passes its own id, the clicked view cast to
        // FloatingActionButton and the resolved color resource for that grid cell.
        binding.btRowOneColOne.setOnClickListener {
            selectColor(
                binding.btRowOneColOne.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_one_col_one)
            )
            // selectColor has already stored this button's id, so deselectOtherColors keeps the
            // check on the tapped button and clears all others.
            deselectOtherColors()
        }

        binding.btRowOneColTwo.setOnClickListener {
            selectColor(
                binding.btRowOneColTwo.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_one_col_two)
            )
            deselectOtherColors()
        }

        binding.btRowOneColThree.setOnClickListener {
            selectColor(
                binding.btRowOneColThree.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_one_col_three)
            )
            deselectOtherColors()
        }

        binding.btRowOneColFour.setOnClickListener {
            selectColor(
                binding.btRowOneColFour.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_one_col_four)
            )
            deselectOtherColors()
        }

        binding.btRowTwoColOne.setOnClickListener {
            selectColor(
                binding.btRowTwoColOne.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_two_col_one)
            )
            deselectOtherColors()
        }

        binding.btRowTwoColTwo.setOnClickListener {
            selectColor(
                binding.btRowTwoColTwo.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_two_col_two)
            )
            deselectOtherColors()
        }

        binding.btRowTwoColThree.setOnClickListener {
            selectColor(
                binding.btRowTwoColThree.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_two_col_three)
            )
            deselectOtherColors()
        }

        binding.btRowTwoColFour.setOnClickListener {
            selectColor(
                binding.btRowTwoColFour.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_two_col_four)
            )
            deselectOtherColors()
        }

        binding.btRowThreeColOne.setOnClickListener {
            selectColor(
                binding.btRowThreeColOne.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_three_col_one)
            )
            deselectOtherColors()
        }

        binding.btRowThreeColTwo.setOnClickListener {
            selectColor(
                binding.btRowThreeColTwo.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_three_col_two)
            )
            deselectOtherColors()
        }

        binding.btRowThreeColThree.setOnClickListener {
            selectColor(
                binding.btRowThreeColThree.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_three_col_three)
            )
            deselectOtherColors()
        }

        binding.btRowThreeColFour.setOnClickListener {
            selectColor(
                binding.btRowThreeColFour.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_three_col_four)
            )
            deselectOtherColors()
        }

        binding.btRowFourColOne.setOnClickListener {
            selectColor(
                binding.btRowFourColOne.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_four_col_one)
            )
            deselectOtherColors()
        }

        binding.btRowFourColTwo.setOnClickListener {
            selectColor(
                binding.btRowFourColTwo.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_four_col_two)
            )
            deselectOtherColors()
        }

        binding.btRowFourColThree.setOnClickListener {
            selectColor(
                binding.btRowFourColThree.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_four_col_three)
            )
            deselectOtherColors()
        }

        binding.btRowFourColFour.setOnClickListener {
            selectColor(
                binding.btRowFourColFour.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_four_col_four)
            )
            deselectOtherColors()
        }
    }

    /**
     * Also sets checkmark on selected button
     *
     * @see updateViewModelColorByPhase
     */
    private fun selectColor(buttonId: Int, button: FloatingActionButton, color: Int) {
        // As with the initial check, only the add/edit fragment's tag writes the color to the view
        // model; for other types the pick changes only the dialog's own buttons.
        if (type == BreathingAddEditFragment.TAG) {
            updateViewModelColorByPhase(color)
        }

        // The id is recorded before deselectOtherColors runs, because that method relies on it to
        // decide which button keeps its icon.
        selectedButtonId = buttonId
        button.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_done_24
                )
            )
        }
        // Each tap closes the dialog, so a single pick is final.
        dismiss()
    }

    /**
     * Updates viewmodel color variables depending on the phase that was previously selected
     *
     * @see R.string.exhale
     * @see R.string.inhale
     * @see R.string.sustain
     * @see R.string.retain
     */
    private fun updateViewModelColorByPhase(color: Int) {
        // For example, if phase equals getString(R.string.exhale), the tapped color goes to
        // setColorExhale. A phase matching no string updates nothing. The cast throws
        // ClassCastException if the tag matched but viewModel is not a BreathingAddEditViewModel.
        if (phase == getString(R.string.inhale)) {
            (viewModel as BreathingAddEditViewModel).setColorInhale(color)
        } else if (phase == getString(R.string.exhale)) {
            (viewModel as BreathingAddEditViewModel).setColorExhale(color)
        } else if (phase == getString(R.string.sustain)) {
            (viewModel as BreathingAddEditViewModel).setColorSustain(color)
        } else if (phase == getString(R.string.retain)) {
            (viewModel as BreathingAddEditViewModel).setColorRetain(color)
        }
    }

    private fun deselectOtherColors() {
        // This list has to mirror the sixteen buttons wired in setClickListeners; a button left
        // out here would keep its check after another one is picked.
        val allButtons = listOf(
            binding.btRowOneColOne,
            binding.btRowOneColTwo,
            binding.btRowOneColThree,
            binding.btRowOneColFour,
            binding.btRowTwoColOne,
            binding.btRowTwoColTwo,
            binding.btRowTwoColThree,
            binding.btRowTwoColFour,
            binding.btRowThreeColOne,
            binding.btRowThreeColTwo,
            binding.btRowThreeColThree,
            binding.btRowThreeColFour,
            binding.btRowFourColOne,
            binding.btRowFourColTwo,
            binding.btRowFourColThree,
            binding.btRowFourColFour
        )

        // For example, after a tap on row two, column three, selectedButtonId holds that button's
        // id, so its check stays and the other fifteen are cleared.
        allButtons.forEach { button ->
            if (button.id != selectedButtonId) {
                // A null drawable removes the check icon and leaves the button's color as it is.
                button.setImageDrawable(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the dialog from holding its destroyed view hierarchy;
        // any later read through binding would fail.
        _binding = null
    }
}
