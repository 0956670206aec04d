/*
 * Hosts a three-tab pager for the custom section. The tab titles, the pages built by the inner
 * adapter and the floating buttons' visibility all key off the same positions 0, 1 and 2. The view
 * binding lives only between onCreateView and onDestroyView. The page-change callback registered
 * in setViewArgs is removed in onDestroyView before the binding is cleared. The toolbar navigates
 * up, the add button opens the add/edit screen with a null argument, and the chart button opens
 * the chart screen for custom history.
 */
package com.tallaza.breathholdbe.ui.custom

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

class CustomPagerFragment : Fragment() {

    private var _binding: AppBarPagerNoBottomNavBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AppBarPagerNoBottomNavBinding.inflate(inflater)

        setViewArgs()
        setClickListeners()
        return binding.root
    }

    /**
     * Setup click listeners
     */
    private fun setClickListeners() {
        binding.topMaterialToolbar.setNavigationOnClickListener {
            this.findNavController().navigateUp()
        }
        binding.fabAdd.setOnClickListener {
            this.findNavController().navigate(
                CustomPagerFragmentDirections.actionCustomPagerFragmentToCustomAddEditFragment(null)
            )
        }
        binding.efabChart.setOnClickListener {
            this.findNavController().navigate(
                CustomPagerFragmentDirections.actionCustomPagerFragmentToChartHistoryFragment(WorkoutHistoryType.CUSTOM)
            )
        }
    }

    /**
     * Setup views args
     */
    private fun setViewArgs() {
        binding.topMaterialToolbar.title = getString(R.string.custom)
        val pagerAdapter = CustomCollectionAdapter(this)
        binding.pager.adapter = pagerAdapter
        // TabLayoutMediator takes each tab's title from this lambda by position, and attach()
        // links tabs and pager so selecting either one moves the other.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.workouts)
                1 -> tab.text = getString(R.string.history)
                2 -> tab.text = getString(R.string.overview)
            }
        }.attach()
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                // Page 0 shows only the add button, page 1 only the chart button and page 2
                // neither. INVISIBLE keeps a hidden button's layout space.
                0 -> { // Add workout fab, chart efab
                    binding.fabAdd.visibility =  View.VISIBLE
                    binding.efabChart.visibility =  View.INVISIBLE
                }
                1 -> { // Chart efab
                    binding.fabAdd.visibility =  View.INVISIBLE
                    binding.efabChart.visibility =  View.VISIBLE
                }
                2 -> { // Nothing
                    binding.fabAdd.visibility =  View.INVISIBLE
                    binding.efabChart.visibility =  View.INVISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove the ViewPager page change listener and null the binding
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        // Nulling comes after unregistering because the binding getter's !! would throw if the
        // callback removal read a cleared binding.
        _binding = null
    }

    /**
     * The [FragmentStateAdapter] that provides a fragment to display
     * for each of the sections.
     */
    inner class CustomCollectionAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * This count must stay in step with the three tab titles and with the three cases in
         * createFragment and onPageSelected.
         */
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CustomWorkoutFragment.newInstance()
                1 -> CustomHistoryFragment.newInstance()
                2 -> CustomRecordsFragment.newInstance()
                else -> throw ClassCastException("Unknown fragment $fragment")
            }
        }
    }
}
