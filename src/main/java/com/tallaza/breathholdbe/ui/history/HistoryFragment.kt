/*
 * Shows the workout history list and opens the matching training screen when an entry is tapped.
 * onCreateView inflates the binding, then setViewArgs prepares the menu, handles onboarding or
 * seeding of stored messages and creates the adapter, before listeners and observers are attached.
 * Each history update is passed to the view model's createDataMap, and the resulting dataMap is
 * handed to the adapter, so the two observers form one chain. The binding exists only from
 * onCreateView until onDestroyView.
 */
package com.tallaza.breathholdbe.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.HistoryFragmentBinding
import com.tallaza.breathholdbe.dialog.OnboardingFragment
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import com.tallaza.breathholdbe.ui.elements.WorkoutMenuFragment
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.messages

class HistoryFragment : Fragment() {

    /**
     * Built lazily by the viewModels delegate, so the repository is only fetched from the
     * application on first access, which must happen while the fragment is attached.
     */
    private val viewModel: HistoryViewModel by viewModels {
        HistoryViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    companion object {
        /**
         * Used as the tag for the onboarding dialog.
         */
        private val TAG = javaClass.simpleName
    }

    private var _binding: HistoryFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: HistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HistoryFragmentBinding.inflate(inflater)

        setViewArgs()
        setClickListeners()
        setObservables()

        return binding.root
    }

    private fun setObservables() {
        // Each new history list is only forwarded here; the grouped result comes back through the
        // dataMap observer below.
        viewModel.history.observe(viewLifecycleOwner) {
            viewModel.createDataMap(it)
        }

        viewModel.dataMap.observe(viewLifecycleOwner) {
            // The adapter is created in setViewArgs, which runs before this, so the lateinit field
            // is set when data arrives.
            adapter.addHeaderAndSubmitList(it)
        }
    }

    private fun setClickListeners() {
        binding.bottomAppBar.setNavigationOnClickListener {
            val bottomNavDrawerFragment =
                BottomNavigationDrawerFragment(getString(R.string.history))
            bottomNavDrawerFragment.show(
                parentFragmentManager, bottomNavDrawerFragment.tag
            )
        }
        binding.bottomAppBar.setOnMenuItemClickListener {
            // Returning true marks the premium item as handled; every other item returns false and
            // is left unhandled here.
            when (it.itemId) {
                R.id.action_buy_premium -> {
                    findNavController().navigate(HistoryFragmentDirections.actionHistoryFragmentToPremiumFragment())
                    true
                }

                else -> false
            }
        }
        binding.efabWorkouts.setOnClickListener {
            val bottomNavDrawerFragment =
                WorkoutMenuFragment()
            bottomNavDrawerFragment.show(
                parentFragmentManager, bottomNavDrawerFragment.tag
            )
        }
    }

    private fun setViewArgs() {
        // The premium purchase entry is hidden once premium is owned.
        binding.bottomAppBar.menu.findItem(R.id.action_buy_premium).isVisible =
            !PrefUtil.getHavePremiumVersion(requireContext())

        // Onboarding is shown until the first launch flag is set; otherwise pending messages are stored once
        if (!PrefUtil.getFirstTimeLaunch(requireContext())) {
            val fragment = OnboardingFragment()
            fragment.show(childFragmentManager, TAG)
            // The messages flag is cleared on this path too, so the seeding branch below does not
            // run on later launches.
            PrefUtil.setMessagesNotIncluded(requireContext(), false)
        } else if (PrefUtil.getMessagesNotIncluded(requireContext())) {
            // Seeds the stored messages into the database, then clears the flag so this happens at
            // most once.
            viewModel.addMessagesToDB(messages)
            PrefUtil.setMessagesNotIncluded(requireContext(), false)
        }
        // The adapter receives this fragment, and it is attached to the list before observers can
        // deliver data.
        adapter = HistoryAdapter(requireContext(), this)
        binding.rvHistory.adapter = adapter
    }

    /**
     * Matches the stored history type string against enum names; a type matching none of these
     * cases does nothing. BESTTIME passes no ids, BREATHING passes only workoutId, and the other
     * workout types pass both workoutId and breathingId.
     */
    fun onItemClicked(item: History) {
        when (item.historyType) {
            WorkoutHistoryType.BESTTIME.name ->
                findNavController().navigate(HistoryFragmentDirections.actionHistoryFragmentToBestTimePagerFragment())

            WorkoutHistoryType.BREATHING.name ->
                findNavController().navigate(
                    HistoryFragmentDirections.actionHistoryFragmentToBreathingTrainingFragment(
                        item.workoutId
                    )
                )

            WorkoutHistoryType.BREATHEHOLD.name ->
                findNavController().navigate(
                    HistoryFragmentDirections.actionHistoryFragmentToBreathHoldTrainingFragment(
                        item.workoutId,
                        item.breathingId
                    )
                )

            WorkoutHistoryType.WONKA.name ->
                findNavController().navigate(
                    HistoryFragmentDirections.actionHistoryFragmentToWonkaTrainingFragment(
                        item.workoutId,
                        item.breathingId
                    )
                )

            WorkoutHistoryType.O2.name ->
                findNavController().navigate(
                    HistoryFragmentDirections.actionHistoryFragmentToO2TrainingFragment(
                        item.workoutId,
                        item.breathingId
                    )
                )

            WorkoutHistoryType.CO2.name ->
                findNavController().navigate(
                    HistoryFragmentDirections.actionHistoryFragmentToCO2TrainingFragment(
                        item.workoutId,
                        item.breathingId
                    )
                )

            WorkoutHistoryType.CUSTOM.name ->
                findNavController().navigate(
                    HistoryFragmentDirections.actionHistoryFragmentToCustomTrainingFragment(
                        item.workoutId,
                        item.breathingId
                    )
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views while it stays on
        // the back stack.
        _binding = null
    }

}
