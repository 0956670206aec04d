/*
 * Shows one saved history's heart-rate summary and chart in a bottom sheet. The history travels in
 * the fragment arguments. onCreateView reads it, fills in the maximum, minimum and average texts,
 * and styles the chart with lineCartOutlook. It then decodes the stored JSON heart-rate points and
 * plots them with setHrChartData. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.tallaza.breathholdbe.customclasses

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.MonitorsChartsHistoryFragmentBinding
import com.tallaza.breathholdbe.domain.history.BaseHistory
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class MonitorsChartsHistoryBottomDialogFragment() : BottomSheetDialogFragment() {
    /** Kept in the arguments, so a sheet rebuilt after the app was ended shows the same history. */
    private val history: BaseHistory get() = requireArguments().getParcelable<Parcelable>("history") as BaseHistory

    /**
     * Callers use this to pass a history; the empty constructor remains so the system can recreate
     * the fragment from its arguments alone.
     */
    constructor(history: BaseHistory) : this() {
        arguments = bundleOf("history" to history as Parcelable)
    }

    private var _binding: MonitorsChartsHistoryFragmentBinding? = null
    /**
     * Reading this outside the span between onCreateView and onDestroyView throws, because
     * _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Keeps this instance across configuration changes.
        retainInstance = true
        _binding = MonitorsChartsHistoryFragmentBinding.inflate(inflater)
        binding.tvMaxHr.text = getString(R.string.max_hr, history.maxHr)
        binding.tvMinHr.text = getString(R.string.min_hr, history.minHr)
        binding.tvAvgHr.text = getString(R.string.avg_hr, history.averageHr)
        lineCartOutlook()
        // hrValues holds a JSON array that Gson maps back into chart Entry objects, which keep
        // their original point order.
        val arr: Array<Entry> = Gson().fromJson(history.hrValues, Array<Entry>::class.java)
        setHrChartData(arr.toList())
        return binding.root
    }

    private fun setHrChartData(values: List<Entry>) {
        val set1 = LineDataSet(values, getString(R.string.bpm))
        set1.setDrawValues(false)
        set1.setDrawFilled(true)
        set1.lineWidth = 3f
        // A radius of 0 hides the per-point circles, which leaves a plain filled line.
        set1.circleRadius = 0f
        set1.setDrawCircleHole(false)
        set1.fillColor = Color.RED
        set1.color = Color.RED
        set1.setCircleColor(Color.RED)
        // Once a fill drawable is set, the chart fills the area under the line with it instead of
        // the plain fillColor.
        set1.fillDrawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.fade_red)
        val data = LineData(set1)
        binding.lcHeartRateData.data = data
    }

    private fun lineCartOutlook() {
        binding.lcHeartRateData.xAxis.labelRotationAngle = 0f
        binding.lcHeartRateData.legend.textColor = Color.WHITE
        binding.lcHeartRateData.xAxis.textColor = Color.WHITE
        binding.lcHeartRateData.axisLeft.textColor = Color.WHITE
        binding.lcHeartRateData.description.textColor = Color.WHITE
        binding.lcHeartRateData.axisRight.textColor = Color.WHITE
        // Draws the line progressively along x over 1800 ms, starting slowly.
        binding.lcHeartRateData.animateX(1800, Easing.EaseInExpo)

        binding.lcHeartRateData.setTouchEnabled(true)
        binding.lcHeartRateData.setPinchZoom(true)

        val xAxis = binding.lcHeartRateData.xAxis
        // Asks for about 8 labels; false lets the chart pick round positions instead of forcing
        // exactly 8.
        xAxis.setLabelCount(8, false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps labels at least one second apart, so zooming in does not repeat
        // the same formatted time.
        xAxis.granularity = 1f
        xAxis.axisMinimum = 0f
        xAxis.valueFormatter = object : ValueFormatter() {
            // x values are seconds, the date format expects millis
            override fun getFormattedValue(value: Float): String {
                return value.toLong().times(1000).millisToStringDateFormat()
            }
        }
        binding.lcHeartRateData.description.text = getString(R.string.heart_rate)
        val marker = HrCustomMarker(this.requireContext(), R.layout.hr_marker_view)
        binding.lcHeartRateData.marker = marker
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view while the
        // fragment itself stays alive.
        _binding = null
    }
}
