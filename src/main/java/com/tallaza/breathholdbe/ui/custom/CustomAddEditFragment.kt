/*
 * Screen for adding or editing a custom breath-hold table, where each value is set on number
 * pickers inside backdrop panels. A switch chooses between a timed breathing phase and an assisted
 * one picked from a spinner. onCreateView first configures the pickers and asks for a stored table
 * when a custom id was passed, then wires listeners, then registers observers; LiveData hands its
 * latest value to each observer once it starts, so a load requested early still reaches the
 * screen. Each picker move becomes a signed millisecond or count delta sent to the view model,
 * while loaded values flow back into the pickers. Saving goes through canSaveEdit, generateCustom
 * and save, after which a preview dialog and a navigation event follow.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import android.text.format.DateUtils.formatElapsedTime
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.CustomAddEditFragmentBinding
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModelFactory
import com.tallaza.breathholdbe.util.animateShowBackdrop
import com.tallaza.breathholdbe.util.canSaveEdit
import com.tallaza.breathholdbe.util.setCyclesNumberPicker
import com.tallaza.breathholdbe.util.setCyclesNumberPickerWithMaxValue
import com.tallaza.breathholdbe.util.setMsNumberPicker
import java.util.concurrent.TimeUnit

class CustomAddEditFragment : Fragment() {

    companion object {
        /**
         * Used only as the tag under which the preview dialog is shown.
         */
        private val TAG: String = this::class.java.simpleName
    }

    private lateinit var binding: CustomAddEditFragmentBinding
    /**
     * A null customId skips loading, so nothing is fetched for a new table.
     */
    private val args: CustomAddEditFragmentArgs by navArgs()

    /**
     * Built lazily on first access, with the repository taken from the application so the factory
     * does not hold the activity.
     */
    internal val viewModel by viewModels<CustomAddEditViewModel> {
        val repository = HoldsRepository.getRepository(requireActivity().application)
        CustomAddEditViewModelFactory(repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.custom_add_edit_fragment,
                container,
                false
            )
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        setViewArgs()
        setClickListeners(container)
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        viewModel.customEdit.observe(viewLifecycleOwner) {
            it?.let {
                // An assisted table turns the switch on first, so the reset its listener makes
                // comes before the table's own values, whenever this load lands.
                if (it.custom.breathingId != "-1") binding.breathBackdrop.smTimeAssist.isChecked = true
                // setPickersValues runs after prepareEditProps so the pickers read the view
                // model's values once it has been handed the loaded table; a null load is ignored.
                viewModel.prepareEditProps(it)
                setPickersValues()
            }
        }

        // The breathAssist observer is only registered on this edit path, so an assist is
        // reselected in the spinner only when editing a non-timed table.
        viewModel.isForEdit.observe(viewLifecycleOwner) { isForEdit ->
            if (isForEdit) {
                binding.appBarLayout.topMaterialToolbar.title =
                    getString(R.string.toolbar_title_edit_custom)
                // Checking the switch fires its change listener, which is registered before the
                // observers. That listener shows the assist panel and calls
                // changeBreathType(false); the edit load has usually checked it already.
                if (!viewModel.isTime) {
                    binding.breathBackdrop.smTimeAssist.isChecked = true
                    viewModel.breathAssist.observe(viewLifecycleOwner) { selectBreathAssist(it) }
                }
            } else binding.appBarLayout.topMaterialToolbar.title =
                getString(R.string.toolbar_title_add_custom)
        }

        // Only a value of exactly 0 resets pickers here; in time mode both minute and second
        // pickers go to 0, otherwise the remove-cycle picker does. Setting NumberPicker.value in
        // code does not fire its change listener, so this does not loop back into addOrSub.
        viewModel.decrementBreathTime.observe(viewLifecycleOwner) {
            if (it == 0L) {
                if (viewModel.isTime)
                    with(binding.decrementBackdrop) {
                        pickerMinutes.value = 0
                        pickerSeconds.value = 0
                    } else
                    binding.decrementAssistBackdrop.pickerRemoveCycle.value = 0
            }

        }

        viewModel.tableBreathings.observe(viewLifecycleOwner) {
            it?.let {
                setSpinnerValues(it)
                // The table's assist may have arrived before this list did.
                if (viewModel.isForEdit.value!! && !viewModel.isTime)
                    viewModel.breathAssist.value?.let { assist -> selectBreathAssist(assist) }
            }

        }

        // When complexity is true the breath, decrement, hold and increment rows stop taking taps;
        // the cycle row is left enabled.
        viewModel.complexity.observe(viewLifecycleOwner) {
            with(binding) {
                clBreath.isEnabled = !it
                clDecrement.isEnabled = !it
                clHold.isEnabled = !it
                clIncrement.isEnabled = !it
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // The snackbar is built only when contentIfNotHandled yields a value. The four known
            // keys get their own messages, "Name exist" fills in the current name, and any other
            // key falls to a generic message that shows the key.
            it.contentIfNotHandled?.let { type ->
                val errorText = when (type) {
                    "Decrement or Increment" -> getString(
                        R.string.decrement_increment_error,
                        type
                    )
                    "Name exist" -> getString(
                        R.string.name_exist,
                        viewModel.customName.value
                    )
                    "Name" -> getString(R.string.name_error, type)
                    "Name length" -> getString(R.string.length_error, type)
                    else -> getString(R.string.other_error, type)
                }
                Snackbar
                    .make(
                        binding.root,
                        errorText,
                        Snackbar.LENGTH_LONG
                    )
                    .setTextColor(getColor(requireContext(), R.color.error_text))
                    .show()
            }
        }

        // The preview dialog gets this view model, so it works on the same state as the form.
        viewModel.customIsReady.observe(viewLifecycleOwner) {
            it?.let { custom ->
                CustomAddEditPreviewBottomDialogFragment(custom, viewModel).show(
                    parentFragmentManager,
                    TAG
                )
            }
        }

        // Navigation fires only when contentIfNotHandled yields a value.
        viewModel.startNavigation.observe(viewLifecycleOwner) { evenShowCase ->
            evenShowCase.contentIfNotHandled?.let {
                findNavController().navigate(
                    CustomAddEditFragmentDirections.actionCustomAddEditFragmentToCustomPagerFragment()
                )
            }
        }

    }

    private fun setClickListeners(container: ViewGroup?) {
        // Goes back to the pager without saving anything.
        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigate(
                CustomAddEditFragmentDirections.actionCustomAddEditFragmentToCustomPagerFragment()
            )
        }
        // Returns true for every item, so all menu clicks count as handled. When canSaveEdit
        // refuses, the premium screen opens instead; save runs only when generateCustom returns
        // true.
        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_save) {
                if (canSaveEdit(requireContext(), viewModel.isForEdit.value!!)) {
                    if (viewModel.generateCustom())
                        viewModel.save()
                } else findNavController().navigate(R.id.premiumFragment)
            }
            true
        }
        // Checked means assisted breathing: the time pickers hide, the assist panel shows and the
        // view model is told the breath is not timed; unchecked reverses each step.
        binding.breathBackdrop.smTimeAssist.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //Time off
                binding.breathBackdrop.clTime.visibility = View.GONE
                binding.breathBackdrop.clAssist.visibility = View.VISIBLE
                binding.breathBackdrop.smTimeAssist.text = getString(R.string.assist)
                binding.tvBreathAssist.visibility = View.VISIBLE

                viewModel.changeBreathType(false)
            } else {
                binding.breathBackdrop.clTime.visibility = View.VISIBLE
                binding.breathBackdrop.clAssist.visibility = View.GONE
                binding.breathBackdrop.smTimeAssist.text = getString(R.string.time)
                binding.tvBreathAssist.visibility = View.GONE

                viewModel.changeBreathType(true)
            }
        }
        // Each row opens its own backdrop, then closeOthers shuts whichever row was open before.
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
        binding.clIncrement.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.incrementBackdrop.mcvPicker,
                binding.ivIncrementMore,
                requireContext()
            )
            closeOthers(binding.clIncrement)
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
        binding.clDecrement.setOnClickListener {
            // The decrement row opens the time panel in time mode, otherwise the remove-cycle
            // panel.
            if (viewModel.isTime) {
                animateShowBackdrop(
                    container,
                    binding.decrementBackdrop.mcvPicker,
                    binding.ivDecrementMore,
                    requireContext()
                )
            } else {
                // Recomputed on every tap because the assist may have changed since setup. An
                // assist with 8 cycles gives a maximum of 7; with no assist the maximum is 99.
                val maxValue = viewModel.breathAssist.value?.breathingCycles?.size?.minus(1) ?: 99
                setCyclesNumberPickerWithMaxValue(
                    binding.decrementAssistBackdrop.pickerRemoveCycle,
                    maxValue
                )

                animateShowBackdrop(
                    container,
                    binding.decrementAssistBackdrop.mcvPicker,
                    binding.ivDecrementMore,
                    requireContext()
                )
            }
            closeOthers(binding.clDecrement)
        }
        setFromSpinnerListener()
        pickersChangeValueListeners()
    }

    private fun setFromSpinnerListener() =
        with(binding.decrementAssistBackdrop.spFrom) {
            // The chosen entry's text goes to setFromAndCalculateTime.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    viewModel.setFromAndCalculateTime(
                        parent?.getItemAtPosition(position).toString()
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

    private fun setViewArgs() {
        // Pickers are set up here, before any observer can write values into them.
        setMsNumberPicker(binding.breathBackdrop.pickerMinutes, binding.breathBackdrop.pickerSeconds)
        setMsNumberPicker(binding.holdBackdrop.pickerMinutes, binding.holdBackdrop.pickerSeconds)
        setMsNumberPicker(
            binding.decrementBackdrop.pickerMinutes,
            binding.decrementBackdrop.pickerSeconds
        )
        setMsNumberPicker(
            binding.incrementBackdrop.pickerMinutes,
            binding.incrementBackdrop.pickerSeconds
        )
        setCyclesNumberPicker(binding.cycleBackdrop.pickerCycles)

        // At setup the assist may not have loaded yet, in which case 99 is used until the
        // decrement row is tapped.
        val maxValue = viewModel.breathAssist.value?.breathingCycles?.size?.minus(1) ?: 99
        setCyclesNumberPickerWithMaxValue(
            binding.decrementAssistBackdrop.pickerRemoveCycle,
            maxValue
        )

        // Asked for before observers exist; customEdit still reaches its observer later because
        // LiveData replays its latest value.
        args.customId?.let {
            viewModel.getCustomById(it)
        }
    }

    /**
     * Splits millisecond values into minutes and leftover seconds: 95,000 ms gives toMinutes 1 and
     * toSeconds 95, and 95 rem 60 gives 35, so the pickers show 1:35. Breath and decrement-time
     * pickers are only filled in time mode; a null time value makes the Long cast throw.
     */
    private fun setPickersValues() {
        if (viewModel.isTime) {
            binding.breathBackdrop.pickerMinutes.value =
                TimeUnit.MILLISECONDS.toMinutes(
                    viewModel.breathTime.value as Long
                ).toInt()
            binding.breathBackdrop.pickerSeconds.value =
                TimeUnit.MILLISECONDS.toSeconds(
                    viewModel.breathTime.value as Long
                ).rem(60).toInt()
            binding.decrementBackdrop.pickerMinutes.value =
                TimeUnit.MILLISECONDS.toMinutes(
                    viewModel.decrementBreathTime.value as Long
                ).toInt()
            binding.decrementBackdrop.pickerSeconds.value =
                TimeUnit.MILLISECONDS.toSeconds(
                    viewModel.decrementBreathTime.value as Long
                ).rem(60).toInt()
        }

        binding.holdBackdrop.pickerMinutes.value =
            TimeUnit.MILLISECONDS.toMinutes(viewModel.holdTime.value as Long).toInt()
        binding.holdBackdrop.pickerSeconds.value =
            TimeUnit.MILLISECONDS.toSeconds(viewModel.holdTime.value as Long).rem(60).toInt()
        binding.incrementBackdrop.pickerMinutes.value =
            TimeUnit.MILLISECONDS.toMinutes(viewModel.incrementHoldTime.value as Long).toInt()
        binding.incrementBackdrop.pickerSeconds.value =
            TimeUnit.MILLISECONDS.toSeconds(viewModel.incrementHoldTime.value as Long).rem(60)
                .toInt()
        // Fails with a null pointer exception if cycles has no value.
        binding.cycleBackdrop.pickerCycles.value = viewModel.cycles.value!!.toInt()

        // Fails with a null pointer exception if decrementBreathCycle has no value.
        binding.decrementAssistBackdrop.pickerRemoveCycle.value = viewModel.decrementBreathCycle.value!!.toInt()
    }

    /**
     * Minute pickers scale by 60,000 and second pickers by 1,000, so each move becomes a
     * millisecond change: minutes going from 2 to 3 sends old 120,000 and new 180,000, a rise of
     * 60,000. Cycle pickers pass raw counts.
     */
    private fun pickersChangeValueListeners() {
        binding.breathBackdrop.pickerMinutes.setOnValueChangedListener { _, old, new ->
            addOrSub(
                (old * 60000).toLong(),
                (new * 60000).toLong(),
                getString(R.string.breathe)
            )
        }
        binding.breathBackdrop.pickerSeconds.setOnValueChangedListener { _, old, new ->
            addOrSub((old * 1000).toLong(), (new * 1000).toLong(), getString(R.string.breathe))
        }
        binding.holdBackdrop.pickerMinutes.setOnValueChangedListener { _, old, new ->
            addOrSub((old * 60000).toLong(), (new * 60000).toLong(), getString(R.string.hold))
        }
        binding.holdBackdrop.pickerSeconds.setOnValueChangedListener { _, old, new ->
            addOrSub((old * 1000).toLong(), (new * 1000).toLong(), getString(R.string.hold))
        }
        binding.decrementBackdrop.pickerMinutes.setOnValueChangedListener { _, old, new ->
            addOrSub(
                (old * 60000).toLong(),
                (new * 60000).toLong(),
                getString(R.string.decrement_breath)
            )
        }
        binding.decrementBackdrop.pickerSeconds.setOnValueChangedListener { _, old, new ->
            addOrSub(
                (old * 1000).toLong(),
                (new * 1000).toLong(),
                getString(R.string.decrement_breath)
            )
        }
        binding.incrementBackdrop.pickerMinutes.setOnValueChangedListener { _, old, new ->
            addOrSub(
                (old * 60000).toLong(),
                (new * 60000).toLong(),
                getString(R.string.increment_hold)
            )
        }
        binding.incrementBackdrop.pickerSeconds.setOnValueChangedListener { _, old, new ->
            addOrSub(
                (old * 1000).toLong(),
                (new * 1000).toLong(),
                getString(R.string.increment_hold)
            )
        }
        // Counts are passed unscaled, so one step is a change of 1.
        binding.cycleBackdrop.pickerCycles.setOnValueChangedListener { _, old, new ->
            addOrSub(old.toLong(), new.toLong(), getString(R.string.cycles))
        }
        binding.decrementAssistBackdrop.pickerRemoveCycle.setOnValueChangedListener { _, old, new ->
            addOrSub(
                old.toLong(),
                new.toLong(),
                getString(R.string.decrement_breath_assist)
            )
        }
    }

    /**
     * Chooses the view-model setter by comparing the picker label with resource strings, so the
     * labels must differ or the first matching branch wins. The larger value minus the smaller
     * becomes the amount, and the flag says whether it rose: 30,000 to 10,000 sends 20,000 with
     * false. Equal values take the false branch with 0. A label that matches none does nothing.
     */
    private fun addOrSub(old: Long, new: Long, pickerName: String) {
        if (pickerName == getString(R.string.hold))
            if (old < new) viewModel.setHoldTime(new - old, true) else viewModel.setHoldTime(
                old - new,
                false
            )
        else if (pickerName == getString(R.string.breathe))
            if (old < new) viewModel.setBreathTime(new - old, true) else viewModel.setBreathTime(
                old - new,
                false
            )
        else if (pickerName == getString(R.string.cycles))
            if (old < new) viewModel.setCycles(new - old, true) else viewModel.setCycles(
                old - new,
                false
            )
        else if (pickerName == getString(R.string.decrement_breath))
            if (old < new) viewModel.setDecrementBreath(
                new - old,
                true
            ) else viewModel.setDecrementBreath(old - new, false)
        else if (pickerName == getString(R.string.increment_hold))
            if (old < new) viewModel.setIncrementHold(
                new - old,
                true
            ) else viewModel.setIncrementHold(old - new, false)
        else if (pickerName == getString(R.string.decrement_breath_assist))
            if (old < new) viewModel.setDecrementBreathCycle(
                new - old,
                true
            ) else viewModel.setDecrementBreathCycle(old - new, false)
    }

    /**
     * Stays null until the first breathing list arrives and is replaced on each new list;
     * selectBreathAssist does nothing while it is null.
     */
    private var arrayAdapter: ArrayAdapter<String>? = null

    private fun selectBreathAssist(it: BreathingAndCycles) {
        // Runs once the table spinner has an adapter (else again when the list arrives). The label is built
        // exactly as in setSpinnerValues so getPosition can find it;
        // ArrayAdapter.getPosition returns -1 when no label matches.
        arrayAdapter?.let { aa ->
            val breathAssist =
                "${it.breathing.name} / ${
                    formatElapsedTime(
                        TimeUnit.MILLISECONDS.toSeconds(it.breathing.totalTime)
                    )
                }"
            val position = aa.getPosition(breathAssist)
            // Passing false makes the selection jump without animation.
            binding.breathBackdrop.spBreathAssist.setSelection(position, false)
            // Relies on the from spinner listing "Start" first; any other value picks the second
            // entry.
            val from = if (viewModel.from == "Start") 0 else 1
            binding.decrementAssistBackdrop.spFrom.setSelection(from)
        }
    }

    /**
     * Labels pair each name with its total time as text: 150,000 ms becomes 150 seconds, shown by
     * formatElapsedTime as "02:30". Labels keep the list's order, so a spinner position indexes
     * tableBreathings directly.
     */
    private fun setSpinnerValues(tableBreathings: List<Breathing>) {
        val breathings = tableBreathings.map {
            val totalTime = formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(it.totalTime))
            "${it.name} / $totalTime"
        }
        with(binding.breathBackdrop.spBreathAssist) {
            arrayAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, breathings)

            arrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            this.adapter = arrayAdapter

            // Spinner also reports its initial selection, so the first entry reaches
            // breathAssistSelected once the adapter is set, unless a selection is made first.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    viewModel.breathAssistSelected(tableBreathings[position])
                    binding.tvBreathAssist.visibility = View.VISIBLE
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
        }
    }

    /**
     * Row whose backdrop is currently open, or null when none is.
     */
    private var lastOpen: ConstraintLayout? = null
    /**
     * Tapping Breath with nothing open records Breath. Tapping Hold next calls performClick on
     * Breath, which re-runs Breath's click listener; that nested closeOthers sees Breath equal to
     * itself and clears the field, after which the outer assignment records Hold. Tapping Hold
     * again clears it without clicking anything.
     */
    private fun closeOthers(currentOpen: ConstraintLayout?) = lastOpen?.let {
        lastOpen = if (it != currentOpen) {
            it.performClick()
            currentOpen
        } else null
    } ?: run {
        lastOpen = currentOpen
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The backdrop tracker is cleared with the view, so the next tap on a new view counts as
        // a first open.
        lastOpen = null
    }
}
