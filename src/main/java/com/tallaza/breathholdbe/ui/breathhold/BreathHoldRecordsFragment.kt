/*
 * Shows summary statistics and a list of past breath-hold workouts, reading both from a view model
 * shared across the activity and built from the holds repository. onCreateView inflates the
 * binding, attaches the list adapter and only then registers observers. Each history emission
 * fills the totals and average-feel views, passes the history to the view model's prepareItems,
 * and wires the link that opens the records dialog. A separate recordItems stream replaces the
 * adapter's data. The binding is valid only between onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRecordsFragmentBinding
import com.tallaza.breathholdbe.domain.history.HistoryAndCycles
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathhold.adapters.BreathHoldRecordAdapter
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.SharedBreathHoldHistoryRecordViewModel
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.SharedBreathHoldHistoryRecordViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class BreathHoldRecordsFragment : Fragment() {

    /**
     * Backing field for the view binding; it is null outside the view lifecycle.
     */
    private var _binding: SharedRecordsFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments in the same activity get the same instance; the
     * factory lambda runs only when no instance exists yet.
     */
    private val viewModel: SharedBreathHoldHistoryRecordViewModel by activityViewModels {
        val repository = HoldsRepository.getRepository(requireActivity().application)
        SharedBreathHoldHistoryRecordViewModelFactory(repository)
    }

    /**
     * Created with the fragment, not the view, so it outlives each view; onDestroyView detaches it
     * for that reason.
     */
    private val adapter = BreathHoldRecordAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRecordsFragmentBinding.inflate(inflater)

        binding.apply {
            rvRecords.adapter = this@BreathHoldRecordsFragment.adapter
        }

        // Runs after the binding is set, because the observer callbacks write to binding views.
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so they
        // never reach a null binding.
        viewModel.history.observe(viewLifecycleOwner) {
            it?.let { history ->

                setViewRecords(history)
                viewModel.prepareItems(history)

                if (history.isNotEmpty()) {
                    binding.tvViewRecords.visibility = View.VISIBLE
                    // The listener is replaced on every emission, so the dialog always receives
                    // the latest history list.
                    binding.tvViewRecords.setOnClickListener {
                        val dialogFragment = BreathHoldRecordsBottomDialogFragment(history)
                        dialogFragment.show(parentFragmentManager, TAG)
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the link's space in the layout when there
                    // are no workouts.
                    binding.tvViewRecords.visibility = View.INVISIBLE
                }
            }
        }

        viewModel.recordItems.observe(viewLifecycleOwner) {
            it?.let {
                adapter.data = it
                // Redraws every row, since the whole list is replaced.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setViewRecords(history: List<HistoryAndCycles>) {
        // Adds up each workout's hold time, for example 30000 and 45000 give 75000, which is then
        // formatted for display.
        val totalTime = history.map { historyAndCycles ->
            historyAndCycles.history.totalHoldTime
        }.sum()
        binding.tvTotalTimeTime.text = getString(R.string.total_hold_time, totalTime.millisToStringDateFormat())

        binding.tvTotalWorkouts.text = getString(R.string.total_workouts_number, history.size.toString())

        // A quality of -1 means the workout was not rated
        val filteredHistory = history.filter { it.history.quality != -1 }
        // Unrated workouts are excluded, so qualities 3, -1 and 4 average to 3.5, which roundToInt
        // turns into 4.
        val averageQuality = filteredHistory.map { historyAndCycles ->
            historyAndCycles.history.quality
        }.average()

        // average() of an empty list is NaN, which happens when there is no history or none of it
        // is rated; both feel views are then hidden.
        if (!averageQuality.isNaN()) {
            binding.tvAverageFeel.visibility = View.VISIBLE
            binding.tvAverageFeelText.visibility = View.VISIBLE
            binding.tvAverageFeel.setQualityImage(averageQuality.roundToInt())
        } else {
            binding.tvAverageFeel.visibility = View.GONE
            binding.tvAverageFeelText.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter so it does not keep the destroyed RecyclerView referenced.
        binding.rvRecords.adapter = null
        _binding = null
    }

    companion object {
        /**
         * Tag under which the records dialog is shown in the parent fragment manager.
         */
        private val TAG = javaClass.simpleName
        fun newInstance() = BreathHoldRecordsFragment()
    }
}
