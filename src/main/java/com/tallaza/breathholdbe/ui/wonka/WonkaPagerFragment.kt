/*
 * Hosts a three-tab pager with a toolbar, an add button and a chart button. onCreateView inflates
 * the binding, then setViewArgs wires up the pager adapter, the tab labels and a page callback,
 * and setClickListeners attaches navigation to the toolbar and both buttons. The page callback
 * shows only the button suited to the selected tab, and onDestroyView unregisters it before
 * dropping the binding.
 */
package com.tallaza.breathholdbe.ui.wonka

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

class WonkaPagerFragment : Fragment() {

    inner class WonkaCollectionAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Fixed at three; createFragment, the tab labels and the page callback all handle exactly
         * positions 0 to 2, so all of them have to change together.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment = when (position) {
                0 -> WonkaWorkoutFragment.newInstance()
                1 -> WonkaHistoryFragment.newInstance()
                2 -> WonkaRecordsFragment.newInstance()
                else -> {
                    // Not reached while getItemCount returns 3.
                    throw ClassCastException("Unknown fragment ${this.fragment}")
                }
            }
            return fragment
        }
    }

    private var _binding: AppBarPagerNoBottomNavBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be set before setViewArgs and setClickListeners run, because both read binding.
        _binding = AppBarPagerNoBottomNavBinding.inflate(inflater)
        setViewArgs()
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners() {
        with(binding) {
            topMaterialToolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            fabAdd.setOnClickListener {
                findNavController()
                    .navigate(
                        WonkaPagerFragmentDirections.actionWonkaPagerFragmentToWonkaAddEditFragment(
                            null
                        )
                    )
            }

            // Sends the WONKA history type and leaves fromNav at its default of false.
            efabChart.setOnClickListener {
                findNavController()
                    .navigate(
                        WonkaPagerFragmentDirections.actionWonkaPagerFragmentToChartHistoryFragment(
                            WorkoutHistoryType.WONKA
                        )
                    )
            }
        }
    }

    // The add button belongs to the workouts tab, the chart button to the history tab
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // INVISIBLE rather than GONE keeps the buttons' layout space, so switching tabs does
            // not shift the layout; any other position changes nothing.
            when (position) {
                0 -> {
                    binding.fabAdd.visibility = View.VISIBLE
                    binding.efabChart.visibility = View.INVISIBLE
                }
                1 -> {
                    binding.efabChart.visibility = View.VISIBLE
                    binding.fabAdd.visibility = View.INVISIBLE
                }
                2 -> {
                    binding.fabAdd.visibility = View.INVISIBLE
                    binding.efabChart.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun setViewArgs() {
        binding.topMaterialToolbar.title = getString(R.string.toolbar_title_wonka)
        val tabLayout = binding.tabLayout
        val viewPager = binding.pager
        val adapter = WonkaCollectionAdapter(this)
        viewPager.adapter = adapter
        // Labels are chosen by position, so they must stay in the same order as the pages in
        // createFragment.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.workouts)
                }
                1 -> {
                    tab.text = getString(R.string.history)
                }
                2 -> {
                    tab.text = getString(R.string.overview)
                }
            }
        }.attach()
        // The callback reads binding, so this registration is paired with the unregister in
        // onDestroyView.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, since binding throws once _binding is null.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }
}
