/*
 * Shows a Material alert dialog where the user types a category name and picks one of ten color
 * buttons, either to add a category or to rename one. The secondary constructor supplies the view
 * model, calling fragment, optional category and mode; onCreateDialog then inflates the binding,
 * prefills the text, marks the starting color through setViewArgs and wires the buttons. Each
 * color click stores the color in the view model via selectColor and then clears the checkmark
 * from every other button. The positive button sends the trimmed name to saveCategory or
 * renameCategory, and the binding is dropped in onDestroyView.
 */
package com.tallaza.breathholdbe.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.CategoryAddDialogBinding
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.ui.category.CategoryFragment
import com.tallaza.breathholdbe.ui.category.CategoryViewModel
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.colorButtonCategory
import com.tallaza.breathholdbe.util.hideKeyboard

/**
 * Dialog for adding a new category or renaming an existing one from [CategoryFragment]
 * @property viewModel the [CategoryViewModel]
 * @property fragment the calling [CategoryFragment]
 * @property category the category to edit, if any
 * @property forEdit Boolean
 */
class AddEditCategoryDialog() : DialogFragment() {
    /**
     * Assigned only in the secondary constructor and read by onCreateDialog, setViewArgs and
     * selectColor, so it must be set before the dialog is shown.
     */
    private lateinit var viewModel: CategoryViewModel
    private lateinit var fragment: CategoryFragment
    /**
     * When non-null, its color preselects a button, and in edit mode its name prefills the text
     * field; null is expected in add mode.
     */
    private var category: BreathingCategory? = null
    /**
     * Switches the title, the positive button text, the prefilled text and which view model call
     * is made on confirm.
     */
    private var forEdit = false

    /**
     * Chains to the no-argument constructor and then assigns all four fields from the caller's
     * arguments.
     */
    constructor(
        viewModel: CategoryViewModel,
        fragment: CategoryFragment,
        category: BreathingCategory?,
        forEdit: Boolean,
    ) : this() {
        this.viewModel = viewModel
        this.fragment = fragment
        this.category = category
        this.forEdit = forEdit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives the saved state, which Android passes as non-null only when the fragment is
        // being recreated.
        closeIfRebuilt(savedInstanceState)
    }


    /**
     * Non-null only from inflation in onCreateDialog until onDestroyView; outside that window the
     * binding getter throws through its !! operator.
     */
    private var _binding: CategoryAddDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * The id of the active floatingActionButton
     *
     */
    private var selectedButtonId: Int = -1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps this instance, with its constructor-set fields, when the activity is recreated on
        // a configuration change.
        retainInstance = true
        // Builds the dialog only while attached to an activity; otherwise the outer elvis throws
        // IllegalStateException.
        activity?.let {
            val dialog = MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background
            )
            _binding = CategoryAddDialogBinding.inflate(layoutInflater)
            val positiveButtonPhrase = if (forEdit)
                getString(R.string.rename_category_pb) else getString(R.string.add_category_pb)
            val title = if (forEdit) getString(R.string.edit_category) else getString(R.string.add_category)
            // Shadows the category field with a String?: in edit mode the existing name (null if
            // no category was passed), in add mode a default label from resources.
            val category = if (forEdit) category?.name else getString(R.string.category)

            binding.etCategory.setText(category)
            // Must run after inflation because setViewArgs reads binding.
            setViewArgs()
            setClickListeners()

