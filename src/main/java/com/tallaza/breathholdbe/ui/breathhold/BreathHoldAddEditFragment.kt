/*
 * A Fragment for creating or editing a breath-hold workout. It inflates a data-bound layout, sets
 * up the number pickers, and asks the view model to load a workout when the navigation arguments
 * carry an id. Each picker move is turned into a size and a direction that are sent to the view
 * model. LiveData observers push loaded values back into the pickers, spinner and switches, show
 * errors in a snackbar and open a preview sheet. The collapsible sections open one at a time,
 * tracked by lastOpen. onCreateView must run setViewArgs, setClickListeners and setObservables in
 * that order.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BreathholdAddEditFragmentBinding
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldAddEditViewModel
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldAddEditViewModelFactory
import com.tallaza.breathholdbe.util.animateShowBackdrop
import com.tallaza.breathholdbe.util.canSaveEdit
import com.tallaza.breathholdbe.util.setChangeNumberPicker
import com.tallaza.breathholdbe.util.setCyclesNumberPicker
import com.tallaza.breathholdbe.util.setMsNumberPicker
import java.util.concurrent.TimeUnit

/**
 * Holds no workout data of its own: values live in the view model, and the fragment only mirrors
 * them into widgets and reports widget changes back.
 */
class BreathHoldAddEditFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: BreathholdAddEditFragmentBinding

    private val args: BreathHoldAddEditFragmentArgs by navArgs()
    /**
     * The section header whose backdrop was opened last, or null when none is open; only
     * closeOthers and onDestroyView change it.
     */
    private var lastOpen: ConstraintLayout? = null
    /**
     * Built in setSpinnerValues once the breathing list arrives; selectBreathAssist checks
     * isInitialized because the workout's assist may come first.
     */
    lateinit var arrayAdapter: ArrayAdapter<String>

    companion object {
        private val TAG: String = this::class.java.simpleName
    }

    /**
     * The factory hands the view model a repository obtained from the application, so the activity
     * must be attached when the view model is first read.
     */
    private val viewModel: BreathHoldAddEditViewModel by viewModels {
        BreathHoldAddEditViewModelFactory(HoldsRepository.getRepository(requireActivity().application)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.breathhold_add_edit_fragment, container
                , false
            )
        // The layout binds straight to the view model, and the lifecycle owner lets its LiveData
        // expressions refresh as values change.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Picker ranges are configured here, before setObservables can write loaded values into
        // them; a NumberPicker keeps its value inside its min and max, so setting values first
        // could clamp them.
        setViewArgs()
        // Click listeners come before observers, so the switch listeners already exist when the
        // isFreeHold and isFreeCycles observers set isChecked.
        setClickListeners(container)
        setObservables()

        return binding.root
    }

    private fun setObservables() {

        // A null value means nothing was loaded, as in add mode. Otherwise the view model first
        // copies the workout into its fields, and then the pickers read those fields.
        viewModel.breathHoldEdit.observe(viewLifecycleOwner) { breathHold ->
            if (breathHold != null) {
                viewModel.prepareEditProps(breathHold)
                setPickersValues()
            }
        }

        viewModel.isForEdit.observe(viewLifecycleOwner) {
            val topAppBar = binding.appBarLayout.topMaterialToolbar
            if (it) {
                topAppBar.title = getString(R.string.toolbar_title_edit_breathhold)
                // Registered only in edit mode, so in add mode the spinner selection is left to
                // the user.
                viewModel.breathAssist.observe(viewLifecycleOwner) { selectBreathAssist(it) }
            } else {
                topAppBar.title = getString(R.string.toolbar_title_add_breathhold)
            }
        }

        // Rebuilds the spinner adapter each time the list changes.
        viewModel.holdBreathings.observe(viewLifecycleOwner) { breathHoldings ->
            if (breathHoldings != null) {
                setSpinnerValues(breathHoldings)
                // The workout's assist may have arrived before this list did.
                if (viewModel.isForEdit.value!!)
                    viewModel.breathAssist.value?.let { selectBreathAssist(it) }
            }
        }

        // The event's content is read through getContentIfNotHandled, and a null result shows
        // nothing. The known error keys pick a matching string, and any other key falls back to
        // the generic message with the key as its argument.
        viewModel.error.observe(viewLifecycleOwner) { errorEvent ->
            errorEvent.getContentIfNotHandled()?.let { errorType ->
                val message = when (errorType) {
                    "Breath" -> getString(R.string.breath_error, errorType)
                    "Name" -> getString(R.string.name_error, errorType)
                    "Name length" -> getString(R.string.length_error, errorType)
                    "Name exist" -> getString(R.string.name_exist, viewModel.breathHoldName.value)
                    else -> getString(R.string.other_error, errorType)
                }
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.error_text))
                    .show()
            }
        }

        // A non-null value is the built workout, passed to the preview bottom sheet.
        viewModel.breathHoldIsReady.observe(viewLifecycleOwner) {
            if (it != null) {
                val modalBottomSheet = BreathHoldPreviewBottomDialogFragment(it)
                modalBottomSheet.show(parentFragmentManager, TAG)
            }
        }

        // A free hold disables the change section. Setting the switch also runs its checked
        // listener if the state actually flips, and that listener writes the same value back to
        // the view model.
        viewModel.isFreeHold.observe(viewLifecycleOwner) {
            binding.clChange.isEnabled = !it
            binding.holdBackdrop.smHold.isChecked = !it
        }

        // The preview button is shown only when the cycle count is fixed.
        viewModel.isFreeCycles.observe(viewLifecycleOwner) {
            binding.mbPreview.isVisible = !it
            binding.cycleBackdrop.smCycles.isChecked = !it
        }

        viewModel.startNavigation.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { button ->
                findNavController().navigate(BreathHoldAddEditFragmentDirections.actionBreathHoldAddEditFragmentToBreathHoldPagerFragment())
            }
        }

    }

    private fun setClickListeners(container: ViewGroup?) {

        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigate(BreathHoldAddEditFragmentDirections.actionBreathHoldAddEditFragmentToBreathHoldPagerFragment())
        }

        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // canSaveEdit decides by edit mode; when it refuses, the user is sent to the
                // premium screen instead. Saving happens only if generateBreathHold returns true.
                R.id.action_save -> if (requireContext().canSaveEdit(viewModel.isForEdit.value!!)) {
                    if (viewModel.generateBreathHold())
                        viewModel.save()
                } else {
                    findNavController().navigate(R.id.premiumFragment)
                }
            }
            // Every menu item counts as handled, including ids other than save.
            return@setOnMenuItemClickListener true
        }

        // Checked means a timed hold: the time pickers show and the free-hold panel hides. The
        // view model stores the inverse, a free flag.
        binding.holdBackdrop.smHold.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.holdBackdrop.clFreeHold.visibility = View.GONE
                binding.holdBackdrop.clTime.visibility = View.VISIBLE
                binding.holdBackdrop.smHold.text = getString(R.string.time)
            } else {
                binding.holdBackdrop.clFreeHold.visibility = View.VISIBLE
                binding.holdBackdrop.clTime.visibility = View.GONE
                binding.holdBackdrop.smHold.text = getString(R.string.free)
            }
            viewModel.setIsFreeHold(!isChecked)
        }

        // Same pattern as the hold switch: checked means a fixed number of cycles.
        binding.cycleBackdrop.smCycles.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cycleBackdrop.clFreeCycles.visibility = View.GONE
                binding.cycleBackdrop.clCycles.visibility = View.VISIBLE
                binding.cycleBackdrop.smCycles.text = getString(R.string.cycles)
            } else {
                binding.cycleBackdrop.clFreeCycles.visibility = View.VISIBLE
                binding.cycleBackdrop.clCycles.visibility = View.GONE
                binding.cycleBackdrop.smCycles.text = getString(R.string.free)
            }
            viewModel.setIsFreeCycles(!isChecked)
        }

        // Each header opens its own backdrop and then closes whichever other section was open. The
        // five header listeners differ only in their views.
        binding.clBreath.setOnClickListener {
            container.animateShowBackdrop(
                binding.breathBackdrop.mcvBreath,
                binding.ivPrepMore,
                requireContext()
            )
            closeOthers(binding.clBreath)
        }

        binding.clHold.setOnClickListener {
            container.animateShowBackdrop(
                binding.holdBackdrop.mcvPicker,
                binding.ivHoldMore,
                requireContext()
            )
            closeOthers(binding.clHold)
        }

        binding.clBreak.setOnClickListener {
            container.animateShowBackdrop(
                binding.breakBackdrop.mcvPicker,
                binding.ivBreakMore,
                requireContext()
            )
            closeOthers(binding.clBreak)
        }

        binding.clCycle.setOnClickListener {
            container.animateShowBackdrop(
                binding.cycleBackdrop.mcvPicker,
                binding.ivCycleMore,
                requireContext()
            )
            closeOthers(binding.clCycle)
        }

        binding.clChange.setOnClickListener {
            container.animateShowBackdrop(
                binding.changeTpBackdrop.mcvPicker,
                binding.ivChangeMore,
                requireContext()
            )
            closeOthers(binding.clChange)
        }

        pickersChangeValueListeners()

    }

    /**
     * Called from onCreateView, so the pickers are configured again each time the view is
     * recreated.
     */
    private fun setViewArgs() {
        binding.holdBackdrop.pickerMinutes.setMsNumberPicker(binding.holdBackdrop.pickerSeconds)
        binding.cycleBackdrop.pickerCycles.setCyclesNumberPicker()
        binding.changeTpBackdrop.apply {
            pickerEveryCycle.setChangeNumberPicker(
                pickerChangeSign, pickerSeconds
            )
        }
        binding.breakBackdrop.pickerMinutes.setMsNumberPicker(binding.breakBackdrop.pickerSeconds)

        // Only an id in the arguments loads a workout, which is what later makes breathHoldEdit
        // non-null.
        if (args.holdBreathId != null) {
            viewModel.getBreathHoldById(
                args.holdBreathId!!
            )
        }
    }

    /**
     * Times are stored in milliseconds and split into minutes and whole seconds. For example,
     * 90500 ms gives 1 minute, since 90500 / 60000 = 1, and 30 seconds, since 90500 % 60000 =
     * 30500 and 30500 / 1000 = 30. Every value read here must be non-null, or `!!` throws.
     */
    private fun setPickersValues() {
        binding.holdBackdrop.pickerMinutes.value = (viewModel.holdTime.value!! / 60000).toInt()
        binding.holdBackdrop.pickerSeconds.value =
            (viewModel.holdTime.value!! % 60000 / 1000).toInt()

        binding.breakBackdrop.pickerMinutes.value = (viewModel.recoveryTime.value!! / 60000).toInt()
        binding.breakBackdrop.pickerSeconds.value =
            (viewModel.recoveryTime.value!! % 60000 / 1000).toInt()

        binding.cycleBackdrop.pickerCycles.value = viewModel.cycles.value!!.toInt()

        binding.changeTpBackdrop.pickerEveryCycle.value = viewModel.everyCycle.value!!.toInt()
        // "+" selects index 0, and any other sign selects index 1. The sign listener sends the
        // chosen index back through setSign.
        binding.changeTpBackdrop.pickerChangeSign.value =
            if (viewModel.sign.value!! == "+") 0 else 1
        binding.changeTpBackdrop.pickerSeconds.value = findChangeSecondsValue()
    }

    /**
     * Turns a step in seconds into its picker index: a multiple of 5 from 5 to 60 maps to value /
     * 5, so 25 gives 5. Any other value, zero included, gives index 0.
     */
    private fun findChangeSecondsValue() = when (viewModel.bySeconds.value!!) {
        5 -> 1
        10 -> 2
        15 -> 3
        20 -> 4
        25 -> 5
        30 -> 6
        35 -> 7
        40 -> 8
        45 -> 9
        50 -> 10
        55 -> 11
        60 -> 12
        else -> 0
    }

    /**
     * Minute and second pickers report in milliseconds (×60000 and ×1000), so the view model
     * receives time changes in the same unit it stores. Cycles and every-cycle report their raw
     * counts.
     */
    private fun pickersChangeValueListeners() {
        binding.holdBackdrop.pickerMinutes.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 60000L, newVal * 60000L, getString(R.string.hold))
        }
        binding.holdBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.hold))
        }
        binding.breakBackdrop.pickerMinutes.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(
                oldVal * 60000L,
                newVal * 60000L, getString(R.string.break_between)
            )
        }
        binding.breakBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.break_between))
        }
        binding.cycleBackdrop.pickerCycles.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong(), newVal.toLong(), getString(R.string.cycles))
        }
        binding.changeTpBackdrop.pickerEveryCycle.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong(), newVal.toLong(), getString(R.string.every))
        }
        // The sign and step pickers set absolute values rather than deltas; the step is parsed
        // from the picker's displayed text at the new index.
        binding.changeTpBackdrop.pickerChangeSign.setOnValueChangedListener { _, _, newVal ->
            viewModel.setSign(newVal)
        }
        binding.changeTpBackdrop.pickerSeconds.setOnValueChangedListener { picker, _, newVal ->
            viewModel.setBySeconds(picker.displayedValues[newVal].toInt())
        }
    }

    /**
     * Turns an old/new pair into a size and a direction: a rise gives (newVal - oldVal, true), and
     * a fall or no change gives (oldVal - newVal, false). For example, hold minutes going from 2
     * to 3 arrive as 120000 and 180000 and become setHoldTime(60000, true). The type is matched
     * against localized strings, so callers must pass the same resources that are compared here.
     */
    private fun addOrSub(
        oldVal: Long,
        newVal: Long,
        type: String
    ) {
        if (type == getString(R.string.hold)) {
            if (oldVal < newVal) viewModel.setHoldTime(
                newVal - oldVal,
                true
            ) else viewModel.setHoldTime(
                oldVal - newVal,
                false
            )
        } else if (type == getString(R.string.break_between)) {
            if (oldVal < newVal) viewModel.setBreakTime(
                newVal - oldVal,
                true
            ) else viewModel.setBreakTime(
                oldVal - newVal,
                false
            )
        } else if (type == getString(R.string.cycles)) {
            if (oldVal < newVal) viewModel.setCycles(
                newVal - oldVal,
                true
            ) else viewModel.setCycles(
                oldVal - newVal,
                false
            )
        } else if (type == getString(R.string.every)) {
            if (oldVal < newVal) viewModel.setEveryCycle(
                newVal - oldVal,
                true
            ) else viewModel.setEveryCycle(
                oldVal - newVal,
                false
            )
        }
    }

    private fun selectBreathAssist(breathAssist: Breathing) {
        if (::arrayAdapter.isInitialized) {
            // This key must match the label format built in setSpinnerValues exactly,
            // or getPosition finds no entry. For example, name "Box" with 90000 ms
            // gives "Box / 01:30". While the spinner list has not arrived, the selection
            // is made when it does.
            val key = breathAssist.name +
                    " / " + DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(breathAssist.totalTime))
            // getPosition searches the adapter's labels with equals on the built key.
            val indexOfKey = arrayAdapter.getPosition(key)
            // Passing false selects without animating.
            binding.breathBackdrop.spBreathAssist.setSelection(indexOfKey, false)
        }
    }

    /**
     * Labels are built in list order, so an adapter position is also an index into breathings.
     */
    private fun setSpinnerValues(breathings: List<Breathing>) {

        val values = breathings.map {
            it.name + " / " + DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(it.totalTime))
        }
        binding.breathBackdrop.apply {
            arrayAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item, values
            )
            arrayAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
            )
            spBreathAssist.adapter = arrayAdapter

            spBreathAssist.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // Relies on that shared order to map the position back to its Breathing. It
                    // also reveals the preparation text once any entry is selected.
                    viewModel.breathAssistSelected(breathings[position])
                    binding.tvPrepBreath.visibility = View.VISIBLE

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}

            }
        }

    }

    // Collapses the previously opened section; clicking the open section again only forgets it.
    private fun closeOthers(currentOpen: ConstraintLayout) {
        // Clicking another header runs that header's listener again, which toggles its backdrop.
        // The nested closeOthers call then finds lastOpen equal to its argument and clears it, and
        // this call goes on to store the new header.
        if (lastOpen != null) {
            if (lastOpen != currentOpen) {
                lastOpen!!.performClick()
            } else {
                lastOpen = null
                return
            }
        }
        lastOpen = currentOpen
    }

    /**
     * onCreateView must rebuild binding and lastOpen before they are used again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The section state is dropped with the view, so a click on the next view never replays a
        // click on a header of the old one.
        lastOpen = null
    }

}
