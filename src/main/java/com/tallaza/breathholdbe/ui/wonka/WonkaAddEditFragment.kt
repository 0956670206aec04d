/*
 * Runs the screen that creates or edits a wonka by pairing a data-bound layout with a
 * fragment-scoped view model. onCreateView first sets up the pickers and, when an id was passed,
 * starts loading that wonka. It then installs the click and value listeners and finally the
 * LiveData observers, which fill the pickers and the breath-assist spinner once data arrives. Each
 * picker step is sent to the view model as an amount and a direction, never as an absolute value.
 * Four header rows open their own picker backdrop, and lastOpen makes sure only one stays open.
 * Saving goes through the toolbar menu, and the view model's one-shot events show errors, the
 * preview dialog or navigation.
 */
package com.tallaza.breathholdbe.ui.wonka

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
import com.tallaza.breathholdbe.databinding.WonkaAddEditFragmentBinding
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaAddEditViewModel
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaAddEditViewModelFactory
import com.tallaza.breathholdbe.util.animateShowBackdrop
import com.tallaza.breathholdbe.util.canSaveEdit
import com.tallaza.breathholdbe.util.setChangeNumberPicker
import com.tallaza.breathholdbe.util.setCyclesNumberPicker
import com.tallaza.breathholdbe.util.setMsNumberPicker
import java.util.concurrent.TimeUnit

class WonkaAddEditFragment : Fragment() {

    companion object {
        /**
         * Tag under which the preview bottom sheet is shown in the parent fragment manager.
         */
        private val TAG = javaClass.simpleName
    }

    private lateinit var binding: WonkaAddEditFragmentBinding
    private val args: WonkaAddEditFragmentArgs by navArgs()

