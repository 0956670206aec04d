/*
 * Shows a navigation menu in a bottom sheet and turns each menu choice into a navigation
 * destination, a Custom Tab or the premium screen. The caller passes the name of the current
 * screen, which is kept in the arguments bundle. onCreateView inflates the binding and hides the
 * premium item for premium users. onActivityCreated then checks the item matching that name and
 * installs the selection listener. Six of the nine handled items navigate and dismiss only when
 * they differ from the current screen.
 */
package com.tallaza.breathholdbe.ui.elements

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.navigation.NavigationView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BottomsheetFragmentBinding
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.util.PrefUtil

class BottomNavigationDrawerFragment() : BottomSheetDialogFragment() {
    /**
     * This is read from the arguments on every access. It is an empty string when the sheet was
     * built with the no-argument constructor.
     */
    private val fragment: String get() = arguments?.getString("fragment") ?: ""

    /**
     * The name goes into arguments rather than a field because the framework re-creates fragments
     * through the no-argument constructor, and only the arguments bundle comes back.
     */
    constructor(fragment: String) : this() {
        arguments = bundleOf("fragment" to fragment)
    }
    private var _binding : BottomsheetFragmentBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws NullPointerException through the !! operator.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        retainInstance = true

        _binding = BottomsheetFragmentBinding.inflate(inflater)

        val menu = binding.navigationView.menu.findItem(R.id.premium)

        // The premium item is visible only while PrefUtil reports no premium version for this
        // context.
        menu.isVisible = !PrefUtil.getHavePremiumVersion(requireContext())

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The name is compared with string resources, so the caller must pass that same resource
        // text, for example getString(R.string.history), for the item to be checked. A name that
        // matches none of them checks nothing here.
        when (fragment) {
            getString(R.string.history) -> {
                requireView().findViewById<NavigationView>(R.id.navigationView)
                    .setCheckedItem(R.id.history)
            }
            getString(R.string.best_times) -> {
                requireView().findViewById<NavigationView>(R.id.navigationView)
                    .setCheckedItem(R.id.best_time)
            }
            getString(R.string.charts_nav) -> {
                requireView().findViewById<NavigationView>(R.id.navigationView)
                    .setCheckedItem(R.id.charts)
            }
            getString(R.string.monitors) -> {
                requireView().findViewById<NavigationView>(R.id.navigationView)
                    .setCheckedItem(R.id.monitor)
            }
            getString(R.string.reminders) -> {
                requireView().findViewById<NavigationView>(R.id.navigationView)
                    .setCheckedItem(R.id.reminder)
            }
            getString(R.string.settings) -> {
                requireView().findViewById<NavigationView>(R.id.navigationView)
                    .setCheckedItem(R.id.settings)
            }
            getString(R.string.about) -> {
                requireView().findViewById<NavigationView>(R.id.navigationView)
                    .setCheckedItem(R.id.about)
            }
        }

        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            when(menuItem.itemId) {
                R.id.history -> {
                    // Picking the screen that is already showing does nothing and leaves the sheet
                    // open, so the same destination is not navigated to a second time.
                    if(fragment != getString(R.string.history)) {
                        findNavController().navigate(R.id.historyFragment)
                        dismiss()
                    }
                }
                R.id.best_time -> {
                    if(fragment != getString(R.string.best_times)) {
                        findNavController().navigate(R.id.bestTimeHistory)
                        dismiss()
                    }
                }
                R.id.charts -> {
                    if(fragment != getString(R.string.charts_nav)) {
                        // The breath-hold history type and a fromNav flag are passed to the chart
                        // destination as arguments.
                        findNavController().navigate(R.id.chartHistoryFragment,
                            bundleOf("type" to WorkoutHistoryType.BREATHEHOLD, "fromNav" to true))

                        dismiss()
                    }
                }
                R.id.monitor -> {
                    if(fragment != getString(R.string.monitors)) {
                        findNavController().navigate(R.id.monitorsFragment)
                        dismiss()
                    }
                }
                R.id.reminder -> {
                    if(fragment != getString(R.string.reminders)) {
                        findNavController().navigate(R.id.reminderPagerFragment)
                        dismiss()
                    }
                }
                R.id.settings -> {
                    if(fragment != getString(R.string.settings)) {
                        findNavController().navigate(R.id.settingsFragment)
                        dismiss()
                    }
                }
                // About has no current-screen check, unlike the screens above. Picking it while
                // already on About navigates again.
                R.id.about -> {
                    findNavController().navigate(R.id.aboutFragment)
                    dismiss()
                }
                // This opens the learning center page in a Custom Tab whose toolbar uses the
                // backgroundStart color, then closes the sheet.
                R.id.learning_center -> {
                    val customTabsIntent = CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.backgroundStart)).build())
                        .build()
                    customTabsIntent.launchUrl(requireContext(),
                        Uri.parse("https://www.apnea-app.example/learning-center/"))
                    dismiss()
                }
                R.id.premium -> {
                    findNavController().navigate(R.id.premiumFragment)
                    dismiss()
                }
            }
            // Returning true for every item, handled or not, tells NavigationView to show the
            // selected item as checked.
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy, since the fragment itself
        // can outlive its view.
        _binding = null
    }
}
