/*
 * Hosts three swipeable O2 tabs (workouts, history, overview) in a ViewPager2 with a tab strip and
 * a toolbar. setViewArgs attaches the adapter, the tab titles and a page callback. The callback
 * shows only the floating button that fits the current page, and setClickListeners sends those
 * buttons and the back arrow to other destinations. The callback must be unregistered before the
 * binding is cleared.
 */
package com.tallaza.breathholdbe.ui.o2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.AppBarPagerNoBottomNavBinding
import com.tallaza.breathholdbe.enums.WorkoutHistoryType

/**
 * PROJECT   Breath Hold BE
 * PACKAGE   com.tallaza.breathholdbe.ui.o2
 *
 * Main screen for O2, creates 3 separate tabs to navigate between with a swipe
 */

class O2PagerFragment : Fragment() {
    private var _binding: AppBarPagerNoBottomNavBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AppBarPagerNoBottomNavBinding.inflate(inflater)

        setViewArgs()

        setClickListeners()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered before _binding is set to null, so no later page event can reach the
        // callback and hit the null binding.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

    // For setting extended and action button's visibility according to the current screen
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // For example, swiping to position 1 (history) hides the add button and shows the
            // chart button; position 2 shows neither.
            when (position) {
                0 -> {
                    binding.fabAdd.visibility = View.VISIBLE
                    binding.efabChart.visibility = View.INVISIBLE
                }
                1 -> {
                    binding.fabAdd.visibility = View.INVISIBLE
                    binding.efabChart.visibility = View.VISIBLE
                }
                2 -> {
                    binding.fabAdd.visibility = View.INVISIBLE
                    binding.efabChart.visibility = View.INVISIBLE
                }
            }
        }
    }

    // Supplies the fragments for the three tabs
    inner class O2CollectionAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Positions 0 to 2 must match the titles set by the TabLayoutMediator in setViewArgs; any
         * other position throws.
         */
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> O2WorkoutFragment.newInstance()
                1 -> O2HistoryFragment.newInstance()
                2 -> O2RecordsFragment.newInstance()
                else -> throw ClassCastException("Unknown fragment $fragment")
            }
        }
    }

    private fun setViewArgs() {
        binding.topMaterialToolbar.title = getString(R.string.toolbar_o2)
        // A FragmentStateAdapter built from this fragment keeps the tab fragments under its child
        // fragment manager and lifecycle.
        val pagerAdapter = O2CollectionAdapter(this@O2PagerFragment)
        binding.pager.adapter = pagerAdapter
        // Titles each tab from its position, and attach() links the tab strip and pager so that
        // tapping a tab and swiping stay in step.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.workouts)
                1 -> tab.text = getString(R.string.history)
                2 -> tab.text = getString(R.string.overview)
            }
        }.attach()
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun setClickListeners() {
        // Back arrow click navigates up to the previous fragment
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.fabAdd.setOnClickListener {
            // Opens the add/edit screen with a null argument rather than an existing item.
            val action = O2PagerFragmentDirections.actionO2PagerFragmentToO2AddEditFragment(null)
            findNavController().navigate(action)
        }

        binding.efabChart.setOnClickListener {
            // Passes WorkoutHistoryType.O2 so the chart screen knows which workout type's history
            // to show.
            val action =
                O2PagerFragmentDirections.actionO2PagerFragmentToChartHistoryFragment(WorkoutHistoryType.O2)
            findNavController().navigate(action)
        }
    }
}
