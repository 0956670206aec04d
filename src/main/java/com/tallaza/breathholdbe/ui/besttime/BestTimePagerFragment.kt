package com.tallaza.breathholdbe.ui.besttime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.AppBarPagerBottomNavBinding
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeHistoryViewModel
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeHistoryViewModelFactory
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment

// Fragment which holds the tabbed interface for the BestTimeHistory fragments.
class BestTimePagerFragment : Fragment() {

    // Binding object for this Fragment.
    private var _binding: AppBarPagerBottomNavBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding: AppBarPagerBottomNavBinding get() = _binding!!

    // Get the BestTimeHistoryViewModel from the navigation graph.
    private val viewModel: BestTimeHistoryViewModel by navGraphViewModels(R.id.bestTimeHistory) {
        val repo = HoldsRepository.getRepository(requireActivity().application)
        BestTimeHistoryViewModelFactory(repo)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment.
        _binding = AppBarPagerBottomNavBinding.inflate(inflater)
        setViewArgs()
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners() {
        // Set the navigation click listener for the bottom app bar.
        binding.bottomAppBar.setNavigationOnClickListener {
            // Get the title of the page to show in the drawer.
            val drawerTitle = getString(R.string.best_times)

            // Open a bottom sheet fragment to navigate to other Destinations.
            BottomNavigationDrawerFragment(drawerTitle).show(parentFragmentManager, TAG)

        }

        // Set the navigation click listener for the top material toolbar.
        binding.topMaterialToolbar.setNavigationOnClickListener {
            // Navigate up in the navigation stack.
            findNavController().navigateUp()
        }

        // Set the click listener for the FAB.
        binding.fabAdd.setOnClickListener {
            // Open a bottom sheet fragment to add a new Best Time attempt.
            BestTimePreparationBottomFragment().show(parentFragmentManager, TAG)
        }
    }

    /**
     * Set up the tabbed interface for the BestTimeHistory fragments.
     */
    private fun setViewArgs() {
        // Passing the fragment makes the pages children of this fragment, tied to its lifecycle.
        val adapter = BestTimeCollectionAdapter(this)
        val viewPager = binding.pager
        viewPager.adapter = adapter
        val tabLayout = binding.tabLayout
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = if (position == 0) {
                getString(R.string.on_inhale)
            } else {
                getString(R.string.on_exhale)
            }
        }.attach()

        // Register the page change callback to update the ViewModel.
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Callback to update the ViewModel when the page changes.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only 0 and 1 occur because the adapter reports two pages; any other position would
            // leave the attempt type unchanged.
            when (position) {
                0 -> {
                    // Update the ViewModel to display inhale attempts.
                    viewModel.setAttemptType(true)
                }
                1 -> {
                    // Update the ViewModel to display exhale attempts.
                    viewModel.setAttemptType(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregister before clearing _binding, because the binding getter throws once it is null.
        // The callback is a fragment field and outlives the view.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        _binding = null
    }

    companion object {
        private val TAG = javaClass.simpleName
    }

    class BestTimeCollectionAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Both pages are the same fragment with no arguments; they differ only through the
            // attempt type the pager sets on the shared ViewModel.
            return BestTimeHistoryFragment()
        }

    }
}
