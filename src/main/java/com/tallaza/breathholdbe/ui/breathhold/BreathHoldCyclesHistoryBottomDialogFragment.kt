/*
 * Bottom sheet that takes a list of cycle records through its constructor and shows the average
 * breath, contraction and hold times, plus a scrolling list of the records. All values are
 * computed once, when the view is built. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BreathholdCyclesHistoryDialogFragmentBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.ui.breathhold.adapters.BreathHoldCyclesHistoryAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class BreathHoldCyclesHistoryBottomDialogFragment(
    private val breathHoldCyclesHistory: List<CycleHistory>
) : BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state passed here is non-null only when the fragment is being re-created.
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: BreathholdCyclesHistoryDialogFragmentBinding? = null
    private val binding: BreathholdCyclesHistoryDialogFragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Keeping the instance across configuration changes keeps the list supplied through the
        // constructor.
        retainInstance = true
        _binding = BreathholdCyclesHistoryDialogFragmentBinding.inflate(inflater)
        // Zero entries are dropped before averaging, so [0, 30000, 60000] averages to 45000. If
        // none remain, average() yields NaN, which toLong() turns into 0.
        val avgContractionStarted = breathHoldCyclesHistory.filter { it.contractionStarted != 0L }
            .map { it.contractionStarted }.average().toLong()

        binding.tvAvgBreathTime.text =
            breathHoldCyclesHistory.map { it.breathTime }.average().toLong().millisToStringDateFormat()
        binding.tvAvgContractionTime.text =
            if (avgContractionStarted != 0L) avgContractionStarted.millisToStringDateFormat()
            else getString(R.string.minus_sign)
        binding.tvAvgTime.text =
            breathHoldCyclesHistory.map { it.holdTime }.average().toLong().millisToStringDateFormat()
        binding.rvPreview.adapter =
            BreathHoldCyclesHistoryAdapter(breathHoldCyclesHistory)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
