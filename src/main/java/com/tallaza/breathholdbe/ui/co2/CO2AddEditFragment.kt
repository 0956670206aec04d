/*
 * Drives the screen that creates or edits a CO2 table. onCreateView inflates the binding,
 * configures the pickers and, when a table id was passed, asks the view model to load it. It then
 * wires the click, switch, spinner and picker listeners and finally the LiveData observers. Picker
 * moves become millisecond or cycle deltas passed to view model setters with a direction flag.
 * View model state flows back through observers that fill the pickers, the spinners and the title
 * and show errors, the preview dialog and navigation. lastOpen, shared by the card listeners,
 * keeps at most one backdrop card open.
 */
package com.tallaza.breathholdbe.ui.co2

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
import com.tallaza.breathholdbe.databinding.Co2AddEditFragmentBinding
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2AddEditViewModel
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2AddEditViewModelFactory
import com.tallaza.breathholdbe.util.animateShowBackdrop
import com.tallaza.breathholdbe.util.canSaveEdit
import com.tallaza.breathholdbe.util.setCyclesNumberPicker
import com.tallaza.breathholdbe.util.setMsNumberPicker
import java.util.concurrent.TimeUnit

class CO2AddEditFragment : Fragment() {

    /**
     * co2Id is nullable: a non-null id puts the screen on the load path in setViewArgs, and null
     * leaves the view model's add state untouched.
     */
    private val args by navArgs<CO2AddEditFragmentArgs>()

