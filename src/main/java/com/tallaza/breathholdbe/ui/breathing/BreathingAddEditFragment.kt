/*
 * Drives the screen for adding or editing a breathing pattern with four timed phases (inhale,
 * retain, exhale, sustain), a per-phase color, a category, and a total length set either as time
 * or as cycles. The fragment holds no timing data itself: picker moves are turned into signed
 * millisecond deltas and sent to a view model scoped to the navigation graph, and LiveData
 * observers copy view model state back into pickers, colors and titles. On start it either loads a
 * breathing by id, which then triggers a category load, or loads the categories only. Save runs
 * generateBreathing then save, and one-shot events navigate to the complex screen or back to the
 * pager.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BreathingAddEditFragmentBinding
import com.tallaza.breathholdbe.dialog.ColorPickerDialog
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModelFactory
import com.tallaza.breathholdbe.util.animateShowBackdrop
import com.tallaza.breathholdbe.util.canSaveEdit
import com.tallaza.breathholdbe.util.makeRoundCorner
import com.tallaza.breathholdbe.util.setSmsNumberPicker
import com.tallaza.breathholdbe.util.setTtrNumberPicker

class BreathingAddEditFragment : Fragment() {

    private lateinit var binding: BreathingAddEditFragmentBinding
    /**
     * Scoped to the addEditBreathing navigation graph, so every destination inside that graph gets
     * this same instance and its edits survive moving between them; the factory is built from the
     * application-wide repository.
     */
    private val viewModel: BreathingAddEditViewModel by navGraphViewModels(R.id.addEditBreathing) {
        val application = requireActivity().application
        val repository = HoldsRepository.getRepository(application)
        BreathingAddEditViewModelFactory(repository)
    }
    private val args: BreathingAddEditFragmentArgs by navArgs()
    /**
     * Row whose picker backdrop is currently open, or null when none is; read and updated only by
     * closeOthers.
     */
    private var lastOpen: ConstraintLayout? = null

    companion object {
        /**
         * Used both as the tag of the color dialog fragment and as an argument passed into
         * ColorPickerDialog.
         */
        val TAG = this::class.java.simpleName
        fun newInstance() = BreathingAddEditFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.breathing_add_edit_fragment, container, false)
        // Needed so LiveData used in the layout's binding expressions updates while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Runs before the listeners are attached and the observers are registered: picker ranges
        // must exist before observers write values into the pickers.
        setViewArgs()
        setClickListeners(container)
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        viewModel.isForEdit.observe(viewLifecycleOwner, {
            if (it) {
                binding.appBarLayout.topMaterialToolbar.title =
                    getString(R.string.toolbar_title_edit_breathing)
            } else {
                binding.appBarLayout.topMaterialToolbar.title =
                    getString(R.string.toolbar_title_add_breathing)
            }
        })

        viewModel.breathingAndCycles.observe(viewLifecycleOwner, {
            // isBackFromComplex stops the loaded record from being applied again when the view is
            // rebuilt on return, which would otherwise replace the values already held in the
            // shared view model.
            if (it != null && !viewModel.isBackFromComplex) {
                viewModel.prepareEditProps(it)
                // Categories are requested only after the edit properties are prepared, so the
                // categories observer can select the breathing's own category.
                viewModel.getAllCategories()
            }
        })

        viewModel.colorInhale.observe(viewLifecycleOwner, {
            binding.ivInhaleColor.makeRoundCorner(it)
            // A disabled row keeps the grey text set by complexBreathingViewsDisabled; only the
            // swatch takes the new color.
            if (binding.clInhale.isEnabled) binding.tvInhale.setTextColor(it)
        })

        viewModel.colorSustain.observe(viewLifecycleOwner, {
            binding.ivSustainColor.makeRoundCorner(it)
            if (binding.clSustain.isEnabled) binding.tvSustain.setTextColor(it)
        })

        viewModel.colorExhale.observe(viewLifecycleOwner, {
            binding.ivExhaleColor.makeRoundCorner(it)
            if (binding.clExhale.isEnabled) binding.tvExhale.setTextColor(it)
        })

        viewModel.colorRetain.observe(viewLifecycleOwner, {
            binding.ivRetainColor.makeRoundCorner(it)
            if (binding.clRetain.isEnabled) binding.tvRetain.setTextColor(it)
        })

        viewModel.categories.observe(viewLifecycleOwner, {
            // Current category is set first because setSpinnerValues selects by
            // viewModel.categoryName; pickers are refreshed here because in edit mode the times
            // arrive in the same load.
            viewModel.setCurrentCategory()
            setSpinnerValues(it)
            setPickersValues()
        })

        viewModel.isTime.observe(viewLifecycleOwner, {
            // The view model converts between time and cycles first, so the picker values below
            // read the converted totals.
            viewModel.turnTimeToRepsViceVersa(it)

            if (it) {
                // Example: totalTime 95000 ms gives 95000 / 60000 = 1 minute and 95000 % 60000 /
                // 1000 = 35 seconds.
                val minutes = (viewModel.totalTime.value!! / 60000).toInt()
                val seconds = (viewModel.totalTime.value!! % (1000*60) / 1000).toInt()
                binding.totalTimeTpBackdrop.pickerMinutes.value = minutes
                binding.totalTimeTpBackdrop.pickerSeconds.value = seconds
            } else {
                binding.totalTimeTpBackdrop.pickerReps.value = viewModel.cycles.value!!.toInt()
            }

        })

        viewModel.error.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                // Known error keys map to their own strings; any other key is shown in the generic
                // message with the raw key as its argument.
                val errorMsg = when (it) {
                    "Name length" -> getString(R.string.length_error, it)
                    "Name exist" -> getString(R.string.name_exist, viewModel.breathingName.value)
                    "Name" -> getString(R.string.name_error, it)
                    else -> getString(R.string.other_error, it)
                }

                val sr = Snackbar
                    .make(binding.root, errorMsg, Snackbar.LENGTH_LONG)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.error_text))
                sr.show()
            }
        })

        viewModel.breathingIsReady.observe(viewLifecycleOwner, {
            // getContentIfNotHandled yields the content only on first read, so rebuilding the view
            // on return does not navigate to the complex screen again.
            it.getContentIfNotHandled()?.let {
                findNavController().navigate(
                    BreathingAddEditFragmentDirections
                        .actionBreathingAddEditFragmentToBreathingComplexFragment()
                )
            }
        })

        viewModel.complexity.observe(viewLifecycleOwner, {
            // For a complex breathing the phase rows are locked and the preview button is
            // relabelled; otherwise the pickers are refreshed from the view model.
            if (it) {
                complexBreathingViewsDisabled()
                binding.mbPreview.text = getString(R.string.complex)
            } else {
                setPickersValues()
            }
        })

        viewModel.startNavigation.observe(viewLifecycleOwner, {
            // One-shot event that sends the user back to the pager; read once like
            // breathingIsReady.
            it.getContentIfNotHandled()?.let {
                findNavController().navigate(
                    BreathingAddEditFragmentDirections
                        .actionBreathingAddEditFragmentToBreathingPagerFragment()
                )
            }
        })
    }

    private fun setClickListeners(container: ViewGroup?) {
        binding.appBarLayout.topMaterialToolbar.setNavigationOnClickListener {
            findNavController()
                .navigate(BreathingAddEditFragmentDirections
                    .actionBreathingAddEditFragmentToBreathingPagerFragment())
        }

        binding.appBarLayout.topMaterialToolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_save) {
                // canSaveEdit, given whether this is an edit, decides if saving is allowed; if
                // not, the premium screen opens instead. save runs only when generateBreathing
                // returns true.
                if (canSaveEdit(requireContext(), viewModel.isForEdit.value!!)) {

                    if (viewModel.generateBreathing()) {
                        viewModel.save()
                    }
                } else {
                    findNavController().navigate(R.id.premiumFragment)
                }
            }
            // Returning true marks every menu click as handled, including items other than save.
            true
        }

        binding.ivAddNewCategory.setOnClickListener {
            findNavController()
                .navigate(BreathingAddEditFragmentDirections
                .actionBreathingAddEditFragmentToCategoryFragment())
        }

        binding.clInhale.setOnClickListener {
            // Each row toggles its own picker backdrop, then closeOthers closes any other open row
            // so at most one backdrop is shown.
            animateShowBackdrop(
                container,
                binding.inhaleTpBackdrop.mcvPicker,
                binding.ivInhaleMore,
                requireContext()
            )
            closeOthers(binding.clInhale)
        }

        binding.clRetain.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.retainTpBackdrop.mcvPicker,
                binding.ivRetainMore,
                requireContext()
            )
            closeOthers(binding.clRetain)
        }

        binding.clExhale.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.exhaleTpBackdrop.mcvPicker,
                binding.ivExhaleMore,
                requireContext()
            )
            closeOthers(binding.clExhale)
        }

        binding.clSustain.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.sustainTpBackdrop.mcvPicker,
                binding.ivSustainMore,
                requireContext()
            )
            closeOthers(binding.clSustain)
        }

        binding.clTotalTime.setOnClickListener {
            animateShowBackdrop(
                container,
                binding.totalTimeTpBackdrop.mcvPicker,
                binding.ivTotalTimeMore,
                requireContext()
            )
            closeOthers(binding.clTotalTime)
        }

        binding.ivInhaleColor.setOnClickListener {
            // The dialog gets the view model itself and the localized phase name, which tells it
            // which phase color to change.
            val dialog = ColorPickerDialog(viewModel, TAG, getString(R.string.inhale))
            dialog.show(parentFragmentManager, TAG)
        }

        binding.ivRetainColor.setOnClickListener {
            val dialog = ColorPickerDialog(viewModel, TAG, getString(R.string.retain))
            dialog.show(parentFragmentManager, TAG)
        }

        binding.ivExhaleColor.setOnClickListener {
            val dialog = ColorPickerDialog(viewModel, TAG, getString(R.string.exhale))
            dialog.show(parentFragmentManager, TAG)
        }

        binding.ivSustainColor.setOnClickListener {
            val dialog = ColorPickerDialog(viewModel, TAG, getString(R.string.sustain))
            dialog.show(parentFragmentManager, TAG)
        }

        // Checked means total time and unchecked means cycles; the switch swaps the visible picker
        // group and labels, and setIsTime sets off the isTime observer, which converts and
        // refreshes the pickers.
        binding.totalTimeTpBackdrop.smTimeReps.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.totalTimeTpBackdrop.llTime.visibility = View.VISIBLE
                binding.totalTimeTpBackdrop.llReps.visibility = View.GONE
                binding.tvTotalTimeName.text = getString(R.string.total_time)
                binding.totalTimeTpBackdrop.smTimeReps.text = getString(R.string.time)

                viewModel.setIsTime(true)
            } else {
                binding.totalTimeTpBackdrop.llTime.visibility = View.GONE
                binding.totalTimeTpBackdrop.llReps.visibility = View.VISIBLE
                binding.tvTotalTimeName.text = getString(R.string.cycles)
                binding.totalTimeTpBackdrop.smTimeReps.text = getString(R.string.cycles)

                viewModel.setIsTime(false)
            }
        }

        // Attached after setViewArgs has set picker ranges, so the listeners only see changes
        // after setup.
        pickersChangeValueListeners()
    }

    /**
     * Disabled rows ignore clicks, so their pickers cannot open; INVISIBLE rather than GONE keeps
     * the switch's space in the layout.
     */
    private fun complexBreathingViewsDisabled() {
        binding.clInhale.isEnabled = false
        binding.tvInhale.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_disable))
        binding.clRetain.isEnabled = false
        binding.tvRetain.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_disable))
        binding.clExhale.isEnabled = false
        binding.tvExhale.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_disable))
        binding.clSustain.isEnabled = false
        binding.tvSustain.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_disable))
        binding.totalTimeTpBackdrop.smTimeReps.visibility = View.INVISIBLE
    }

    private fun setViewArgs() {
        // Sets second and millis NumberPickers for entering decimal numbers
        setSmsNumberPicker(
            binding.inhaleTpBackdrop.pickerSeconds,
            binding.inhaleTpBackdrop.pickerMillis
        )
        setSmsNumberPicker(
            binding.exhaleTpBackdrop.pickerSeconds,
            binding.exhaleTpBackdrop.pickerMillis
        )
        setSmsNumberPicker(
            binding.retainTpBackdrop.pickerSeconds,
            binding.retainTpBackdrop.pickerMillis
        )
        setSmsNumberPicker(
            binding.sustainTpBackdrop.pickerSeconds,
            binding.sustainTpBackdrop.pickerMillis
        )

        // Sets up the minutes, seconds and reps pickers of the total-length backdrop.
        setTtrNumberPicker(
            binding.totalTimeTpBackdrop.pickerMinutes,
            binding.totalTimeTpBackdrop.pickerSeconds,
            binding.totalTimeTpBackdrop.pickerReps
        )

        // A non-null id means edit mode: the breathing is loaded and categories follow through the
        // breathingAndCycles observer. Without an id only the categories are loaded.
        if (args.breathingId != null) {
            viewModel.getBreathingById(args.breathingId!!)
        } else viewModel.getAllCategories()
    }

    private fun setPickersValues() {
        // set second and millis NumberPickers for values setting decimal numbers
        binding.inhaleTpBackdrop.pickerSeconds.value =
            (viewModel.inhaleTimeMillis.value!! / 1000).toInt()
        binding.inhaleTpBackdrop.pickerMillis.value =
            (viewModel.inhaleTimeMillis.value!! % 1000 / 100).toInt()

        binding.retainTpBackdrop.pickerSeconds.value =
            (viewModel.retainTimeMillis.value!! / 1000).toInt()
        binding.retainTpBackdrop.pickerMillis.value =
            (viewModel.retainTimeMillis.value!! % 1000 / 100).toInt()

        binding.exhaleTpBackdrop.pickerSeconds.value =
            (viewModel.exhaleTimeMillis.value!! / 1000).toInt()
        binding.exhaleTpBackdrop.pickerMillis.value =
            (viewModel.exhaleTimeMillis.value!! % 1000 / 100).toInt()

        binding.sustainTpBackdrop.pickerSeconds.value =
            (viewModel.sustainTimeMillis.value!! / 1000).toInt()
        binding.sustainTpBackdrop.pickerMillis.value =
            (viewModel.sustainTimeMillis.value!! % 1000 / 100).toInt()

        // Only reps is set here; the minutes and seconds pickers are filled by the isTime
        // observer.
        binding.totalTimeTpBackdrop.pickerReps.value = viewModel.cycles.value!!.toInt()
    }

    /**
     * Trace: A is open and B is clicked. closeOthers(B) sees lastOpen A, calls A.performClick(),
     * which toggles A closed and runs closeOthers(A); that finds lastOpen equal to A and clears
     * it, then the outer call stores B. Clicking the open row again clears lastOpen, since that
     * click closed it.
     */
    private fun closeOthers(currentOpen: ConstraintLayout) {
        var currOpen : ConstraintLayout? = currentOpen
        if (lastOpen != null) {
            if (lastOpen != currentOpen) {
                lastOpen!!.performClick()
            } else currOpen = null
        }
        lastOpen = currOpen
    }

    private fun pickersChangeValueListeners() {
        // Each listener scales picker units to milliseconds (seconds ×1000, tenths ×100, minutes
        // ×60000; reps unscaled). Example: inhale seconds 3 to 5 gives addOrSub(3000, 5000) and
        // then setInhaleTime(2000, true).
        binding.inhaleTpBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * 1000, newVal.toLong() * 1000, getString(R.string.inhale))
        }
        binding.inhaleTpBackdrop.pickerMillis.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * 100, newVal.toLong() * 100, getString(R.string.inhale))
        }

        binding.retainTpBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * 1000, newVal.toLong() * 1000, getString(R.string.retain))
        }
        binding.retainTpBackdrop.pickerMillis.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * 100, newVal.toLong() * 100, getString(R.string.retain))
        }

        binding.exhaleTpBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * 1000, newVal.toLong() * 1000, getString(R.string.exhale))
        }
        binding.exhaleTpBackdrop.pickerMillis.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * 100, newVal.toLong() * 100, getString(R.string.exhale))
        }

        binding.sustainTpBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * 1000, newVal.toLong() * 1000, getString(R.string.sustain))
        }
        binding.sustainTpBackdrop.pickerMillis.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * 100, newVal.toLong() * 100, getString(R.string.sustain))
        }

        binding.totalTimeTpBackdrop.pickerMinutes.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * (60000), newVal.toLong() * (60000), getString(R.string.total_time))
        }
        binding.totalTimeTpBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong() * 1000, newVal.toLong() * 1000, getString(R.string.total_time))
        }
        binding.totalTimeTpBackdrop.pickerReps.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong(), newVal.toLong(), getString(R.string.c_for_cycles))
        }
    }

    /**
     * Picks the target by comparing type with localized resource strings, then passes the size of
     * the change with a flag that is true for an increase. Equal values go to the false branch
     * with a delta of 0.
     */
    private fun addOrSub(oldVal: Long, newVal: Long, type: String) {
        if (type == getString(R.string.inhale)) {
            if (oldVal < newVal) viewModel.setInhaleTime(newVal - oldVal, true)
            else viewModel.setInhaleTime(oldVal - newVal, false)
        } else if (type == getString(R.string.retain)) {
            if (oldVal < newVal) viewModel.setRetainTime(newVal - oldVal, true)
            else viewModel.setRetainTime(oldVal - newVal, false)
        } else if (type == getString(R.string.exhale)) {
            if (oldVal < newVal) viewModel.setExhaleTime(newVal - oldVal, true)
            else viewModel.setExhaleTime(oldVal - newVal, false)
        } else if (type == getString(R.string.sustain)) {
            if (oldVal < newVal) viewModel.setSustainTime(newVal - oldVal, true)
            else viewModel.setSustainTime(oldVal - newVal, false)
        } else if (type == getString(R.string.total_time)) {
            if (oldVal < newVal) viewModel.setTotalTime(newVal - oldVal, true)
            else viewModel.setTotalTime(oldVal - newVal, false)
        } else if (type == getString(R.string.c_for_cycles)) {
            if (oldVal < newVal) viewModel.setCycles(newVal - oldVal, true)
            else viewModel.setCycles(oldVal - newVal, false)
        }
    }

    private fun setSpinnerValues(it: List<BreathingCategory>) {
        // The spinner holds only category names, so category identity is tracked by name in
        // viewModel.categoryName.
        val categories = it.map { c -> c.name }
        val spinnerAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            categories
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spCategory.apply {
            adapter = spinnerAdapter
            prompt = getString(R.string.select_category)
            // Selection is set before the listener is attached, without animation.
            setSelection(spinnerAdapter.getPosition(viewModel.categoryName), false)

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Each user selection writes the chosen name back to the view model, where the
                    // save path can read it.
                    viewModel.categoryName = parent?.getItemAtPosition(position) as String
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Forgets the open row with the view, so a click on a new view does not replay a click on a
     * row of the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lastOpen = null
    }
}
