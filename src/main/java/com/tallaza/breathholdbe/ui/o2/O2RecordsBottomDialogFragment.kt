/*
 * Shows a bottom sheet with three record cards picked from a list of O2 workouts and their cycles:
 * the workout with the largest total hold time, the one with the highest mean cycle hold, and the
 * one containing the single longest cycle hold. onCreateView inflates the binding and calls
 * findRecordsAndSetViewArgs, which scans the list once per record and, for each winner, calls
 * applyIconColor and fills the card's name, date, quality icon and time. Tapping a card opens the
 * O2 details screen for that workout. Views are touched only between onCreateView and
 * onDestroyView, while the binding is set.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
 * The workout list comes in through the constructor and is held only in this instance, not in the
 * fragment arguments.
 */
class O2RecordsBottomDialogFragment(private val history: List<HistoryAndCycles>) :
    BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedLongestFragmentBinding? = null
    /**
     * Throws if read before onCreateView sets the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps this instance, and with it the constructor list, across configuration changes such
        // as rotation.
        setRetainInstance(true)
        _binding = SharedLongestFragmentBinding.inflate(inflater)

        // Must run after the binding is assigned, since every step below writes into its views.
        findRecordsAndSetViewArgs()

        return binding.root
    }


    private fun findRecordsAndSetViewArgs() {
        // maxByOrNull returns null for an empty list, which leaves this card unfilled; on equal
        // totals the first workout in the list wins.
        val tempLongestWorkout = history.map { it.history }.maxByOrNull { it.totalHoldTime }
        tempLongestWorkout?.let { longestWorkout ->

            applyIconColor(longestWorkout, "Workout")

            // The listener captures this workout, so a tap always opens the record shown at build
            // time.
            binding.mcvWorkout.setOnClickListener {
                findNavController().navigate(
                    O2PagerFragmentDirections.actionO2PagerFragmentToO2DetailsFragment(
                        longestWorkout
                    )
                )
            }
            binding.tvNameWorkout.text = longestWorkout.name
            binding.tvDateWorkout.text = SimpleDateFormat(
                "MMM dd, yyyy HH:mm", Locale.getDefault()
            ).format(longestWorkout.dateCreated)
            binding.ivQualityIconWorkout.setQualityImage(longestWorkout.quality)
            binding.tvTotalTimeWorkout.text =
                longestWorkout.totalHoldTime.millisToStringDateFormat()
        }

        // Long.MIN_VALUE lets the first workout win the strict comparison below.
        var tempLongestAverageDuration = Long.MIN_VALUE
        var tempLongestAverageWorkout: History? = null
        history.forEach { it ->
            val average = it.cycleHistory.map { r -> r.holdTime }.average().toLong()
            // Strict greater-than keeps the earlier workout when two averages are equal.
            if (average > tempLongestAverageDuration) {
                tempLongestAverageDuration = average
                tempLongestAverageWorkout = it.history

            }
        }
        tempLongestAverageWorkout?.let { longestAverage ->
            applyIconColor(longestAverage, "Average")
            binding.mcvAverage.setOnClickListener {
                findNavController().navigate(
                    O2PagerFragmentDirections.actionO2PagerFragmentToO2DetailsFragment(
                        longestAverage
                    )
                )
            }
            binding.tvNameAverage.text = longestAverage.name
            binding.tvDateAverage.text = SimpleDateFormat(
                "MMM dd, yyyy HH:mm", Locale.getDefault()
            ).format(longestAverage.dateCreated)
            binding.ivQualityIconAverage.setQualityImage(longestAverage.quality)
            // Shows the winning mean cycle hold, not the workout's total.
            binding.tvTotalTimeAverage.text = tempLongestAverageDuration.millisToStringDateFormat()
        }

        var tempLongestHoldDuration = Long.MIN_VALUE
        var tempLongestHoldWorkout: History? = null
        history.forEach {
            val maxLongestHoldDuration =
                it.cycleHistory.maxByOrNull { r -> r.holdTime }!!.holdTime
            if (maxLongestHoldDuration > tempLongestHoldDuration) {
                tempLongestHoldDuration = maxLongestHoldDuration
                tempLongestHoldWorkout = it.history
            }
        }

        // Null only when the history list is empty, so the hold card stays unfilled.
        tempLongestHoldWorkout?.let { longestHold ->

            applyIconColor(longestHold, "Hold")

            binding.mcvHold.setOnClickListener {
                findNavController().navigate(
                    O2PagerFragmentDirections.actionO2PagerFragmentToO2DetailsFragment(
                        longestHold
                    )
                )
            }
            binding.tvNameHold.text = longestHold.name
            binding.tvDateHold.text = SimpleDateFormat(
                "MMM dd, yyyy HH:mm", Locale.getDefault()
            ).format(longestHold.dateCreated)
            binding.ivQualityIconHold.setQualityImage(longestHold.quality)
            binding.tvTotalTimeHold.text = tempLongestHoldDuration.millisToStringDateFormat()
        }
    }

    /**
     * The type string picks which card's circle and letter to set; a string other than the three
     * handled ones changes nothing.
     */
    private fun applyIconColor(item: History, type: String) {
        when (type) {
            "Workout" -> {
                binding.colorWorkout.setImageResource(R.drawable.bg_circle)
                // Tints the circle drawable with the O2 colour so the icon shows that colour.
                binding.colorWorkout.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.o2
                    )
                )
                binding.iconTextWorkout.isVisible = true
                // Shows the first character of the workout name in upper case for the device
                // locale.
                binding.iconTextWorkout.text =
                    item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
            }
            "Hold" -> {
                binding.colorHold.setImageResource(R.drawable.bg_circle)
                binding.colorHold.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.o2
                    )
                )
                binding.iconTextHold.isVisible = true
                binding.iconTextHold.text =
                    item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
            }
            "Average" -> {
                binding.colorAverage.setImageResource(R.drawable.bg_circle)
                binding.colorAverage.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.o2
                    )
                )
                binding.iconTextAverage.isVisible = true
                binding.iconTextAverage.text =
                    item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so destroyed views are not held while the fragment instance lives
        // on.
        _binding = null
    }
}
