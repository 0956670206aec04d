/*
 * Hosts the breathing section as three swipeable pages (workouts, history, overview) under a
 * toolbar with a tab strip kept in sync. setViewArgs sets up the page adapter, the tab labels and
 * a page-change callback that shows the add button only on the first page. The add button opens
 * the add/edit breathing screen with a null argument, and the toolbar's navigation icon goes up.
 * onDestroyView unregisters the callback before it drops the binding.
 */
package com.tallaza.breathholdbe.ui.breathing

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

class BreathingPagerFragment : Fragment() {

    private var _binding: AppBarPagerNoBottomNavBinding? = null

    private val binding get() = _binding!!


    /**
     * Kept in a field so this same instance can be unregistered in onDestroyView; it reads
     * binding, so it must not fire after _binding is cleared.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                // Only the workouts page shows fabAdd; efabChart stays invisible on every page.
                0 -> {
                    binding.fabAdd.visibility = View.VISIBLE
                    binding.efabChart.visibility = View.INVISIBLE
                }
                1 -> {
                    binding.efabChart.visibility = View.INVISIBLE
                    binding.fabAdd.visibility = View.INVISIBLE
                }
                2 -> {
                    binding.fabAdd.visibility = View.INVISIBLE
                    binding.efabChart.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = AppBarPagerNoBottomNavBinding.inflate(inflater)
        setViewArgs()
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners(){
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.fabAdd.setOnClickListener {
            val action = BreathingPagerFragmentDirections.actionBreathingPagerFragmentToAddEditBreathing(null)
            findNavController().navigate(action)
        }
    }

    private fun setViewArgs() {

        binding.topMaterialToolbar.title = getString(R.string.toolbar_title_breathing)

        val breathingCollectionAdapter = BreathingCollectionAdapter(this)
        binding.pager.adapter = breathingCollectionAdapter

        // Tab labels follow the same 0 to 2 order as createFragment, so the two when blocks must
        // stay in step.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->

            when(position){
                0->{ tab.text = getString(R.string.workouts) }
                1->{ tab.text = getString(R.string.history) }
                2->{ tab.text = getString(R.string.overview) }
            }

        }.attach()

        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * The page count of 3 must match the tab labels and the page-change cases.
     * FragmentStateAdapter can drop and recreate pages, so createFragment builds a fresh page
     * through newInstance on each call.
     */
    inner class BreathingCollectionAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment){
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> BreathingWorkoutFragment.newInstance()
                1 -> BreathingHistoryFragment.newInstance()
                2 -> BreathingRecordsFragment.newInstance()
                else ->throw ClassCastException("Unknown fragment $fragment")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistered while the binding is still set, because the binding getter throws once
        // _binding is null.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

}
