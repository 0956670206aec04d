/*
 * Shows totals and a list of every breathing history record. The view model is scoped to the
 * activity, so other fragments in the same activity share this instance and its data. After
 * inflation, each breathingHistory update refreshes the summary views and asks the view model to
 * build list items. Those items arrive through recordItems and are pushed into the adapter.
 * onDestroyView detaches the adapter and drops the binding.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BreathingRecordsFragmentBinding
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathing.adapters.BreathingRecordAdapter
import com.tallaza.breathholdbe.ui.breathing.viewmodels.SharedBreathingHistoryRecordViewModel
import com.tallaza.breathholdbe.ui.breathing.viewmodels.SharedBreathingHistoryRecordViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class BreathingRecordsFragment : Fragment() {
  private var _binding: BreathingRecordsFragmentBinding? = null
  /**
   * The binding is valid only between onCreateView and onDestroyView. Reading it outside that
   * window throws a NullPointerException.
   */
  private val binding: BreathingRecordsFragmentBinding get() = _binding!!
  /**
   * The factory lambda runs only when the activity has no instance of this view model yet.
   */
  private val viewModel: SharedBreathingHistoryRecordViewModel by activityViewModels {
    SharedBreathingHistoryRecordViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
  }
  /**
   * The adapter lives as long as the fragment, not its view, so it is attached again to each newly
   * inflated RecyclerView.
   */
  private val adapter = BreathingRecordAdapter()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = BreathingRecordsFragmentBinding.inflate(inflater)
    // Both calls read the binding, so they must come after it is assigned.
    setViewArgs()
    setObservables()
    return binding.root
  }

  private fun setObservables(){
    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
    // update can touch a null binding.
    viewModel.breathingHistory.observe(viewLifecycleOwner) {
      it?.let {
        setViewRecords(it)
        // The result of this call comes back through recordItems, which is observed below.
        viewModel.prepareItems(it)
      }
    }
    viewModel.recordItems.observe(viewLifecycleOwner) {
      it?.let {
        adapter.apply {
          data = it
          // The whole list is redrawn on every update.
          notifyDataSetChanged()
        }
      }
    }
  }

  private fun setViewRecords(breathingHistory: List<BreathingHistory>){
   // Each total is a sum in milliseconds, and an empty history gives 0.
   val totalTime = breathingHistory.map { it.totalTime }.sum()
    binding.tvTotalTimeTime.text = getString(R.string.total_time_time, totalTime.millisToStringDateFormat())
    binding.tvTotalWorkouts.text = getString(R.string.total_workouts_number, breathingHistory.size.toString())
    // The conversion truncates to whole seconds before formatting. For example, 90500 ms becomes
    // 90 s, which shows as "01:30".
    binding.tvInhaleTime.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(breathingHistory.map { it.inhaleMillis }.sum()))
    binding.tvRetainTime.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(breathingHistory.map { it.retainMillis }.sum()))
    binding.tvExhaleTime.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(breathingHistory.map { it.exhaleMillis }.sum()))
    binding.tvSustainTime.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(breathingHistory.map { it.sustainMillis }.sum()))
    // A quality of -1 means no rating was given
    val average =  breathingHistory.filter { it.quality != -1 }.map { it.quality }.average()
    // average() of an empty list is NaN, so the feel views are hidden when there are no records or
    // none is rated. For example, qualities 3, -1 and 4 give an average of 3.5, which rounds to 4.
    if (!average.isNaN()) {
      binding.tvAverageFeel.visibility = View.VISIBLE
      binding.tvAverageFeelText.visibility = View.VISIBLE
      binding.tvAverageFeel.setQualityImage(average.roundToInt())
    } else {
      binding.tvAverageFeel.visibility = View.GONE
      binding.tvAverageFeelText.visibility = View.GONE
    }
  }

  private fun setViewArgs(){
    binding.rvRecords.adapter = adapter
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter outlives this view, so it is detached here to stop it holding on to the
    // destroyed RecyclerView.
    binding.rvRecords.adapter = null
    _binding = null
  }

  companion object {
    fun newInstance() =
      BreathingRecordsFragment()
  }
}
