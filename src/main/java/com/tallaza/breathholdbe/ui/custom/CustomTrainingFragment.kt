/*
 * Runs the screen for a custom breath-hold workout. It binds a hold countdown service plus either
 * a guided breathing-assist service or a plain breathing timer, chosen by the view model's
 * haveBreathAssist flag, and mirrors their LiveData into the views. The start button starts the
 * view model and the active breathing service. The view model's cyclePhase then switches between
 * BREATH and HOLD, and a finished hold countdown calls moveToNextCycle. The same flag picks which
 * service is started, paused, cancelled and unbound, so it must hold a value before any of those
 * paths run. A workoutDone event opens the done screen with the custom id.
 */
package com.tallaza.breathholdbe.ui.custom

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
import com.tallaza.breathholdbe.ui.custom.adapters.CustomTrainingAdapter
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomTrainingViewModel
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomTrainingViewModelFactory
import com.tallaza.breathholdbe.util.breathingDrawable
import com.tallaza.breathholdbe.util.breathingPhaseAssist
import com.tallaza.breathholdbe.util.hideSystemUI
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setSheetBehavior
import com.tallaza.breathholdbe.util.toggleFilters
import java.util.concurrent.TimeUnit

class CustomTrainingFragment : Fragment() {

  companion object {
    /**
     * Passed as the fragment-manager tag when the cancel confirmation dialog is shown.
     */
    private val TAG = javaClass.simpleName
  }

  private var _binding: TrainingFragmentBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView, which nulls the backing field; reading it
   * outside that window throws a NullPointerException.
   */
  internal val binding get() = _binding!!
  private val args : CustomTrainingFragmentArgs by navArgs()
  private lateinit var sheetBehavior : BottomSheetBehavior<LinearLayout>
  private lateinit var adapter : CustomTrainingAdapter
  /**
   * The factory hands the view model a repository obtained from the application, and the instance
   * is scoped to this fragment.
   */
  internal val viewModel: CustomTrainingViewModel by viewModels {
    CustomTrainingViewModelFactory(HoldsRepository.getRepository(requireActivity().application))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = TrainingFragmentBinding.inflate(inflater)
    // BottomSheetBehavior.from requires contentLayout to be a direct child of a CoordinatorLayout,
    // otherwise it throws.
    sheetBehavior = BottomSheetBehavior.from(binding.contentLayout)

    setSheetBehavior(sheetBehavior, binding)
    // setViewArgs runs before setObservables, so initFields has the nav arguments before any
    // view-model observer is attached.
    setViewArgs()
    setClickListeners()
    setObservables()

    return binding.root
  }

