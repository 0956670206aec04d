/*
 * Shows the finishing screen for a Wonka session, where the user rates its quality from zero to
 * five, types a note, views the session's cycles and then finishes. Taps are wired in
 * setOnClickListeners and passed to the ViewModel, which holds the chosen quality and does the
 * storage work. Results come back through two LiveData streams observed in setObservables. The
 * history id that keys both the cycle lookup and the update arrives through navigation arguments.
 * The view binding exists only between onCreateView and onDestroyView, so every binding access
 * must fall inside that window.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.Event
import com.tallaza.breathholdbe.databinding.SharedDoneFragmentBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaDoneDetailsViewModelFactory

/**
 * Encapsulates the Wonka Done Screen
 * Displays relevant holds details, and allows the user to add a note about the session
 */
class WonkaDoneFragment : Fragment() {


    //Module parameters - Begin
    /** Jetpack Nav - Retrieve parcelable */
    private val args: WonkaDoneFragmentArgs by navArgs()

    /** ViewModel - Scoped to this fragment */
    private val viewModel: WonkaDoneDetailsViewModel by viewModels {
        // The factory block runs only when viewModel is first read, which happens in
        // setObservables during onCreateView, so requireActivity is called while the fragment is
        // attached. The repository comes from HoldsRepository.getRepository with the application.
        WonkaDoneDetailsViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }
    //Module parameters - End

    //Overriden Functions - Begin
    /** <Lifecycle> - (onCreateView) */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Inflate and bind layout
        _binding = SharedDoneFragmentBinding.inflate(inflater)
        // Both calls read binding or the ViewModel, so they must stay after _binding is assigned;
        // moving them above the inflate line would make the binding getter throw.
        setOnClickListeners()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, and a
        // fresh pair is registered for each new view.
        setObservables()

        //Return inflated layout
        return binding.root
    }

    /** <Lifecycle> - (OnDestroyView) */
    override fun onDestroyView() {
        // Clearing the binding after the view is destroyed drops the references to the old view
        // hierarchy; any later use of binding throws because its getter asserts non-null.
        super.onDestroyView()
        _binding = null
    }
    //Overriden Functions - End



    //Class Methods - Begin
    /**
     * Set observables associated with fragment
     */
    private fun setObservables() {
        //Observe when user presses view cycles button
        viewModel.cyclesHistory.observe(viewLifecycleOwner, object : Observer<List<CycleHistory>?> {
            // A null list shows nothing. A non-null list, including an empty one, opens a new
            // bottom sheet on the parent fragment manager each time a value is delivered.
            override fun onChanged(cyclesHistory: List<CycleHistory>?) {
                cyclesHistory?.let {
                    WonkaCyclesHistoryBottomDialogFragment(it).show(parentFragmentManager, TAG)
                }

            }
        })
        // Navigation is wrapped in an Event so that a value already acted on is not acted on again
        // when the observer receives the same value anew.
        viewModel.startNavigation.observe(viewLifecycleOwner, object : Observer<Event<Boolean>> {
            override fun onChanged(navigate: Event<Boolean>) {
                // Navigation to the History screen happens only when contentIfNotHandled yields a
                // non-null value; the Boolean itself is never inspected, so false would navigate
                // too.
                navigate.contentIfNotHandled?.let {
                    findNavController().navigate(WonkaDoneFragmentDirections.actionWonkaDoneFragmentToHistoryFragment())
                }
            }
        })
    }

    /**
     * Set onClickListeners associated with fragment
     */
    private fun setOnClickListeners() {
        //Bind to button done - database update and move to History screen
        binding.bnDone.setOnClickListener {
            //Begin database update and navigate to History screen
            viewModel.updateHistory(args.wonkaHistoryId, binding.etNote.text.toString().trim())
        }

        //Bind to view cycles - open modal bottom and display to user via observable
        binding.tvViewCycles.setOnClickListener {
            // The cycles for this history id are not returned here; they come back through the
            // cyclesHistory observer, which opens the dialog.
            viewModel.viewCycles(args.wonkaHistoryId)

        }

        //Set click listeners for quality rating
        binding.qualityZeroImage.setOnClickListener {
            // Each rating image first updates its border, then passes the same number to the
            // ViewModel. The highlighted image and the stored quality stay matched only as long as
            // both numbers in a listener agree.
            qualityClickToggle(it, 0, requireContext())
            viewModel.onSetAttemptQuality(0)
        }
        binding.qualityOneImage.setOnClickListener {
            qualityClickToggle(it, 1, requireContext())
            viewModel.onSetAttemptQuality(1)
        }
        binding.qualityTwoImage.setOnClickListener {
            qualityClickToggle(it, 2, requireContext())
            viewModel.onSetAttemptQuality(2)
        }
        binding.qualityThreeImage.setOnClickListener {
            qualityClickToggle(it, 3, requireContext())
            viewModel.onSetAttemptQuality(3)
        }
        binding.qualityFourImage.setOnClickListener {
            qualityClickToggle(it, 4, requireContext())
            viewModel.onSetAttemptQuality(4)
        }
        binding.qualityFiveImage.setOnClickListener {
            qualityClickToggle(it, 5, requireContext())
            viewModel.onSetAttemptQuality(5)
        }
    }


    /**
     * Highlight the selected quality image and clear the border of the others
     */
    private fun qualityClickToggle(image: View, qualityId: Int, context: Context) {
        // Each branch gives the tapped view the bordered drawable and sets the five other rating
        // images to the plain one, so exactly one is highlighted. For example, tapping
        // qualityThreeImage passes 3, which borders it and clears zero, one, two, four and five. A
        // number outside zero to five matches no branch and changes nothing, leaving the previous
        // highlight in place.
        when(qualityId) {
            5-> {
                image.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            4-> {
                image.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            3-> {
                image.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            2-> {
                image.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            1-> {
                image.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
            0-> {
                image.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background = ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }
        }
    }
    //Class Methods - End


    //Module variables - Begin
    companion object {
        /**
         * Used as the fragment manager tag when the cycles bottom sheet is shown.
         */
        val TAG: String = this.javaClass.simpleName
    }

    /** Backing Property - Fragment binding */
    private var _binding: SharedDoneFragmentBinding? = null
    /**
     * Non-null access to _binding, valid only while the view exists; reading it before
     * onCreateView assigns it or after onDestroyView clears it throws.
     */
    private val binding
        get() = _binding!!
    //Module variables - End
}
