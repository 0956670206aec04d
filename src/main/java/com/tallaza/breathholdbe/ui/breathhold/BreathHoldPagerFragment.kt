/*
 * Hosts a screen with three swipeable pages and matching tabs: workouts, history and records.
 * onCreateView inflates the binding, then setViewArgs connects the pager adapter, the tab titles
 * and a page-change callback, and setClickListeners connects the toolbar and the two action
 * buttons to navigation. The page callback shows only the action button that suits the selected
 * page. The binding exists only between onCreateView and onDestroyView, and the callback reads it,
 * so the callback is unregistered before the binding is cleared.
 */
package com.tallaza.breathholdbe.ui.breathhold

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

class BreathHoldPagerFragment : Fragment() {

    /**
     * [FragmentStateAdapter] that returns a fragment corresponding to one of the sections/tabs/pages.
     */

    inner class BreathHoldCollectionAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * This count must match the branches in createFragment and the tab titles in setViewArgs,
         * so adding a page means changing all three places.
         */
        override fun getItemCount(): Int = 3

        /**
         * ViewPager2 asks for each page only when it is needed, and FragmentStateAdapter may drop
         * and recreate pages, so each call must return a new instance.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> BreathHoldWorkoutFragment.newInstance() // Fragment Workout
                1 -> BreathHoldHistoryFragment.newInstance() // Fragment History
                2 -> BreathHoldRecordsFragment.newInstance() // Fragment Overview
                else -> throw ClassCastException("Unknown fragment $fragment")
            }
        }
    }

    private var _binding: AppBarPagerNoBottomNavBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, which makes use outside the
     * view's life fail at once.
     */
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

    private fun setClickListeners() {
        binding.topMaterialToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.fabAdd.setOnClickListener {
            // Passes no holdBreathId, so the add/edit destination receives a null id argument.
            findNavController().navigate(
                BreathHoldPagerFragmentDirections
                    .actionBreathHoldPagerFragmentToBreathHoldAddEditFragment(null)
            )
        }
        binding.efabChart.setOnClickListener {
            // Opens the chart for the BREATHEHOLD history type and leaves fromNav at its default
            // of false.
            findNavController().navigate(
                BreathHoldPagerFragmentDirections
                    .actionBreathHoldPagerFragmentToChartHistoryFragment(
                        WorkoutHistoryType.BREATHEHOLD
                    )
            )
        }
    }

    private fun setViewArgs() {
        binding.topMaterialToolbar.title = getString(R.string.toolbar_breath_hold)

        // FragmentStateAdapter built from this fragment keeps the page fragments under this
        // fragment's child manager and lifecycle.
        val adapter = BreathHoldCollectionAdapter(this)
        binding.pager.adapter = adapter
        val layoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.workouts)
                    1 -> tab.text = getString(R.string.history)
                    2 -> tab.text = getString(R.string.overview)
                }
            }
        // attach needs the pager's adapter to be set already, which is why the adapter is assigned
        // above.
        layoutMediator.attach()
        // The callback is a property that is set when the fragment is built, so it already exists
        // here even though it is declared further down.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before the binding is nulled, because it reaches the pager through
        // binding.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

    /**
     * The callback holds no view of its own and reads binding on each selection, so it works only
     * while the view exists.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // show only the action button that fits the selected page
                when(position) {
                    0 -> {
                        binding.fabAdd.visibility = View.VISIBLE
                        // INVISIBLE keeps the button's layout space, so the layout does not shift
                        // when pages change.
                        binding.efabChart.visibility = View.INVISIBLE
                    }
                    1 -> {
                        binding.fabAdd.visibility = View.INVISIBLE
                        binding.efabChart.visibility = View.VISIBLE
                    }
                    // The records page has no action, so both buttons are hidden.
                    2 -> {
                        binding.fabAdd.visibility = View.INVISIBLE
                        binding.efabChart.visibility = View.INVISIBLE
                    }
                }
            }
        }

}
