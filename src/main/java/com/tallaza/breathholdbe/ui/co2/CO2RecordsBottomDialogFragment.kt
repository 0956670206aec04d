/*
 * Shows a bottom sheet with three CO2 records picked from the history list passed to the
 * constructor: the session with the largest total hold time, the session with the highest mean
 * cycle hold, and the session containing the single longest cycle hold. onCreateView inflates the
 * shared layout and fills all three cards in one pass through findRecordsAndSetViewArgs, which
 * calls applyIconColor for each card's tinted circle and initial. Tapping a filled card navigates
 * to the CO2 details screen for that session. The binding exists only between onCreateView and
 * onDestroyView, so view updates must stay inside that window.
 */
package com.tallaza.breathholdbe.ui.co2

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

class CO2RecordsBottomDialogFragment(private val history: List<HistoryAndCycles>) :
    BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedLongestFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps this fragment instance across configuration changes, so the history list held by
        // the constructor survives when the view is rebuilt.
        retainInstance = true
        _binding = SharedLongestFragmentBinding.inflate(inflater)
        // Must run after the binding is assigned, since it writes straight into the inflated
        // views.
        findRecordsAndSetViewArgs()
        return binding.root
    }

    /**
     * Scans the history three separate times, once per record, and fills a card only when that
     * scan produced a session; otherwise the card keeps its layout defaults.
     */
    private fun findRecordsAndSetViewArgs() {
        //Handle Longest Workout
        val longestWorkout = history.map { it.history }.maxByOrNull { it.totalHoldTime }

        // Null only when the history list is empty, because maxByOrNull returns null for an empty
        // list and the first maximum on ties.
        if (longestWorkout != null) {
            applyIconColor(longestWorkout, "Workout")
            binding.mcvWorkout.setOnClickListener {
                findNavController().navigate(
                    CO2PagerFragmentDirections.actionCO2PagerFragmentToCO2DetailsFragment(
                        longestWorkout
                    )
                )
            }
            binding.apply {
                tvNameWorkout.text = longestWorkout.name
                tvDateWorkout.text =
                    SimpleDateFormat(
                        "MMM dd, yyyy HH:mm",
                        Locale.getDefault()
                    ).format(longestWorkout.dateCreated)
                ivQualityIconWorkout.setQualityImage(longestWorkout.quality)
                tvTotalTimeWorkout.text =
                    millisToStringDateFormat(
                        longestWorkout.totalHoldTime
                    )
            }
        }
        //Handle Longest Average
        var longestAverage: History? = null
        // Starting at Long.MIN_VALUE means the first session always replaces it. The strict
        // comparison below keeps the earliest session when averages tie.
        var longestAverageValue = Long.MIN_VALUE
        for (cycles in history) {
            // For example, holds of 30000 and 45000 ms average to 37500.0, which toLong truncates
            // to 37500. An empty cycle list averages to NaN, which toLong turns into 0.
            val average = cycles.cycleHistory.map { it.holdTime }.average().toLong()
            if (average > longestAverageValue) {
                longestAverageValue = average
                longestAverage = cycles.history
            }
        }

        longestAverage?.let { item ->
            applyIconColor(item, "Average")
            binding.mcvAverage.setOnClickListener {
                findNavController().navigate(
                    CO2PagerFragmentDirections.actionCO2PagerFragmentToCO2DetailsFragment(
                        item
                    )
                )
            }
            binding.apply {
                tvNameAverage.text = item.name
                tvDateAverage.text =
                    SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
                        .format(item.dateCreated)
                ivQualityIconAverage.setQualityImage(item.quality)
                // Shows the computed mean cycle hold rather than the session's total hold time.
                tvTotalTimeAverage.text =
                    millisToStringDateFormat(longestAverageValue)
            }

        }

        //Handle Longest Hold
        var longestHold: History? = null
        // Same rule as the average: the first session always wins over MIN_VALUE, and ties keep
        // the earlier session.
        var longestHoldValue = Long.MIN_VALUE

        for (cycles in history) {
            // Takes the session's longest single cycle hold, so a session with holds of 60000 and
            // 90000 ms competes with 90000.
            val currentHoldLength = cycles.cycleHistory.maxByOrNull {
                it.holdTime
            }!!.holdTime
            if (currentHoldLength > longestHoldValue) {
                longestHoldValue = currentHoldLength
                longestHold = cycles.history
            }
        }

        longestHold?.let { item ->
            applyIconColor(item, "Hold")
            binding.mcvHold.setOnClickListener {
                findNavController().navigate(
                    CO2PagerFragmentDirections.actionCO2PagerFragmentToCO2DetailsFragment(
                        item
                    )
                )
            }
            binding.apply {
                tvNameHold.text = item.name
                tvDateHold.text =
                    SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
                        .format(item.dateCreated)
                ivQualityIconHold.setQualityImage(item.quality)
                tvTotalTimeHold.text =
                    millisToStringDateFormat(longestHoldValue)
            }
        }
    }

    /**
     * The type string selects which card's circle and initial to fill; any other string leaves
     * every card unchanged. The circle is tinted with the co2 color.
     */
    private fun applyIconColor(item: History, type: String) {
        when (type) {
            "Workout" -> {
                binding.colorWorkout.setImageResource(R.drawable.bg_circle)
                binding.colorWorkout.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.co2
                    )
                )
                binding.iconTextWorkout.visibility = View.VISIBLE
                // Upper-cases the name in the default locale and keeps only its first character as
                // the circle's label.
                binding.iconTextWorkout.text = item.name.uppercase(Locale.getDefault()).subSequence(0,1)
            }
            "Hold" -> {
                binding.colorHold.setImageResource(R.drawable.bg_circle)
                binding.colorHold.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.co2
                    )
                )
                binding.iconTextHold.visibility = View.VISIBLE
                binding.iconTextHold.text = item.name.uppercase(Locale.getDefault()).subSequence(0,1)
            }
            "Average" -> {
                binding.colorAverage.setImageResource(R.drawable.bg_circle)
                binding.colorAverage.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.co2
                    )
                )
                binding.iconTextAverage.visibility = View.VISIBLE
                binding.iconTextAverage.text = item.name.uppercase(Locale.getDefault()).subSequence(0,1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not held; the binding getter throws if
        // used after this.
        _binding = null
    }
}
