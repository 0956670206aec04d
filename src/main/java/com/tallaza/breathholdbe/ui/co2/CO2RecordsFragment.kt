/*
 * Shows summary figures for the CO2 workout history and a list of its records. Both use a view
 * model shared across the activity. Each history emission updates the totals, the average rating
 * and the "view records" link, and is passed to prepareItems on the view model. Separately, every
 * recordItems emission replaces the adapter's list. The binding exists only between onCreateView
 * and onDestroyView, and the observers are tied to the view lifecycle so that they never touch a
 * cleared binding.
 */
package com.tallaza.breathholdbe.ui.co2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRecordsFragmentBinding
import com.tallaza.breathholdbe.domain.helpers.TableHistoryRecord
import com.tallaza.breathholdbe.domain.history.HistoryAndCycles
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.co2.adapters.CO2RecordAdapter
import com.tallaza.breathholdbe.ui.co2.viewmodels.SharedCO2HistoryRecordViewModel
import com.tallaza.breathholdbe.ui.co2.viewmodels.SharedCO2HistoryRecordViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class CO2RecordsFragment : Fragment() {
    private var _binding: SharedRecordsFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance; the
     * factory lambda runs only when no instance exists yet.
     */
    private val viewModel: SharedCO2HistoryRecordViewModel by activityViewModels {
        val app = requireActivity().application
        val repository = HoldsRepository.getRepository(app)
        SharedCO2HistoryRecordViewModelFactory(
            repository
        )
    }

    /**
     * Created once per fragment and kept across view recreation, which is why onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter = CO2RecordAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRecordsFragmentBinding.inflate(inflater)
        binding.rvRecords.adapter = adapter
        // Observers are registered after _binding is set because their callbacks write to the
        // binding.
        setObservables()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the destroyed RecyclerView from staying registered with an
        // adapter that outlives it.
        binding.rvRecords.adapter = null
        _binding = null
    }

    private fun setObservables() {
        viewModel.co2History.observe(
            viewLifecycleOwner,
            object : Observer<List<HistoryAndCycles>?> {
                override fun onChanged(history: List<HistoryAndCycles>?) {
                    // A null emission is ignored and leaves the previous figures on screen.
                    if (history != null) {
                        setViewRecords(history)
                        // The records list is not filled here; it arrives through the recordItems
                        // observer below.
                        viewModel.prepareItems(history)

                        if (history.isNotEmpty()) {
                            binding.tvViewRecords.visibility = View.VISIBLE
                            // The listener is replaced on each emission and captures that
                            // emission's list, so the dialog always opens with the latest history.
                            binding.tvViewRecords.setOnClickListener {
                                CO2RecordsBottomDialogFragment(history)
                                    .show(parentFragmentManager, TAG)
                            }
                        } else {
                            // INVISIBLE rather than GONE keeps the link's space in the layout.
                            binding.tvViewRecords.visibility = View.INVISIBLE
                        }
                    }
                }
            })

        viewModel.recordItems.observe(viewLifecycleOwner, object : Observer<List<TableHistoryRecord>?> {
            override fun onChanged(records: List<TableHistoryRecord>?) {
                if (records != null) {
                    // The whole list is swapped and fully redrawn, with no item-level diffing.
                    adapter.data = records
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun setViewRecords(history: List<HistoryAndCycles>) {
        // An empty history sums to 0, so the total shows a zero duration.
        val totalTimeTime = history.map { it.history.totalHoldTime }.sum()
        binding.tvTotalTimeTime.text =
            getString(R.string.total_hold_time, millisToStringDateFormat(totalTimeTime))
        binding.tvTotalWorkouts.text =
            getString(R.string.total_workouts_number, history.size.toString())

        // Quality of -1 means the workout was not rated
        val averageFeel = history.filter { it.history.quality != -1 }
            .map { it.history.quality }
            .average()

        // Averaging an empty list gives NaN, which happens when every workout is unrated. Example:
        // qualities 3, -1 and 4 average to 3.5 over 3 and 4, and roundToInt gives 4.
        if (!averageFeel.isNaN()) {
            binding.tvAverageFeel.visibility = View.VISIBLE
            binding.tvAverageFeelText.visibility = View.VISIBLE
            binding.tvAverageFeel.setQualityImage(averageFeel.roundToInt())
        } else {
            binding.tvAverageFeel.visibility = View.GONE
            binding.tvAverageFeelText.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance() = CO2RecordsFragment()

        val TAG: String = this::class.java.simpleName
    }
}
