/*
 * Runs one best-time breath-hold attempt: a preparation phase, then a timed hold whose result is
 * handed to the done screen. The view model exposes the bound services as LiveData, and the
 * observers below wire each one to the views as it arrives. When haveBreathAssist is true, a
 * guided breathing service runs the preparation; otherwise a plain countdown service does, and the
 * hold timer service is bound for every attempt. When preparation finishes, the view model's
 * doneBreathing is called, and a true isAttemptStarted starts the hold timer. Every service bound
 * in setViewArgs or setObservables is unbound in onDestroyView, which picks the matching
 * connection with the same haveBreathAssist flag.
 */
package com.tallaza.breathholdbe.ui.besttime

import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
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
import com.tallaza.breathholdbe.service.HoldTimerBindService
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeAttemptViewModel
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeAttemptViewModelFactory
import com.tallaza.breathholdbe.ui.besttime.viewmodel.BestTimeHistoryViewModel
import com.tallaza.breathholdbe.util.breathingDrawable
import com.tallaza.breathholdbe.util.breathingPhaseAssist
import com.tallaza.breathholdbe.util.hideSystemUI
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setSheetBehavior

class BestTimeAttemptFragment : Fragment() {

	/**
	 * Non-null only between onCreateView and onDestroyView; reading binding outside that window
	 * throws.
	 */
	private var _binding: TrainingFragmentBinding? = null
	private val binding get() = _binding!!
	private lateinit var sheetBehavior: BottomSheetBehavior<LinearLayout>

	/**
	 * The factory passes in the application-wide holds repository, and the view model is scoped to
	 * this fragment.
	 */
	private val viewModel: BestTimeAttemptViewModel by viewModels {
		BestTimeAttemptViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
	}

	private val args: BestTimeAttemptFragmentArgs by navArgs()

	companion object {
		// Used as the fragment-manager tag when showing the cancel dialog.
		private val TAG = this::class.java.simpleName
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		_binding = TrainingFragmentBinding.inflate(inflater)

		// BottomSheetBehavior.from throws unless contentLayout is a CoordinatorLayout child with a
		// bottom sheet behavior in the layout.
		sheetBehavior = BottomSheetBehavior.from(binding.contentLayout)

		setSheetBehavior(sheetBehavior, binding)
		// Runs before the observers are attached, so initFields and the attempt fields are already
		// set when the first LiveData values arrive.
		setViewArgs()
		setClickListeners()
		setObservables()
		return binding.root
	}

