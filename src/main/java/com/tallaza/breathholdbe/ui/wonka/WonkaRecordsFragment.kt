/*
 * Shows summary figures and a list of past Wonka sessions, taken from a ViewModel shared with the
 * host activity. Each new history list recomputes the totals, asks the ViewModel to build record
 * items and toggles the link that opens the full history in a bottom sheet. The built items come
 * back through a second LiveData and refill the adapter. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.wonka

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
import com.tallaza.breathholdbe.ui.wonka.adapters.WonkaRecordAdapter
import com.tallaza.breathholdbe.ui.wonka.viewmodels.SharedWonkaHistoryRecordViewModel
import com.tallaza.breathholdbe.ui.wonka.viewmodels.SharedWonkaHistoryRecordViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class WonkaRecordsFragment : Fragment() {
    private var _binding: SharedRecordsFragmentBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so sibling fragments get the same instance; the factory runs on
     * first access, which needs an attached activity.
     */
    private val viewModel: SharedWonkaHistoryRecordViewModel by activityViewModels {
        SharedWonkaHistoryRecordViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    private val adapter = WonkaRecordAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SharedRecordsFragmentBinding.inflate(inflater)

        binding.rvRecords.adapter = adapter

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed.
        setupObservers()
        return binding.root

    }

    private fun setupObservers() {
        viewModel.wonkaHistory.observe(viewLifecycleOwner) { wonkaHistory ->
            wonkaHistory?.let {
                setViewRecords(it)
                // The result is not returned here; it arrives through the recordItems observer
                // below.
                viewModel.prepareItems(it)
                if (it.isNotEmpty()) {
                    binding.tvViewRecords.visibility = View.VISIBLE
                    // The listener is replaced on every emission, so the sheet always opens with
                    // the latest list.
                    binding.tvViewRecords.setOnClickListener {
                        showRecordsBottomSheet(wonkaHistory)
                    }
                } else {
                    binding.tvViewRecords.visibility = View.INVISIBLE
                }
            }
        }
        viewModel.recordItems.observe(viewLifecycleOwner) { recordItems ->
            recordItems?.let {
                adapter.data = it
                // The whole list is redrawn on each update.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun showRecordsBottomSheet(history: List<HistoryAndCycles>) {
        WonkaRecordsBottomDialogFragment(history).show(
            parentFragmentManager, TAG
        )
    }

    private fun setViewRecords(history: List<HistoryAndCycles>) {
        // Totals every session's hold time and formats it with millisToStringDateFormat, so the
        // values are read as milliseconds.
        val totalHoldTime = history.map { it.history.totalHoldTime }.sum()
        binding.tvTotalTimeTime.text = getString(
            R.string.total_hold_time, totalHoldTime.millisToStringDateFormat()
        )
        binding.tvTotalWorkouts.text =
            getString(R.string.total_workouts_number, history.size.toString())
        // Sessions with quality -1 are left out; qualities 3, 4 and -1 average to 3.5, which
        // roundToInt turns into 4.
        val averageFeel = history.filter { it.history.quality != -1 }
            .map { it.history.quality }
            .average()
        // If every session has quality -1, or the list is empty, the average is NaN and both feel
        // views are hidden.
        if (!averageFeel.isNaN()) {
            binding.tvAverageFeel.visibility = View.VISIBLE
            binding.tvAverageFeelText.visibility = View.VISIBLE
            binding.tvAverageFeel.setQualityImage(averageFeel.roundToInt())
        } else {
            binding.tvAverageFeel.visibility = View.GONE
            binding.tvAverageFeelText.visibility = View.GONE
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives as long as the fragment, so it is detached here so that it does not
        // keep a reference to the destroyed RecyclerView.
        binding.rvRecords.adapter = null
        _binding = null
    }

    companion object {
        private val TAG = javaClass.simpleName

        fun newInstance() = WonkaRecordsFragment()

    }
}
