package com.tallaza.breathholdbe.ui.co2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedBottomDialogFragmentBinding
import com.tallaza.breathholdbe.domain.relations.CO2Cycle
import com.tallaza.breathholdbe.ui.co2.adapters.CO2PreviewAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat

/**
 * Bottom sheet with total time and list of cycles.
 *
 * @constructor Takes [List<CO2Cycle>] to build the total time and list of cycles.
 */
class CO2AddEditPreviewBottomDialogFragment(private val co2Cycles: List<CO2Cycle>) : BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedBottomDialogFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps this instance across configuration changes, so the list passed to the constructor
        // is kept.
        retainInstance = true
        _binding = SharedBottomDialogFragmentBinding.inflate(inflater)

        // Each cycle adds breath plus hold; two cycles of 60000 and 30000 give 180000. An empty
        // list gives 0.
        val totalTime= co2Cycles.map { it.breath + it.hold }.sum()
        val tvTotalTime = binding.tvTotalTime
        tvTotalTime.text = getString(R.string.total_time_time, millisToStringDateFormat(totalTime))

        binding.rvPreview.adapter = CO2PreviewAdapter(co2Cycles)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
