/*
 * Shows the reminder list in a RecyclerView and feeds a ReminderAdapter from three LiveData
 * streams of the ReminderViewModel: reminders, messages and a workouts map. The fragment registers
 * itself as ReminderPagerFragment's shared timeSetCallback, so a time confirmed in the pager's
 * picker becomes a new reminder through addReminder. setViewArgs must run before setObservables,
 * because the observers write straight into the adapter.
 */
package com.tallaza.breathholdbe.ui.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.SharedRvListFragmentBinding
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.reminder.adapters.ReminderAdapter
import com.tallaza.breathholdbe.ui.reminder.viewmodels.ReminderViewModel
import com.tallaza.breathholdbe.ui.reminder.viewmodels.ReminderViewModelFactory

class ReminderFragment : Fragment(), ReminderPagerFragment.TimeSet {
    private val viewModel: ReminderViewModel by viewModels {
        ReminderViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }
    private var _binding : SharedRvListFragmentBinding? = null
    private lateinit var adapter : ReminderAdapter
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SharedRvListFragmentBinding.inflate(inflater)
        setViewArgs()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        viewModel.reminders.observe(viewLifecycleOwner) {
            adapter.reminders = it
            // Only reminder changes trigger a full redraw here; the messages and workouts
            // assignments below do not notify, so they appear on the next bind.
            adapter.notifyDataSetChanged()
        }
        viewModel.messages.observe(viewLifecycleOwner) {
            if(it.isNotEmpty()) {
                // Prepends the random-message string at index 0, so two stored messages give a
                // three-entry array with the random option first; an empty list leaves the
                // previous array in place.
                val messages = it.map { message -> message.text }.toMutableList()
                messages.add(0, getString(R.string.random_message))
                adapter.messages = messages.toTypedArray()
            }
        }
        viewModel.workoutsMap.observe(viewLifecycleOwner) {
            adapter.workouts = it
        }

    }

    private fun setViewArgs() {
        viewModel.prepareWorkoutsMap()
        // Receives the time picked in the pager's time picker
        ReminderPagerFragment.timeSetCallback = this
        adapter = ReminderAdapter(requireContext(), this, viewModel)
        binding.rvList.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared callback only if it still points to this instance, so a newer
        // ReminderFragment that registered later keeps its registration.
        if (ReminderPagerFragment.timeSetCallback === this) {
            ReminderPagerFragment.timeSetCallback = null
        }
        _binding = null
    }

    companion object {
        private val TAG = javaClass.simpleName
        fun newInstance() = ReminderFragment()
    }

    override fun onTimeSet(hour: Int, minutes: Int) {
        // Receives the hour and minutes exactly as the pager's picker reported them, for example 7
        // and 30.
        viewModel.addReminder(hour, minutes, requireContext())
    }


}
