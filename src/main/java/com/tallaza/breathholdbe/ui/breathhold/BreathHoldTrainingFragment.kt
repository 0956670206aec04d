/*
 * Runs one breath-hold workout screen and forwards its clicks and heart-rate readings to the view
 * model. A breathing-assist service is bound as the view is created. Once the workout data
 * arrives, the fragment binds either a countdown or a count-up hold timer, plus a recovery service
 * when recovery is enabled. Chained observers then drive the screen. Each change of cycle phase
 * (BREATH, HOLD, RECOVERY) rearranges the views and starts that phase's service. The view model
 * holds the service connections and workout state, and onDestroyView reads the same view model
 * flags to decide which services to unbind.
 */
package com.tallaza.breathholdbe.ui.breathhold

import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.TrainingFragmentBinding
import com.tallaza.breathholdbe.dialog.CancelConfirmationDialog
import com.tallaza.breathholdbe.enums.BreathingPhase
import com.tallaza.breathholdbe.handler.hrm.HrmCallbackMethodsSingleton
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService
import com.tallaza.breathholdbe.service.HoldTimerBindService
import com.tallaza.breathholdbe.ui.breathhold.adapters.BreathHoldTrainingAdapter
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldTrainingViewModel
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldTrainingViewModel.BreathHoldCyclePhase
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldTrainingViewModelFactory
import com.tallaza.breathholdbe.util.breathingDrawable
import com.tallaza.breathholdbe.util.breathingPhaseAssist
import com.tallaza.breathholdbe.util.hideSystemUI
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setSheetBehavior
import com.tallaza.breathholdbe.util.toggleFilters

/**
 * [BreathHoldTrainingFragment] is responsible for showing and managing breath-hold training workout.
 */
class BreathHoldTrainingFragment : Fragment() {

    companion object {
        /**
         * Used as the fragment-manager tag when the cancel confirmation dialog is shown.
         */
        private val TAG = this::class.java.simpleName
    }

