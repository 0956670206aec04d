/*
 * Shows a bottom sheet that lists breath-hold cycles through a RecyclerView adapter. The list
 * arrives through the constructor rather than as arguments, so it is not saved with the fragment's
 * state. onCreate passes savedInstanceState to closeIfRebuilt before any view is made. The binding
 * is valid only between onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.databinding.BreathholdBottomDialogFragmentBinding
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle
import com.tallaza.breathholdbe.ui.breathhold.adapters.BreathHoldPreviewAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt

class BreathHoldPreviewBottomDialogFragment(
    private val breathHoldCycles: List<BreathHoldCycle>
) : BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: BreathholdBottomDialogFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setRetainInstance(true)
        _binding = BreathholdBottomDialogFragmentBinding.inflate(inflater)

        // The adapter gets the list held from construction; an empty list gives an empty preview.
        binding.rvPreview.adapter = BreathHoldPreviewAdapter(
                breathHoldCycles, requireContext()
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the sheet's view is gone.
        _binding = null
    }

}
