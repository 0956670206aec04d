/*
 * Hosts a two-tab ViewPager2 with the reminders and messages pages, a top toolbar that navigates
 * up, and a bottom app bar that opens a navigation drawer. The page-change callback rewires the
 * shared floating add button each time a page is selected. On the reminders page the button opens
 * a time picker, and the confirmed hour and minute go to the companion's timeSetCallback. On the
 * messages page it opens the message add/edit dialog bound to messageViewModel. The callback is
 * registered in setViewArgs and unregistered in onDestroyView before the binding is cleared, since
 * its code reads binding.
 */
package com.tallaza.breathholdbe.ui.reminder

import android.text.format.DateFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.AppBarPagerBottomNavBinding
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import com.tallaza.breathholdbe.ui.reminder.viewmodels.MessageViewModel
import com.tallaza.breathholdbe.ui.reminder.viewmodels.MessageViewModelFactory
import java.util.Calendar

class ReminderPagerFragment : Fragment() {
    private var _binding: AppBarPagerBottomNavBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val messageViewModel: MessageViewModel by viewModels {
        MessageViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AppBarPagerBottomNavBinding.inflate(inflater)
        setViewArgs()
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners() {
        binding.bottomAppBar.setNavigationOnClickListener {
            BottomNavigationDrawerFragment(getString(R.string.reminders))
                .show(parentFragmentManager, TAG)
        }
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setViewArgs() {
        binding.topMaterialToolbar.title = getString(R.string.reminders)
        val pagerAdapter = ReminderCollectionAdapter(this)
        binding.pager.adapter = pagerAdapter
        // Position 0 is titled reminders and any other position messages, matching the page order
        // in createFragment.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.reminders)
            } else {
                tab.text = getString(R.string.messages)
            }
        }.attach()
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must come before _binding is set to null, because binding throws once it is cleared.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

    class ReminderCollectionAdapter(private val fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Fixed at two pages, so createFragment is only asked for positions 0 and 1.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ReminderFragment.newInstance()
                1 -> MessageFragment.newInstance()
                else -> throw ClassCastException("Unknown fragment $fragment")
            }
        }

    }

    // The add button opens a time picker on the reminders page and a message dialog on the messages page
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                // The calendar is read once, when the page is selected, so the picker opens at the
                // time of page selection rather than the time of the click.
                val calendar = Calendar.getInstance()
                binding.fabAdd.setOnClickListener {
                    MaterialTimePicker.Builder()
                        .setTimeFormat(
                            if (DateFormat.is24HourFormat(
                                    requireContext()
                                )
                            ) TimeFormat.CLOCK_24H
                            else TimeFormat.CLOCK_12H
                        )
                        .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                        .setMinute(calendar.get(Calendar.MINUTE))
                        .build()
                        .also {
                            it.show(parentFragmentManager, TAG)
                            // On confirm, passes the picker's hour and minute to whichever TimeSet
                            // is registered; if none is registered, the safe call silently drops
                            // the chosen time.
                            it.addOnPositiveButtonClickListener { _ ->
                                timeSetCallback?.onTimeSet(it.hour, it.minute)
                            }
                        }
                }
            } else if (position == 1) {
                binding.fabAdd.setOnClickListener {
                    // Passes null as the first argument and hands over this fragment's
                    // messageViewModel.
                    MessageAddEditBottomDialogFragment(
                        null,
                        messageViewModel
                    ).show(parentFragmentManager, TAG)
                }
            }
        }
    }

    companion object {
        val TAG = javaClass.simpleName
        /**
         * Shared by every instance through the companion object: ReminderFragment sets it when its
         * view is created and clears it on destroy only if it still holds that fragment.
         */
        var timeSetCallback: TimeSet? = null
    }

    interface TimeSet {
        /**
         * Called with the picker's hour and minute after the user confirms the time picker.
         */
        fun onTimeSet(hour: Int, minutes: Int)
    }
}