    /**
     * Header row whose backdrop closeOthers last treated as open; null when none is tracked.
     */
    private var lastOpen: ConstraintLayout? = null
    /**
     * Stays null until setSpinnerValues runs, and selectBreathAssist does nothing while it is
     * null.
     */
    private var arrayAdapter: ArrayAdapter<String>? = null
    /**
     * Built lazily on first access, with the factory handing the view model the repository for the
     * application.
     */
    private val viewModel: WonkaAddEditViewModel by viewModels {
        WonkaAddEditViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.wonka_add_edit_fragment, container, false)
        binding.viewModel = viewModel
        // Lets the layout's LiveData expressions update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        setViewArgs()
        setClickListeners(container)
        setObservables()
        return binding.root
    }

    private fun setObservables() {

        // A non-null value is a loaded wonka; prepareEditProps copies it into the editable
        // LiveData that setPickersValues then reads with !!.
        viewModel.wonkaEdit.observe(viewLifecycleOwner, {
            if (it != null) {
                viewModel.prepareEditProps(it)
                setPickersValues()
            }
        })

        viewModel.isForEdit.observe(viewLifecycleOwner, { isForEdit ->

            if (isForEdit) {
                with(binding) {
                    appBarLayout.topMaterialToolbar.title =
                        getString(R.string.toolbar_title_edit_wonka)

                    // In assist mode the switch is checked, which also fires its change listener:
                    // that listener swaps in the assist panel and calls
                    // changePreparationType(false).
                    if (!viewModel.isTime) {
                        prepTpBackdrop.smTimeAssist.isChecked = true
                        viewModel.breathAssist.observe(viewLifecycleOwner, { selectBreathAssist(it) })
                    }
                }
            } else {
                binding.appBarLayout.topMaterialToolbar.title =
                    getString(R.string.toolbar_title_add_wonka)
            }
        })

        // Every new list rebuilds the adapter and listener, so the spinner always indexes the
        // latest list.
        viewModel.tableBreathings.observe(viewLifecycleOwner, { breathings ->
            breathings?.let {
                setSpinnerValues(breathings)
                // The wonka's assist may have arrived before this list did.
                if (viewModel.isForEdit.value!! && !viewModel.isTime)
                    viewModel.breathAssist.value?.let { selectBreathAssist(it) }
            }
        })

        viewModel.error.observe(viewLifecycleOwner, {
            // Acts only when contentIfNotHandled yields a value, so an error that was already
            // handled is not shown again when the observer is attached again.
            it.contentIfNotHandled?.let { error ->
                val text = when (error) {
                    "Name length" -> getString(R.string.length_error, error)
                    "Name" -> getString(R.string.name_error, error)
                    "Name exist" -> getString(
                        R.string.name_exist,
                        viewModel.wonkaName.value
                    )
                    else -> getString(R.string.other_error, error)
                }
                Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).run {
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.error_text
                        )
                    )
                    show()
                }
            }
        })

        viewModel.wonkaIsReady.observe(viewLifecycleOwner, {
            // Opens a preview of viewModel.wonkaCycles only when the event carries true; a false
            // event does nothing.
            it.contentIfNotHandled?.let { ready ->
                if (ready) {
                    WonkaPreviewBottomDialogFragment(viewModel.wonkaCycles).show(
                        parentFragmentManager,
                        TAG
                    )
                }
            }
        })

        viewModel.startNavigation.observe(viewLifecycleOwner, {
            // The event's content is ignored; any unhandled event returns to the pager screen.
            it.contentIfNotHandled?.let {
                findNavController().navigate(
                    WonkaAddEditFragmentDirections.actionWonkaAddEditFragmentToWonkaPagerFragment()
                )
            }
        })
    }

    private fun setClickListeners(container: ViewGroup?) {

        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigate(
                WonkaAddEditFragmentDirections.actionWonkaAddEditFragmentToWonkaPagerFragment()
            )
        }

        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            // Every menu item is consumed by returning true, but only the save item has an action.
            if (it.itemId == R.id.action_save) {
                // When canSaveEdit refuses for this mode, the user is sent to the premium screen
                // instead of saving.
                if (canSaveEdit(
                        requireContext(), viewModel.isForEdit.value!!
                    )
                ) {
                    // save runs only if generateWonka reports that the wonka was built.
                    if (viewModel.generateWonka()) viewModel.save()
                } else {
                    findNavController().navigate(
                        R.id.premiumFragment
                    )
                }
            }
            true
        }

        // Checked means breath-assist preparation and unchecked means timed preparation; the
        // boolean passed to changePreparationType is the inverse of isChecked.
        binding.prepTpBackdrop.smTimeAssist.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.prepTpBackdrop.clTime.visibility = View.GONE
                binding.prepTpBackdrop.clAssist.visibility = View.VISIBLE
                binding.prepTpBackdrop.smTimeAssist.text = getString(R.string.assist)
                binding.tvPrepBreath.visibility = View.VISIBLE
                viewModel.changePreparationType(false)
            } else {
                binding.prepTpBackdrop.clTime.visibility = View.VISIBLE
                binding.prepTpBackdrop.clAssist.visibility = View.GONE
                binding.prepTpBackdrop.smTimeAssist.text = getString(R.string.time)
                binding.tvPrepBreath.visibility = View.GONE
                viewModel.changePreparationType(true)
            }
        }

        // Each header animates its own backdrop and arrow, then closeOthers closes whichever other
        // backdrop was open.
        binding.clPrep.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.prepTpBackdrop.mcvPicker,
                binding.ivPrepMore,
                requireContext()
            )
            closeOthers(binding.clPrep)
        }

        binding.clHold.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.holdTpBackdrop.mcvPicker,
                binding.ivHoldMore,
                requireContext()
            )
            closeOthers(binding.clHold)
        }

        binding.clCycle.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.cycleTpBackdrop.mcvPicker,
                binding.ivCycleMore,
                requireContext()
            )
            closeOthers(binding.clCycle)
        }

        binding.clChange.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.changeTpBackdrop.mcvPicker,
                binding.ivChangeMore,
                requireContext()
            )
            closeOthers(binding.clChange)
        }

        pickersChangeValueListeners()
    }

    private fun setViewArgs() {

        setMsNumberPicker(
            binding.prepTpBackdrop.pickerMinutes,
            binding.prepTpBackdrop.pickerSeconds
        )

        setMsNumberPicker(
            binding.holdTpBackdrop.pickerMinutes,
            binding.holdTpBackdrop.pickerSeconds
        )

        setCyclesNumberPicker(binding.cycleTpBackdrop.pickerCycles)

        setChangeNumberPicker(
            binding.changeTpBackdrop.pickerEveryCycle,
            binding.changeTpBackdrop.pickerChangeSign,
            binding.changeTpBackdrop.pickerSeconds
        )

        // A null wonkaId means add mode, so nothing is loaded.
        if (args.wonkaId != null) {
            viewModel.getWonkaById(args.wonkaId!!)
        }
    }

    /**
     * Splits stored milliseconds into picker minutes and whole seconds. For example, 95000 ms
     * gives 95000 / 60000 = 1 minute and (95000 % 60000) / 1000 = 35 seconds, with leftover
     * milliseconds dropped. The prep pickers are set only in time mode.
     */
    private fun setPickersValues() {

        if (viewModel.isTime) {
            binding.prepTpBackdrop.pickerMinutes.value =
                (viewModel.prepTime.value!!.toLong() / 60000L).toInt()
            binding.prepTpBackdrop.pickerSeconds.value =
                ((viewModel.prepTime.value!!.toLong() % 60000L) / 1000).toInt()
        }

        binding.holdTpBackdrop.pickerMinutes.value =
            (viewModel.holdTime.value!!.toLong() / 60000L).toInt()
        binding.holdTpBackdrop.pickerSeconds.value =
            ((viewModel.holdTime.value!!.toLong() % 60000L) / 1000).toInt()

        binding.cycleTpBackdrop.pickerCycles.value = viewModel.cycles.value!!.toInt()

        binding.changeTpBackdrop.pickerEveryCycle.value = viewModel.everyCycle.value!!.toInt()
        // Index 0 stands for "+" and any other sign maps to index 1.
        binding.changeTpBackdrop.pickerChangeSign.value =
            if (viewModel.sign.value!! == "+") 0 else 1
        binding.changeTpBackdrop.pickerSeconds.value = findChangeSecondsValue()

    }

    /**
     * Maps a step of 5 to 60 seconds in fives to picker index 1 to 12. For example, 35 gives 7.
     * Any other value, 0 included, gives index 0.
     */
    private fun findChangeSecondsValue(): Int =
        when (viewModel.bySeconds.value!!) {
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
     * Each listener turns both the old and new picker values into the view model's units,
     * milliseconds for times and plain counts otherwise, and lets addOrSub send the difference.
     */
    private fun pickersChangeValueListeners() {
        binding.prepTpBackdrop.pickerMinutes.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 60000L, newVal * 60000L, getString(R.string.prep))
        }

        binding.prepTpBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.prep))
        }

        binding.holdTpBackdrop.pickerMinutes.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 60000L, newVal * 60000L, getString(R.string.hold))
        }

        binding.holdTpBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.hold))
        }

        binding.cycleTpBackdrop.pickerCycles.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong(), newVal.toLong(), getString(R.string.cycles))
        }

        binding.changeTpBackdrop.pickerEveryCycle.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong(), newVal.toLong(), getString(R.string.every))
        }

        binding.changeTpBackdrop.pickerChangeSign.setOnValueChangedListener { _, _, newVal ->
            viewModel.setSign(newVal)
        }

        // Parses the label shown at the new index, so every displayed value of this picker must be
        // an integer string or toInt throws.
        binding.changeTpBackdrop.pickerSeconds.setOnValueChangedListener { picker, _, newVal ->
            viewModel.setBySeconds(picker.displayedValues[newVal].toInt())
        }
    }


    /**
     * Picks the target by comparing type with the localized labels and sends the size of the
     * change with true for an increase. For example, prep minutes moving from 2 to 3 gives 120000
     * to 180000, which becomes setPrepTime(60000, true). Equal values take the else branch with a
     * change of 0, and an unmatched type does nothing.
     */
    private fun addOrSub(oldVal: Long, newVal: Long, type: String) {
        if (type == getString(R.string.prep)) {
            if (oldVal < newVal) {
                viewModel.setPrepTime(newVal - oldVal, true)
            } else {
                viewModel.setPrepTime(oldVal - newVal, false)
            }
        } else if (type == getString(R.string.hold)) {
            if (oldVal < newVal) {
                viewModel.setHoldTime(newVal - oldVal, true)
            } else {
                viewModel.setHoldTime(oldVal - newVal, false)
            }
        } else if (type == getString(R.string.cycles)) {
            if (oldVal < newVal) {
                viewModel.setCycles(newVal - oldVal, true)
            } else {
                viewModel.setCycles(oldVal - newVal, false)
            }
        } else if (type == getString(R.string.every)) {
            if (oldVal < newVal) {
                viewModel.setEveryCycle(newVal - oldVal, true)
            } else {
                viewModel.setEveryCycle(oldVal - newVal, false)
            }
        }

    }

    private fun selectBreathAssist(breathing: Breathing) {
        arrayAdapter?.let {
            // toSeconds rounds down, so for example 95500 ms is shown as 95 seconds, the same way
            // setSpinnerValues shows it.
            val formatedTime = DateUtils.formatElapsedTime(
                TimeUnit.MILLISECONDS.toSeconds(breathing.totalTime)
            )
            // The label must be built exactly as in setSpinnerValues, or
            // getPosition finds no match. If the spinner has not been filled
            // yet, arrayAdapter is null and the selection is made when it is.
            val positionSelect = it.getPosition("${breathing.name} / $formatedTime")
            // getPosition returns the first matching label, so two breathings with the same name
            // and time always select the first one.
            binding.prepTpBackdrop.spBreathAssist.setSelection(
                positionSelect,
                false
            )

        }
    }

    /**
     * Builds one "name / elapsed time" label per breathing, in list order, so that spinner
     * positions line up with the indexes of breathings.
     */
    private fun setSpinnerValues(breathings: List<Breathing>) {

        val breathAssists = breathings.map {
            val formatedTime = DateUtils.formatElapsedTime(
                TimeUnit.MILLISECONDS.toSeconds(it.totalTime)
            )
            "${it.name} / $formatedTime"
        }

        val spinner = binding.prepTpBackdrop.spBreathAssist
        arrayAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, breathAssists)
        arrayAdapter!!.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        spinner.adapter = arrayAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Uses the list captured when this adapter was built, so each position maps to the
                // same Breathing it shows.
                viewModel.breathAssistSelected(breathings[position])
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }
    }

    /**
     * Tracks the single open backdrop. For example, with A open, clicking B calls
     * A.performClick(), whose handler runs closeOthers(A) and clears lastOpen; then lastOpen
     * becomes B. Clicking B again finds lastOpen equal to B and resets it to null.
     */
    private fun closeOthers(currentOpen: ConstraintLayout?) {
        lastOpen?.let {
            if (it != currentOpen) {
                it.performClick()
                lastOpen = currentOpen
            } else {
                lastOpen = null
            }

        } ?: run {
            lastOpen = currentOpen
        }
    }

    /**
     * Clears the tracking with the view. The next header click on a new view is treated as if no
     * backdrop were open.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference also keeps the fragment from holding a layout of the destroyed
        // view.
        lastOpen = null
    }
}