            dialog.setTitle(title)
                .setView(binding.root)
                .setPositiveButton(positiveButtonPhrase) { _, _ ->
                    if (binding.etCategory.text.toString().trim() != "") {
                        if (forEdit) {
                            // The second argument is the local name String from above, not the
                            // BreathingCategory field, so renameCategory receives the new and the
                            // old name; the !! throws if edit mode was opened without a category.
                            viewModel.renameCategory(
                                binding.etCategory.text.toString().trim(),
                                category!!,
                            )
                        } else {
                            viewModel.saveCategory(
                                binding.etCategory.text.toString().trim(),
                            )
                        }

                    } else
                        Toast.makeText(requireContext(), getString(R.string.empty_category_name), Toast.LENGTH_SHORT).show()
                }
                .setNeutralButton(getString(R.string.cancel)) { _, _ ->
                    dismiss()
                }
            return dialog.create() ?: throw IllegalStateException("Activity cannot be null")
        } ?: throw IllegalStateException("Activity cannot be null")
    }


    /**
     * In edit mode the category's stored color is written to the view model first, so
     * viewModel.color reflects it, and the button that colorButtonCategory returns for that color
     * gets the checkmark. selectedButtonId stays -1 here, so the first color click also clears
     * this initial mark.
     */
    private fun setViewArgs() {
        category?.let { viewModel.setCategoryColor(it.color) }
        val color = viewModel.color
        colorButtonCategory(color, binding, requireContext())
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_done_24))
    }

    /**
     * Each listener passes its own button id, view and color resource to selectColor, then calls
     * deselectOtherColors; the order matters because deselection compares against the id that
     * selectColor has just stored.
     */
    private fun setClickListeners() {
        binding.btRowOneColOne.setOnClickListener {
            selectColor(
                binding.btRowOneColOne.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_one_col_one_c)
            )
            deselectOtherColors()
        }
        binding.btRowOneColTwo.setOnClickListener {
            selectColor(
                binding.btRowOneColTwo.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_one_col_two_c)
            )
            deselectOtherColors()
        }
        binding.btRowOneColThree.setOnClickListener {
            selectColor(
                binding.btRowOneColThree.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_one_col_three_c)
            )
            deselectOtherColors()
        }
        binding.btRowOneColFour.setOnClickListener {
            selectColor(
                binding.btRowOneColFour.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_one_col_four_c)
            )
            deselectOtherColors()
        }
        binding.btRowOneColFive.setOnClickListener {
            selectColor(
                binding.btRowOneColFive.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_one_col_five_c)
            )
            deselectOtherColors()
        }

        binding.btRowTwoColOne.setOnClickListener {
            selectColor(
                binding.btRowTwoColOne.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_two_col_one_c)
            )
            deselectOtherColors()
        }
        binding.btRowTwoColTwo.setOnClickListener {

            selectColor(
                binding.btRowTwoColTwo.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_two_col_two_c)
            )
            deselectOtherColors()
        }
        binding.btRowTwoColThree.setOnClickListener {

            selectColor(
                binding.btRowTwoColThree.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_two_col_three_c)
            )
            deselectOtherColors()
        }
        binding.btRowTwoColFour.setOnClickListener {

            selectColor(
                binding.btRowTwoColFour.id,
                it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_two_col_four_c)
            )
            deselectOtherColors()
        }
        binding.btRowTwoColFive.setOnClickListener {

            selectColor(
                binding.btRowTwoColFive.id, it as FloatingActionButton,
                ContextCompat.getColor(requireContext(), R.color.row_two_col_five_c)
            )
            deselectOtherColors()
        }

    }


    /**
     * Selects the color of the category in the ViewModel
     *
     * @param buttonId the id of the FloatingActionButton
     * @param fab the FloatingActionButton
     * @param color the color of the FloatingActionButton
     */
    private fun selectColor(buttonId: Int, fab: FloatingActionButton, color: Int) {
        // Updates the view model's current color, which setViewArgs also reads, and records which
        // button now holds the checkmark.
        viewModel.setCategoryColor(color)
        selectedButtonId = buttonId
        fab.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_done_24)
        )
    }

    /**
     * Deselects all other colors except the selected one
     */
    private fun deselectOtherColors() {
        // Checks each of the ten buttons against selectedButtonId and clears its icon unless it
        // matches; for example, after a click on btRowTwoColThree the other nine lose their
        // checkmark.
        if (binding.btRowOneColOne.id != selectedButtonId) {
            binding.btRowOneColOne.setImageDrawable(null)
        }
        if (binding.btRowOneColTwo.id != selectedButtonId) {
            binding.btRowOneColTwo.setImageDrawable(null)
        }
        if (binding.btRowOneColThree.id != selectedButtonId) {
            binding.btRowOneColThree.setImageDrawable(null)
        }
        if (binding.btRowOneColFour.id != selectedButtonId) {
            binding.btRowOneColFour.setImageDrawable(null)
        }
        if (binding.btRowOneColFive.id != selectedButtonId) {
            binding.btRowOneColFive.setImageDrawable(null)
        }

        if (binding.btRowTwoColOne.id != selectedButtonId) {
            binding.btRowTwoColOne.setImageDrawable(null)
        }
        if (binding.btRowTwoColTwo.id != selectedButtonId) {
            binding.btRowTwoColTwo.setImageDrawable(null)
        }
        if (binding.btRowTwoColThree.id != selectedButtonId) {
            binding.btRowTwoColThree.setImageDrawable(null)
        }
        if (binding.btRowTwoColFour.id != selectedButtonId) {
            binding.btRowTwoColFour.setImageDrawable(null)
        }
        if (binding.btRowTwoColFive.id != selectedButtonId) {
            binding.btRowTwoColFive.setImageDrawable(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the activity's root view: the calling fragment may be an older, destroyed one,
        // since this instance is retained across configuration changes.
        requireContext().hideKeyboard(requireActivity().window.decorView)
        // Releases the binding so this retained fragment does not keep the destroyed view.
        _binding = null
    }

}