	private fun setObservables() {
		viewModel.apply {

			// Binds exactly one preparation service; onDestroyView reads the same flag to decide
			// which connection to unbind.
			haveBreathAssist.observe(viewLifecycleOwner) { haveAssist ->
				if (haveAssist) {
					val intent = Intent(requireContext(), BreathingAssistBindService::class.java)
					requireActivity().bindService(intent, breathingServiceConnection, BIND_AUTO_CREATE)
				}
				else {
					val intent = Intent(requireContext(), BreathingBindService::class.java)
					requireActivity().bindService(intent, preparationServiceConnection, BIND_AUTO_CREATE)
				}
			}

			preparationService.observe(viewLifecycleOwner) { timerService ->
				timerService?.apply {
					// The timer arguments are set before pbMax is read, so the progress bar
					// maximum matches this attempt's time.
					setTimerArgs(args.time)
					binding.progressBar.max = pbMax
					readyToStart.observe(viewLifecycleOwner) { isReady ->
						binding.mbStart.isEnabled = isReady
					}
					time.observe(viewLifecycleOwner) { time ->
						binding.tvTime.text = time
					}
					pbProgressLeft.observe(viewLifecycleOwner) { pbLeft ->
						binding.progressBar.progress = pbLeft
					}
					// The event is consumed once, so re-observing, for example after a view
					// rebuild, does not call doneBreathing a second time.
					doneTime.observe(viewLifecycleOwner) {
						if (it.getContentIfNotHandled() == true) {
							viewModel.doneBreathing()
						}
					}
				}
			}

			breathingAssist.observe(viewLifecycleOwner) {
				it?.apply {
					val color = breathing.inhaleColor
					binding.breathCircle.breathingDrawable(color, requireContext())
					breathingAssistService.observe(viewLifecycleOwner) { breathingService ->
						breathingService?.apply {
							// Here it is the breathingAssist value from the outer lambda, handing
							// the breathing settings to the bound service.
							setBreathingFields(it)
							binding.progressBar.max = pbMax
							// Unlike the plain timer, a false readiness never disables the start
							// button again.
							readyToStart.observe(viewLifecycleOwner) { isReady ->
								if (isReady) {
									binding.mbStart.isEnabled = true
								}
							}
							breathingPhase.observe(viewLifecycleOwner) { phase ->
								if (phase != null) {
									binding.tvContTime.text = phase.name
									time.observe(viewLifecycleOwner) { time ->
										binding.tvRightBackdrop.text =
											getString(R.string.phase_time_right, phase, time)
									}
									// Each phase passes its own color and duration to
									// breathingPhaseAssist, which animates breathCircle for that
									// phase.
									when (phase) {
										BreathingPhase.INHALE -> {
											breathingPhaseAssist(
												phase,
												requireContext(),
												inhaleColor,
												inhaleMillis,
												binding.breathCircle
											)
										}
										BreathingPhase.RETAIN -> {
											breathingPhaseAssist(
												phase,
												requireContext(),
												retainColor,
												retainMillis,
												binding.breathCircle
											)
										}
										BreathingPhase.EXHALE -> {
											breathingPhaseAssist(
												phase,
												requireContext(),
												exhaleColor,
												exhaleMillis,
												binding.breathCircle
											)
										}
										BreathingPhase.SUSTAIN -> {
											breathingPhaseAssist(
												phase,
												requireContext(),
												sustainColor,
												sustainMillis,
												binding.breathCircle
											)
										}
										else -> {
											// Exits only the breathingPhase observer for phases
											// with no circle animation.
											return@observe
										}
									}
								}
							}

							cycles.observe(viewLifecycleOwner) { cycleLeft ->
								binding.tvLeftBackdrop.text =
									getString(R.string.cycles_left, cycleLeft.toString())
							}
							totalTimeString.observe(viewLifecycleOwner) { totalTime ->
								binding.tvTime.text = totalTime
							}
							pbProgressLeft.observe(viewLifecycleOwner) { pbLeft ->
								binding.progressBar.progress = pbLeft
							}
							doneBreathing.observe(viewLifecycleOwner) {
								if (it.getContentIfNotHandled() == true) {
									viewModel.doneBreathing()
								}
							}
						}
					}
				}
			}

			isAttemptStarted.observe(viewLifecycleOwner) { attemptStarted ->
				if (attemptStarted) {
					// The hold starts only if the hold timer service is already bound; when the
					// value is null, the timer start is skipped.
					holdTimerService.value?.let { service ->
						service.startHoldTimer(false)
						service.holdTimeString.observe(viewLifecycleOwner) { time ->
							binding.tvTime.text = time
						}
					}
					// Switches the screen to hold mode: the circle is hidden, pausing is blocked,
					// and one contraction mark is allowed.
					binding.tvInfo.visibility = View.VISIBLE
					binding.tvContractionInstructions.visibility = View.VISIBLE
					binding.breathCircle.visibility = View.INVISIBLE
					binding.tvContTime.visibility = View.VISIBLE
					binding.tvContTime.text = getString(R.string.hold)
					binding.mbPause.isEnabled = false
					binding.contractionButton.isEnabled = true
				}
				else {
					binding.tvInfo.visibility = View.GONE
					binding.tvContractionInstructions.visibility = View.INVISIBLE
					binding.contractionButton.isEnabled = false
				}
			}

			workoutDone.observe(viewLifecycleOwner) { holdTime ->
				holdTime.getContentIfNotHandled()?.let {
					val direction =
						BestTimeAttemptFragmentDirections.actionBestTimeAttemptFragmentToDoneFragment(
							it,
							viewModel.isNewBestTime,
							previousBestTime,
							attemptTime,
							attemptType
						)
					findNavController().navigate(direction)
				}
			}

			// The monitors button is hidden when a heart-rate device connects, but a disconnect
			// only hides the heart-rate views.
			HrmCallbackMethodsSingleton.deviceConnected.observe(viewLifecycleOwner) { isConnected ->
				if (isConnected) {
					binding.tvHrValue.visibility = View.VISIBLE
					binding.divider.visibility = View.VISIBLE
					binding.monitorsButton.visibility = View.INVISIBLE
				}
				else {
					binding.tvHrValue.visibility = View.GONE
					binding.divider.visibility = View.GONE
				}
			}

			HrmCallbackMethodsSingleton.hrValue.observe(viewLifecycleOwner) {
				binding.tvHrValue.text = getString(R.string.hr_right, it)
				// Each reading is shown and also passed to the view model.
				viewModel.setHeartRateValue(it)
			}
		}
	}