  private fun setObservables() {
    with(viewModel) {
      // Each non-null emission builds a new adapter over that emission's cycles. The cyclePhase
      // observer relies on this adapter, so a phase must not arrive before the first cycles do, or
      // the lateinit access throws.
      customAndCycles.observe(viewLifecycleOwner, {
        if (it != null) {
          binding.tvTitle.text = it.custom.name
          adapter = CustomTrainingAdapter(it.customCycles, requireContext())
          with(binding.rvBackdrop) {
            // Inside with(rvBackdrop) a bare adapter would mean the RecyclerView's own property,
            // so the fragment's field is named explicitly.
            adapter = this@CustomTrainingFragment.adapter
          }
          setCustomFields(it)
        }
      })
      // The connection bound here must be the one onDestroyView unbinds, and that method picks it
      // by reading this same flag again.
      haveBreathAssist.observe(viewLifecycleOwner, {
        if (it) {
          val intent = Intent(requireContext(), BreathingAssistBindService::class.java)

          requireActivity().bindService(intent, breathingServiceConnection, Context.BIND_AUTO_CREATE)
        } else {
          val intent = Intent(requireContext(), BreathingBindService::class.java)

          requireActivity().bindService(intent, preparationServiceConnection, Context.BIND_AUTO_CREATE)
        }
      })
      // Before the workout starts, every emission resets the assist to its first state. The
      // service observers below are attached only once both the assist data and the bound service
      // exist, and they are tied to viewLifecycleOwner, so they go away with the view.
      breathingAssist.observe(viewLifecycleOwner, {
        if (!workoutIsStarted){
          setFirstBreathingAssist()
        }
        if (it != null) {
          binding.breathCircle.breathingDrawable(it.breathing.inhaleColor, requireContext())

          breathingAssistService.observe(viewLifecycleOwner, { breathingCounter ->
            if (breathingCounter != null) {
              breathingCounter.setBreathingFields(it)
              binding.progressBar.max = breathingCounter.pbMax

              breathingCounter.readyToStart.observe(viewLifecycleOwner, { readyToStart ->
                if (readyToStart) {
                  // In the assist path Start is only enabled here, never disabled; the plain-timer
                  // path below mirrors the ready value both ways.
                  binding.mbStart.isEnabled = true
                }
              })

              breathingCounter.breathingPhase.observe(viewLifecycleOwner, { phase ->
                if (phase != null) {
                  binding.tvContTime.text = phase.name

                  // Each phase emission adds a time observer that captures that phase, so the
                  // right label reads as phase plus remaining time.
                  breathingCounter.time.observe(viewLifecycleOwner, { time ->
                    binding.tvRightBackdrop.text = getString(R.string.phase_time_right, phase, time)
                  })

                  // Each of the four breathing phases animates the circle with its own colour and
                  // duration from the counter; any other phase leaves the circle as it is.
                  when (phase) {
                    BreathingPhase.INHALE -> {
                      phase.breathingPhaseAssist(requireContext(), breathingCounter.inhaleColor, breathingCounter.inhaleMillis, binding.breathCircle)
                    }
                    BreathingPhase.RETAIN -> {
                      phase.breathingPhaseAssist(requireContext(), breathingCounter.retainColor, breathingCounter.retainMillis, binding.breathCircle)
                    }
                    BreathingPhase.EXHALE -> {
                      phase.breathingPhaseAssist(requireContext(), breathingCounter.exhaleColor, breathingCounter.exhaleMillis, binding.breathCircle)
                    }
                    BreathingPhase.SUSTAIN -> {
                      phase.breathingPhaseAssist(requireContext(), breathingCounter.sustainColor, breathingCounter.sustainMillis, binding.breathCircle)
                    }
                    else -> {}
                  }
                }
              })

              breathingCounter.cycles.observe(viewLifecycleOwner, { cycles ->
                binding.tvLeftBackdrop.text = getString(R.string.cycles_left, cycles.toString())
              })

              breathingCounter.totalTimeString.observe(viewLifecycleOwner, { totalTimeString ->
                binding.tvTime.text = totalTimeString
              })

              breathingCounter.pbProgressLeft.observe(viewLifecycleOwner, { currentProgress ->
                binding.progressBar.progress = currentProgress
              })

              breathingCounter.doneBreathing.observe(viewLifecycleOwner, { done ->
                done.contentIfNotHandled?.let { doneBreathing ->
                  if (doneBreathing) {
                    doneBreathing()
                  }
                }
              })
            }
          })
        }
      })
      // Without assist, the plain timer is armed with the current cycle's breath duration each
      // time a cycle is emitted, once its service is bound.
      noBreathingAssist.observe(viewLifecycleOwner, { customCycle ->
        noBreathingAssistService.observe(viewLifecycleOwner, { breathingService ->
          if (breathingService != null) {
            breathingService.setTimerArgs(customCycle.breath)
            binding.progressBar.max = breathingService.pbMax

            breathingService.readyToStart.observe(viewLifecycleOwner, { isReady ->
              binding.mbStart.isEnabled = isReady
            })

            breathingService.time.observe(viewLifecycleOwner, { time ->
              binding.tvTime.text = time
            })

            breathingService.pbProgressLeft.observe(viewLifecycleOwner, { currentProgress ->
              binding.progressBar.progress = currentProgress
            })

            breathingService.doneTime.observe(viewLifecycleOwner, { done ->
              done.contentIfNotHandled?.let { doneBreathing ->
                if (doneBreathing) {
                  doneBreathing()
                }
              }
            })
          }
        })
      })
      // If the hold service is not yet bound, its value is null and the new hold time is dropped
      // without starting a countdown.
      customCycleHold.observe(viewLifecycleOwner, { currentHoldTime ->
        holdCountdownService.value?.let {
          it.setTimerArgs(currentHoldTime)
          binding.progressBar.max = it.pbMax
          it.startTimer(false)

          it.timeInString.observe(viewLifecycleOwner, { time ->
            binding.tvTime.text = time
          })

          it.pbProgressLeft.observe(viewLifecycleOwner, { progress ->
            binding.progressBar.progress = progress
          })

          it.doneTime.observe(viewLifecycleOwner, { doneTime ->
            doneTime.contentIfNotHandled?.let { isDone ->
              if (isDone)
                // The end of a hold is the only place here that advances the cycle.
                moveToNextCycle()
            }
          })
        }
      })
      // The first BREATH phase, before Start is pressed, only fills in labels. Later BREATH phases
      // also restart the active breathing service, because workoutIsStarted is then true.
      cyclePhase.observe(viewLifecycleOwner, { phase: TableCyclePhase? ->
        if (phase != null) {
          adapter.changeCurrentPhase(phase)
          binding.tvContTime.apply {
            text = phase.value
            visibility = View.VISIBLE
          }

          when (phase) {
            TableCyclePhase.BREATH -> {
              if (workoutIsStarted) {
                if (haveBreathAssist.value!!) {
                  breathingAssistService.value?.startBreathing()
                } else {
                  noBreathingAssistService.value?.startTimer()
                }
              }

              binding.tvLeftBackdrop.text = getString(R.string.now_left_time, phase.value, customCycles?.get(cyclePosition.value!!)?.let {
                  millisToStringDateFormat(it.breath)
                })
              // While breathing, the next step is the hold of the same cycle, so both labels read
              // the current position.
              binding.tvRightBackdrop.text = getString(R.string.next_right_time, TableCyclePhase.HOLD.value, customCycles?.get(cyclePosition.value!!)?.let {
                  millisToStringDateFormat(it.hold)
              })

              toggleViews(false)
            }
            TableCyclePhase.HOLD -> {
              binding.tvLeftBackdrop.text = getString(R.string.now_left_time, phase.value, customCycles?.get(cyclePosition.value!!)?.let {
                  millisToStringDateFormat(it.hold)
                })

              // On the last cycle there is no next breath, so the label shows the end. With three
              // cycles, position 2 fails 2 < 2 and takes the else branch.
              binding.tvRightBackdrop.text = if (cyclePosition.value!! < customCycles!!.size - 1) {
                getString(R.string.next_right_time, TableCyclePhase.BREATH.value, customCycles?.get(cyclePosition.value!!.plus(1))?.let {
                    millisToStringDateFormat(it.breath)
                  })
              } else {
                getString(R.string.next_right, getString(R.string.end))
              }

              toggleViews(true)
            }
          }
          // The adapter's highlighted row follows the view model's position, while its highlighted
          // phase is set above.
          cyclePosition.observe(viewLifecycleOwner, { position ->
            adapter.changeCurrentPosition(position)
          })
        }
      })
      // Navigation is passed the id carried by the event.
      workoutDone.observe(viewLifecycleOwner, { id ->
        id.contentIfNotHandled?.let { customId ->
          findNavController().navigate(CustomTrainingFragmentDirections.actionCustomTrainingFragmentToCustomDoneFragment(customId))
        }
      })

      // On disconnect the heart-rate views hide, but the monitors button is not shown again.
      HrmCallbackMethodsSingleton.deviceConnected.observe(viewLifecycleOwner, { deviceConnected ->
        if (deviceConnected) {
          binding.tvHrValue.visibility = View.VISIBLE
          binding.divider.visibility = View.VISIBLE
          binding.monitorsButton.visibility = View.INVISIBLE
        } else {
          binding.tvHrValue.visibility = View.GONE
          binding.divider.visibility = View.GONE
        }
      })

      HrmCallbackMethodsSingleton.hrValue.observe(viewLifecycleOwner, {
        binding.tvHrValue.text = getString(R.string.hr_right, it)
        // Every reading is also handed to the view model along with the on-screen value.
        viewModel.setHeartRateValue(it)
      })
    }
  }

