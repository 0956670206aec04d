/*
 * Runs an O2 breath-hold table workout: it loads the table through the view model, binds a hold
 * countdown service plus one of two breathing services, and drives the screen from their LiveData.
 * Control starts in onCreateView, which sets up the bottom sheet, sends the navigation args to the
 * view model and binds the hold service, then adds click listeners and observers. The workout
 * alternates BREATH and HOLD phases per cycle; the view model publishes the phase and cycle
 * position, and done events from the services advance it. Start, pause, cancel, back and
 * onDestroyView all read haveBreathAssist with !!, so that LiveData must already hold a value when
 * they run.
 */
package com.tallaza.breathholdbe.ui.o2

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
import com.tallaza.breathholdbe.enums.TableCyclePhase
import com.tallaza.breathholdbe.handler.hrm.HrmCallbackMethodsSingleton
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService
import com.tallaza.breathholdbe.ui.o2.adapters.O2TrainingAdapter
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2TrainingViewModel
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2TrainingViewModelFactory
import com.tallaza.breathholdbe.util.breathingDrawable
import com.tallaza.breathholdbe.util.breathingPhaseAssist
import com.tallaza.breathholdbe.util.hideSystemUI
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setSheetBehavior
import com.tallaza.breathholdbe.util.toggleFilters

class O2TrainingFragment : Fragment() {
    companion object {
        /**
         * Used as the fragment-manager tag when the cancel confirmation dialog is shown.
         */
        private val TAG = O2TrainingFragment.javaClass.simpleName
    }

    /**
     * Holds the inflated views only between onCreateView and onDestroyView, where it is set back
     * to null.
     */
    private var _binding: TrainingFragmentBinding? = null
    /**
     * Non-null view of _binding; any access before inflation or after onDestroyView throws.
     */
    private val binding get() = _binding!!

