/*
 * Runs a guided breathing session screen backed by a bound service that does the timing, mirroring
 * that service's LiveData onto the views, the cycle list adapter and the animated circle. The
 * breathing record loaded by the view model is pushed into the service through setBreathingFields,
 * and the service's phase, time, cycle and progress streams flow back into the UI. Start, pause
 * and cancel call both the view model and the service so the two stay in step. When the service
 * reports completion the view model saves history, and a separate workoutDone event navigates to
 * the done screen. Heart-rate readings from a shared singleton are shown and forwarded to the view
 * model.
 */
package com.tallaza.breathholdbe.ui.breathing

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.tallaza.breathholdbe.ui.breathing.adapters.BreathingTrainingAdapter
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingTrainingViewModel
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingTrainingViewModelFactory
import com.tallaza.breathholdbe.util.breathingDrawable
import com.tallaza.breathholdbe.util.breathingPhaseAssist
import com.tallaza.breathholdbe.util.hideSystemUI
import com.tallaza.breathholdbe.util.setSheetBehavior
import com.tallaza.breathholdbe.util.toggleFilters

class BreathingTrainingFragment : Fragment() {
    /**
     * Nullable so the view references can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var _binding: TrainingFragmentBinding? = null
    private lateinit var adapter: BreathingTrainingAdapter
    private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Built lazily by the factory with the application's repository; the first access is the
     * bindService call in onCreateView.
     */
    private val viewModel: BreathingTrainingViewModel by viewModels {
        BreathingTrainingViewModelFactory(
            HoldsRepository.getRepository(requireActivity().application)
        )
    }

    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding: TrainingFragmentBinding get() = _binding!!

    private val args: BreathingTrainingFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mainActivity = requireActivity()

        val actIntent = Intent(requireContext(), BreathingAssistBindService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; the connection object comes
        // from the view model, and the same object must be passed to unbindService in
        // onDestroyView.
        mainActivity.bindService(actIntent, viewModel.serviceConnection, Context.BIND_AUTO_CREATE)

        _binding = TrainingFragmentBinding.inflate(inflater)
        sheetBehavior = BottomSheetBehavior.from(binding.contentLayout)
        adapter = BreathingTrainingAdapter(requireContext())
        sheetBehavior.setSheetBehavior(binding)
        // setViewArgs attaches the adapter and requests the record before the observers exist;
        // LiveData hands the latest value to a new observer, so the record is not missed.
        setViewArgs()
        setClickListeners()
        setObservables()
        return binding.root
    }