  /**
   * Switches controls between hold and breathing. During a hold the contraction button is usable
   * and pause is not, so a hold cannot be paused from here. Breathing reverses this and brings
   * back the circle.
   */
  internal fun toggleViews(isHold: Boolean) {
    if (isHold) {
      binding.contractionButton.isEnabled = true
      binding.mbPause.isEnabled = false
      binding.breathCircle.visibility = View.GONE
      binding.tvContractionInstructions.apply {
        visibility = View.VISIBLE
        text = getString(R.string.contraction_started_info)
      }
    } else {
      binding.contractionButton.isEnabled = false
      binding.mbPause.isEnabled = true
      binding.breathCircle.visibility = View.VISIBLE
      binding.tvInfo.visibility = View.INVISIBLE
      binding.tvContractionInstructions.visibility = View.INVISIBLE
    }
  }

  private fun setClickListeners() {
    binding.mbStart.setOnClickListener {
      // The view model is started before the service, so phase observers that check
      // workoutIsStarted already see the workout as running. haveBreathAssist.value!! throws if
      // the flag was never set.
      viewModel.startWorkout()
      if (viewModel.haveBreathAssist.value!!) {
        viewModel.breathingAssistService.value?.startBreathing()
      } else {
        viewModel.noBreathingAssistService.value?.startTimer()
      }
      binding.mbStart.visibility = View.GONE
      binding.mbPause.visibility = View.VISIBLE
      // Hiding the monitors button keeps the heart-rate screen from being opened once the workout
      // runs.
      binding.monitorsButton.visibility = View.INVISIBLE
    }

    binding.mbPause.setOnClickListener {
      // Only the breathing service is paused; the hold countdown is not touched.
      viewModel.pauseWorkout()
      if (viewModel.haveBreathAssist.value!!) {
        viewModel.breathingAssistService.value?.pauseBreathing()
      } else {
        viewModel.noBreathingAssistService.value?.pauseTimer()
      }
      binding.mbPause.visibility = View.GONE
      binding.mbStart.visibility = View.VISIBLE
    }
    
    binding.mbCancel.setOnClickListener {
      // A started workout needs confirmation through the dialog; before that, the screen closes at
      // once and every service timer is cancelled.
      if (viewModel.workoutIsStarted) {
        val cancelConfirmationDialog = CancelConfirmationDialog()
        cancelConfirmationDialog.show(parentFragmentManager, TAG)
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

    binding.llBackdropFilter.setOnClickListener {
      toggleFilters(sheetBehavior)
    }

    // Records when contractions began and shows it as elapsed time. For example, 95000 ms becomes
    // 95 seconds, and formatElapsedTime renders that as 01:35.
    binding.contractionButton.setOnClickListener {
      viewModel.setContractionsStart()

      binding.tvContTime.text =  getString(R.string.contractions_started_at,
        DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(viewModel.contractionsStarted)))

      // Disabled after one press so each hold records a single start; toggleViews(true) enables it
      // again on the next hold.
      it.isEnabled = false
    }

    // Cancels all timers, then disables itself before re-dispatching back, so the default back
    // handling runs instead of this callback being called again.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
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
    })

