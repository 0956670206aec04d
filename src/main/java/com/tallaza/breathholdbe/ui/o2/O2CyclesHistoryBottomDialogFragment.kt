/*
 * Shows a bottom sheet with the average breath, hold and contraction times of a cycle history,
 * above a list of each cycle from O2CyclesHistoryAdapter. Every figure is computed once in
 * onCreateView from the list passed to the constructor.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedCyclesHistoryDialogFragmentBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.ui.o2.adapters.O2CyclesHistoryAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class O2CyclesHistoryBottomDialogFragment(private val cyclesHistory: List<CycleHistory>) :
    BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedCyclesHistoryDialogFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        retainInstance = true
        _binding = SharedCyclesHistoryDialogFragmentBinding.inflate(inflater)

        // With an empty list, average() is NaN and toLong() turns NaN into 0, so the formatter
        // receives 0.
        binding.tvBreathTimeAverage.text = cyclesHistory.map { it.breathTime }.average().toLong()
            .millisToStringDateFormat()
        binding.tvHoldTimeAverage.text = cyclesHistory.map { it.holdTime }.average().toLong()
            .millisToStringDateFormat()
        // Zero contraction times are dropped first, so cycles with no recorded contraction do not
        // pull the mean down; for example, 0, 20000 and 40000 ms average to 30000.
        val contractionTimeAverage = cyclesHistory
            .filter { it.contractionStarted != 0L }
            .map { it.contractionStarted }
            .average().toLong()

        // Zero means no cycle had a contraction, because the filtered list is empty, its average
        // is NaN, and NaN becomes 0; a minus sign replaces the time in that case.
        binding.tvContractionTimeAverage.text = if (contractionTimeAverage == 0L) {
            getString(R.string.minus_sign)
        } else {
            contractionTimeAverage.millisToStringDateFormat()
        }

        binding.rvPreview.adapter = O2CyclesHistoryAdapter(cyclesHistory)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
