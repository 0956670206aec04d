/*
 * Hosts three CO2 tabs in a ViewPager2: workouts, history and records, with titles set through
 * TabLayoutMediator. onCreateView inflates the binding, connects the pager and tabs, and then
 * attaches the click listeners. A page-change callback switches which floating button is visible,
 * so the add button shows only on the workouts tab and the chart button only on the history tab.
 * onDestroyView unregisters that callback before clearing the binding, because the callback reads
 * the binding.
 */
package com.tallaza.breathholdbe.ui.co2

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
 * Pager holding the CO2 workouts, history and overview tabs.
 * */
class CO2PagerFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and reading binding outside that
     * window throws.
     */
    private var _binding: AppBarPagerNoBottomNavBinding? = null
    private val binding
        get() = _binding!!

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

    private fun setClickListeners() {
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.fabAdd.setOnClickListener {
            findNavController().navigate(
                CO2PagerFragmentDirections.actionCO2PagerFragmentToCO2AddEditFragment(null)
            )
        }

        binding.efabChart.setOnClickListener {
            findNavController().navigate(
                CO2PagerFragmentDirections.actionCO2PagerFragmentToChartHistoryFragment(
                    WorkoutHistoryType.CO2
                )
            )
        }
    }

    private fun setViewArgs() {
        binding.topMaterialToolbar.title = getString(R.string.toolbar_co2)

        val collectionAdapter = CO2CollectionAdapter(this)
        val viewPager: ViewPager2 = binding.pager

        viewPager.adapter = collectionAdapter

        // Title positions follow the same order as createFragment, so the tab titled history shows
        // CO2HistoryFragment and the overview tab shows CO2RecordsFragment.
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.workouts)
                1 -> tab.text = getString(R.string.history)
                2 -> tab.text = getString(R.string.overview)
            }
        }.attach()

        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Each handled position sets both buttons, so nothing carries over from the previous tab.
     * INVISIBLE keeps the buttons' layout space. Any position outside 0 to 2 leaves them
     * unchanged.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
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

    override fun onDestroyView() {
        super.onDestroyView()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

    /**
     * The pager fragment is passed as owner, so FragmentStateAdapter hosts the pages as its child
     * fragments, tied to its lifecycle.
     */
    inner class CO2CollectionAdapter(
        private val fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        /**
         * Must stay in step with the three cases in createFragment and the three tab titles,
         * because any other position throws.
         */
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CO2WorkoutFragment.newInstance()
                1 -> CO2HistoryFragment.newInstance()
                2 -> CO2RecordsFragment.newInstance()
                else -> throw ClassCastException("Unknown fragment $fragment")
            }
        }
    }
}
