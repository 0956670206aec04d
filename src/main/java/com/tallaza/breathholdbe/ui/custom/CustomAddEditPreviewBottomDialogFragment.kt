/*
 * Shows a bottom sheet that previews a list of custom cycles, lets the user toggle complexity and
 * edit single items, and writes the edited cycles back to the view model when the view goes away.
 * The list and the view model arrive only through the two-argument constructor. onCreateView
 * builds the adapter from them, then binds views, listeners and observers in that order. The
 * adapter owns the working copy of the cycles, and its totalTime LiveData drives the total time
 * label.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedBottomDialogFragmentBinding
import com.tallaza.breathholdbe.dialog.CustomEditItemDialog
import com.tallaza.breathholdbe.domain.relations.CustomCycle
import com.tallaza.breathholdbe.ui.custom.adapters.CustomPreviewEditAdapter
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class CustomAddEditPreviewBottomDialogFragment() : BottomSheetDialogFragment() {
    private lateinit var customCycles: List<CustomCycle>
    private lateinit var viewModel: CustomAddEditViewModel

    /**
     * Cycles and view model are kept only in fields, not in fragment arguments, so an instance the
     * system recreates has neither.
     */
    constructor(customCycles: List<CustomCycle>, viewModel: CustomAddEditViewModel) : this() {
        this.customCycles = customCycles
        this.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being recreated, which is the
        // case where the fields above are unset.
        closeIfRebuilt(savedInstanceState)
    }
    private lateinit var adapter: CustomPreviewEditAdapter

    private var _binding: SharedBottomDialogFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null here keeps a recreated instance from reading the uninitialized lateinit
        // fields.
        if (!::viewModel.isInitialized) return null
        retainInstance = true
        _binding = SharedBottomDialogFragmentBinding.inflate(inflater)
        // complexity must hold a value at this point; a null value throws.
        adapter = CustomPreviewEditAdapter(
            customCycles,
            this,
            viewModel.complexity.value!!
        )
        setViewArgs()
        setClickListeners()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        adapter.totalTime.observe(viewLifecycleOwner, Observer {
            binding.tvTotalTime.text = getString(R.string.total_time_time, it.millisToStringDateFormat())
        })
    }

    private fun setClickListeners() {
        // The adapter and the view model are both updated, so the preview and the stored setting
        // stay in step.
        binding.swComplex.setOnCheckedChangeListener { _, isChecked ->
            adapter.switchComplexity(isChecked)
            viewModel.switchComplexity(isChecked)
        }
    }

    private fun setViewArgs() {
        binding.rvPreview.adapter = adapter
        // This runs after the adapter is attached so that totalTime has a first value, which the
        // observer added later in setObservables then receives.
        adapter.calculateTotalTime()
        binding.swComplex.isChecked = viewModel.complexity.value!!
        binding.swComplex.visibility = View.VISIBLE
    }

    /**
     * Opens the single-item edit dialog on the adapter at this position. The breath assist value
     * is passed only when the view model is not in time mode; otherwise null is passed.
     */
    fun onItemClicked(position: Int) {
        CustomEditItemDialog(
            adapter,
            position,
            if (viewModel.isTime) null else viewModel.breathAssist.value
        ).show(parentFragmentManager, TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Skipped when onCreateView returned early. Otherwise the view model receives a new
        // mutable copy of the adapter's cycles, edits included.
        if (::adapter.isInitialized) viewModel.customCycles = adapter.customCycles.toMutableList()
    }

    companion object { val TAG: String = this::class.java.simpleName }
}
