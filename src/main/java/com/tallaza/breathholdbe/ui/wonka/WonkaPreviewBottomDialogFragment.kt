/*
 * Shows a list of wonka cycles in a bottom sheet, through a recycler adapter fed from the list
 * given to the constructor. That list lives only in the instance, so onCreate hands the saved
 * state to closeIfRebuilt for the case where the system has re-created the sheet without it.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.databinding.WonkaBottomDialogFragmentBinding
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import com.tallaza.breathholdbe.ui.wonka.adapters.WonkaPreviewAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt

class WonkaPreviewBottomDialogFragment(private val wonkaCycles: List<WonkaCycle>) :
    BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being re-created.
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: WonkaBottomDialogFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps this instance across configuration changes, so the list from the constructor
        // survives a rotation.
        retainInstance = true
        _binding = WonkaBottomDialogFragmentBinding.inflate(inflater)
        binding.rvPreview.adapter = WonkaPreviewAdapter(wonkaCycles)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
