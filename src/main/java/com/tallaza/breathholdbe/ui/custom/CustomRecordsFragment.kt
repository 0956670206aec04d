/*
 * Shows totals and a list of past custom workouts, using a view model shared with the hosting
 * activity. When the history LiveData emits, the fragment fills the total time, workout count and
 * average-feel views. It then hands the list to the view model to build record items and wires a
 * button that opens a bottom dialog on that history. The recordItems LiveData then feeds the
 * adapter. Views are reached only between onCreateView and onDestroyView, so both observers are
 * tied to viewLifecycleOwner.
 */
package com.tallaza.breathholdbe.ui.custom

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
import com.tallaza.breathholdbe.ui.custom.adapters.CustomRecordAdapter
import com.tallaza.breathholdbe.ui.custom.viewmodels.SharedCustomHistoryRecordViewModel
import com.tallaza.breathholdbe.ui.custom.viewmodels.SharedCustomHistoryRecordViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class CustomRecordsFragment : Fragment() {

    companion object {
        val TAG: String = this::class.java.simpleName

        fun newInstance() = CustomRecordsFragment()
    }

    private var _binding: SharedRecordsFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of that activity share this instance; the factory
     * lambda runs only if no instance exists yet.
     */
    private val viewModel: SharedCustomHistoryRecordViewModel by activityViewModels {
        SharedCustomHistoryRecordViewModelFactory(
            repository = HoldsRepository.getRepository(app = requireActivity().application)
        )
    }

    /**
     * Kept across view recreations, which is why onDestroyView detaches it from the RecyclerView.
     */
    private val adapter: CustomRecordAdapter = CustomRecordAdapter()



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

    private fun setObservables(){
        viewModel.history.observe(viewLifecycleOwner) {
            if (it != null) {
                setViewRecords(it)
                // The list is not filled here; it changes only through the recordItems observer
                // below.
                viewModel.prepareItems(it)

                if(it.isNotEmpty()){
                    binding.tvViewRecords.visibility = View.VISIBLE
                    // The listener is set again on each emission, so the dialog always gets the
                    // latest history list.
                    binding.tvViewRecords.setOnClickListener { _ ->
                        CustomRecordsBottomDialogFragment(it).show(
                            parentFragmentManager,
                            CustomRecordsFragment.TAG
                        )

                    }
                } else{
                    // INVISIBLE rather than GONE keeps the layout space of the button.
                    binding.tvViewRecords.visibility = View.INVISIBLE
                }


            }
        }
        viewModel.recordItems.observe(viewLifecycleOwner){
            if (it != null) {
                adapter.apply {
                    data = it
                    // Rebinds the whole list on every emission.
                    notifyDataSetChanged()
                }
            }
        }
    }


    private fun setViewRecords(history: List<HistoryAndCycles>) {
        // An empty history sums to 0.
        val totalHoldTime = history.map { it.history.totalHoldTime }.sum()
        binding.tvTotalTimeTime.text = getString(R.string.total_hold_time, millisToStringDateFormat(totalHoldTime))
        binding.tvTotalWorkouts.text = getString(R.string.total_workouts_number, history.size.toString())

        // Workouts without a quality rating (-1) are left out of the average
        val averageFeel = history.filter {
            it.history.quality != -1
        }.map { it.history.quality }.average()

        // average() of an empty list is NaN, which happens when every workout is -1. Example:
        // qualities 3, -1, 4 give 3.5, which rounds to 4.
        if(!averageFeel.isNaN()){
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
        // Detaching lets the RecyclerView drop its registration on the adapter, so the retained
        // adapter does not keep the destroyed view alive.
        binding.rvRecords.adapter = null
        _binding = null
    }

}
