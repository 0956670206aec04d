/*
 * Runs a timed breath-hold training session on one screen by binding to timer services and
 * switching the UI as the session moves through its stages. onCreateView first initialises the
 * view model and binds the hold services (setViewArgs), then wires the buttons, then registers the
 * LiveData observers. Once haveBreathAssist is known, either a breathing-assist service or a
 * preparation timer runs first. Both of them end in viewModel.doneBreathing, which opens the
 * contraction stage. From there, wonkaCyclePhase steps each cycle through CONTRACTION, HOLD and
 * BREATH until getWorkoutDone navigates away, and onDestroyView unbinds the same services that
 * were bound.
 */
package com.tallaza.breathholdbe.ui.wonka

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import com.tallaza.breathholdbe.ui.wonka.adapters.WonkaTrainingAdapter
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaTrainingViewModel
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaTrainingViewModel.WonkaCyclePhase
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaTrainingViewModelFactory
import com.tallaza.breathholdbe.util.breathingDrawable
import com.tallaza.breathholdbe.util.breathingPhaseAssist
import com.tallaza.breathholdbe.util.hideSystemUI
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setSheetBehavior
import com.tallaza.breathholdbe.util.toggleFilters

/**
 * This is the Wonka training fragment.
 */
class WonkaTrainingFragment : Fragment() {

    companion object {
        /**
         * Used as the fragment-manager tag when the cancel confirmation dialog is shown.
         */
        private val TAG = this::class.java.simpleName
    }

    //binding
    private var _binding: TrainingFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView: _binding is set to null at the end of
     * onDestroyView, and any access after that throws at the !!.
     */
    private val binding get() = _binding!!

    //viewmodels
    private val viewModel by viewModels<WonkaTrainingViewModel> {
        // The factory runs lazily on first access of viewModel, which is the initFields call in
        // setViewArgs during onCreateView, so requireActivity is called while the fragment is
        // attached.
        WonkaTrainingViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    /**
     * Supplies the wonkaId and breathingId that setViewArgs hands to viewModel.initFields.
     */
    private val args: WonkaTrainingFragmentArgs by navArgs()

    //bottom sheet
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>

    //adapter
    private lateinit var adapter: WonkaTrainingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent container; the root view is returned at the end of this method.
        _binding = TrainingFragmentBinding.inflate(inflater)

        // contentLayout is the view driven as a bottom sheet; the project's setSheetBehavior
        // extension configures it against the binding.
        sheetBehavior = BottomSheetBehavior.from(binding.contentLayout)
        sheetBehavior.setSheetBehavior(binding)

        // Runs before the observers are set, so the view model fields are initialised and the hold
        // services are being bound before anything observes them.
        setViewArgs()

        setClickListeners()

        setObservables()

        return binding.root
    }

