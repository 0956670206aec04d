/*
 * Shows totals and a list of O2 training records drawn from a ViewModel shared with the host
 * activity. onCreateView inflates the binding, attaches the adapter and registers two observers.
 * The o2History observer fills in the totals, asks the ViewModel to prepare list items, and shows
 * or hides the "view records" link. The recordItems observer then pushes those prepared items into
 * the adapter. The binding is valid only between onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.o2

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
import com.tallaza.breathholdbe.ui.o2.adapters.O2RecordAdapter
import com.tallaza.breathholdbe.ui.o2.viewmodels.SharedO2HistoryRecordViewModel
import com.tallaza.breathholdbe.ui.o2.viewmodels.SharedO2HistoryRecordViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class O2RecordsFragment : Fragment() {

    companion object {
        fun newInstance() = O2RecordsFragment()
        val TAG = this.javaClass.simpleName
    }

    private var _binding: SharedRecordsFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: SharedRecordsFragmentBinding
        get() = _binding!!

    /**
     * activityViewModels scopes the instance to the activity, so other fragments of that activity
     * see the same history; the factory runs only when no instance exists yet.
     */
    private val viewModel: SharedO2HistoryRecordViewModel by activityViewModels {
        SharedO2HistoryRecordViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    private val adapter = O2RecordAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRecordsFragmentBinding.inflate(inflater)

        binding.rvRecords.adapter = adapter
        setObservables()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached here before
        // the binding is dropped.
        binding.rvRecords.adapter = null
        _binding = null
    }

    private fun setObservables() {
        // Observing with viewLifecycleOwner stops callbacks after onDestroyView, so the binding
        // reads inside them stay valid.
        viewModel.o2History.observe(viewLifecycleOwner) { history ->
            history?.let {
                setViewRecords(history)
                // The prepared list comes back asynchronously through recordItems, observed below,
                // not as a return value.
                viewModel.prepareItems(history)
                if (history.isNotEmpty()) {
                    binding.tvViewRecords.visibility = View.VISIBLE
                    binding.tvViewRecords.setOnClickListener {
                        // The dialog gets the history list from this emission; each new emission
                        // replaces the click listener with one holding the newer list.
                        O2RecordsBottomDialogFragment(history).show(parentFragmentManager, TAG)
                    }
                } else {
                    binding.tvViewRecords.visibility = View.INVISIBLE
                }
            }
        }

        viewModel.recordItems.observe(viewLifecycleOwner) { records ->
            records?.let {
                adapter.data = records
                // The whole list is redrawn on each update because no diffing is done.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setViewRecords(history: List<HistoryAndCycles>) {
        // Set total hold time
        val totalHoldTime = history.sumOf { it.history.totalHoldTime }
        binding.tvTotalTimeTime.text =
            getString(R.string.total_hold_time, millisToStringDateFormat(totalHoldTime))
        // Set total number of workouts
        binding.tvTotalWorkouts.text =
            getString(R.string.total_workouts_number, history.size.toString())
        // Set average feeling, ignoring unrated workouts
        val feelings =
            history
                .filter { it.history.quality != -1 }
                .map {
                    // A quality of -1 is left out of the average, so with qualities 3, -1 and 4
                    // the mean is 3.5, which roundToInt turns into 4.
                    it.history.quality
                }.average()
        // average() of an empty list is NaN, which happens when history is empty or every workout
        // is unrated.
        if (!feelings.isNaN()) {
            binding.tvAverageFeel.visibility = View.VISIBLE
            binding.tvAverageFeelText.visibility = View.VISIBLE
            binding.tvAverageFeel.setQualityImage(feelings.roundToInt())
        } else {
            binding.tvAverageFeel.visibility = View.GONE
            binding.tvAverageFeelText.visibility = View.GONE
        }
    }
}
