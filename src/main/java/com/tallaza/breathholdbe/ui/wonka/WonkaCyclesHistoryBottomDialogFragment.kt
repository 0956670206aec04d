/*
 * Bottom sheet showing a list of cycles, the average hold time and the average contraction start.
 * The history list comes in through the constructor and is read once in onCreateView. The view
 * binding lives only between onCreateView and onDestroyView. With an empty list, average() gives
 * NaN and toLong turns it into 0, so the hold average shows zero and the contraction average shows
 * a minus sign.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.WonkaCyclesHistoryDialogFragmentBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.ui.wonka.adapters.WonkaCyclesHistoryAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class WonkaCyclesHistoryBottomDialogFragment(
    private val wonkaCyclesHistory: List<CycleHistory>,
) : BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: WonkaCyclesHistoryDialogFragmentBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding: WonkaCyclesHistoryDialogFragmentBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Retaining the instance keeps the constructor list through configuration changes.
        setRetainInstance(true)
        _binding = WonkaCyclesHistoryDialogFragmentBinding.inflate(inflater)
        binding.apply {
            // toLong truncates the average; for hold times of 60000 and 90001 ms the mean is
            // 75000.5, so 75000 is shown.
            tvTotalTimeAverage.text =  wonkaCyclesHistory.map { it.holdTime }.average().toLong().millisToStringDateFormat()

            // Zero entries count toward the mean, so contraction starts of 0 and 30000 give 15000.
            val contractionAvg = wonkaCyclesHistory.map { it.contractionStarted }.average().toLong()
            tvContractionTimeAverage.text =
                if (contractionAvg == 0L) getString(R.string.minus_sign) else contractionAvg.millisToStringDateFormat()

            rvPreview.adapter = WonkaCyclesHistoryAdapter(wonkaCyclesHistory)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
