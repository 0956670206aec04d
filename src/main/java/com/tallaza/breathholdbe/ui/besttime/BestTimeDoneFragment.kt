/*
 * Shows the result screen after a breath-hold attempt. It fills its texts from navigation
 * arguments: whether the attempt set a new best time, the attempt time, the previous best time and
 * the attempt type. Tapping one of six images picks a quality from 0 to 5; the tap highlights that
 * image and passes the number to the view model. The done button sends the history id and the
 * trimmed note to the view model. A one-shot event from the view model then moves the app to the
 * history screen. The binding is valid only between onCreateView and onDestroyView.
 */
package com.tallaza.breathholdbe.ui.besttime

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BestTimeDoneFragmentBinding
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeDoneDetailsViewModel
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeDoneDetailsViewModelFactory
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class BestTimeDoneFragment : Fragment() {

    /**
     * Backing field for the view binding. It is non-null only while the fragment's view exists, so
     * the fragment does not keep the view hierarchy alive after the view is destroyed.
     */
    private var _binding: BestTimeDoneFragmentBinding? = null

    /**
     * Created lazily on first access, using a factory that wraps the repository obtained from the
     * activity's application. requireActivity throws if the fragment is not attached. The first
     * access happens inside onCreateView, through setClickListeners and setObservables.
     */
    private val viewModel: BestTimeDoneDetailsViewModel by viewModels {
        BestTimeDoneDetailsViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    /**
     * Throws NullPointerException if used before onCreateView assigns _binding or after
     * onDestroyView clears it, for example from a late callback.
     */
    private val binding get() = _binding!!
    /**
     * Read lazily from the fragment's arguments bundle, so the first use here is inside
     * setViewArgs.
     */
    private val args: BestTimeDoneFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before the helper calls below, because all of them go through binding.
        _binding = BestTimeDoneFragmentBinding.inflate(inflater)

        // ℹ️ Set view based on passed args.
        setViewArgs()

        // ℹ️ Handle click callbacks for the done button and the quality images.
        setClickListeners()

        // ℹ️ Navigate to the history screen when the view model signals it.
        setObservables()

        return binding.root
    }

    private fun setViewArgs() {
        // Only the labels depend on the flag. In both branches tvTimeBt shows
        // args.previousBestTime, and the flag decides whether it is labelled as the previous best
        // or as the current best.
        if (args.isBestTime) { // New best time - show different texts.
            binding.tvCongrats.text = getString(R.string.new_best_time)
            binding.tvTimeBtText.text = getString(R.string.previous_best_time)
            // The attempt type is substituted into the placeholder of the string resource.
            binding.tvTimeRecalculation.text = getString(R.string.recalculate_tables, args.attemptType) // Need to recalculate tables.
        } else { // Not a new best time.
            binding.tvCongrats.text = getString(R.string.well_done)
            binding.tvTimeBtText.text = getString(R.string.your_best_time_is)
            // Clears any text the layout may define for this view.
            binding.tvTimeRecalculation.text = "" // No need in recalculation.
        }

        // Both values are millisecond times, formatted by the same helper so the two lines match.
        binding.tvTime.text = millisToStringDateFormat(args.attemptTime) // Update current attempt time in text-view.
        binding.tvTimeBt.text = millisToStringDateFormat(args.previousBestTime) // Update previous best time in text-view.

    }

    private fun setObservables() {
        // ℹ️ Event- notify to start navigation.
        viewModel.startNavigation.observe(viewLifecycleOwner) {
            // The event wrapper hands out its content only once. A value re-delivered to a new
            // observer, such as after returning to this view, therefore does not navigate a second
            // time.
            it.getContentIfNotHandled()?.let {
                findNavController().navigate(BestTimeDoneFragmentDirections.actionDoneFragmentToHistoryFragment())
            }
        }
    }

    private fun setClickListeners() {
        binding.bnDone.setOnClickListener {
            // The id and the note are read when the button is clicked, so whatever the user typed
            // up to that moment is sent.
            val historyId = args.historyId // values are from navArgs.
            val note = binding.etNote.text.toString()
            // Update the history entry with the trimmed note.
            viewModel.updateHistory(historyId, note.trim())
        }

        // Set click listeners to switch the border on quality
        binding.qualityZeroImage.setOnClickListener {
            // The border is updated first, and then the number is stored in the view model.
            // Tapping the same image again repeats both steps.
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
     * The view argument is the tapped image. Each branch gives it the border drawable and gives
     * the other five images the no-border drawable, so one image is bordered after every tap. A
     * quality outside 0..5 matches no branch and changes nothing. The view model call in the
     * listener still runs in that case.
     */
    private fun qualityClickToggle(
        view: View,
        quality: Int,
        context: Context
    ) {
        // The quality number decides which five images are cleared. For example, quality 3 clears
        // the zero, one, two, four and five images while the tapped three image gets the border.
        // The number and the tapped view must match, or two images could end up bordered.
        when (quality) {
            0 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityTwoImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityThreeImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityFourImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityFiveImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
            }

            1 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityZeroImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityTwoImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityThreeImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityFourImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityFiveImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
            }

            2 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }

            3 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFourImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }

            4 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityTwoImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityThreeImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityZeroImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
                binding.qualityFiveImage.background =
                    ContextCompat.getDrawable(context, R.drawable.image_no_border)
            }

            5 -> {
                view.background = ContextCompat.getDrawable(context, R.drawable.image_border)
                binding.qualityOneImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityTwoImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityThreeImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityFourImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
                binding.qualityZeroImage.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.image_no_border
                )
            }
        }
    }

    /**
     * The fragment can outlive its view, for example while it sits on the back stack, so the
     * binding is tied to the view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access through binding throws until onCreateView runs again.
        _binding = null // Release the binding together with the view.
    }

}