	private fun setClickListeners() {
		binding.mbStart.setOnClickListener {
			// The view model's state is updated first, and then only the service chosen by
			// haveBreathAssist is started; the !! requires that flag to be set by now.
			viewModel.startWorkout()
			if (viewModel.haveBreathAssist.value!!) {
				viewModel.breathingAssistService.value?.startBreathing()
			}
			else {
				viewModel.preparationService.value?.startTimer()
			}
			binding.apply {
				mbStart.visibility = View.GONE
				mbPause.visibility = View.VISIBLE
				monitorsButton.visibility = View.INVISIBLE
			}
		}

		binding.mbPause.setOnClickListener {
			// Pausing mirrors start: the view model is updated, then the active preparation
			// service is paused and the start button returns.
			viewModel.pauseWorkout()
			if (viewModel.haveBreathAssist.value!!) {
				viewModel.breathingAssistService.value?.pauseBreathing()
			}
			else {
				viewModel.preparationService.value?.pauseTimer()
			}
			binding.apply {
				mbPause.visibility = View.GONE
				mbStart.visibility = View.VISIBLE
			}
		}

		binding.mbCancel.setOnClickListener {
			// Once the workout has started, the confirmation dialog is shown instead of leaving
			// directly.
			if (viewModel.workoutIsStarted) {
				CancelConfirmationDialog().show(parentFragmentManager, TAG)
			}
			else {
				// Before the start, the screen is left at once and both the active preparation
				// service and the hold timer are cancelled.
				findNavController().navigateUp()
				if (viewModel.haveBreathAssist.value!!) {
					viewModel.breathingAssistService.value?.cancelBreathing()
				}
				else {
					viewModel.preparationService.value?.cancelTimer()
				}

				viewModel.holdTimerService.value?.cancelTimer()
			}
		}

		binding.llBreathContainer.setOnClickListener {
			// Tapping the container ends the hold only while an attempt is running.
			if (viewModel.isAttemptStarted.value!!) {
				viewModel.finishAttemptTimer()
			}
		}

		binding.contractionButton.setOnClickListener {
			viewModel.setContractionTime()
			binding.tvContTime.text = getString(
				R.string.contractions_started_at,
				viewModel.contractionTime.millisToStringDateFormat()
			)
			// The button disables itself, so only the first contraction time is recorded per
			// attempt.
			it.isEnabled = false
		}

		// Tied to the view lifecycle, so the callback is removed with the view.
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner, object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					if (viewModel.haveBreathAssist.value!!) {
						viewModel.breathingAssistService.value?.cancelBreathing()
					}
					else {
						viewModel.preparationService.value?.cancelTimer()
					}

					viewModel.holdTimerService.value?.cancelTimer()
					// The callback disables itself before re-dispatching back, so the second
					// dispatch reaches the default handling instead of looping here.
					if (isEnabled) {
						isEnabled = false
						requireActivity().onBackPressed()
					}
				}
			})

		binding.monitorsButton.setOnClickListener {
			// Passes true to the monitors screen.
			val direction = BestTimeAttemptFragmentDirections.actionBestTimeAttemptFragmentToMonitorsFragment(true)
			findNavController().navigate(direction)
		}
	}

	private fun setViewArgs() {
		// Keeps the screen awake for the whole attempt; onDestroyView clears the flag.
		requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		viewModel.initFields(args.breathingId)
		binding.ivDropIcon.visibility = View.INVISIBLE
		viewModel.previousBestTime = args.bestTime
		viewModel.attemptType = args.type
		// Only the INHALE attempt type gets the inhale color; every other type falls back to the
		// exhale color.
		viewModel.color = (
			if (args.type == BestTimeHistoryViewModel.AttemptType.INHALE.value)
				ContextCompat.getColor(requireContext(), R.color.inhale_color) else ContextCompat.getColor(
				requireContext(), R.color.exhale_color
			)
		)

		binding.tvLeftBackdrop.text = getString(R.string.bt_tv_left, args.type)
		binding.tvTitle.text = getString(R.string.title_attempt_type, args.type)
		binding.tvRightBackdrop.text = args.bestTime.millisToStringDateFormat()

		val intent = Intent(requireContext(), HoldTimerBindService::class.java)
		// This connection belongs to the view model and is always unbound in onDestroyView.
		requireActivity().bindService(intent, viewModel.runnableHoldServiceConnection, BIND_AUTO_CREATE)
	}

	override fun onPause() {
		super.onPause()
		// Releases the portrait lock that onResume applies, so other screens can rotate.
		requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
	}

	override fun onResume() {
		super.onResume()
		requireActivity().hideSystemUI()
		requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
	}

	override fun onStop() {
		super.onStop()
		// Makes the system bars visible again; onResume hides them on return.
		requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
	}

	override fun onDestroyView() {
		super.onDestroyView()
		requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		// The !! requires haveBreathAssist to have a value here, and the connection unbound must
		// be the one bound for that value.
		if (viewModel.haveBreathAssist.value!!) {
			requireActivity().unbindService(viewModel.breathingServiceConnection)
		} else {
			requireActivity().unbindService(viewModel.preparationServiceConnection)
		}
		requireActivity().unbindService(viewModel.runnableHoldServiceConnection)
		// Drops the view references, so binding must not be read after this point.
		_binding = null
	}
}