    /**
     * Built through the factory so the view model receives the repository taken from the
     * activity's application; the layout also reads it through binding.viewModel.
     */
    val viewModel by viewModels<CO2AddEditViewModel> {
        CO2AddEditViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    private lateinit var binding: Co2AddEditFragmentBinding
    /**
     * Card whose backdrop was opened last, or null when none is open; only closeOthers and
     * onDestroyView change it.
     */
    private var lastOpen: ConstraintLayout? = null
    /**
     * Created only in setSpinnerValues once the breathing list arrives, which is why
     * selectBreathAssist checks isInitialized before using it.
     */
    private lateinit var arrayAdapter: ArrayAdapter<String>

    companion object {
        // Used as the fragment-manager tag when the preview bottom dialog is shown.
        private val TAG = this::class.java.simpleName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment forgets which card was open with the view, so the first click on the next
        // view does not call performClick on a card of the old one.
        lastOpen = null
    }

    /**
     * Order matters: the pickers are configured before anything writes values into them, and
     * listeners are attached before observers so that an observer turning the switch on also runs
     * its listener and reaches changeBreathType.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.co2_add_edit_fragment, container, false
        )

        binding.viewModel = viewModel
        // Lets the data-bound expressions in the layout follow the view model's LiveData only
        // while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        setViewArgs()

        setClickListeners(container)

        setObservables()

        return binding.root
    }

    private fun setObservables() {

        // prepareEditProps runs before setPickersValues because the latter reads the view model's
        // time and cycle LiveData with !!, which the loaded table is expected to fill.
        viewModel.co2Edit.observe(viewLifecycleOwner) {
            it?.let {
                // An assisted table turns the switch on first, so the reset its listener makes
                // comes before the table's own values, whenever this load lands.
                if (it.breathingId != "-1") binding.breathBackdrop.smTimeAssist.isChecked = true
                viewModel.prepareEditProps(it)
                setPickersValues()
            }
        }

        // In edit mode a non-time table flips the switch to assist and only then subscribes to
        // breathAssist, so the spinner selection follows the loaded assist.
        viewModel.isForEdit.observe(viewLifecycleOwner) {
            if (it) {
                binding.appBarLayout.topMaterialToolbar.title =
                    getString(R.string.toolbar_title_edit_co2)
                if (!viewModel.isTime) {
                    binding.breathBackdrop.smTimeAssist.isChecked = true
                    viewModel.breathAssist.observe(viewLifecycleOwner) { selectBreathAssist(it) }
                }
            } else {
                binding.appBarLayout.topMaterialToolbar.title =
                    getString(R.string.toolbar_title_add_co2)
            }
        }

        // Only a zero value touches the pickers: it resets the minute and second pickers in time
        // mode, or the remove-cycle picker in assist mode. A non-zero value leaves them alone.
        viewModel.decrementBreathTime.observe(viewLifecycleOwner) {
            it?.let {
                if (it == 0L) {
                    if (viewModel.isTime) {
                        binding.decrementBackdrop.pickerMinutes.value = 0
                        binding.decrementBackdrop.pickerSeconds.value = 0
                    } else {
                        binding.decrementAssistBackdrop.pickerRemoveCycle.value = 0
                    }
                }
            }
        }

        // Each new list rebuilds the assist spinner's adapter and listener. The !! on isForEdit
        // assumes it already holds a value when the list arrives.
        viewModel.tableBreathings.observe(viewLifecycleOwner) {
            it?.let {
                setSpinnerValues(it)
                // The table's assist may have arrived before this list did.
                if (viewModel.isForEdit.value!! && !viewModel.isTime)
                    viewModel.breathAssist.value?.let { assist -> selectBreathAssist(assist) }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            // contentIfNotHandled hands each error event over once, so a rotation does not show
            // the same snackbar again. Keys without a match are formatted into the generic
            // other_error text.
            it.contentIfNotHandled?.let {
                val message = when (it) {
                    "Name" -> getString(R.string.name_error, it)
                    "Name length" -> getString(R.string.length_error, it)
                    "Name exist" -> getString(R.string.name_exist, viewModel.co2Name.value)
                    else -> {
                        getString(R.string.other_error, it)
                    }
                }
                // LENGTH_LONG snackbar anchored on the root view, with its text tinted by the
                // error_text color resource.
                val bar =
                    Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                        .setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.error_text
                            )
                        )
                bar.show()
            }
        }

        // Each non-null value opens a new preview bottom dialog built from that value, shown on
        // the parent fragment manager.
        viewModel.co2IsReady.observe(viewLifecycleOwner) {
            it?.let {
                val dialog = CO2AddEditPreviewBottomDialogFragment(it)
                dialog.show(parentFragmentManager, TAG)
            }
        }

        // One-shot event: after a save, it leads to the CO2 pager screen once, even if the
        // observer is attached again later.
        viewModel.startNavigation.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                findNavController().navigate(
                    CO2AddEditFragmentDirections
                        .actionCO2AddEditFragmentToCO2PagerFragment()
                )
            }

        }

    }

    private fun setClickListeners(container: ViewGroup?) {

        // Toolbar - back and save buttons
        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            // The back arrow navigates forward with the pager action instead of popping the stack.
            findNavController().navigate(
                CO2AddEditFragmentDirections.actionCO2AddEditFragmentToCO2PagerFragment()
            )
        }

        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_save -> {
                    // When canSaveEdit refuses, the premium screen opens instead. Otherwise save
                    // runs only if generateCO2 returns true. Every menu click is reported as
                    // handled.
                    if (canSaveEdit(requireContext(), viewModel.isForEdit.value!!)) {
                        if (viewModel.generateCO2()) {
                            viewModel.save()
                        }
                    } else {
                        findNavController().navigate(R.id.premiumFragment)
                    }
                }
            }
            return@setOnMenuItemClickListener true
        }

        // Breath backdrop switch change (from time to assist)
        binding.breathBackdrop.smTimeAssist.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.breathBackdrop.clTime.visibility = View.GONE
                binding.breathBackdrop.clAssist.visibility = View.VISIBLE
                binding.breathBackdrop.smTimeAssist.text =
                    getString(R.string.assist)

                binding.tvBreathAssist.visibility = (View.VISIBLE)
                viewModel.changeBreathType(false)
            } else {
                binding.breathBackdrop.clTime.visibility = View.VISIBLE
                binding.breathBackdrop.clAssist.visibility = View.GONE
                binding.breathBackdrop.smTimeAssist.text =
                    getString(R.string.time)

                binding.tvBreathAssist.visibility = (View.GONE)
                viewModel.changeBreathType(true)
            }
        }

        // Breath add card listener
        binding.clBreath.setOnClickListener {
            // Each card opens its own backdrop and then calls closeOthers, which closes whichever
            // other card was open.
            animateShowBackdrop(
                container,
                binding.breathBackdrop.mcvPicker,
                binding.ivBreathMore,
                requireContext()
            )
            closeOthers(binding.clBreath)
        }

        // Hold add card listener
        binding.clHold.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.holdBackdrop.mcvPicker,
                binding.ivHoldMore,
                requireContext()
            )
            closeOthers(binding.clHold)
        }

        // Cycle add card listener
        binding.clCycle.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.cycleBackdrop.mcvPicker,
                binding.ivCycleMore,
                requireContext()
            )
            closeOthers(binding.clCycle)
        }

        // Decrement add card listener
        binding.clDecrement.setOnClickListener {
            // Which decrement backdrop opens is decided by isTime at the moment of the click, so
            // it follows the switch's current state.
            if (viewModel.isTime) {
                animateShowBackdrop(
                    container,
                    binding.decrementBackdrop.mcvPicker,
                    binding.ivDecrementMore,
                    requireContext()
                )
            } else {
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

    /**
     * Builds the label in the exact format used by setSpinnerValues so getPosition can find it.
     * For example, name Box with totalTime 95000 ms gives 95 s and the label "Box / 01:35". The
     * false argument skips the selection animation.
     */
    private fun selectBreathAssist(it: BreathingAndCycles) {
        // breathAssist can emit before tableBreathings has built the adapter. In
        // that case the selection is made when the list arrives.
        if (::arrayAdapter.isInitialized) {
            binding.breathBackdrop.spBreathAssist.setSelection(
                arrayAdapter.getPosition(
                    "${it.breathing.name} / ${
                        DateUtils.formatElapsedTime(
                            TimeUnit.MILLISECONDS.toSeconds(
                                it.breathing.totalTime
                            )
                        )
                    }"
                ), false
            )
            // Position 1 is used for any from value other than "Start", position 0 for "Start".
            binding.decrementAssistBackdrop.spFrom.setSelection(
                if (viewModel.from != "Start") 1 else 0
            )
        }
    }

