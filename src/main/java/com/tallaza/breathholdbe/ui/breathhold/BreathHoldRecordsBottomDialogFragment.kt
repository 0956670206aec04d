/*
 * A bottom sheet that takes a list of workouts with their cycles and shows three records: the
 * workout with the largest total hold time, the one with the highest average cycle hold, and the
 * one containing the single longest cycle hold. onCreateView inflates the binding and then calls
 * findRecordsAndSetViewArgs, which picks each record, fills its card and calls applyIconColor for
 * that card's circle and initial. Tapping a filled card navigates to the details screen with the
 * chosen History. All view work must happen between onCreateView and onDestroyView, while the
 * binding is set.
 */
package com.tallaza.breathholdbe.ui.breathhold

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
import com.tallaza.breathholdbe.util.setQualityImage
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list arrives only through the constructor and is not written to the arguments bundle, so it
 * exists only in this instance.
 */
class BreathHoldRecordsBottomDialogFragment(
    private val history: List<HistoryAndCycles>
) : BottomSheetDialogFragment(){
    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being recreated, which is the
        // case where the no-argument constructor left the list empty.
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedLongestFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps this instance across configuration changes, so the constructor list is not lost
        // when the activity is rebuilt.
        retainInstance = true
        _binding = SharedLongestFragmentBinding.inflate(inflater)
        findRecordsAndSetViewArgs()
        return binding.root
    }

    private fun findRecordsAndSetViewArgs() {
        val histories = history.map { it.history }
        // maxByOrNull returns the first of tied maxima and null for an empty list, in which case
        // the workout card keeps its layout defaults.
        val longestWorkout = histories.maxByOrNull { it.totalHoldTime }
        if (longestWorkout != null) {
            applyIconColor(longestWorkout, "Workout")
            binding.mcvWorkout.setOnClickListener {
                findNavController().navigate(
                    BreathHoldPagerFragmentDirections.actionBreathHoldPagerFragmentToBreathHoldDetailsFragment(longestWorkout)
                )
            }
            binding.tvNameWorkout.text = longestWorkout.name
            binding.tvDateWorkout.text =
                SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(longestWorkout.dateCreated)
            binding.ivQualityIconWorkout.setQualityImage(longestWorkout.quality)
            binding.tvTotalTimeWorkout.text = millisToStringDateFormat(longestWorkout.totalHoldTime)
        }
        // Workout with the highest average cycle hold time
        var longestAverageTime = Long.MIN_VALUE
        var longestAverageRecord: History? = null
        for (holdCycle in history) {
            // Holds of 30000, 45000 and 50000 ms average 41666.67, truncated to 41666. A workout
            // with no cycles averages NaN, which toLong turns into 0.
            val averageHoldTime = holdCycle.cycleHistory.map { it.holdTime }.average().toLong()
            // Strict comparison keeps the earlier workout on ties, and Long.MIN_VALUE lets the
            // first workout always win the first round.
            if (averageHoldTime > longestAverageTime) {
                longestAverageRecord = holdCycle.history
                longestAverageTime = averageHoldTime
            }
        }
        val longestAverage = longestAverageRecord
        if (longestAverage != null) {
            applyIconColor(longestAverage, "Average")
            binding.mcvAverage.setOnClickListener {
                findNavController().navigate(
                    BreathHoldPagerFragmentDirections.actionBreathHoldPagerFragmentToBreathHoldDetailsFragment(longestAverage)
                )
            }
            binding.tvNameAverage.text = longestAverage.name
            binding.tvDateAverage.text =
                SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(longestAverage.dateCreated)
            binding.ivQualityIconAverage.setQualityImage(longestAverage.quality)
            // This card shows the average cycle hold, not the workout's total time.
            binding.tvTotalTimeAverage.text = millisToStringDateFormat(longestAverageTime)
        }
        // Workout containing the single longest cycle hold
        var longestHoldTime = Long.MIN_VALUE
        var longestHoldRecord: History? = null
        for (holdCycle in history) {
            // Requires every workout to have at least one cycle; an empty cycle list makes
            // maxByOrNull return null and the non-null assertion throws.
            val holdTime = holdCycle.cycleHistory.maxByOrNull { it.holdTime }!!.holdTime
            if (holdTime > longestHoldTime) {
                longestHoldRecord = holdCycle.history
                longestHoldTime = holdTime
            }
        }
        val longestHold = longestHoldRecord
        if (longestHold != null) {
            applyIconColor(longestHold, "Hold")
            binding.mcvHold.setOnClickListener {
                findNavController().navigate(
                    BreathHoldPagerFragmentDirections.actionBreathHoldPagerFragmentToBreathHoldDetailsFragment(longestHold)
                )
            }
            binding.tvNameHold.text = longestHold.name
            binding.tvDateHold.text =
                SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(longestHold.dateCreated)
            binding.ivQualityIconHold.setQualityImage(longestHold.quality)
            // This card shows the single longest cycle hold.
            binding.tvTotalTimeHold.text = millisToStringDateFormat(longestHoldTime)
        }
    }

    private fun applyIconColor(
        item: History,
        type: String
    ) {
        // The type must match one of the three strings exactly, or nothing is changed.
        when(type) {
            "Workout" -> {
                binding.colorWorkout.setImageResource(R.drawable.bg_circle)
                binding.colorWorkout.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.breathhold
                    )
                )
                binding.iconTextWorkout.visibility = View.VISIBLE
                // Takes the first character of the upper-cased name for the circle's label; an
                // empty name makes subSequence(0, 1) throw.
                binding.iconTextWorkout.text =
                    item.name.uppercase(
                        Locale.getDefault()
                    ).subSequence(0, 1)
            }
            "Hold" -> {
                binding.colorHold.setImageResource(R.drawable.bg_circle)
                binding.colorHold.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.breathhold
                    )
                )
                binding.iconTextHold.visibility = View.VISIBLE
                binding.iconTextHold.text =
                    item.name.uppercase(
                        Locale.getDefault()
                    ).subSequence(0, 1)
            }
            "Average" -> {
                binding.colorAverage.setImageResource(R.drawable.bg_circle)
                binding.colorAverage.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(), R.color.breathhold
                    )
                )
                binding.iconTextAverage.visibility = View.VISIBLE
                binding.iconTextAverage.text =
                    item.name.uppercase(
                        Locale.getDefault()
                    ).subSequence(0, 1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // itself is retained.
        _binding = null
    }
}
