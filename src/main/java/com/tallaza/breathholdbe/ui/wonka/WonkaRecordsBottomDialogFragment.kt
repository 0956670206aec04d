/*
 * Shows a bottom sheet of three records picked from the given histories: the one with the largest
 * total hold time, the one whose cycles have the highest average hold, and the one containing the
 * single longest cycle hold. onCreateView inflates the binding and calls
 * findRecordsAndSetViewArgs. That method fills each record's card, tints its icon through
 * applyIconColor and makes the card open that history's details screen. The binding exists only
 * between onCreateView and onDestroyView, so every view access must happen in that window. A card
 * whose record is not found keeps its layout defaults.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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

class WonkaRecordsBottomDialogFragment(private val history: List<HistoryAndCycles>) :
    BottomSheetDialogFragment() {

    /** The system rebuilds a shown sheet through this after ending the app, when its list is gone. */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: SharedLongestFragmentBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    companion object {
        private const val WORKOUT = "Workout"
        private const val HOLD = "Hold"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps this instance, and with it the history list, across configuration changes instead
        // of having the framework recreate it through the empty no-argument constructor.
        setRetainInstance(true)
        _binding = SharedLongestFragmentBinding.inflate(inflater)

        findRecordsAndSetViewArgs()

        return binding.root
    }

    private fun findRecordsAndSetViewArgs() {
        // maxByOrNull returns the first history with the largest totalHoldTime, or null for an
        // empty list, in which case the workout card is left unfilled.
        val longestHistory = history.map { it.history }.maxByOrNull { it.totalHoldTime }
        if (longestHistory != null) {
            applyIconColor(longestHistory, WORKOUT)
            with(binding) {
                mcvWorkout.setOnClickListener {
                    findNavController().navigate(
                        WonkaPagerFragmentDirections.actionWonkaPagerFragmentToWonkaDetailsFragment(
                            longestHistory
                        )
                    )
                }
                tvNameWorkout.text = longestHistory.name
                // The pattern gives abbreviated month, two-digit day, year and 24-hour time, with
                // month names taken from the device locale.
                tvDateWorkout.text =
                    SimpleDateFormat(
                        "MMM dd, yyyy HH:mm",
                        Locale.getDefault()
                    ).format(longestHistory.dateCreated)
                ivQualityIconWorkout.setQualityImage(longestHistory.quality)
                tvTotalTimeWorkout.text = millisToStringDateFormat(longestHistory.totalHoldTime)
            }
        }

        // The average is truncated to whole millis before comparing; the first maximum wins
        var averageRecord: History? = null
        var longestAverage = Long.MIN_VALUE
        for (item in history) {
            // An empty cycle list averages to NaN, which toLong turns into 0, so such an item can
            // still win when no other average is positive. Example: holds of 1000 and 1501 average
            // 1250.5, kept as 1250.
            val average = item.cycleHistory.map { cycle -> cycle.holdTime }.average().toLong()
            if (average > longestAverage) {
                averageRecord = item.history
                longestAverage = average
            }
        }
        val longestAverageHistory = averageRecord
        if (longestAverageHistory != null) {
            // This literal must match the "Average" branch in applyIconColor; any other string
            // makes that method return without styling the icon.
            applyIconColor(longestAverageHistory, "Average")
            with(binding) {
                mcvAverage.setOnClickListener {
                    findNavController().navigate(
                        WonkaPagerFragmentDirections.actionWonkaPagerFragmentToWonkaDetailsFragment(
                            longestAverageHistory
                        )
                    )
                }
                tvNameAverage.text = longestAverageHistory.name
                tvDateAverage.text = SimpleDateFormat(
                    "MMM dd, yyyy HH:mm",
                    Locale.getDefault()
                ).format(longestAverageHistory.dateCreated)
                ivQualityIconAverage.setQualityImage(longestAverageHistory.quality)
                // Shows the truncated average hold rather than the history's total hold time.
                tvTotalTimeAverage.text = millisToStringDateFormat(longestAverage)
            }
        }

        var holdRecord: History? = null
        var longestHold = Long.MIN_VALUE
        for (item in history) {
            // Items with no cycles are skipped; the strict greater-than below keeps the earliest
            // item among equal maxima.
            val holdTime = item.cycleHistory.maxByOrNull { cycle -> cycle.holdTime }?.holdTime ?: continue
            if (holdTime > longestHold) {
                holdRecord = item.history
                longestHold = holdTime
            }
        }
        val longestHoldHistory = holdRecord
        if (longestHoldHistory != null) {
            applyIconColor(longestHoldHistory, HOLD)
            with(binding) {
                mcvHold.setOnClickListener {
                    findNavController().navigate(
                        WonkaPagerFragmentDirections.actionWonkaPagerFragmentToWonkaDetailsFragment(
                            longestHoldHistory
                        )
                    )
                }
                tvNameHold.text = longestHoldHistory.name
                tvDateHold.text = SimpleDateFormat(
                    "MMM dd, yyyy HH:mm",
                    Locale.getDefault()
                ).format(longestHoldHistory.dateCreated)
                ivQualityIconHold.setQualityImage(longestHoldHistory.quality)
                // Shows the single longest cycle hold rather than the history's total.
                tvTotalTimeHold.text = millisToStringDateFormat(longestHold)
            }
        }
    }

    private fun applyIconColor(item: History, type: String) {
        lateinit var imageView: ImageView
        lateinit var iconTextView: TextView
        // Picks the icon views of the card named by type; an unknown type returns before the
        // lateinit locals are read, which would otherwise throw.
        when (type) {
            WORKOUT -> {
                imageView = binding.colorWorkout
                iconTextView = binding.iconTextWorkout
            }
            HOLD -> {
                imageView = binding.colorHold
                iconTextView = binding.iconTextHold
            }
            "Average" -> {
                imageView = binding.colorAverage
                iconTextView = binding.iconTextAverage
            }
            else -> return
        }

        imageView.setImageResource(R.drawable.bg_circle)
        // Tints the circle drawable with the wonka colour resolved from resources.
        imageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.wonka))
        iconTextView.visibility = View.VISIBLE
        // Shows the name's first character, uppercased in the device locale, on top of the tinted
        // circle.
        iconTextView.text = item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not outlive the view, since the retained fragment can live
        // longer than its views.
        _binding = null
    }
}