    /**
     * Non-null only between the inflate in onCreateView and onDestroyView, where it is reset so
     * the destroyed view hierarchy is not kept alive.
     */
    private var _binding: TrainingFragmentBinding? = null
    /**
     * Throws if read outside that window, so every observer and listener here must run only while
     * the view exists; all observers use viewLifecycleOwner for that reason.
     */
    private val binding get() = _binding!!
    /**
     * Created lazily through a factory that receives the app-wide holds repository; the first
     * access needs an attached activity because of requireActivity.
     */
    private val viewModel: BreathHoldTrainingViewModel by viewModels {
        BreathHoldTrainingViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application),
        )
    }
    /**
     * Assigned in onCreateView before setSheetBehavior uses it, and later used by the backdrop
     * toggle.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Assigned only when the workout data arrives; the cycle-phase observer calls it, so a phase
     * must not be published before that data.
     */
    private lateinit var adapter: BreathHoldTrainingAdapter
    /**
     * Supplies the breathId and holdId that initFields uses to load the workout.
     */
    private val args: BreathHoldTrainingFragmentArgs by navArgs()

    // initialize view's widgets, sets click listeners and observers
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // bind assisting service
        val inhaleAssistService = Intent(
            requireContext(),
            BreathingAssistBindService::class.java,
        )
        // Bound through the activity context, so onDestroyView must unbind it through the activity
        // with the same connection object from the view model.
        requireActivity().bindService(
            inhaleAssistService,
            viewModel.breathingServiceConnection,
            BIND_AUTO_CREATE,
        )
        // Inflated without a parent container; the binding must exist before the sheet behaviour,
        // listeners and observers below are set up.
        _binding = TrainingFragmentBinding.inflate(inflater)
        // sets backdrop expand/collapse button behaviour
        sheetBehavior = BottomSheetBehavior.from(binding.contentLayout)
        // Connects the bottom-sheet behaviour of the content layout to the backdrop views in the
        // binding.
        setSheetBehavior(sheetBehavior, binding)
        // Starts loading the workout before observers are attached; LiveData replays its latest
        // value to new observers, so data that is already loaded still reaches them.
        setViewArgs()
        setClickListeners()
        setObservables()
        return binding.root
    }

    // creates observers for each LiveData (some of properties from BreathHoldTrainingViewModel, that will be updated and used in specific fragment)
    private fun setObservables() {
        // Every later step depends on this emission: it builds the adapter and, through the nested
        // observers, decides which hold and recovery services get bound.
        viewModel.breathHoldAndCycles.observe(viewLifecycleOwner) { breathHoldAndCycles ->
            breathHoldAndCycles?.let {
                // sets selected breath hold name as the toolbar title
                binding.tvTitle.text = it.breathHold.name
                // prepare viewModel fields
                viewModel.setBreathHoldFields(it)
                // prepare backdrop toggle and set adapter for the cycles list
                if (it.breathHoldCycles?.isNotEmpty() == true) {
                    // The backdrop can be expanded only when there are cycles to list; a null or
                    // empty list falls through and hides the drop icon instead.
                    binding.llBackdropFilter.setOnClickListener {
                        toggleFilters(sheetBehavior) // sets animated backdrop expanding/collapsing behaviour
                    }
                } else {
                    binding.ivDropIcon.visibility = View.INVISIBLE
                }
                // Built even when the cycle list is null or empty, so the phase and position
                // observers always have an adapter after this point.
                adapter = BreathHoldTrainingAdapter(it.breathHoldCycles, requireContext())
                binding.rvBackdrop.adapter = adapter
                // start and bind hold timer service
                viewModel.isCountdown.observe(viewLifecycleOwner) { isCountdown ->
                    if (isCountdown) {
                        // Countdown mode binds the countdown service via holdServiceConnection;
                        // onDestroyView uses the same isCountdown value to pick which connection
                        // to unbind.
                        val intent = Intent(requireContext(), HoldCountdownBindService::class.java)
                        requireActivity().bindService(
                            intent,
                            viewModel.holdServiceConnection,
                            BIND_AUTO_CREATE,
                        )
                    } else {
                        // Count-up mode binds the plain hold timer via
                        // runnableHoldServiceConnection instead.
                        val rIntent = Intent(requireContext(), HoldTimerBindService::class.java)
                        requireActivity().bindService(
                            rIntent,
                            viewModel.runnableHoldServiceConnection,
                            BIND_AUTO_CREATE,
                        )
                    }
                }
                // start and bind recovery breathing service
                viewModel.hasRecovery.observe(viewLifecycleOwner) { hasRecovery ->
                    if (hasRecovery) {
                        // Recovery is bound only when hasRecovery is true, and onDestroyView
                        // repeats that check before unbinding.
                        val intent = Intent(requireContext(), BreathingBindService::class.java)
                        requireActivity().bindService(
                            intent,
                            viewModel.recoveryServiceConnection,
                            BIND_AUTO_CREATE,
                        )
                    }
                }
            }
        }
        // Handles the breathing pattern; the service observer below is attached only after the
        // pattern is known, so setBreathingFields always gets it.
        viewModel.breathingAssist.observe(viewLifecycleOwner) { breathingAssist ->
            breathingAssist?.let {
                // prepares breathing compression animation
                val circleColor = it.breathing.inhaleColor
                // Paints the breathing circle in the inhale colour before any phase has started.
                breathingDrawable(binding.breathCircle, circleColor, requireContext())
                // Receives the bound assist service instance; null emissions are skipped, so
                // nothing below runs until the connection delivers a service.
                viewModel.breathingAssistService.observe(viewLifecycleOwner) { service ->
                    service?.let {
                        // prepares rest of the args in service
                        service.setBreathingFields(breathingAssist)
                        // sets progress bar max
                        binding.progressBar.max = service.pbMax
                        // observes when assisting service is ready to start
                        service.readyToStart.observe(viewLifecycleOwner) { readyToStart ->
                            // set start button as available when all args are set in breathingAssistService
                            if (readyToStart) {
                                // The only place Start becomes enabled, and only once the service
                                // reports that all its fields are set.
                                binding.mbStart.isEnabled = true
                            }
                        }
                        // If the service arrives after the workout has been started, breathing
                        // begins at once instead of waiting for another Start press.
                        if (viewModel.workoutIsStarted) {
                            service.startBreathing()
                        }
                        // observes current breathing phase
                        service.breathingPhase.observe(viewLifecycleOwner) { phase ->
                            phase?.let {
                                // sets current phase title as backdrop top start info
                                binding.tvContTime.text = phase.name
                                // observes current breathing phase time
                                service.time.observe(viewLifecycleOwner) { time ->
                                    binding.tvRightBackdrop.text = getString(
                                        R.string.phase_time_right,
                                        phase,
                                        time,
                                    )
                                }
                                // prepare animation, colors, time for each breathing phase
                                when (it) {
                                    // Each phase passes its own colour and duration from the
                                    // service to the circle animation; any other phase value
                                    // leaves the circle unchanged.
                                    BreathingPhase.INHALE -> breathingPhaseAssist(
                                        it,
                                        requireContext(),
                                        service.inhaleColor,
                                        service.inhaleMillis,
                                        binding.breathCircle,
                                    )
                                    BreathingPhase.RETAIN -> breathingPhaseAssist(
                                        it,
                                        requireContext(),
                                        service.retainColor,
                                        service.retainMillis,
                                        binding.breathCircle,
                                    )
                                    BreathingPhase.EXHALE -> breathingPhaseAssist(
                                        it,
                                        requireContext(),
                                        service.exhaleColor,
                                        service.exhaleMillis,
                                        binding.breathCircle,
                                    )
                                    BreathingPhase.SUSTAIN -> breathingPhaseAssist(
                                        it,
                                        requireContext(),
                                        service.sustainColor,
                                        service.sustainMillis,
                                        binding.breathCircle,
                                    )
                                    else -> {}
                                }
                            }
                        }
                        // observes how many cycles left
                        service.cycles.observe(viewLifecycleOwner) { cycles ->
                            binding.tvLeftBackdrop.text = getString(R.string.cycles_left, "$cycles")
                            // Cycles done is the total count minus the remaining count; for
                            // example 15 cycles with 5 left gives 10, which unlocks early finish.
                            // The value is read inside its own observer, so it is non-null here.
                            val beenDone = viewModel.breathingAssist.value!!.breathingCycles.size - cycles
                            // if user had done 10 cycles - assist can finish breathing early
                            if (beenDone >= 10) {
                                binding.tvContractionInstructions.visibility = View.VISIBLE
                                binding.tvContractionInstructions.text =
                                    getString(R.string.click_to_hold)
                                // Tapping the container ends breathing early: the view model moves
                                // on first, then the assist service's timer is stopped.
                                binding.llBreathContainer.setOnClickListener {
                                    viewModel.doneBreathing() // finishes breathing
                                    service.stopBreathing() // stops breathing timer service
                                }
                            }
                        }
                        // observes whole breathing time string
                        service.totalTimeString.observe(viewLifecycleOwner) { time ->
                            binding.tvTime.text = time
                        }
                        // observes breathing progress bar left time
                        service.pbProgressLeft.observe(viewLifecycleOwner) { progress ->
                            binding.progressBar.progress = progress
                        }
                        // observes when all breathing cycles are done
                        service.doneBreathing.observe(viewLifecycleOwner) { doneBreathing ->
                            doneBreathing.contentIfNotHandled?.let { done ->
                                if (done) {
                                    // The event wrapper yields its content once, so a re-delivered
                                    // event does not end breathing a second time.
                                    viewModel.doneBreathing()
                                }
                            }
                        }
                    }
                }
            }
        }
        // observes current cycle phase (BREATH/HOLD/RECOVERY)
        viewModel.breathHoldCyclePhase.observe(viewLifecycleOwner) { phase ->
            phase?.let {
                // Highlights the current phase in the backdrop list before the views are
                // rearranged.
                adapter.changeCurrentPhase(it)
                when (it) {
                    BreathHoldCyclePhase.BREATH -> {
                        // prepares views for breathing cycle
                        binding.breathCircle.visibility = View.VISIBLE
                        // The now/next labels follow the cycle order BREATH, then HOLD, then
                        // RECOVERY, then BREATH again.
                        binding.tvLeftBackdrop.text = getString(R.string.now_left, it.value)
                        binding.tvRightBackdrop.text =
                            getString(R.string.next_right, BreathHoldCyclePhase.HOLD.value)
                        // Removes any tap handler left by the early-finish option or by a previous
                        // hold.
                        binding.llBreathContainer.setOnClickListener(null) // removes click listener
                        toggleViews(false)
                    }
                    BreathHoldCyclePhase.HOLD -> {
                        // prepares hold cycle views
                        binding.tvContTime.text = getString(R.string.hold)
                        binding.tvLeftBackdrop.text = getString(R.string.now_left, it.value)
                        binding.tvRightBackdrop.text =
                            getString(R.string.next_right, BreathHoldCyclePhase.RECOVERY.value)
                        // Tapping during a hold ends it with false; only the Finish button passes
                        // true.
                        binding.llBreathContainer.setOnClickListener {
                            viewModel.finishHold(false)
                        }
                        toggleViews(true) // sets views for holding
                        // what timer service start - countdown or simple (runnable)
                        val isCountdown = viewModel.isCountdown.value!!
                        if (isCountdown) {
                            // The service must already be connected. Its timer is configured with
                            // the fixed hold time, and that sets pbMax, which is read before the
                            // timer starts.
                            viewModel.holdCountdownService.observe(viewLifecycleOwner) { service ->
                                service!!.setTimerArgs(viewModel.fixedHoldTime)
                                binding.progressBar.max = service.pbMax
                                service.startTimer(isWonka = false)
                                // observes when time string is changed
                                service.timeInString.observe(viewLifecycleOwner) { timeString ->
                                    binding.tvTime.text = timeString
                                }
                                // observes change of progress bar left
                                service.pbProgressLeft.observe(viewLifecycleOwner) { pbProgressLeft ->
                                    binding.progressBar.progress = pbProgressLeft
                                }
                                // if time is up - stop hold
                                service.doneTime.observe(viewLifecycleOwner) { doneTime ->
                                    doneTime.contentIfNotHandled?.let { done ->
                                        if (done) {
                                            // When the countdown runs out, the hold ends exactly
                                            // as if the user had tapped.
                                            viewModel.finishHold(false)
                                        }
                                    }
                                }
                            }
                        } else {
                            // The count-up timer has no end event here, so the hold ends only
                            // through a tap or the Finish button.
                            viewModel.holdTimerService.observe(viewLifecycleOwner) { service ->
                                service!!.startHoldTimer(isWonka = false)
                                service.holdTimeString.observe(viewLifecycleOwner) { timeString ->
                                    binding.tvTime.text = timeString
                                }
                            }
                        }
                    }
                    // Recovery has no tap handler; it ends only when its timer finishes.
                    BreathHoldCyclePhase.RECOVERY -> {
                        // prepares recovery cycle views
                        binding.tvContTime.text = getString(R.string.break_between)
                        binding.tvLeftBackdrop.text = getString(R.string.now_left, it.value)
                        binding.tvRightBackdrop.text =
                            getString(R.string.next_right, BreathHoldCyclePhase.BREATH.value)
                        binding.llBreathContainer.setOnClickListener(null) // no click listener
                        toggleViews(false)
                        // setup recovery timer service
                        viewModel.recoveryService.value?.let { service ->
                            viewModel.prepareRecovery(service)
                            binding.progressBar.max = service.pbMax
                            service.startTimer()
                            // on each tick change time and progress bar
                            service.time.observe(viewLifecycleOwner) { timeString ->
                                binding.tvTime.text = timeString
                            }
                            service.pbProgressLeft.observe(viewLifecycleOwner) { progress ->
                                binding.progressBar.progress = progress
                            }
                            // on recovery finish - moves to next cycle
                            service.doneTime.observe(viewLifecycleOwner) { doneTime ->
                                doneTime.contentIfNotHandled?.let { done ->
                                    if (done) {
                                        // When recovery time is up, the view model advances to the
                                        // next cycle, which publishes a new phase and position.
                                        viewModel.moveToNextCycle()
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
                // Keeps the highlighted row in the adapter in step with the view model's cycle
                // index.
                viewModel.cyclePosition.observe(viewLifecycleOwner) { position ->
                    // changes current cycle position in the adapter
                    adapter.changeCurrentPosition(position)
                }
            }
        }
        // When the workout can be finished, Finish replaces Cancel; the swap is never reversed in
        // this file.
        viewModel.isReadyForFinish.observe(viewLifecycleOwner) { isReadyForFinish ->
            // if it is ready to be finished - hide cancel button and show finish button
            if (isReadyForFinish) {
                binding.mbCancel.visibility = View.INVISIBLE
                binding.mbFinish.visibility = View.VISIBLE
            }
        }
        // The one-shot event carries the workout id, so navigation to the done screen happens once
        // even if the event is observed again.
        viewModel.workoutDone.observe(viewLifecycleOwner) { workoutId ->
            workoutId.contentIfNotHandled?.let {
                // navigates to done screen for this breath-hold
                findNavController().navigate(
                    BreathHoldTrainingFragmentDirections.actionBreathHoldTrainingFragmentToBreathHoldDoneFragment(
                        it,
                    ),
                )
            }
        }
        // A connected monitor shows the heart-rate text and hides the monitors button; on
        // disconnect the value is hidden but the button is not shown again.
        HrmCallbackMethodsSingleton.deviceConnected.observe(viewLifecycleOwner) { deviceConnected ->
            if (deviceConnected) {
                binding.tvHrValue.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.monitorsButton.visibility = View.INVISIBLE
            } else {
                binding.tvHrValue.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        }
        // Each reading is shown and also passed to the view model, which can record it alongside
        // the workout.
        HrmCallbackMethodsSingleton.hrValue.observe(viewLifecycleOwner) { heartRateValue ->
            binding.tvHrValue.text = getString(R.string.hr_right, heartRateValue)
            viewModel.setHeartRateValue(heartRateValue)
        }
    }

    /**
     * Sets up the views for a hold (true) or for breathing and recovery (false).
     */
    private fun toggleViews(isHold: Boolean) {
        // disables pause button and breathing tutorial animation view, enable contraction button and instructions
        if (isHold) {
            // Re-enables the contraction button at the start of every hold, since pressing it
            // disables it.
            binding.contractionButton.isEnabled = true
            binding.mbPause.isEnabled = false
            binding.breathCircle.visibility = View.GONE
            binding.tvInfo.visibility = View.VISIBLE
            binding.tvContractionInstructions.visibility = View.VISIBLE
            binding.tvContractionInstructions.text =
                getString(R.string.contraction_started_info)
        } else {
            binding.contractionButton.isEnabled = false
            binding.mbPause.isEnabled = true
            binding.tvInfo.visibility = View.INVISIBLE
            binding.tvContractionInstructions.visibility = View.INVISIBLE
        }
    }

    // sets click listeners for start, pause, finish, cancel and contraction button
    private fun setClickListeners() {
        // Starts the workout in the view model first so workoutIsStarted is set, then starts the
        // assist service if it is already connected.
        binding.mbStart.setOnClickListener {
            viewModel.startWorkout()
            viewModel.breathingAssistService.value?.startBreathing()
            // show pause button, hide start button
            binding.mbStart.visibility = View.GONE
            binding.mbPause.visibility = View.VISIBLE
            binding.tvContTime.visibility = View.VISIBLE
            binding.monitorsButton.visibility = View.INVISIBLE
        }
        // Pauses the workout and the assist service, and brings Start back so the workout can
        // resume.
        binding.mbPause.setOnClickListener {
            viewModel.pauseWorkout()
            viewModel.breathingAssistService.value?.pauseBreathing()
            // show start button, hide pause button
            binding.mbPause.visibility = View.GONE
            binding.mbStart.visibility = View.VISIBLE
        }
        // Once the workout has started, cancelling needs confirmation in a dialog. Before that,
        // the screen closes at once and any service that is already connected is cancelled.
        binding.mbCancel.setOnClickListener {
            if (viewModel.workoutIsStarted) {
                // shows dialog asking if user want to discard workout
                CancelConfirmationDialog().show(parentFragmentManager, TAG)
            } else {
                findNavController().navigateUp()
                // cancel services
                viewModel.breathingAssistService.value?.cancelBreathing()
                viewModel.recoveryService.value?.cancelTimer()
                viewModel.holdTimerService.value?.cancelTimer()
                viewModel.holdCountdownService.value?.cancelTimer()
            }
        }
        // Ends the current hold as a full finish, then marks the workout done; the second call is
        // what triggers the done-screen navigation event.
        binding.mbFinish.setOnClickListener {
            viewModel.finishHold(true)
            viewModel.workoutDone()
        }
        // Records when contractions began, shows that time, then disables the button until the
        // next hold re-enables it in toggleViews.
        binding.contractionButton.setOnClickListener {
            viewModel.setContractionsStart()
            binding.tvContTime.text = getString(
                R.string.contractions_started_at,
                millisToStringDateFormat(viewModel.contractionsStarted!!),
            )
            it.isEnabled = false
        }
        // Registered with the view lifecycle, so the callback is removed with the view and not
        // duplicated when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Cancels every connected service, then disables itself and re-dispatches back so
                // the default back handling runs instead of this callback again.
                override fun handleOnBackPressed() {
                    viewModel.breathingAssistService.value?.cancelBreathing()
                    viewModel.recoveryService.value?.cancelTimer()
                    viewModel.holdTimerService.value?.cancelTimer()
                    viewModel.holdCountdownService.value?.cancelTimer()
                    if (isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            },
        )
        // Opens the monitors screen with true as its argument, from which a heart-rate monitor can
        // be connected.
        binding.monitorsButton.setOnClickListener {
            findNavController().navigate(
                BreathHoldTrainingFragmentDirections.actionBreathHoldTrainingFragmentToMonitorsFragment(
                    true,
                ),
            )
        }
    }

    // prepares some views
    private fun setViewArgs() {
        // Keeps the display on for the whole workout; onDestroyView clears this flag.
        requireActivity().window.addFlags(FLAG_KEEP_SCREEN_ON)
        // Loads the selected breathing pattern and hold; the observers above react once the data
        // is published.
        viewModel.initFields(args.breathId, args.holdId)
    }

    // releases the orientation lock
    override fun onPause() {
        super.onPause()
        // Lets the user rotate again while this screen is not in the foreground.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_FULL_USER
    }

    // hides system bars and locks portrait orientation
    override fun onResume() {
        super.onResume()
        // Each resume hides the system bars and locks portrait again, undoing what onPause
        // released.
        hideSystemUI(requireActivity())
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    // restores system UI visibility
    override fun onStop() {
        super.onStop()
        // Clears every system UI visibility flag on the decor view, so the bars show again once
        // the screen is hidden.
        requireActivity().window.decorView.systemUiVisibility = 0
    }

    // unbinds services, clear views, clear binding
    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.clearFlags(FLAG_KEEP_SCREEN_ON)
        // The assist service is bound unconditionally in onCreateView, so it is always unbound
        // here.
        requireActivity().unbindService(viewModel.breathingServiceConnection)
        // Mirrors the bind condition: recovery was bound only when hasRecovery was true.
        if (viewModel.hasRecovery.value == true) {
            requireActivity().unbindService(viewModel.recoveryServiceConnection)
        }
        // If isCountdown was never set, no hold service was bound and neither connection is
        // unbound.
        viewModel.isCountdown.value?.let { isCountdown ->
            if (isCountdown) {
                requireActivity().unbindService(viewModel.holdServiceConnection)
            } else {
                requireActivity().unbindService(viewModel.runnableHoldServiceConnection)
            }
        }
        // Released last, after the unbind calls, which do not touch the views.
        _binding = null
    }
}
