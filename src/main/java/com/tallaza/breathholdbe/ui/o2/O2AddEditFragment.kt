/*
 * Drives the screen for creating or editing an O2 table, using number pickers for the breath, hold
 * and increment-hold times and the cycle count, plus a spinner for choosing a breath assist. When
 * a table id arrives as a navigation argument, the view model loads it, and the o2Edit observer
 * copies its props into the view model before writing them into the pickers. Each picker change is
 * turned into a signed delta by addOrSub and applied through the view model's setters. The save
 * menu item checks canSaveEdit, then generateO2 and save, and the view model's LiveData opens a
 * preview sheet, shows error snackbars or navigates back to the pager. Only one picker backdrop
 * stays open at a time, tracked in lastOpen.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.O2AddEditFragmentBinding
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2AddEditViewModel
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2AddEditViewModelFactory
import com.tallaza.breathholdbe.util.animateShowBackdrop
import com.tallaza.breathholdbe.util.canSaveEdit
import com.tallaza.breathholdbe.util.setCyclesNumberPicker
import com.tallaza.breathholdbe.util.setMsNumberPicker
import java.util.concurrent.TimeUnit

class O2AddEditFragment : Fragment() {

    companion object {
        /**
         * Used as the fragment-manager tag when the preview bottom sheet is shown.
         */
        private val TAG = this::class.java.simpleName
    }

    private lateinit var binding: O2AddEditFragmentBinding
    private lateinit var arrayAdapter: ArrayAdapter<String>
    /**
     * Created lazily on first access, and the factory needs the activity's application, so the
     * first access must come after the fragment is attached.
     */
    private val viewModel: O2AddEditViewModel by viewModels {
        O2AddEditViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }
    /**
     * A null o2Id means the screen adds a new table, and a non-null one loads that table for
     * editing.
     */
    private val args: O2AddEditFragmentArgs by navArgs()
    /**
     * Header row whose backdrop is currently open, or null when none is open.
     */
    private var lastOpen: ConstraintLayout? = null




    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
            ): View {


        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.o2_add_edit_fragment,
                container,
                false
        )
        binding.viewModel = viewModel
        // Bound LiveData follows the view's lifecycle, so updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Picker ranges are set up here before any loaded values are written into them, and the
        // load for edit mode starts here too.
        setViewArgs()
        setClickListeners(container)
        setObservables()


        return binding.root

    }

    private fun setObservables() {

        // Props go into the view model first, because setPickersValues reads them back from its
        // LiveData.
        viewModel.o2Edit.observe(viewLifecycleOwner) { o2 ->
            o2?.let {
                viewModel.prepareEditProps(it)
                setPickersValues()
            }
        }

        viewModel.isForEdit.observe(viewLifecycleOwner) {
            if (it) {
                binding.appBarLayout.topMaterialToolbar.title =
                        getString(R.string.toolbar_title_edit_o2)
                // Setting the switch fires the checked-change listener from setClickListeners,
                // which shows the assist panel and calls changePreparationType(false).
                if (!viewModel.isTime) {
                    binding.breathBackdrop.smTimeAssist.isChecked = true
                    // This observer is registered each time isForEdit emits true.
                    viewModel.breathAssist.observe(viewLifecycleOwner) { selectBreathAssist(it) }
                }
            } else {
                binding.appBarLayout.topMaterialToolbar.title =
                        getString(R.string.toolbar_title_add_o2)
            }
        }

        viewModel.tableBreathings.observe(viewLifecycleOwner) {
            it?.let {
                setSpinnerValues(it)
                // The table's assist may have arrived before this list did.
                if (viewModel.isForEdit.value!! && !viewModel.isTime)
                    viewModel.breathAssist.value?.let { breath -> selectBreathAssist(breath) }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                // Error keys from the view model map to string resources, and any unknown key
                // falls through to the generic message with the key as its argument; "Name exist"
                // shows the name currently entered.
                val errorType = when (it) {
                    "Name" -> getString(R.string.name_error, it)
                    "Name length" -> getString(R.string.length_error, it)
                    "Breath" -> getString(R.string.breath_error, it)
                    "Name exist" -> getString(R.string.name_exist, viewModel.o2Name.value)
                    else -> getString(R.string.other_error, it)
                }
                Snackbar.make(binding.root, errorType, Snackbar.LENGTH_LONG)
                        .setTextColor(
                                ContextCompat.getColor(
                                        requireContext(),
                                        R.color.error_text
                                )
                        )
                        .show()
            }
        }

        viewModel.o2IsReady.observe(viewLifecycleOwner) { o2 ->
            o2?.let{
                // The sheet is given the table the view model emitted.
                val sheet = O2AddEditPreviewBottomDialogFragment(it)
                sheet.show(
                        parentFragmentManager,
                        TAG
                )

            }
        }




        viewModel.startNavigation.observe(viewLifecycleOwner){
            // Navigation runs only when contentIfNotHandled yields a value.
            it.contentIfNotHandled?.let{
                val action = O2AddEditFragmentDirections
                    .actionO2AddEditFragmentToO2PagerFragment()
                findNavController().navigate(action)
            }
        }
    }

    private fun setClickListeners(container: ViewGroup?) {

        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            val action = O2AddEditFragmentDirections
                    .actionO2AddEditFragmentToO2PagerFragment()
            findNavController().navigate(action)
        }

        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.action_save) {

                    // Users who fail canSaveEdit are sent to the premium screen, and save runs
                    // only when generateO2 returns true.
                    if (canSaveEdit(requireContext(), viewModel.isForEdit.value!!)) {
                        if (viewModel.generateO2()) viewModel.save()
                    } else {
                        findNavController().navigate(R.id.premiumFragment)
                    }

                }

                // Returning true consumes every menu click, including items other than save.
                true
        }

        // Checked means assist mode, which hides the time pickers and shows the spinner, and
        // unchecked means time mode, which does the reverse.
        binding.breathBackdrop.smTimeAssist.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                binding.breathBackdrop.clTime.visibility = View.GONE
                binding.breathBackdrop.clAssist.visibility = View.VISIBLE
                binding.breathBackdrop.smTimeAssist.text = getString(R.string.assist)
                binding.tvBreathAssist.visibility = View.VISIBLE
                viewModel.changePreparationType(false)

            } else {
                binding.breathBackdrop.clTime.visibility = View.VISIBLE
                binding.breathBackdrop.clAssist.visibility = View.GONE
                binding.breathBackdrop.smTimeAssist.text = getString(R.string.time)
                binding.tvBreathAssist.visibility = View.GONE
                viewModel.changePreparationType(true)
            }
        }

        // Each header toggles its own backdrop, then closeOthers closes whichever different
        // backdrop was open.
        binding.clBreath.setOnClickListener {
            animateShowBackdrop(
                    container,
                    binding.breathBackdrop.mcvPicker,
                    binding.ivBreathMore,
                    requireContext()
            )
            closeOthers(binding.clBreath)
        }
        binding.clHold.setOnClickListener {
            animateShowBackdrop(
                    container,
                    binding.holdBackdrop.mcvPicker,
                    binding.ivHoldMore,
                    requireContext()
            )
            closeOthers(binding.clHold)

        }
        binding.clCycle.setOnClickListener {
            animateShowBackdrop(
                    container,
                    binding.cycleBackdrop.mcvPicker,
                    binding.ivCycleMore,
                    requireContext()
            )
            closeOthers(binding.clCycle)

        }
        binding.clIncrement.setOnClickListener {
            animateShowBackdrop(
                    container,
                    binding.incrementBackdrop.mcvPicker,
                    binding.ivIncrementMore,
                    requireContext()
            )
            closeOthers(binding.clIncrement)

        }


        pickersChangeValueListeners()
    }

    private fun setViewArgs() {

        setMsNumberPicker(
                binding.breathBackdrop.pickerMinutes,
                binding.breathBackdrop.pickerSeconds
        )
        setMsNumberPicker(
                binding.holdBackdrop.pickerMinutes,
                binding.holdBackdrop.pickerSeconds
        )
        setMsNumberPicker(
                binding.incrementBackdrop.pickerMinutes,
                binding.incrementBackdrop.pickerSeconds
        )
        setCyclesNumberPicker(binding.cycleBackdrop.pickerCycles)
        // The !! re-reads the delegated property, which was already checked for null.
        if (args.o2Id != null) viewModel.getO2ById(args.o2Id!!)

    }

    /**
     * Times are in milliseconds, so for example 95000 gives 95000 / 60000 = 1 minute and 95000 %
     * 60000 / 1000 = 35 seconds; the breath pickers are filled only in time mode.
     */
    private fun setPickersValues() {

        if (viewModel.isTime) {
            val breathTime = viewModel.breathTime.value!!
            binding.breathBackdrop.pickerMinutes.value = (breathTime / 60000).toInt()
            binding.breathBackdrop.pickerSeconds.value = (breathTime % 60000 / 1000).toInt()
        }
        val holdTime = viewModel.holdTime.value!!
        binding.holdBackdrop.pickerMinutes.value = (holdTime / 60000).toInt()
        binding.holdBackdrop.pickerSeconds.value = (holdTime % 60000 / 1000).toInt()
        val incrementHoldTime = viewModel.incrementHoldTime.value!!
        binding.incrementBackdrop.pickerMinutes.value = (incrementHoldTime / 60000).toInt()
        binding.incrementBackdrop.pickerSeconds.value = (incrementHoldTime % 60000 / 1000).toInt()
        binding.cycleBackdrop.pickerCycles.value = viewModel.cycles.value!!.toInt()

    }

    /**
     * Every listener scales the old and new values to milliseconds, or leaves them as counts for
     * cycles, so that addOrSub can compute a delta.
     */
    private fun pickersChangeValueListeners() {

        // For example, moving minutes from 1 to 2 passes 60000 and 120000, which becomes an
        // increase of 60000 ms.
        binding.breathBackdrop.pickerMinutes.setOnValueChangedListener { _, p1, p2 ->
            addOrSub(
                    p1 * 60000L,
                    p2 * 60000L,
                    getString(R.string.breathe)
            )
        }
        binding.breathBackdrop.pickerSeconds.setOnValueChangedListener { _, p1, p2 ->
            addOrSub(
                    p1 * 1000L,
                    p2 * 1000L,
                    getString(R.string.breathe)
            )
        }
        binding.holdBackdrop.pickerMinutes.setOnValueChangedListener { _, p1, p2 ->
            addOrSub(
                    p1 * 60000L,
                    p2 * 60000L,
                    getString(R.string.hold)
            )
        }
        binding.holdBackdrop.pickerSeconds.setOnValueChangedListener { _, p1, p2 ->
            addOrSub(
                    p1 * 1000L,
                    p2 * 1000L,
                    getString(R.string.hold)
            )
        }
        binding.incrementBackdrop.pickerMinutes.setOnValueChangedListener { _, p1, p2 ->
            addOrSub(
                    p1 * 60000L,
                    p2 * 60000L,
                    getString(R.string.increment_hold)
            )
        }
        binding.incrementBackdrop.pickerSeconds.setOnValueChangedListener { _, p1, p2 ->
            addOrSub(
                    p1 * 1000L,
                    p2 * 1000L,
                    getString(R.string.increment_hold)
            )
        }
        binding.cycleBackdrop.pickerCycles.setOnValueChangedListener { _, p1, p2 ->
            addOrSub(
                    p1.toLong(),
                    p2.toLong(),
                    getString(R.string.cycles)
            )
        }

    }

    // Passes the difference between the old and new picker value to the view model,
    // with the flag telling whether it was increased or decreased
    private fun addOrSub(p1: Long, p2: Long, type: String) {
        // The type is matched against the same string resources the listeners pass, so the labels
        // must stay distinct, and equal old and new values take the false branch with a zero
        // delta.
        if (type == getString(R.string.hold)) {
            if (p1 < p2) viewModel.setHoldTime(p2 - p1, true)
            else viewModel.setHoldTime(p1 - p2, false)
        } else if (type == getString(R.string.breathe)) {
            if (p1 < p2) viewModel.setBreathTime(p2 - p1, true)
            else viewModel.setBreathTime(p1 - p2, false)
        } else if (type == getString(R.string.cycles)) {
            if (p1 < p2) viewModel.setCycles(p2 - p1, true)
            else viewModel.setCycles(p1 - p2, false)
        } else if (type == getString(R.string.increment_hold)) {
            if (p1 < p2) viewModel.setIncrementHold(p2 - p1, true)
            else viewModel.setIncrementHold(p1 - p2, false)
        }
    }


    /**
     * The label has to be built exactly as in setSpinnerValues, or getPosition will not find it.
     */
    private fun selectBreathAssist(breath: Breathing) {
        // When the list has not built the adapter yet, the selection is made when it arrives.
        if (this::arrayAdapter.isInitialized) {
            // For example, a breathing named Box with totalTime 95000 becomes "Box / 01:35".
            val position = arrayAdapter.getPosition("${breath.name} / ${
                DateUtils.formatElapsedTime(
                        TimeUnit.MILLISECONDS.toSeconds(breath.totalTime)
                )
            }")
            // Passing false sets the selection without animating it.
            binding.breathBackdrop.spBreathAssist.setSelection(position,  false)
        }
    }

    private fun setSpinnerValues(breathings: List<Breathing>) {

        // Labels keep the same order as breathings, so a spinner position indexes straight back
        // into the list.
        val listBreaths = breathings.map {
            "${it.name} / ${
                DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(it.totalTime))
            }"
        }

        val spinner = binding.breathBackdrop.spBreathAssist
        // Replaces any earlier adapter each time the list emits, which also marks arrayAdapter as
        // initialized for selectBreathAssist.
        arrayAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item, listBreaths
        )
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = arrayAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
            ) {
                // Stores the chosen breathing in the view model and shows the assist label.
                viewModel.breathAssistSelected(breathings[position])
                binding.tvBreathAssist.visibility = View.VISIBLE

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }


    // Closes the previously opened backdrop when another one is opened
    private fun closeOthers(clicked: ConstraintLayout) {
        // For example, open Hold when nothing is open and lastOpen becomes Hold; tap Hold again
        // and it resets to null; open Cycle while Hold is open and performClick on Hold closes
        // Hold's backdrop, its own closeOthers call sets lastOpen to null, and lastOpen then
        // becomes Cycle.
        if (lastOpen != null) {
            if (lastOpen == clicked) {
                lastOpen = null
            } else {
                lastOpen?.performClick()
                lastOpen = clicked
            }
        } else {
            lastOpen = clicked
        }
    }

    /**
     * A new view brings new header rows, so a reference to an old row would no longer match
     * anything on screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Forgets the open backdrop with the view, so the next tap on a new view is treated as the
        // first one opened.
        lastOpen = null
    }

}