    /**
     * In order set observables to start and stop the relevant timers.
     */
    private fun setObservables() {

        // Exactly one of the two breathing connections is bound for each value received.
        // onDestroyView later unbinds the connection that matches haveBreathAssist's value at that
        // time.
        viewModel.haveBreathAssist.observe(viewLifecycleOwner, {
            if (it) {
                Intent(requireContext(), BreathingAssistBindService::class.java).run {
                    requireActivity().bindService(
                        this,
                        viewModel.breathingServiceConnection,
                        Context.BIND_AUTO_CREATE
                    )
                }
            } else {
                Intent(requireContext(), BreathingBindService::class.java).run {
                    requireActivity().bindService(
                        this,
                        viewModel.preparationServiceConnection,
                        Context.BIND_AUTO_CREATE
                    )
                }
            }
        })

        // Observers here are registered inside other observers. Each emission of breathingAssist,
        // and each service emission, registers a further set of observers on the same
        // viewLifecycleOwner.
        viewModel.breathingAssist.observe(viewLifecycleOwner, { breathing ->
            if (breathing != null) {
                // Colours the breathing circle with the inhale colour before any phase has been
                // emitted.
                binding.breathCircle.breathingDrawable(
                    breathing.breathing.inhaleColor,
                    requireContext()
                )

                viewModel.breathingAssistService.observe(viewLifecycleOwner, { service ->
                    if (service != null) {
                        // The breathing pattern is handed to the service before pbMax is read from
                        // it for the progress bar.
                        service.setBreathingFields(breathing)

                        binding.progressBar.max = service.pbMax

                        service.readyToStart.observe(viewLifecycleOwner, {
                            // On this path the start button is only ever enabled here, never
                            // disabled; the preparation path below follows readyToStart both ways.
                            if (it) binding.mbStart.isEnabled = true
                        })

                        service.breathingPhase.observe(viewLifecycleOwner, { phase ->
                            if (phase != null) {
                                // Shows the enum constant's name as it stands, for example INHALE.
                                binding.tvContTime.text = phase.name

                                // A new time observer is added for every phase emission, and each
                                // formats the phase captured at that emission together with the
                                // current time.
                                service.time.observe(viewLifecycleOwner, { time ->
                                    binding.tvRightBackdrop.text =
                                        getString(R.string.phase_time_right, phase, time)
                                })

                                // Each of the four breathing phases passes its own colour and
                                // duration from the service to breathingPhaseAssist, which acts on
                                // breathCircle; any other phase leaves the circle untouched.
                                when (phase) {
                                    BreathingPhase.INHALE -> {
                                        phase.breathingPhaseAssist(
                                            requireContext(),
                                            service.inhaleColor,
                                            service.inhaleMillis,
                                            binding.breathCircle
                                        )
                                    }
                                    BreathingPhase.RETAIN -> {
                                        phase.breathingPhaseAssist(
                                            requireContext(),
                                            service.retainColor,
                                            service.retainMillis,
                                            binding.breathCircle
                                        )
                                    }
                                    BreathingPhase.EXHALE -> {
                                        phase.breathingPhaseAssist(
                                            requireContext(),
                                            service.exhaleColor,
                                            service.exhaleMillis,
                                            binding.breathCircle
                                        )
                                    }
                                    BreathingPhase.SUSTAIN -> {
                                        phase.breathingPhaseAssist(
                                            requireContext(),
                                            service.sustainColor,
                                            service.sustainMillis,
                                            binding.breathCircle
                                        )
                                    }
                                    else -> {}
                                }
                            }
                        })

                        service.cycles.observe(viewLifecycleOwner, {
                            binding.tvLeftBackdrop.text =
                                getString(R.string.cycles_left, it.toString())
                        })

                        service.totalTimeString.observe(viewLifecycleOwner, {
                            binding.tvTime.text = it
                        })

                        service.pbProgressLeft.observe(viewLifecycleOwner, {
                            binding.progressBar.progress = it
                        })

                        // contentIfNotHandled yields null when the wrapped event has no content to
                        // hand out, so doneBreathing is called only for a non-null true value.
                        service.doneBreathing.observe(viewLifecycleOwner, { isDone ->
                            isDone.contentIfNotHandled?.let {
                                if (it) {
                                    // The breathing-assist path and the preparation path both
                                    // finish through this same view model call, which leads to the
                                    // breathingDone observer below.
                                    viewModel.doneBreathing()
                                }
                            }
                        })
                    }
                })
            }
        })

        // The view model fields are filled from the loaded wonka and cycles first, because the
        // title and the adapter read them straight afterwards.
        viewModel.getWonkaAndCycles().observe(viewLifecycleOwner, { cycles ->
            if (cycles != null) {
                viewModel.setWonkaFields(cycles)

                //update text in backdrop layout
                binding.tvTitle.text = viewModel.wonkaName

                //populate adapter
                adapter =
                    WonkaTrainingAdapter(viewModel.wonkaCycles, requireContext())
                // The adapter is assigned only here. The cyclePosition and wonkaCyclePhase
                // observers call into it, so the lateinit property throws if they fire before
                // cycles have loaded.
                binding.rvBackdrop.adapter = adapter

                viewModel.preparationService.observe(viewLifecycleOwner, { service ->
                    if (service != null) {
                        // The preparation timer is given the wonka's preparationTime before pbMax
                        // is read for the progress bar.
                        service.setTimerArgs(cycles.wonka.preparationTime)

                        binding.progressBar.max = service.pbMax

                        service.readyToStart.observe(viewLifecycleOwner, {
                            // Unlike the breathing-assist path, the start button follows
                            // readyToStart in both directions.
                            binding.mbStart.isEnabled = it
                        })

                        service.time.observe(viewLifecycleOwner, {
                            binding.tvTime.text = it
                        })

                        service.pbProgressLeft.observe(viewLifecycleOwner, {
                            binding.progressBar.progress = it
                        })

                        // When the preparation countdown reports done, the session enters the
                        // contraction stage through the same doneBreathing call used by breathing
                        // assist.
                        service.doneTime.observe(viewLifecycleOwner, { isDone ->
                            isDone.contentIfNotHandled?.let {
                                if (it) {
                                    viewModel.doneBreathing()
                                }
                            }
                        })
                    }
                })
            }

            //set initial text
            if (cycles != null && cycles.wonka.breathingId == "-1") {
                // Initial backdrop labels are set only when breathingId equals "-1"; in other
                // cases the breathing-assist phase and cycle observers write these views.
                binding.tvLeftBackdrop.text =
                    getString(R.string.now_left, getString(R.string.breathe))
                binding.tvRightBackdrop.text =
                    getString(R.string.next_right, cycles.wonka.name)
            }
        })

        // Switches the screen from the breathing stage to the contraction stage: the circle and
        // countdown are hidden, the instructions are shown, and pausing is no longer possible.
        viewModel.breathingDone.observe(viewLifecycleOwner, { isDone ->
            isDone.contentIfNotHandled?.let {
                if (it) {
                    binding.apply {
                        //hide breathing circle and time, show instructions
                        contractionButton.isEnabled = true
                        mbPause.isEnabled = false
                        breathCircle.visibility = View.GONE
                        tvTime.visibility = View.INVISIBLE
                        tvInfo.visibility = View.VISIBLE
                        tvContTime.visibility = View.VISIBLE
                        tvContractionInstructions.visibility = View.VISIBLE
                    }

                    // Every change of cycle position moves the adapter's highlight and re-enables
                    // the contraction button that the contraction click handler disabled.
                    viewModel.cyclePosition.observe(viewLifecycleOwner, {
                        adapter.changeCurrentPosition(it)
                        binding.contractionButton.isEnabled = true
                    })
                }
            }
        })

        // Going by the "next" labels, the phases rotate CONTRACTION, then HOLD, then BREATH, then
        // CONTRACTION again. The adapter is updated before the UI for the phase.
        viewModel.wonkaCyclePhase.observe(viewLifecycleOwner, { phase ->
            if (phase != null) {

                //change phase
                adapter.changeCurrentPhase(phase)

                when (phase) {
                    WonkaCyclePhase.CONTRACTION -> {
                        // The hold timer is started only if its service is already connected;
                        // otherwise only the labels change.
                        if (viewModel.holdTimerService.value != null) {
                            viewModel.holdTimerService.value?.apply {
                                startHoldTimer(true)

                                // The hold timer's string goes to tvInfo, while tvTime stays
                                // invisible during contractions.
                                holdTimeString.observe(viewLifecycleOwner, {
                                    binding.tvInfo.text = it
                                })
                            }
                        }

                        // tvContTime shows the phase's value string, and the backdrop names HOLD
                        // as the next phase.
                        binding.tvContTime.text = WonkaCyclePhase.CONTRACTION.value
                        binding.tvTime.visibility = View.INVISIBLE
                        binding.tvLeftBackdrop.text =
                            getString(R.string.now_left, phase.value)
                        binding.tvRightBackdrop.text = getString(
                            R.string.next_right,
                            WonkaCyclePhase.HOLD.value
                        )
                    }
                    WonkaCyclePhase.HOLD -> {
                        // Requires cyclePosition to be set and within the bounds of
                        // wonkaCycles whenever HOLD is emitted. A null throws at the !! and
                        // an out-of-range position throws IndexOutOfBoundsException.
                        val holdLength =
                            viewModel.wonkaCycles[viewModel.cyclePosition.value!!].hold

                        // As with the hold timer, the countdown runs only if its service is
                        // connected.
                        if (viewModel.holdCountdownService.value != null) {
                            viewModel.holdCountdownService.value?.apply {
                                // The countdown length is set before pbMax is read and before the
                                // timer is started, so both use this cycle's hold.
                                setTimerArgs(holdLength)

                                binding.progressBar.max = pbMax

                                startTimer(true)

                                timeInString.observe(viewLifecycleOwner, {
                                    binding.tvTime.text = it
                                })

                                pbProgressLeft.observe(viewLifecycleOwner, {
                                    binding.progressBar.progress = it
                                })

                                // The end of the countdown is the only place in this fragment that
                                // advances to the next cycle.
                                doneTime.observe(viewLifecycleOwner, { isDone ->
                                    isDone.contentIfNotHandled?.let {
                                        if (it) {
                                            viewModel.moveToNextCycle()
                                        }
                                    }
                                })
                            }
                        }

                        binding.tvTime.visibility = View.VISIBLE

                        // Shows the hold length in millis, formatted by millisToStringDateFormat
                        // inside the contraction_hold string.
                        binding.tvContTime.text = getString(
                            R.string.contraction_hold, holdLength.millisToStringDateFormat()
                        )
                        binding.tvLeftBackdrop.text =
                            getString(R.string.now_left, phase.value)
                        binding.tvRightBackdrop.text = getString(
                            R.string.next_right,
                            WonkaCyclePhase.BREATH.value
                        )
                    }
                    // The BREATH phase only relabels the views; no timer is started from this
                    // fragment for it.
                    WonkaCyclePhase.BREATH -> {
                        binding.tvTime.visibility = View.INVISIBLE
                        binding.tvContTime.text = WonkaCyclePhase.BREATH.value
                        binding.tvLeftBackdrop.text =
                            getString(R.string.now_left, phase.value)
                        binding.tvRightBackdrop.text = getString(
                            R.string.next_right,
                            WonkaCyclePhase.CONTRACTION.value
                        )
                    }
                    else -> {
                    }
                }
            }
        })

        // The workout-done event carries a name, which is passed as the argument to the done
        // screen.
        viewModel.getWorkoutDone().observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let { name ->
                findNavController().navigate(
                    WonkaTrainingFragmentDirections.actionWonkaTrainingFragmentToWonkaDoneFragment(
                        name
                    )
                )
            }
        })

        //hr monitor observers
        HrmCallbackMethodsSingleton.deviceConnected.observe(viewLifecycleOwner, {
            // While a heart-rate monitor is connected its value and divider are shown and the
            // monitors button is hidden. On disconnect, only the value and divider are hidden
            // again.
            if (it) {
                binding.apply {
                    tvHrValue.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    monitorsButton.visibility = View.INVISIBLE
                }
            } else {
                binding.apply {
                    tvHrValue.visibility = View.GONE
                    divider.visibility = View.GONE
                }
            }
        })
        HrmCallbackMethodsSingleton.hrValue.observe(viewLifecycleOwner, {
            binding.tvHrValue.text =
                getString(R.string.hr_right, it)
            // Each heart-rate reading is also passed to the view model, as well as being shown.
            viewModel.setHeartRateValue(it)
        })
    }

    /**
     * Set click listeners for the workout controls and back navigation.
     */
    private fun setClickListeners() {
        binding.mbStart.apply {
            setOnClickListener {
                // The view model is told the workout has started before a service starts;
                // workoutIsStarted later decides how cancel behaves.
                viewModel.startWorkout()

                // haveBreathAssist must already hold a value, or the !! throws. This same check
                // appears in pause, cancel, back and onDestroyView.
                if (viewModel.haveBreathAssist.value!!) {
                    viewModel.breathingAssistService.value?.startBreathing()
                    binding.tvContTime.visibility = View.VISIBLE
                } else {
                    viewModel.preparationService.value?.startTimer()
                }

                // Start and pause swap visibility, so only one of them shows at a time. The
                // monitors button stays hidden once the session has begun.
                visibility = View.GONE
                binding.mbPause.visibility = View.VISIBLE
                binding.monitorsButton.visibility = View.INVISIBLE
            }
        }

        binding.mbPause.apply {
            setOnClickListener {
                // Pausing affects only the breathing or preparation service; a running hold timer
                // or countdown is not paused here.
                viewModel.pauseWorkout()

                if (viewModel.haveBreathAssist.value!!) {
                    viewModel.breathingAssistService.value?.pauseBreathing()
                } else {
                    viewModel.preparationService.value?.pauseTimer()
                }

                visibility = View.GONE
                binding.mbStart.visibility = View.VISIBLE
            }
        }

        binding.mbCancel.apply {
            setOnClickListener {
                // After start, cancelling only opens a confirmation dialog. Before start, it
                // leaves the screen straight away and stops every service.
                if (viewModel.workoutIsStarted) {
                    CancelConfirmationDialog().show(parentFragmentManager, TAG)
                } else {
                    findNavController().navigateUp()

                    if (viewModel.haveBreathAssist.value!!) {
                        viewModel.breathingAssistService.value?.cancelBreathing()
                    } else {
                        viewModel.preparationService.value?.cancelTimer()
                    }

                    // Both hold services are cancelled whichever breathing mode is active; the ?.
                    // makes each call a no-op when its service is not connected.
                    viewModel.holdTimerService.value?.cancelTimer()
                    viewModel.holdCountdownService.value?.cancelTimer()
                }
            }
        }

        binding.llBackdropFilter.apply {
            setOnClickListener {
                sheetBehavior.toggleFilters()
            }
        }

        binding.contractionButton.setOnClickListener {
            // The button stays disabled until the cyclePosition observer enables it again.
            viewModel.startHold()
            it.isEnabled = false
        }

        //handle back pressed to cancel the running timers and go back
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Stops every running timer and then re-dispatches back. Disabling the callback
                // first lets the re-dispatched press reach the default handling instead of landing
                // here again.
                override fun handleOnBackPressed() {
                    if (viewModel.haveBreathAssist.value!!) {
                        viewModel.breathingAssistService.value?.cancelBreathing()
                    } else {
                        viewModel.preparationService.value?.cancelTimer()
                    }

                    viewModel.holdTimerService.value?.cancelTimer()
                    viewModel.holdCountdownService.value?.cancelTimer()

                    if (isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })

        binding.monitorsButton.setOnClickListener {
            // Opens the monitors screen with true as its navigation argument.
            findNavController().navigate(
                WonkaTrainingFragmentDirections.actionWonkaTrainingFragmentToMonitorsFragment(true)
            )
        }
    }

    private fun setViewArgs() {
        requireActivity().apply {
            // Keeps the screen on for the whole session; the flag is cleared in onDestroyView.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // initFields is given the navigation arguments before any service is bound or observed.
        viewModel.initFields(args.wonkaId, args.breathingId)

        //bind services
        Intent(requireContext(), HoldTimerBindService::class.java).run {
            // Both hold services are bound in every mode, and both are unbound together in
            // onDestroyView.
            requireActivity().bindService(
                this,
                viewModel.runnableHoldServiceConnection,
                Context.BIND_AUTO_CREATE
            )
        }

        Intent(requireContext(), HoldCountdownBindService::class.java).run {
            requireActivity().bindService(
                this,
                viewModel.holdServiceConnection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the portrait lock while paused; onResume sets it again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onResume() {
        super.onResume()
        requireActivity().apply {
            // The system UI is hidden on every resume; onStop makes the status bar visible again.
            hideSystemUI(this)
        }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStop() {
        super.onStop()

        requireActivity().apply {
            //bring back status bar
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        requireActivity().apply {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Unbinds whichever breathing connection matches haveBreathAssist now, then both hold
        // connections bound in setViewArgs.
        if (viewModel.haveBreathAssist.value!!) {
            requireActivity().unbindService(viewModel.breathingServiceConnection)
        } else {
            requireActivity().unbindService(viewModel.preparationServiceConnection)
        }

        requireActivity().unbindService(viewModel.runnableHoldServiceConnection)
        requireActivity().unbindService(viewModel.holdServiceConnection)

        // Cleared last, after every other step in this method, so the binding property throws if
        // it is used after this point.
        _binding = null
    }
}
