/*
 * Offers a bottom-sheet menu of six workout types and opens the chosen workout's pager screen.
 * Each button navigates with an action from HistoryFragmentDirections and then dismisses the
 * sheet.
 */
package com.tallaza.breathholdbe.ui.elements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.databinding.WorkoutMenuFragmentBinding
import com.tallaza.breathholdbe.ui.history.HistoryFragmentDirections

class WorkoutMenuFragment : BottomSheetDialogFragment() {
    private var _binding: WorkoutMenuFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Listeners are attached only after this assignment, because clickListeners reads binding,
        // which is null until then.
        _binding = WorkoutMenuFragmentBinding.inflate(inflater)

        clickListeners()

        return binding.root
    }

    /**
     * Each button maps to exactly one pager destination. Navigation runs first and the sheet
     * closes afterwards, so a failing navigate leaves the sheet open.
     */
    private fun clickListeners() {
        binding.o2.setOnClickListener {
            findNavController().navigate(HistoryFragmentDirections.actionHistoryFragmentToO2PagerFragment())
            dismiss()
        }
        binding.co2.setOnClickListener {
            findNavController().navigate(HistoryFragmentDirections.actionHistoryFragmentToCO2PagerFragment())
            dismiss()
        }
        binding.custom.setOnClickListener {
            findNavController().navigate(HistoryFragmentDirections.actionHistoryFragmentToCustomPagerFragment())
            dismiss()
        }
        binding.wonka.setOnClickListener {
            findNavController().navigate(HistoryFragmentDirections.actionHistoryFragmentToWonkaPagerFragment())
            dismiss()
        }
        binding.breathingExercises.setOnClickListener {
            findNavController().navigate(HistoryFragmentDirections.actionHistoryFragmentToBreathPagerFragment())
            dismiss()
        }
        binding.breathHolding.setOnClickListener {
            findNavController().navigate(HistoryFragmentDirections.actionHistoryFragmentToBreathHoldPagerFragment())
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected after the sheet's view is
        // destroyed.
        _binding = null
    }
}
