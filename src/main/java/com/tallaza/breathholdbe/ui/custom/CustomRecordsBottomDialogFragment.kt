/*
 * Picks three records from a list of custom workout histories and shows them as cards in a bottom
 * sheet: the workout with the largest total hold time, the one whose cycles have the highest
 * average hold, and the one containing the single longest hold. The list comes in through the
 * constructor and is only read. onCreate hands the saved state to closeIfRebuilt, onCreateView
 * inflates the binding and fills the cards, and onDestroyView drops the binding. Each filled card
 * gets a tinted circle with the name's first letter and a click that opens the details screen for
 * that History.
 */
package com.tallaza.breathholdbe.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedLongestFragmentBinding
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.history.HistoryAndCycles
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * With an empty list every record stays null, so no card is filled and the cards keep their layout
 * defaults.
 */
class CustomRecordsBottomDialogFragment(private val history: List<HistoryAndCycles>) :
    BottomSheetDialogFragment() {
    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedLongestFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps this instance across configuration changes, so the constructor's list is still
        // there when the view is built again.
        retainInstance = true

        _binding = SharedLongestFragmentBinding.inflate(inflater)

        findRecordsAndSetViewArgs()

        return binding.root
    }

    private fun findRecordsAndSetViewArgs() {
        // longest workout
        val longestWorkout = history.map { it.history }.maxByOrNull { it.totalHoldTime }
        longestWorkout?.let { item ->
            applyIconColor(item, "Workout")
            binding.mcvWorkout.setOnClickListener {
                findNavController().navigate(
                    CustomPagerFragmentDirections.actionCustomPagerFragmentToCustomDetailsFragment(
                        item
                    )
                )
            }
            binding.tvNameWorkout.text = item.name
            binding.tvDateWorkout.text = SimpleDateFormat(
                "MMM dd, yyyy HH:mm",
                Locale.getDefault()
            )
                .format(longestWorkout.dateCreated)
            binding.ivQualityIconWorkout.setQualityImage(item.quality)
            binding.tvTotalTimeWorkout.text = item.totalHoldTime.millisToStringDateFormat()
        }


        // longest average
        var maxAverage: Long = Long.MIN_VALUE
        var longestAverage: History? = null
        // Starting from Long.MIN_VALUE makes the first entry always win its comparison, and the
        // strict > keeps the earliest entry on ties.
        history.forEach { cycles ->
            val average = cycles.cycleHistory.map { it.holdTime }.average().toLong()
            if (average > maxAverage) {
                maxAverage = average
                longestAverage = cycles.history
            }
        }
        longestAverage?.let { item ->
            applyIconColor(item, "Average")
            // The listener reads the var when clicked; by then the loop has finished, so it holds
            // the same History as item.
            binding.mcvAverage.setOnClickListener {
                findNavController().navigate(
                    CustomPagerFragmentDirections.actionCustomPagerFragmentToCustomDetailsFragment(
                        longestAverage!!
                    )
                )
            }
            binding.tvNameAverage.text = item.name
            binding.tvDateAverage.text = SimpleDateFormat(
                "MMM dd, yyyy HH:mm",
                Locale.getDefault()
            )
                .format(item.dateCreated)
            binding.ivQualityIconAverage.setQualityImage(item.quality)
            // This card's time field shows the winning average, not the workout's total hold time.
            binding.tvTotalTimeAverage.text = maxAverage.millisToStringDateFormat()
        }


        // longest hold
        var maxHold: Long = Long.MIN_VALUE
        var longestHold: History? = null
        history.forEach { cycles ->
            val hold = cycles.cycleHistory.maxByOrNull { it.holdTime }!!.holdTime
            if (hold > maxHold) {
                maxHold = hold
                longestHold = cycles.history
            }
        }
        longestHold?.let { item ->
            applyIconColor(item, "Hold")
            binding.mcvHold.setOnClickListener {
                findNavController().navigate(
                    CustomPagerFragmentDirections.actionCustomPagerFragmentToCustomDetailsFragment(
                        longestHold!!
                    )
                )
            }
            binding.tvNameHold.text = item.name
            binding.tvDateHold.text = SimpleDateFormat(
                "MMM dd, yyyy HH:mm",
                Locale.getDefault()
            )
                .format(item.dateCreated)
            binding.ivQualityIconHold.setQualityImage(item.quality)
            // Shows the longest single hold found across all cycles.
            binding.tvTotalTimeHold.text = maxHold.millisToStringDateFormat()
        }
    }


    /**
     * type picks which card's circle and letter are set, and any other string changes nothing. The
     * name must be non-null and non-empty, because subSequence(0, 1) takes its first character
     * after uppercasing.
     */
    private fun applyIconColor(item: History, type: String) {
        when (type) {
            "Workout" -> {
                binding.colorWorkout.setImageResource(R.drawable.bg_circle)
                binding.colorWorkout.setColorFilter(
                    ContextCompat
                        .getColor(requireContext(), R.color.custom)
                )
                binding.iconTextWorkout.visibility = View.VISIBLE
                binding.iconTextWorkout.text =
                    item.name!!.uppercase(Locale.getDefault()).subSequence(0, 1)
            }
            "Hold" -> {
                binding.colorHold.setImageResource(R.drawable.bg_circle)
                binding.colorHold.setColorFilter(
                    ContextCompat
                        .getColor(requireContext(), R.color.custom)
                )
                binding.iconTextHold.visibility = View.VISIBLE
                binding.iconTextHold.text =
                    item.name!!.uppercase(Locale.getDefault()).subSequence(0, 1)
            }
            "Average" -> {
                binding.colorAverage.setImageResource(R.drawable.bg_circle)
                binding.colorAverage.setColorFilter(
                    ContextCompat
                        .getColor(requireContext(), R.color.custom)
                )
                binding.iconTextAverage.visibility = View.VISIBLE
                binding.iconTextAverage.text =
                    item.name!!.uppercase(Locale.getDefault()).subSequence(0, 1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops this fragment from holding on to the destroyed view tree.
        _binding = null
    }
}