    private fun setFromSpinnerListener() {
        // Sends the text of the chosen item to the view model, which stores it as from and
        // recomputes the time. Selections made from code, as in selectBreathAssist, end up here
        // too.
        binding.decrementAssistBackdrop.spFrom.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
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

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Each minute picker is paired with its second picker, and the cycle pickers get their own
     * setup. The table load starts only after this, and its result comes back through the co2Edit
     * observer.
     */
    private fun setViewArgs() {
        //Pickers
        binding.breathBackdrop.pickerMinutes.setMsNumberPicker(
            binding.breathBackdrop.pickerSeconds
        )
        binding.holdBackdrop.pickerMinutes.setMsNumberPicker(
            binding.holdBackdrop.pickerSeconds
        )
        binding.decrementBackdrop.pickerMinutes.setMsNumberPicker(
            binding.decrementBackdrop.pickerSeconds
        )
        binding.cycleBackdrop.pickerCycles.setCyclesNumberPicker()
        binding.decrementAssistBackdrop.pickerRemoveCycle.setCyclesNumberPicker()
        args.co2Id?.let {
            viewModel.getCO2ById(it)
        }
    }

    /**
     * Splits milliseconds into minutes and seconds: 95000 gives 95000 / 60000 = 1 minute and 95000
     * % 60000 / 1000 = 35 seconds. Breath and decrement-time pickers are filled only in time mode,
     * while hold, cycles and remove-cycle are always filled.
     */
    private fun setPickersValues() {

        if (viewModel.isTime) {
            binding.breathBackdrop.pickerMinutes.value =
                (viewModel.breathTime.value!! / 60000).toInt()
            binding.breathBackdrop.pickerSeconds.value =
                (viewModel.breathTime.value!! % 60000 / 1000).toInt()
            binding.decrementBackdrop.pickerMinutes.value =
                (viewModel.decrementBreathTime.value!! / 60000).toInt()
            binding.decrementBackdrop.pickerSeconds.value =
                (viewModel.decrementBreathTime.value!! % 60000 / 1000).toInt()
        }
        binding.holdBackdrop.pickerMinutes.value =
            (viewModel.holdTime.value!! / 60000).toInt()
        binding.holdBackdrop.pickerSeconds.value =
            (viewModel.holdTime.value!! % 60000 / 1000).toInt()
        binding.cycleBackdrop.pickerCycles.value = viewModel.cycles.value!!
        binding.decrementAssistBackdrop.pickerRemoveCycle.value =
            viewModel.decrementBreathCycle.value!!

    }

    /**
     * Minute values are scaled by 60000 and seconds by 1000, so the view model gets millisecond
     * deltas. Cycle pickers pass raw counts. NumberPicker does not notify this listener when its
     * value is set from code, so setPickersValues produces no deltas.
     */
    private fun pickersChangeValueListeners() {
        binding.breathBackdrop.pickerMinutes
            .setOnValueChangedListener { picker, oldVal, newVal ->
                addOrSub(
                    (oldVal * 60000).toLong(), (newVal * 60000).toLong(),
                    getString(R.string.breathe)
                )
            }
        binding.breathBackdrop.pickerSeconds
            .setOnValueChangedListener { picker, oldVal, newVal ->
                addOrSub(
                    (oldVal * 1000).toLong(), (newVal * 1000).toLong(),
                    getString(R.string.breathe)
                )
            }
        binding.holdBackdrop.pickerMinutes
            .setOnValueChangedListener { picker, oldVal, newVal ->
                addOrSub(
                    (oldVal * 60000).toLong(), (newVal * 60000).toLong(),
                    getString(R.string.hold)
                )
            }
        binding.holdBackdrop.pickerSeconds
            .setOnValueChangedListener { picker, oldVal, newVal ->
                addOrSub(
                    (oldVal * 1000).toLong(), (newVal * 1000).toLong(),
                    getString(R.string.hold)
                )
            }
        binding.decrementBackdrop.pickerMinutes
            .setOnValueChangedListener { picker, oldVal, newVal ->
                addOrSub(
                    (oldVal * 60000).toLong(), (newVal * 60000).toLong(),
                    getString(R.string.decrement_breath)
                )
            }
        binding.decrementBackdrop.pickerSeconds
            .setOnValueChangedListener { picker, oldVal, newVal ->
                addOrSub(
                    (oldVal * 1000).toLong(), (newVal * 1000).toLong(),
                    getString(R.string.decrement_breath)
                )
            }
        binding.cycleBackdrop.pickerCycles
            .setOnValueChangedListener { picker, oldVal, newVal ->
                addOrSub(
                    oldVal.toLong(), newVal.toLong(),
                    getString(R.string.cycles)
                )
            }
        binding.decrementAssistBackdrop.pickerRemoveCycle
            .setOnValueChangedListener { picker, oldVal, newVal ->
                addOrSub(
                    oldVal.toLong(), newVal.toLong(),
                    getString(R.string.decrement_breath_assist)
                )
            }
    }

    /**
     * Picks the setter by comparing type with the localized strings, then passes the absolute
     * difference and whether it rose. For example, hold seconds moving from 20 to 15 give oldVal
     * 20000 and newVal 15000, so setHoldTime(5000, false) is called. Equal values take the false
     * branch with a delta of 0. A type that matches no string changes nothing.
     */
    private fun addOrSub(oldVal: Long, newVal: Long, type: String) {
        if (type == getString(R.string.hold)) {
            if (oldVal < newVal)
                viewModel.setHoldTime(newVal - oldVal, true)
            else
                viewModel.setHoldTime(oldVal - newVal, false)
        } else if (type == getString(R.string.breathe))
            if (oldVal < newVal)
                viewModel.setBreathTime(newVal - oldVal, true)
            else
                viewModel.setBreathTime(oldVal - newVal, false)
        else if (type == getString(R.string.cycles))
            if (oldVal < newVal)
                viewModel.setCycles(newVal - oldVal, true)
            else
                viewModel.setCycles(oldVal - newVal, false)
        else if (type == getString(R.string.decrement_breath))
            if (oldVal < newVal)
                viewModel.setDecrementBreath(newVal - oldVal, true)
            else
                viewModel.setDecrementBreath(oldVal - newVal, false)
        else if (type == getString(R.string.decrement_breath_assist))
            if (oldVal < newVal)
                viewModel.setDecrementBreathCycle(newVal - oldVal, true)
            else
                viewModel.setDecrementBreathCycle(oldVal - newVal, false)
    }

    private fun setSpinnerValues(
        it: List<Breathing>,
    ) {

        // Label per breathing as name plus its total time formatted as elapsed time.
        // selectBreathAssist rebuilds the same text to look positions up.
        val mItems = it.map {
            "${it.name} / ${
                DateUtils.formatElapsedTime(
                    TimeUnit.MILLISECONDS.toSeconds(it.totalTime)
                )
            }"
        }

        binding.breathBackdrop.spBreathAssist.apply {
            arrayAdapter =
                ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_item,
                    mItems
                )
            arrayAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
            )

            this@apply.adapter = arrayAdapter

            // The position indexes the list passed to this method, so adapter order and list order
            // must stay the same. Each selection also shows the assist label.
            onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        p0: AdapterView<*>?,
                        p1: View?,
                        position: Int,
                        p3: Long
                    ) {
                        viewModel.breathAssistSelected(it[position])
                        binding.tvBreathAssist.visibility = (View.VISIBLE)
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
        }
    }

    /**
     * Works as a toggle. With Breath open, a click on Hold calls performClick on Breath, whose
     * nested closeOthers sees Breath as lastOpen and clears it. Back here lastOpen is null, so
     * Hold becomes lastOpen. A second click on an open card sets lastOpen to null.
     */
    private fun closeOthers(currentOpen: ConstraintLayout) {
        if (lastOpen != null) {
            if (lastOpen != currentOpen) {
                lastOpen!!.performClick()
            }
        }
        lastOpen = if (lastOpen != currentOpen) currentOpen else null
    }
}
