/*
 * Runs one CO2 table workout, in which each cycle is a breathing phase followed by a breath hold.
 * Bound services run the timers, and the fragment only mirrors their LiveData into the views.
 * onCreateView sets up the bottom sheet and passes the navigation ids to the view model. It binds
 * the hold countdown service, then the observers bind either the assisted or the plain breathing
 * service, depending on haveBreathAssist. When a breathing timer reports done, control goes to
 * viewModel.doneBreathing. When the hold timer reports done, control goes to moveToNextCycle.
 * cyclePhase then switches the backdrop text and controls, and workoutDone navigates to the
 * summary screen.
 */
package com.tallaza.breathholdbe.ui.co2

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.format.DateUtils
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
import com.tallaza.breathholdbe.ui.co2.adapters.CO2TrainingAdapter
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2TrainingViewModel
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2TrainingViewModelFactory
import com.tallaza.breathholdbe.util.breathingDrawable
import com.tallaza.breathholdbe.util.breathingPhaseAssist
import com.tallaza.breathholdbe.util.hideSystemUI
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setSheetBehavior
import com.tallaza.breathholdbe.util.toggleFilters
import java.util.concurrent.TimeUnit

class CO2TrainingFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is nulled there so
     * the destroyed view hierarchy is not kept alive.
     */
    private var _binding: TrainingFragmentBinding? = null
    /**
     * Throws if touched outside that window, so click listeners and observers must only run while
     * the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Carries co2Id and breathId, which setViewArgs hands to viewModel.initFields.
     */
    private val args: CO2TrainingFragmentArgs by navArgs()

    /**
     * The view model gets its repository through the factory, built from the application so the
     * repository does not hold the activity.
     */
    private val viewModel: CO2TrainingViewModel by viewModels {
        CO2TrainingViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
    }

    /**
     * Assigned in onCreateView before setSheetBehavior and the backdrop toggle listener use it.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Assigned only when co2AndCycles delivers a non-null table; the cyclePhase observer calls it,
     * so a phase must not arrive before the table does.
     */
    private lateinit var adapter: CO2TrainingAdapter


    /**
     * Order matters: the sheet behavior must exist before it is configured, and setViewArgs
     * initialises the view model before any observer is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TrainingFragmentBinding.inflate(inflater)
        sheetBehavior = BottomSheetBehavior.from(binding.contentLayout)
        setSheetBehavior(sheetBehavior, binding)
        setViewArgs()
        setClickListeners()
        setObservables()
        return binding.root
    }

    private fun setObservables() {

        // Each non-null table replaces the adapter and title; a null emission leaves the screen
        // unchanged.
        viewModel.co2AndCycles.observe(viewLifecycleOwner) { c ->

            c?.also {
                binding.tvTitle.text = it.co2.name

                adapter = CO2TrainingAdapter(it.co2Cycles, requireContext())
                binding.rvBackdrop.adapter = adapter


                // Hands the loaded table and cycles back to the view model for its own cycle
                // bookkeeping.
                viewModel.setCO2Fields(it)

            }
        }

        // Binds exactly one breathing service; onDestroyView reads the same flag to unbind the
        // matching connection, so the flag must keep its value for the life of the view.
        viewModel.haveBreathAssist.observe(viewLifecycleOwner) {
            if (it) {
                Intent(requireContext(), BreathingAssistBindService::class.java).also { intent ->
                    requireActivity().bindService(
                        intent,
                        viewModel.breathingServiceConnection,
                        Context.BIND_AUTO_CREATE
                    )
                }
            } else {
                Intent(requireContext(), BreathingBindService::class.java).also { intent ->
                    requireActivity().bindService(
                        intent,
                        viewModel.preparationServiceConnection,
                        Context.BIND_AUTO_CREATE
                    )
                }
            }
        }

        // All nested observers are tied to viewLifecycleOwner, so they are dropped with the view
        // rather than with the fragment.
        viewModel.breathingAssist.observe(viewLifecycleOwner) {
            it?.also { breathAndCycles ->
                breathingDrawable(binding.breathCircle, breathAndCycles.breathing.inhaleColor, requireContext())

                viewModel.breathingAssistService.observe(
                    viewLifecycleOwner
                ) { service ->
                    service?.also {

                        // The breathing pattern is set on the service before pbMax is read into
                        // the progress bar.
                        service.setBreathingFields(breathAndCycles)

                        binding.progressBar.max = service.pbMax

                        // Here the start button is only ever enabled, whereas the non-assisted
                        // path also disables it when readyToStart turns false.
                        service.readyToStart.observe(viewLifecycleOwner) { readyToStart ->
                            if (readyToStart) {
                                binding.mbStart.isEnabled = true
                            }
                        }

                        service.breathingPhase.observe(viewLifecycleOwner) { phase ->

                            if (phase != null) {
                                binding.tvContTime.text = phase.name

                                // Registered inside the phase observer, so the right backdrop text
                                // pairs each time value with the phase active when this observer
                                // was added.
                                service.time.observe(viewLifecycleOwner) { time ->
                                    binding.tvRightBackdrop.text =
                                        getString(R.string.phase_time_right, phase, time)
                                }

                                // Each breathing phase uses its own color and duration from the
                                // service to animate the circle; any other enum value leaves the
                                // circle as it is.
                                when (phase) {
                                    BreathingPhase.INHALE -> {
                                        breathingPhaseAssist(
                                            phase,
                                            requireContext(),
                                            service.inhaleColor,
                                            service.inhaleMillis,
                                            binding.breathCircle,
                                        )
                                    }
                                    BreathingPhase.RETAIN -> {
                                        breathingPhaseAssist(
                                            phase,
                                            requireContext(),
                                            service.retainColor,
                                            service.retainMillis,
                                            binding.breathCircle,
                                        )
                                    }
                                    BreathingPhase.EXHALE -> {
                                        breathingPhaseAssist(
                                            phase,
                                            requireContext(),
                                            service.exhaleColor,
                                            service.exhaleMillis,
                                            binding.breathCircle,
                                        )
                                    }
                                    BreathingPhase.SUSTAIN -> {
                                        breathingPhaseAssist(
                                            phase,
                                            requireContext(),
                                            service.sustainColor,
                                            service.sustainMillis,
                                            binding.breathCircle,
                                        )
                                    }
                                    else -> {}

                                }
                            }
                        }

                        // Shows the remaining count of breathing cycles reported by the service.
                        service.cycles.observe(viewLifecycleOwner) { cycles ->
                            binding.tvLeftBackdrop.text =
                                getString(R.string.cycles_left, cycles.toString())
                        }

                        service.totalTimeString.observe(viewLifecycleOwner) { time ->
                            binding.tvTime.text = time
                        }

                        service.pbProgressLeft.observe(viewLifecycleOwner) { progress ->
                            binding.progressBar.progress = progress
                        }

                        // Only a true value read through contentIfNotHandled ends the breathing
                        // phase; false or an already-consumed value does nothing.
                        service.doneBreathing.observe(viewLifecycleOwner) {

                            it.contentIfNotHandled?.also { done ->
                                if (done) {
                                    viewModel.doneBreathing()
                                }
                            }
                        }
                    }
                }

            }
        }

        // Without assist, the plain timer is driven by the cycle's breath duration, and the start
        // button tracks readyToStart in both directions.
        viewModel.noBreathingAssist.observe(viewLifecycleOwner) {cycle ->
            viewModel.noBreathingAssistService.observe(viewLifecycleOwner) {service ->
                service?.also {

                    it.setTimerArgs(cycle.breath)

                    binding.progressBar.max = it.pbMax

                    it.readyToStart.observe(viewLifecycleOwner) { readyToStart ->
                        binding.mbStart.isEnabled = readyToStart
                    }

                    it.time.observe(viewLifecycleOwner) { time ->
                        binding.tvTime.text = time
                    }

                    it.pbProgressLeft.observe(viewLifecycleOwner) { progress ->
                        binding.progressBar.progress = progress
                    }

                    // The same one-shot done check as the assisted path, leading to the same
                    // doneBreathing call.
                    it.doneTime.observe(viewLifecycleOwner) {

                        it.contentIfNotHandled?.also { done ->
                            if (done) {
                                viewModel.doneBreathing()
                            }
                        }
                    }

                }
            }
        }

        // A hold only runs if the hold service is already connected; a hold emitted before the
        // connection is ignored and no timer starts.
        viewModel.co2CycleHold.observe(viewLifecycleOwner) { hold ->
            if (viewModel.holdCountdownService.value != null) {
                val service = viewModel.holdCountdownService.value!!

                // The timer is set to this hold's duration before pbMax is read, so the progress
                // bar range matches the hold.
                service.setTimerArgs(hold)

                binding.progressBar.max = service.pbMax

                service.startTimer(false)

                service.timeInString.observe(viewLifecycleOwner) { time ->
                    binding.tvTime.text = time
                }

                service.pbProgressLeft.observe(viewLifecycleOwner) { progress ->
                    binding.progressBar.progress = progress
                }

                service.doneTime.observe(viewLifecycleOwner) {

                    it.contentIfNotHandled?.also { done ->
                        if (done) {
                            // Finishing a hold advances the table; the view model decides whether
                            // a new breathing phase or the end follows.
                            viewModel.moveToNextCycle()
                        }
                    }
                }
            }
        }

        // Drives the adapter highlight, the phase label, both backdrop texts and which controls
        // are usable.
        viewModel.cyclePhase.observe(viewLifecycleOwner) { phase ->
            phase?.also {

                adapter.changeCurrentPhase(it)

                binding.tvContTime.text = it.value
                binding.tvContTime.visibility = View.VISIBLE

                when (phase) {

                    TableCyclePhase.BREATH -> {

                        // On the first BREATH emission the workout has not started, so nothing
                        // runs until the start button is pressed; later BREATH phases start their
                        // timer automatically.
                        if (viewModel.workoutIsStarted) {
                            if (viewModel.haveBreathAssist.value!!) {
                                viewModel.breathingAssistService.value?.startBreathing()
                            } else {
                                viewModel.noBreathingAssistService.value?.startTimer()
                            }
                        }

                        // Left text shows the current cycle's breath time, looked up by
                        // cyclePosition; a null cycle list yields a null format argument.
                        binding.tvLeftBackdrop.text = getString(
                            R.string.now_left_time,
                            it.value,
                            viewModel.co2Cycles?.get(viewModel.cyclePosition.value!!.toInt())
                                ?.let { millisToStringDateFormat(it.breath) }
                        )

                        // Right text announces the hold of the same cycle, which comes next.
                        binding.tvRightBackdrop.text = getString(
                            R.string.next_right_time,
                            TableCyclePhase.HOLD.value,
                            viewModel.co2Cycles?.get(viewModel.cyclePosition.value!!.toInt())
                                ?.let { millisToStringDateFormat(it.hold) }
                        )

                        toggleViews(false)
                    }
                    TableCyclePhase.HOLD -> {

                        binding.tvLeftBackdrop.text = getString(
                            R.string.now_left_time,
                            it.value,
                            viewModel.co2Cycles?.get(viewModel.cyclePosition.value!!.toInt())
                                ?.let { millisToStringDateFormat(it.hold) }
                        )

                        // On the last cycle the next step is the end, otherwise it is the next
                        // cycle's breath. For example, with 8 cycles position 7 satisfies 7 >= 7
                        // and shows the end, while position 3 shows the breath of cycle 4.
                        binding.tvRightBackdrop.text =
                            if (viewModel.cyclePosition.value!!.toInt() >= viewModel.co2Cycles!!.size - 1) {
                                getString(R.string.next_right, getString(R.string.end))
                            } else {
                                getString(
                                    R.string.next_right_time,
                                    TableCyclePhase.BREATH.value,
                                    viewModel.co2Cycles?.get(
                                        viewModel.cyclePosition.value!!.toInt() + 1
                                    )?.let { millisToStringDateFormat(it.breath) }
                                )
                            }

                        toggleViews(true)

                    }
                    else -> {}
                }

                // Registered inside the phase observer, so the adapter's highlighted row follows
                // the position once a phase has been shown.
                viewModel.cyclePosition.observe(viewLifecycleOwner) { position ->
                    adapter.changeCurrentPosition(position)
                }
            }
        }

        // The event content is a date string passed to the done screen; a consumed event does not
        // navigate again.
        viewModel.workoutDone.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.also { dateString ->
                findNavController().navigate(
                    CO2TrainingFragmentDirections.actionCO2TrainingFragmentToCO2DoneFragment(dateString)
                )
            }
        }

        // Once a heart rate monitor connects, the heart rate is shown and the monitors button is
        // hidden; a disconnect hides the heart rate but does not bring the button back.
        HrmCallbackMethodsSingleton.deviceConnected.observe(viewLifecycleOwner) { connected ->
            if (connected) {
                binding.tvHrValue.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.monitorsButton.visibility = View.INVISIBLE
            } else {
                binding.tvHrValue.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        }

        HrmCallbackMethodsSingleton.hrValue.observe(viewLifecycleOwner) { hr ->
            binding.tvHrValue.text = getString(R.string.hr_right, hr)
            // Each reading is also handed to the view model along with being displayed.
            viewModel.setHeartRateValue(hr)
        }
    }

    /**
     * During a hold, contractions can be logged but the workout cannot be paused; during breathing
     * this is reversed and the circle returns.
     */
    private fun toggleViews(isHold: Boolean) {
        if (isHold) {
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
            binding.tvInfo.visibility = View.INVISIBLE
            binding.tvContractionInstructions.visibility = View.INVISIBLE
        }

    }

    private fun setClickListeners() {

        // Marks the workout started before starting the service, so later BREATH phases start
        // their own timers.
        binding.mbStart.setOnClickListener {
            viewModel.startWorkout()
            if (viewModel.haveBreathAssist.value!!) {
                viewModel.breathingAssistService.value?.startBreathing()
            } else {
                viewModel.noBreathingAssistService.value?.startTimer()
            }
            binding.mbStart.visibility = View.GONE
            binding.mbPause.visibility = View.VISIBLE
            binding.monitorsButton.visibility = View.INVISIBLE
        }

        // Pauses both the view model state and whichever breathing service is active; only
        // breathing is pausable because toggleViews disables pause during holds.
        binding.mbPause.setOnClickListener {

            viewModel.pauseWorkout()

            if (viewModel.haveBreathAssist.value!!) {
                viewModel.breathingAssistService.value?.pauseBreathing()
            } else {
                viewModel.noBreathingAssistService.value?.pauseTimer()
            }

            binding.mbPause.visibility = View.GONE
            binding.mbStart.visibility = View.VISIBLE
        }

        // A started workout asks for confirmation through a dialog. Otherwise the screen leaves at
        // once and the breathing and hold timers are cancelled.
        binding.mbCancel.setOnClickListener {
            if (viewModel.workoutIsStarted) {
                val cancelDialog = CancelConfirmationDialog()
                cancelDialog.show(parentFragmentManager, TAG)
            } else {
                findNavController().navigateUp()

                if (viewModel.haveBreathAssist.value!!) {
                    viewModel.breathingAssistService.value?.cancelBreathing()
                } else {
                    viewModel.noBreathingAssistService.value?.cancelTimer()
                }

                viewModel.holdCountdownService.value?.cancelTimer()
            }
        }

        //Backdrop filter layout. Bottom sheet toggle
        binding.llBackdropFilter.setOnClickListener {
            toggleFilters(sheetBehavior)
        }

        // Records when contractions began and shows it as elapsed time, for example 95000 ms gives
        // 95 s, shown as 01:35. The button then stays disabled until the next hold re-enables it.
        binding.contractionButton.setOnClickListener {
            viewModel.setContractionsStart()
            binding.tvContTime.text = getString(
                R.string.contractions_started_at,
                DateUtils.formatElapsedTime(
                    TimeUnit.MILLISECONDS.toSeconds(viewModel.contractionsStarted)
                )
            )
            it.isEnabled = false
        }

        //Back press dispatcher handling
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Stops all timers and then disables this callback before re-dispatching back;
                // without disabling it, the re-dispatch would come back to this same handler.
                override fun handleOnBackPressed() {

                    if (viewModel.haveBreathAssist.value!!) {
                        viewModel.breathingAssistService.value?.cancelBreathing()
                    } else {
                        viewModel.noBreathingAssistService.value?.cancelTimer()
                    }

                    viewModel.holdCountdownService.value?.cancelTimer()

                    if (isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )

        binding.monitorsButton.setOnClickListener {
            findNavController().navigate(
                CO2TrainingFragmentDirections.actionCO2TrainingFragmentToMonitorsFragment(true))
        }
    }

    /**
     * Keeps the screen on for the workout, and loads the table and breathing pattern into the view
     * model. It then sets the default backdrop text and binds the hold service before any hold can
     * be emitted.
     */
    private fun setViewArgs() {

        //Set up screen to stay on.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Init viewModel fields.
        viewModel.initFields(args.co2Id, args.breathId)

        //Set bottom sheet backdrop text
        binding.tvLeftBackdrop.text =
            getString(R.string.now_left, getString(R.string.breathe))
        binding.tvRightBackdrop.text =
            getString(R.string.next_right, getString(R.string.hold))

        //Bind the hold countdown service.
        Intent(requireContext(), HoldCountdownBindService::class.java).also { intent ->
            requireActivity().bindService(
                intent,
                viewModel.holdServiceConnection,
                Context.BIND_AUTO_CREATE
            )
        }

    }

    /**
     * Leaving the screen lets the activity rotate freely again.
     */
    override fun onPause() {
        super.onPause()
        //Release the portrait lock for the calling fragment.
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    /**
     * Hides the system bars and locks to portrait each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        requireActivity().hideSystemUI()

        //Lock to portrait for this fragment only
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Restores visible system bars when the fragment is no longer shown.
     */
    override fun onStop() {
        super.onStop()
        //Reset on prior system ui flags.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * Unbinds the same breathing connection chosen in setObservables plus the hold connection.
     * haveBreathAssist must have a value by now or the non-null assertion throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //Reset on flag that allows screen to stay on.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (viewModel.haveBreathAssist.value!!) {
            requireActivity().unbindService(viewModel.breathingServiceConnection)
        } else {
            requireActivity().unbindService(viewModel.preparationServiceConnection)
        }
        requireActivity().unbindService(viewModel.holdServiceConnection)

        //Remove binding lifecycle.
        _binding = null

    }

    companion object {
        /**
         * Used as the tag under which the cancel confirmation dialog is shown.
         */
        private val TAG = this::class.java.simpleName
    }
}