    private fun setObservables() {
        // Every service observer is registered inside this block, so none of them exist until the
        // connection yields a non-null service.
        viewModel.serviceAssist.observe(viewLifecycleOwner) { service ->
            if (service != null) {
                viewModel.breathingAndCycles.observe(viewLifecycleOwner) {
                    if (it != null) {
                        adapter.submitReps(it.breathingCycles)
                        service.setBreathingFields(it)
                        // Read after setBreathingFields, so the maximum reflects the record just
                        // given to the service.
                        binding.progressBar.max = service.pbMax
                        binding.tvTitle.text = it.breathing.name
                        binding.breathCircle.breathingDrawable(it.breathing.inhaleColor, requireContext())
                    }
                }

                service.readyToStart.observe(viewLifecycleOwner) {
                    // Only enables the button; a false value leaves it as it is.
                    if (it) binding.mbStart.isEnabled = true
                }

                service.currentCycleIndex.observe(viewLifecycleOwner) {
                    if (it != null) {
                        // The same index drives both the highlighted row and the scroll target.
                        val position = it.toInt()
                        adapter.changeCurrentPosition(position)
                        binding.rvBackdrop.scrollToPosition(position)
                    }
                }

                service.cycles.observe(viewLifecycleOwner) {
                    binding.tvLeftBackdrop.text = getString(R.string.cycles_left, it.toString())
                }

                service.totalTimeString.observe(viewLifecycleOwner) {
                    binding.tvTime.text = it
                }

                service.pbProgressLeft.observe(viewLifecycleOwner) {
                    binding.progressBar.progress = it
                }

                service.breathingPhase.observe(viewLifecycleOwner) {
                    binding.tvContTime.text = it.name
                    adapter.changeCurrentPhase(it)

                    // Combines the current phase with the service's time value into the right-hand
                    // backdrop text.
                    service.time.observe(viewLifecycleOwner) { time ->
                        binding.tvRightBackdrop.text = getString(R.string.phase_time_right, it, time)
                    }

                    // Each phase picks its own colour and duration from the service to animate the
                    // circle; for example, INHALE animates with inhaleColor over inhaleMillis.
                    when (it!!) {
                        BreathingPhase.INHALE -> {
                            it.breathingPhaseAssist(requireContext(), service.inhaleColor, service.inhaleMillis, binding.breathCircle)
                        }
                        BreathingPhase.EXHALE -> {
                            it.breathingPhaseAssist(requireContext(), service.exhaleColor, service.exhaleMillis, binding.breathCircle)
                        }
                        BreathingPhase.RETAIN -> {
                            it.breathingPhaseAssist(requireContext(), service.retainColor, service.retainMillis, binding.breathCircle)
                        }
                        BreathingPhase.SUSTAIN -> {
                            it.breathingPhaseAssist(requireContext(), service.sustainColor, service.sustainMillis, binding.breathCircle)
                        }
                    }
                }

                service.doneBreathing.observe(viewLifecycleOwner) {
                    // Comparing with true skips saving when the content is null as well as false.
                    if (it.contentIfNotHandled == true) viewModel.saveHistory()
                }
            }
        }

        viewModel.workoutDone.observe(viewLifecycleOwner) {
            // Navigates only when the event yields a non-null history, passing it to the done
            // screen.
            it.contentIfNotHandled?.let { breathingHistory ->
                findNavController().navigate(
                    BreathingTrainingFragmentDirections.actionBreathingTrainingFragmentToBreathingDoneFragment(breathingHistory)
                )
            }
        }

        //HRM METHODS SECTION
        HrmCallbackMethodsSingleton.deviceConnected.observe(viewLifecycleOwner) {
            // On disconnect the monitors button is not made visible again here; only the readout
            // and divider are hidden.
            if (it) {
                binding.tvHrValue.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.monitorsButton.visibility = View.INVISIBLE
            } else {
                binding.tvHrValue.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        }

        HrmCallbackMethodsSingleton.hrValue.observe(viewLifecycleOwner) {
            // Each reading is both displayed and handed to the view model.
            binding.tvHrValue.text = getString(R.string.hr_right, it)
            viewModel.setHeartRateValue(it)
        }
    }

    private fun setClickListeners() {
        // The view model is told first, then the service; safe calls skip the service while it is
        // unbound, though the button is only enabled after the service reports readyToStart.
        binding.mbStart.setOnClickListener {
            viewModel.startWorkout()
            viewModel.serviceAssist.value?.startBreathing()
            binding.mbStart.visibility = View.GONE
            binding.mbPause.visibility = View.VISIBLE
            binding.tvContTime.visibility = View.VISIBLE
            binding.monitorsButton.visibility = View.INVISIBLE
        }

        binding.mbPause.setOnClickListener {
            viewModel.pauseWorkout()
            viewModel.serviceAssist.value?.pauseBreathing()
            binding.mbPause.visibility = View.GONE
            binding.mbStart.visibility = View.VISIBLE
        }

        binding.mbCancel.setOnClickListener {
            // Once a workout has started, cancelling goes through a confirmation dialog; before
            // that it leaves the screen and cancels the service directly.
            if (viewModel.workoutIsStarted) {
                CancelConfirmationDialog().show(parentFragmentManager, TAG)
            } else {
                findNavController().navigateUp()
                viewModel.serviceAssist.value?.cancelBreathing()
            }
        }

        binding.llBackdropFilter.setOnClickListener {
            sheetBehavior.toggleFilters()
        }

        // Tied to the view lifecycle so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            // Cancels the service, then disables itself and re-dispatches back so the default
            // handling runs instead of this callback again.
            override fun handleOnBackPressed() {
                viewModel.serviceAssist.value?.cancelBreathing()
                if (isEnabled) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })

        binding.monitorsButton.setOnClickListener {
            findNavController().navigate(
                BreathingTrainingFragmentDirections.actionBreathingTrainingFragmentToMonitorsFragment(true)
            )
        }
    }

    private fun setViewArgs() {
        // Keeps the screen awake for the session; the flag is cleared in onDestroyView.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.tvContractionInstructions.visibility = View.INVISIBLE
        binding.contractionButton.visibility = View.INVISIBLE

        binding.rvBackdrop.adapter = adapter

        // Starts the load; the result arrives through breathingAndCycles in setObservables.
        viewModel.getBreathingById(args.breathingId)
    }

    override fun onPause() {
        super.onPause()
        // Releases the portrait lock set in onResume so other screens can rotate.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onResume() {
        super.onResume()
        // Full screen and portrait are reapplied on every resume, since onPause and onStop undo
        // them.
        requireActivity().hideSystemUI()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStop() {
        super.onStop()
        val window: Window = requireActivity().window
        // Shows the system bars again after hideSystemUI hid them in onResume.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Uses the same connection object given to bindService in onCreateView.
        requireActivity().unbindService(viewModel.serviceConnection)
        // Dropped so the binding does not keep the views after they are destroyed.
        _binding = null
    }

    companion object {
        /**
         * Used as the tag under which the cancel confirmation dialog is shown.
         */
        private val TAG =
            javaClass.simpleName
    }
}
