/*
 * Shows a bottom sheet that summarises a list of cycle history entries: average breath time,
 * average hold time and average contraction start, followed by the entries themselves. Every value
 * is computed once in onCreateView from the list passed to the constructor. An instance the system
 * recreates gets an empty list instead.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedCyclesHistoryDialogFragmentBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.ui.custom.adapters.CustomCyclesHistoryAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class CustomCyclesHistoryBottomDialogFragment(
    private val cyclesHistory: List<CycleHistory>
) : BottomSheetDialogFragment() {
    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only on recreation, the case where the constructor list
        // has been replaced by an empty one.
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedCyclesHistoryDialogFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        retainInstance = true
        _binding = SharedCyclesHistoryDialogFragmentBinding.inflate(inflater)

        // An empty list averages to NaN, which toLong turns into 0, so the label then shows zero
        // formatted as a time.
        binding.tvBreathTimeAverage.text = cyclesHistory.map {
            it.breathTime
        }.average().toLong().millisToStringDateFormat()
        binding.tvHoldTimeAverage.text = cyclesHistory.map {
            it.holdTime
        }.average().toLong().millisToStringDateFormat()
        // Cycles without a recorded contraction (0) are left out of the average
        val stage3Average = cyclesHistory.filter {
            it.contractionStarted != 0L
        }.map {
            it.contractionStarted
        }.average().toLong()
        // When no entry has a nonzero contraction, the filtered list is empty and its NaN average
        // becomes 0, so a minus sign is shown. For example, contractions of 0, 30000 and 60000
        // average to 45000, because the 0 is dropped.
        binding.tvContractionTimeAverage.text =
            if (stage3Average == 0L)
                getString(R.string.minus_sign)
            else
                stage3Average.millisToStringDateFormat()

        // The adapter gets the same unfiltered list, so entries without a contraction still appear
        // in the list.
        binding.rvPreview.adapter = CustomCyclesHistoryAdapter(cyclesHistory)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