    binding.monitorsButton.setOnClickListener {
      // Opens the monitors screen with its argument set to true.
      findNavController().navigate(CustomTrainingFragmentDirections.actionCustomTrainingFragmentToMonitorsFragment(true))
    }
  }

  private fun setViewArgs() {
    requireActivity().also {
      // The flag is cleared again in onDestroyView.
      it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //keep screen on
    }

    viewModel.initFields(args.customId, args.breathId)

    binding.tvLeftBackdrop.text = getString(R.string.now_left, getString(R.string.breathe))
    binding.tvRightBackdrop.text = getString(R.string.next_right, getString(R.string.hold))

    val intent = Intent(requireContext(), HoldCountdownBindService::class.java)
    // The hold countdown service is bound whatever the assist flag is, and its connection lives in
    // the view model, as the breathing ones do.
    requireActivity().bindService(intent, viewModel.holdServiceConnection, Context.BIND_AUTO_CREATE)
  }

  override fun onPause() {
    super.onPause()

    // Releases the portrait lock that onResume sets, so other screens may rotate again.
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
  }

  override fun onResume() {
    super.onResume()

    hideSystemUI(requireActivity())
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }

  override fun onStop() {
    super.onStop()

    // Shows the system bars again after hideSystemUI hid them in onResume.
    requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
  }

  override fun onDestroyView() {
    super.onDestroyView()

    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    // unbindService throws if given a connection that was never bound, so the flag must still hold
    // the value it had when the matching service was bound.
    if (viewModel.haveBreathAssist.value!!) {
      requireActivity().unbindService(viewModel.breathingServiceConnection)
    } else {
      requireActivity().unbindService(viewModel.preparationServiceConnection)
    }
    requireActivity().unbindService(viewModel.holdServiceConnection)
    _binding = null
  }
}
