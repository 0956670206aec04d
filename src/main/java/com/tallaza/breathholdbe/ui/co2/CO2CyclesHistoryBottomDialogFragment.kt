/*
 * Shows a bottom sheet that summarises a list of CycleHistory entries, with average breath, hold
 * and contraction times, and lists the entries through a CO2CyclesHistoryAdapter. The list comes
 * in through the constructor. The view binding exists only between onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.co2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedCyclesHistoryDialogFragmentBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.ui.co2.adapters.CO2CyclesHistoryAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class CO2CyclesHistoryBottomDialogFragment(private val co2CyclesHistory: List<CycleHistory>) : BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedCyclesHistoryDialogFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Asks that the instance be kept across configuration changes, so the constructor list
        // stays available when the view is rebuilt.
        retainInstance = true
        _binding = SharedCyclesHistoryDialogFragmentBinding.inflate(inflater)

        val tvBreathTimeAverage = binding.tvBreathTimeAverage
        // Averages are in milliseconds and are truncated toward zero by toLong; for example, 30000
        // and 45001 give 37500.
        val breathTimesAverage = co2CyclesHistory.map { it.breathTime }.average().toLong()
        tvBreathTimeAverage.text = millisToStringDateFormat(breathTimesAverage)

        val tvHoldTimeAverage = binding.tvHoldTimeAverage
        val holdTimeAverage = co2CyclesHistory.map { it.holdTime }.average().toLong()
        tvHoldTimeAverage.text = millisToStringDateFormat(holdTimeAverage)

        // Zero contraction times are left out of the average, so 0, 20000 and 40000 average to
        // 30000. If none remain, average() yields NaN, toLong turns it into 0, and the minus sign
        // is shown instead.
        val contractionTimeAverage = co2CyclesHistory.filter { it.contractionStarted != 0L }.map { it.contractionStarted }.average().toLong()
        val tvContractionTimeAverage = binding.tvContractionTimeAverage
        tvContractionTimeAverage.text = if(contractionTimeAverage == 0L) {
            getString(R.string.minus_sign)
        } else {
            millisToStringDateFormat(contractionTimeAverage)
        }

        binding.rvPreview.adapter = CO2CyclesHistoryAdapter(co2CyclesHistory)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