    /**
     * Carries o2Id and breathId, which setViewArgs hands to the view model's initFields.
     */
    private val args: O2TrainingFragmentArgs by navArgs()
    /**
     * Assigned only inside the o2AndCycles observer, while the o2CyclePhase observer calls it, so
     * table data must arrive before the first phase or the access throws.
     */
    private lateinit var adapter: O2TrainingAdapter
    /**
     * Taken from contentLayout in onCreateView and reused by the filter click listener to open or
     * close the sheet.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Fragment-scoped view model whose factory wraps the holds repository obtained from the
     * application.
     */
    private val viewModel: O2TrainingViewModel by viewModels {
        O2TrainingViewModelFactory(
            HoldsRepository.getRepository(
                requireActivity().application
            )
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated first because every later setup step reads views through binding.
        _binding = TrainingFragmentBinding.inflate(inflater)

        // Assign the bottom sheet behavior
        sheetBehavior = BottomSheetBehavior.from(binding.contentLayout)

        //set up the bottom sheet
        setSheetBehavior(sheetBehavior, binding)

        //args
        setViewArgs()

        //set click listeners
        setClickListeners()

        // set observables
        setObservables()

        return binding.root
    }

    /**
     * Wires every LiveData source to the views: table data, the choice of breathing service, each
     * service's timers and done events, cycle phase and position, workout completion and
     * heart-rate input.
     */
    private fun setObservables() {
        // observe table cycle table
        viewModel.o2AndCycles.observe(viewLifecycleOwner) { data ->
            data?.also {
                // set view title
                binding.tvTitle.text = it.o2.name

                // set list in bottom navigation
                val list = it.o2Cycles
                // A new adapter replaces the old one on each emission, so the list always shows
                // the latest cycles of the table.
                adapter = O2TrainingAdapter(list, requireContext())
                binding.rvBackdrop.adapter = adapter

                //pass the table to the view model
                viewModel.setO2Fields(it)
            }
        }
        //breathing assist observer
        viewModel.haveBreathAssist.observe(viewLifecycleOwner) { hasAssist ->
            //start breathing service
            if (hasAssist) {
                // The service class and connection are chosen by haveBreathAssist; onDestroyView
                // unbinds the connection from the same branch, so the flag must not change between
                // binding and unbinding.
                Intent(
                    requireContext(), BreathingAssistBindService::class.java
                ).also { connection ->
                    requireActivity().bindService(
                        connection,
                        viewModel.breathingServiceConnection,
                        Context.BIND_AUTO_CREATE
                    )
                }
            } else {
                //start no assist service
                Intent(
                    requireContext(), BreathingBindService::class.java
                ).also { connection ->
                    requireActivity().bindService(
                        connection,
                        viewModel.preparationServiceConnection,
                        Context.BIND_AUTO_CREATE
                    )
                }
            }
        }

        //breathing assist observer
        viewModel.breathingAssist.observe(viewLifecycleOwner) { first ->
            first?.also {
                //set original breathing circle color
                binding.breathCircle.breathingDrawable(it.breathing.inhaleColor, requireContext())

                //initiate service
                viewModel.breathingAssistService.observe(viewLifecycleOwner) { breathingAssistService ->
                    breathingAssistService?.also { service ->
                        //set service fields
                        service.setBreathingFields(it)

                        //set progress bar fields
                        binding.progressBar.max = service.pbMax

                        //ready to start service
                        service.readyToStart.observe(viewLifecycleOwner) { readyToStart ->
                            if (readyToStart) {
                                // The start button is only ever enabled here, never disabled,
                                // unlike the no-assist branch, which mirrors the readiness value.
                                binding.mbStart.isEnabled = true
                            }
                        }

                        //breathingAssist phase observer
                        service.breathingPhase.observe(viewLifecycleOwner) { holdId ->
                            holdId?.also { phase ->
                                //set name phase
                                binding.tvContTime.text = phase.name
                                //set remaining phase time
                                service.time.observe(viewLifecycleOwner) { time ->
                                    binding.tvRightBackdrop.text =
                                        getString(R.string.phase_time_right, phase, time)
                                }
                                // Each breathing phase maps to its own colour and duration from
                                // the service before animating the circle; for INHALE that is
                                // inhaleColor with inhaleMillis.
                                when (phase) {
                                    BreathingPhase.INHALE -> {
                                        breathingPhaseAssist(
                                            phase,
                                            requireContext(),
                                            service.inhaleColor,
                                            service.inhaleMillis,
                                            binding.breathCircle
                                        )
                                    }

                                    BreathingPhase.RETAIN -> {
                                        breathingPhaseAssist(
                                            phase,
                                            requireContext(),
                                            service.retainColor,
                                            service.retainMillis,
                                            binding.breathCircle
                                        )
                                    }

                                    BreathingPhase.EXHALE -> {
                                        breathingPhaseAssist(
                                            phase,
                                            requireContext(),
                                            service.exhaleColor,
                                            service.exhaleMillis,
                                            binding.breathCircle
                                        )
                                    }

                                    BreathingPhase.SUSTAIN -> {
                                        breathingPhaseAssist(
                                            phase,
                                            requireContext(),
                                            service.sustainColor,
                                            service.sustainMillis,
                                            binding.breathCircle
                                        )
                                    }
                                    else -> {}
                                }
                            }
                        }

                        //cycles left observer
                        service.cycles.observe(viewLifecycleOwner) { first ->
                            binding.tvLeftBackdrop.text =
                                getString(R.string.cycles_left, first.toString())
                        }

                        //breathingAssist time observer
                        service.totalTimeString.observe(viewLifecycleOwner) { time ->
                            binding.tvTime.text = time
                        }

                        //progress bar observer
                        service.pbProgressLeft.observe(viewLifecycleOwner) { left ->
                            binding.progressBar.progress = left
                        }

                        //done breathing observer
                        service.doneBreathing.observe(viewLifecycleOwner) { isDone ->
                            isDone.getContentIfNotHandled()?.also {
                                // Only a true value read through getContentIfNotHandled tells the
                                // view model the breathing phase has ended.
                                if (it) viewModel.doneBreathing()
                            }
                        }
                    }
                }
            }

        }

        //no breathe assist table observer
        viewModel.noBreathingAssist.observe(viewLifecycleOwner) { data ->

            //initiate service
            viewModel.noBreathingAssistService.observe(viewLifecycleOwner) { breathingService ->
                breathingService?.also { service ->
                    //set service fields
                    service.setTimerArgs(data.breath)

                    //set progress bar fields
                    binding.progressBar.max = service.pbMax

                    //ready to start service
                    service.readyToStart.observe(viewLifecycleOwner) {
                        // The button follows readiness both ways, so it is disabled again whenever
                        // the service reports false.
                        binding.mbStart.isEnabled = it
                    }

                    //breathingAssist time observer
                    service.time.observe(viewLifecycleOwner) { time ->
                        binding.tvTime.text = time
                    }

                    //progress bar observer
                    service.pbProgressLeft.observe(viewLifecycleOwner) { left ->
                        binding.progressBar.progress = left
                    }

                    //done time observer
                    service.doneTime.observe(viewLifecycleOwner) { onDone ->
                        onDone.getContentIfNotHandled()?.also { done ->
                            if (done) viewModel.doneBreathing()
                        }
                    }
                }
            }
        }

        //breath hold observer
        viewModel.o2CycleHold.observe(viewLifecycleOwner) { milliseconds ->
            if (viewModel.holdCountdownService.value == null) {
                // A hold emitted before the hold countdown service is bound is dropped, and no
                // countdown runs for it.
                return@observe
            }
            // The service receives the hold length in milliseconds before pbMax is read, so the
            // progress bar maximum matches this hold.
            viewModel.holdCountdownService.value?.also { service ->
                //insert time length in millis to service
                service.setTimerArgs(milliseconds)

                //set progress bar
                binding.progressBar.max = service.pbMax

                //immediately start hold
                service.startTimer(false)

                //breathing assist time observer
                service.timeInString.observe(viewLifecycleOwner) {
                    binding.tvTime.text = it
                }

                //hold progress bar observer
                service.pbProgressLeft.observe(viewLifecycleOwner) { left ->
                    binding.progressBar.progress = left
                }

                //hold observer
                service.doneTime.observe(viewLifecycleOwner) { isDone ->
                    isDone.getContentIfNotHandled()?.also {
                        //move to next cycle
                        if (it) viewModel.moveToNextCycle()
                    }
                }
            }


        }

        //cycle phase observer
        viewModel.o2CyclePhase.observe(viewLifecycleOwner) { phase ->
            phase?.also { cyclePhase ->
                adapter.changeCurrentPhase(cyclePhase)
                // The phase label is shown on every phase change, replacing any contraction-start
                // text written by the contraction button.
                binding.tvContTime.text = cyclePhase.value
                binding.tvContTime.visibility = View.VISIBLE
                // The two branches split the screen between the breathing state and the hold
                // state, with the backdrop labels describing the current cycle.
                when (cyclePhase) {
                    TableCyclePhase.BREATH -> {
                        // Breathing is only started automatically once the workout is running; the
                        // BREATH phase that is emitted before Start only fills in the labels, and
                        // the start button begins breathing itself.
                        if (viewModel.workoutIsStarted) {
                            if (viewModel.haveBreathAssist.value!!) {
                                //get breathing assist service and start it
                                viewModel.breathingAssistService.value?.startBreathing()
                            } else {
                                viewModel.noBreathingAssistService.value?.startTimer()
                            }
                        }
                        // Both labels read the cycle at the current position; at position 0 the
                        // left shows o2Cycles[0].breath and the right shows o2Cycles[0].hold as
                        // the next step.
                        binding.tvLeftBackdrop.text = getString(
                            R.string.now_left_time, cyclePhase.value,
                            viewModel.o2Cycles?.get(viewModel.cyclePosition.value!!)
                                ?.let { millisToStringDateFormat(it.breath) }
                        )
                        //set right backdrop to next hold time
                        binding.tvRightBackdrop.text = getString(
                            R.string.next_right_time,
                            TableCyclePhase.HOLD.value,
                            viewModel.o2Cycles?.get(viewModel.cyclePosition.value!!)
                                ?.let { millisToStringDateFormat(it.hold) }
                        )
                        // false switches the screen into breathing mode: contraction button off,
                        // pause on, breathing circle shown.
                        toggleViews(false)
                    }
                    // A HOLD is started by the o2CycleHold observer through the hold service, so
                    // this branch only updates labels and views.
                    TableCyclePhase.HOLD -> {
                        //set left backdrop to ongoing contraction time
                        binding.tvLeftBackdrop.text = getString(
                            R.string.now_left_time, cyclePhase.value,
                            viewModel.o2Cycles?.get(viewModel.cyclePosition.value!!)
                                ?.let { millisToStringDateFormat(it.hold) }
                        )

                        //set right backdrop to next breathe time or end of contractions if last
                        binding.tvRightBackdrop.text =
                            if (viewModel.cyclePosition.value!!.toInt() >= viewModel.o2Cycles!!.size - 1) {
                                // This is the last cycle: with 8 cycles, position 7 passes the
                                // test 7 >= 7 and the label shows the end instead of another
                                // breath.
                                getString(
                                    R.string.next_right,
                                    getString(R.string.end)
                                )
                            } else {
                                // For any earlier position, the next step is the breath time of
                                // the cycle at position + 1.
                                getString(
                                    R.string.next_right_time, TableCyclePhase.BREATH.value,
                                    viewModel.o2Cycles?.get(viewModel.cyclePosition.value!! + 1)
                                        ?.let { millisToStringDateFormat(it.breath) }
                                )
                            }
                        // true switches the screen into hold mode, where contractions can be
                        // marked and pausing is disabled.
                        toggleViews(true)
                    }
                }
                // Highlights the current row of the adapter whenever the cycle position changes.
                viewModel.cyclePosition.observe(viewLifecycleOwner) {
                    adapter.changeCurrentPosition(it)
                }
            }
        }

        //observer workout done
        viewModel.workoutDone.observe(viewLifecycleOwner) {
            // The contractions value carried by the one-shot done event becomes the argument for
            // the done screen.
            it.getContentIfNotHandled()?.also { contractions ->
                val action = O2TrainingFragmentDirections
                    .actionO2TrainingFragmentToO2DoneFragment(contractions)
                // Navigation happens only once for each done event, because already handled
                // content yields null.
                findNavController().navigate(action)
            }
        }

        //heart rate monitor
        HrmCallbackMethodsSingleton.deviceConnected.observe(viewLifecycleOwner) {
            // When a heart-rate device is connected, its reading and divider are shown and the
            // monitors button is hidden.
            if (it) {
                binding.tvHrValue.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.monitorsButton.visibility = View.INVISIBLE
            } else {
                // On disconnect the reading is removed, but the monitors button keeps whatever
                // visibility it had.
                binding.tvHrValue.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        }
        //get heart rate
        HrmCallbackMethodsSingleton.hrValue.observe(viewLifecycleOwner) {
            // Each heart-rate reading updates the label and is also passed to the view model.
            binding.tvHrValue.text = getString(R.string.hr_right, it)

            //set heart rate value
            viewModel.setHeartRateValue(it)
        }
    }

    /**
     * Function for toggling view visibilities
     */
    private fun toggleViews(toggle: Boolean) {
        // true is the hold layout: contractions can be marked, pause is disabled and instructions
        // replace the circle; false restores the breathing layout and clears the contraction info.
        if (toggle) {
            binding.contractionButton.isEnabled = true
            binding.mbPause.isEnabled = false
            binding.breathCircle.visibility = View.GONE
            binding.tvContractionInstructions.visibility = View.VISIBLE
            binding.tvContractionInstructions.text =
                getString(R.string.contraction_started_info)
        } else {
            binding.contractionButton.isEnabled = false
            binding.mbPause.isEnabled = true
            binding.breathCircle.visibility = View.VISIBLE
            //reset contraction started view
            binding.tvInfo.visibility = View.INVISIBLE
            binding.tvContractionInstructions.visibility = View.INVISIBLE
        }
    }

    /**
     * Function for setting on click listeners
     */
    private fun setClickListeners() {

        // Start also resumes after a pause; the view model is told first, then the breathing
        // service selected by haveBreathAssist starts.
        binding.mbStart.setOnClickListener {
            //start the workout
            viewModel.startWorkout()
            //start the breathing phase
            if (viewModel.haveBreathAssist.value!!) {
                //get breathing assist service and start it
                viewModel.breathingAssistService.value?.startBreathing()
            } else {
                viewModel.noBreathingAssistService.value?.startTimer()
            }
            //toggle buttons
            binding.mbStart.visibility = View.GONE
            // Start and pause swap visibility, so exactly one of them is on screen.
            binding.mbPause.visibility = View.VISIBLE
            binding.monitorsButton.visibility = View.INVISIBLE
        }

        // Pauses the view model and the active breathing service; the hold countdown service is
        // not touched here.
        binding.mbPause.setOnClickListener {
            //pause everything including timer, indicators, and tables
            viewModel.pauseWorkout()
            if (viewModel.haveBreathAssist.value!!) {
                viewModel.breathingAssistService.value?.pauseBreathing()
            } else {
                viewModel.noBreathingAssistService.value?.pauseTimer()
            }
            binding.mbPause.visibility = View.GONE
            binding.mbStart.visibility = View.VISIBLE
        }

        // Once the workout has started, cancelling needs confirmation through the dialog; before
        // that, the screen closes at once and every bound service is cancelled.
        binding.mbCancel.setOnClickListener {
            //cancel while workout is in progres
            if (viewModel.workoutIsStarted) {
                CancelConfirmationDialog()
                    .show(parentFragmentManager, TAG)
            } else {
                //stop all timers and cancel all services
                findNavController().navigateUp()
                if (viewModel.haveBreathAssist.value!!) {
                    viewModel.breathingAssistService.value?.cancelBreathing()
                } else {
                    viewModel.noBreathingAssistService.value?.cancelTimer()
                }
                viewModel.holdCountdownService.value?.cancelTimer()
            }
        }
        //set listener for the filter table
        binding.llBackdropFilter.setOnClickListener {
            // Opens or closes the bottom sheet that holds the cycle list.
            toggleFilters(sheetBehavior)
        }
        //check for any contractions
        binding.contractionButton.setOnClickListener {
            // Records when contractions began and shows that time; the button stays disabled until
            // the next hold turns it on again.
            viewModel.setContractionsStart()
            binding.tvContTime.text = getString(
                R.string.contractions_started_at,
                millisToStringDateFormat(viewModel.contractionsStarted)
            )
            it.isEnabled = false
        }
        // set the call back on back pressed
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Cancels the breathing and hold services before leaving the screen.
                override fun handleOnBackPressed() {
                    if (viewModel.haveBreathAssist.value!!) {
                        viewModel.breathingAssistService.value?.cancelBreathing()
                    } else {
                        viewModel.noBreathingAssistService.value?.cancelTimer()
                    }
                    viewModel.holdCountdownService.value?.cancelTimer()

                    // disable this callback and let the activity handle the back press
                    if (this.isEnabled) {
                        // The callback disables itself before asking the activity to handle back
                        // again; otherwise the same callback would catch that call and run in a
                        // loop.
                        this.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })

        //monitor button
        binding.monitorsButton.setOnClickListener {
            // Opens the monitors screen with the argument true.
            findNavController().navigate(
                O2TrainingFragmentDirections.actionO2TrainingFragmentToMonitorsFragment(true)
            )
        }
    }

    /**
     * Runs before setObservables in onCreateView, so the view model is already initialised and the
     * hold service binding has been requested before any observer is attached.
     */
    private fun setViewArgs() {
        //prevent screen from going to sleep while training
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Loads the table and breathing settings named by the navigation args.
        viewModel.initFields(args.o2Id, args.breathId)

        //set texts in both backdrops
        binding.tvLeftBackdrop.text =
            getString(R.string.now_left, getString(R.string.breathe))
        // Default labels for the first step, breathe now and hold next, shown until the first
        // cycle phase arrives.
        binding.tvRightBackdrop.text =
            getString(R.string.next_right, getString(R.string.hold))

        //bind hold countdown service
        Intent(
            requireContext(), HoldCountdownBindService::class.java
        ).also { connection ->
            requireActivity().bindService(
                connection, viewModel.holdServiceConnection, Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * Hide system bars
     */
    override fun onResume() {
        // Each time the screen comes to the front, the system bars are hidden and the screen is
        // locked to portrait.
        super.onResume()
        hideSystemUI(requireActivity())
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Lets the activity rotate freely again once this screen is no longer in front.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    /**
     * make statusbar visible
     */
    override fun onStop() {
        super.onStop()
        // Makes the system bars visible again when the screen is no longer shown.
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * Undoes the setup from onCreateView: clears the keep-screen-on flag, unbinds the breathing
     * connection chosen by haveBreathAssist along with the hold connection, and drops the binding
     * last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        if (viewModel.haveBreathAssist.value!!) {
            requireActivity().unbindService(viewModel.breathingServiceConnection)
        } else {
            requireActivity().unbindService(viewModel.preparationServiceConnection)
        }
        requireActivity().unbindService(viewModel.holdServiceConnection)
        _binding = null
    }
}
