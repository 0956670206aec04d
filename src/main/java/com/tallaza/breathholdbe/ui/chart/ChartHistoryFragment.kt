/*
 * Shows a workout type's history as a bar chart in a fragment, letting the user pick the metric to
 * plot, how many records to show and, when opened from navigation, the workout type. Startup reads
 * the navigation args, asks the view model to load history for that type, and registers the
 * fragment as the chart's selection listener. When the full history arrives, the chart-type and
 * show-last spinners are rebuilt. Their selections feed filters back into the view model, and each
 * filteredHistory emission redraws the bars. The fields chartType and historyType are written by
 * spinner callbacks and read later when bars are built, coloured and tapped.
 */
package com.tallaza.breathholdbe.ui.chart

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.ChartHistoryFragmentBinding
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.dateToString
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import kotlinx.coroutines.launch

/**
 * Implements OnChartValueSelectedListener so that taps on bars in bcProgress arrive in
 * onValueSelected and onNothingSelected.
 */
class ChartHistoryFragment : Fragment(), OnChartValueSelectedListener{

    /**
     * Backing field for the view binding; it is only non-null between onCreateView and
     * onDestroyView, and reading binding outside that window throws.
     */
    private var _binding: ChartHistoryFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * The factory passes in the repository obtained from the application, so the view model can
     * only be created once the fragment is attached to an activity.
     */
    private val viewModel: ChartHistoryViewModel by viewModels {
        ChartHistoryViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    private val args: ChartHistoryFragmentArgs by navArgs()

    /**
     * Holds the display text of the chosen chart_type_array item; getAccurateChartFor compares it
     * to the array to pick which History field becomes bar height.
     */
    private var chartType = ""
    /**
     * Starts as the navigation argument and is replaced by the workout spinner; setChartData, the
     * tap handler and navigation all read it.
     */
    private var historyType: WorkoutHistoryType? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = ChartHistoryFragmentBinding.inflate(inflater)

        // The load is requested in setViewArgs before the observers are attached in
        // setObservables.
        setViewArgs()
        setClickListeners()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        // Every emission of the full history reinstalls both spinners' adapters and listeners; a
        // Spinner reports its initial selection after an adapter is set, which is what first
        // assigns chartType and applies the show-last filter.
        viewModel.history.observe(viewLifecycleOwner){
            setChartForSpinner()
            setShowSpinner()
        }

        viewModel.filteredHistory.observe(viewLifecycleOwner){
            // Detail texts are cleared because the bar they described may not exist in the new
            // list.
            clearTextFields()
            setChartData(it)

        }
    }

    private fun clearTextFields() {
        binding.tvRecord.text = ""
        binding.tvName.text = ""
        binding.tvDate.text = ""
    }

    private fun setClickListeners() {
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setViewArgs() {
        historyType = args.type

        // Only a fromNav entry lets the user switch workout type; otherwise the workout card is
        // hidden and args.type stays fixed.
        if (args.fromNav){
            setWorkoutSpinner()
        } else {
            binding.mcvWorkout.visibility = View.GONE
        }

        viewModel.getAccurateHistoryDB(historyType!!)
        binding.bcProgress.setOnChartValueSelectedListener(this)
    }

    private fun setChartData(history: List<History>) {
        // Bars are placed at 1-based x positions: list index 0 becomes x=1, so three records give
        // bars at x=1, 2 and 3.
        val values = ArrayList<BarEntry>()

        for ((index, s) in history.withIndex()){
            val value = getAccurateChartFor(s)
            values.add(BarEntry((index + 1).toFloat(), value.toFloat()))
        }

        // The label never shows because setChartOutlook disables the legend.
        val set = BarDataSet(values, "No Label")

        setAccurateColor(set, historyType!!)


        val dataSets = ArrayList<IBarDataSet>()

        dataSets.add(set)

        val data = BarData(dataSets)

        data.setValueTextSize(10f)
        data.setValueTextColor(Color.WHITE)

        // Bar heights are millisecond values, so labels go through millisToStringDateFormat after
        // truncating the float to Long.
        data.setValueFormatter(object : ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
                return millisToStringDateFormat(value.toLong())
            }
        })

        data.barWidth = 0.9f

        binding.bcProgress.data = data
        // Dropping any previous highlight keeps the chart consistent with the detail texts just
        // cleared.
        binding.bcProgress.highlightValues(null)
        binding.bcProgress.notifyDataSetChanged()
        binding.bcProgress.invalidate()

