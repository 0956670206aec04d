/*
 * Shows a bottom sheet previewing a list of O2 cycles, with a total-time header above a list
 * driven by O2PreviewAdapter. The list arrives only through the constructor, so a sheet rebuilt
 * through the empty constructor has no cycles and a total of zero.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedBottomDialogFragmentBinding
import com.tallaza.breathholdbe.domain.relations.O2Cycle
import com.tallaza.breathholdbe.ui.o2.adapters.O2PreviewAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class O2AddEditPreviewBottomDialogFragment(private val o2Cycles: List<O2Cycle>) :
    BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedBottomDialogFragmentBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, because only that span holds a
     * non-null binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        retainInstance = true

        _binding = SharedBottomDialogFragmentBinding.inflate(inflater)

        // Each cycle adds its breath plus its hold; two cycles of 60000+90000 and 45000+90000 ms
        // give 285000 ms before formatting.
        binding.tvTotalTime.text = getString(R.string.total_time_time, o2Cycles.map {
            it.breath + it.hold
        }.sum()
            .millisToStringDateFormat())

        binding.rvPreview.adapter = O2PreviewAdapter(o2Cycles)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the sheet does not keep a destroyed view alive.
        _binding = null
    }
}