        // Styling is reapplied on every data change, which also restarts the 1500 ms animations.
        setChartOutlook()



    }

    private fun getAccurateChartFor(history: History): Long {
        // The match is by position in chart_type_array: item 0 plots totalHoldTime, 1
        // singleLongestHoldTime, 2 averageHoldTime, and any other text, including a fourth item,
        // averageContractionStarted.
        val resArray = resources.getStringArray(R.array.chart_type_array)

        return when {
            chartType == resArray[0] -> {
                history.totalHoldTime
            }
            chartType == resArray[1] -> {
                history.singleLongestHoldTime
            }
            chartType == resArray[2] -> {
                history.averageHoldTime
            }
            else -> {
                history.averageContractionStarted
            }
        }


    }

    /**
     * Sets the bar colour from a colour resource chosen per workout type.
     */
    private fun setAccurateColor(barDataSet: BarDataSet, type: WorkoutHistoryType) {
        when(type){
            WorkoutHistoryType.BREATHEHOLD ->{
                barDataSet.color = ContextCompat.getColor(requireContext(), R.color.breathhold)
            }
            WorkoutHistoryType.WONKA ->{
                barDataSet.color = ContextCompat.getColor(requireContext(), R.color.wonka)
            }
            WorkoutHistoryType.O2 ->{
                barDataSet.color = ContextCompat.getColor(requireContext(), R.color.o2)
            }
            WorkoutHistoryType.CO2 ->{
                barDataSet.color = ContextCompat.getColor(requireContext(), R.color.co2)
            }
            WorkoutHistoryType.CUSTOM ->{
                barDataSet.color = ContextCompat.getColor(requireContext(), R.color.custom)
            }
            WorkoutHistoryType.BREATHING ->{
                TODO()
            }
            WorkoutHistoryType.BESTTIME ->{
                barDataSet.color = ContextCompat.getColor(requireContext(), R.color.best_time)
            }

        }
    }

    private fun setChartForSpinner() {
        binding.sType.let { spinner ->
            ArrayAdapter.createFromResource(
                requireContext(),
                R.array.chart_type_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = adapter
            }
            // Restores the last saved chart-type position; the listener saves each new position,
            // then sets chartType before calling chartForUpdate so that whatever the call triggers
            // sees the new metric.
            spinner.setSelection(PrefUtil.getChartForPosition(requireContext()))
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    PrefUtil.setChartForPosition(requireContext(), p2)
                    chartType = p0?.getItemAtPosition(p2).toString()
                    viewModel.chartForUpdate()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }
    }

    private fun setShowSpinner() {
        binding.sShow.let { spinner ->
            ArrayAdapter.createFromResource(
                requireContext(),
                R.array.chart_show_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = adapter
            }

            // Restores the saved show-last position; the listener below decides whether that
            // choice may be applied.
            spinner.setSelection(PrefUtil.getShowLastPosition(requireContext()))

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // Check if the premium version is enabled.
                    val showLast = getAccurateShowNumber(p2)

                    // Only the first option (7) is allowed without premium: e.g. position 2 maps
                    // to 60, so a non-premium user is sent to premiumFragment and neither the
                    // position is saved nor the filter changed.
                    if (showLast != 7 && !PrefUtil.getHavePremiumVersion(requireContext())){
                        // Navigate to premium
                        findNavController().navigate(R.id.premiumFragment)
                    } else {
                        filterHistoryByShowLast(p2, showLast)
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }
    }

    /**
     * Saving the position first means the next rebuild of this spinner restores it.
     */
    private fun filterHistoryByShowLast(position: Int, showLastNumber: Int?) {
        PrefUtil.setShowLastPosition(requireContext(), position)
        viewModel.showLastFilter(showLastNumber)
    }

    /**
     * Maps spinner position to the number given to showLastFilter: 0→7, 1→30, 2→60, 3→180, and any
     * higher position gives null.
     */
    private fun getAccurateShowNumber(position: Int): Int? {
        return when(position){
            0 ->{
                7
            }
            1 ->{
                30
            }
            2 ->{
                60
            }
            3 ->{
                180
            }
            else ->{
                null
            }

        }
    }

    private fun setWorkoutSpinner() {
        binding.sWorkout.let { spinner ->
            ArrayAdapter.createFromResource(
                requireContext(),
                R.array.chart_workout_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = adapter
            }

            // Uses the enum ordinal as the spinner position, and the listener maps back with
            // values()[p2], so chart_workout_array must list items in WorkoutHistoryType
            // declaration order.
            spinner.setSelection(args.type.ordinal)

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    historyType = WorkoutHistoryType.values()[p2]
                    Log.d("Chart", historyType.toString())

                    // Reloading for the new type feeds the history observer, which rebuilds the
                    // other two spinners.
                    viewModel.getAccurateHistoryDB(historyType!!)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }
    }

    private fun setChartOutlook() {
        binding.bcProgress.let { bc ->
            // Background and outlook
            bc.setDrawBarShadow(false)
            bc.setDrawValueAboveBar(true)

            bc.description.isEnabled = false
            // Caps at 10 the number of visible entries for which value labels are drawn above the
            // bars.
            bc.setMaxVisibleValueCount(10)
            bc.setPinchZoom(false)

            bc.setDrawGridBackground(false)

            bc.animateX(1500)
            bc.animateY(1500)

            // X Axis
            bc.xAxis.let { xAxis ->
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setDrawGridLines(false)
                // Granularity 1 keeps x labels on whole numbers, matching the integer positions
                // given to bars in setChartData.
                xAxis.granularity = 1f
                xAxis.setLabelCount(7)

                xAxis.textColor = Color.WHITE

            }

            // YAxis
            bc.axisLeft.let { yAxis ->
                yAxis.setLabelCount(8, false)
                yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
                yAxis.spaceTop = 15f
                // Both y axes start at zero and format ticks as durations in the same way as the
                // bar labels.
                yAxis.axisMinimum = 0f

                yAxis.textColor = Color.WHITE

                yAxis.valueFormatter = object : ValueFormatter(){
                    override fun getFormattedValue(value: Float): String {
                        return millisToStringDateFormat(value.toLong())
                    }
                }
            }

            bc.axisRight.let { yAxisRight ->
                yAxisRight.setDrawGridLines(false)
                yAxisRight.setLabelCount(8, false)
                yAxisRight.spaceTop = 15f
                yAxisRight.axisMinimum = 0f

                yAxisRight.textColor = Color.WHITE

                yAxisRight.valueFormatter = object : ValueFormatter(){
                    override fun getFormattedValue(value: Float): String {
                        return millisToStringDateFormat(value.toLong())
                    }
                }
            }

            bc.legend.let { l ->
                l.isEnabled = false
            }


        }
    }

    override fun onNothingSelected() {

    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // The record text is the bar height, i.e. the value of the metric currently chosen in the
        // chart-type spinner.
        binding.tvRecord.text = millisToStringDateFormat(e?.y!!.toLong())

        // Underlines the name to mark it as a link to the record's details.
        binding.tvName.paintFlags = binding.tvName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Index is x - 1, the reverse of the offset used when the entries were built in
        // setChartData. Read when the bar is selected, so a later change of the filtered list does
        // not alter which entry is opened when tapped.
        val history = viewModel.filteredHistory.value?.get(e.x.toInt() - 1)!!
        binding.tvName.text = history.name

        binding.tvDate.text = dateToString(history.dateCreated)

        // A new listener replaces the old one on each selection, so tapping the name always opens
        // the most recently selected record.
        binding.tvName.setOnClickListener{

            val bundle = bundleOf("history" to history)
            navigateToAppropriateDestination(bundle)

        }
    }

    /**
     * Picks the details destination from historyType and passes the History under the key
     * "history".
     */
    private fun navigateToAppropriateDestination(bundle: Bundle) {

        when(historyType ?: throw NotImplementedError()){
            WorkoutHistoryType.BREATHEHOLD -> {
                findNavController().navigate(R.id.breathHoldDetailsFragment, bundle)
            }
            WorkoutHistoryType.WONKA -> {
                findNavController().navigate(R.id.wonkaDetailsFragment, bundle)
            }
            WorkoutHistoryType.O2 -> {
                findNavController().navigate(R.id.o2DetailsFragment, bundle)
            }
            WorkoutHistoryType.CO2 -> {
                findNavController().navigate(R.id.CO2DetailsFragment, bundle)
            }
            WorkoutHistoryType.CUSTOM -> {
                findNavController().navigate(R.id.customDetailsFragment, bundle)
            }
            WorkoutHistoryType.BREATHING -> {
                TODO()
            }
            // For best times the record is looked up by id with the suspend call findBestTime
            // inside the view's lifecycle scope, so the lookup is cancelled if the view is
            // destroyed first; the result is sent to the details screen instead of the tapped
            // entry.
            WorkoutHistoryType.BESTTIME -> viewLifecycleOwner.lifecycleScope.launch {
                val bestTime = viewModel.findBestTime((bundle["history"] as History).id)
                findNavController().navigate(R.id.bestTimeDetailsFragment, bundleOf("history" to bestTime))
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding drops references to the destroyed views; onCreateView inflates a
        // fresh one if the view is recreated.
        _binding = null
    }
}
