/*
 * Edits one custom cycle from the adapter's list in a Material alert dialog, with minute and
 * second pickers for breathe and hold, or from/to cycle pickers when a breathing assist is given.
 * Setup fills a working `item` from the adapter entry, wires the pickers, then sets their values.
 * Each picker change applies only the difference between old and new value to `item`. Cycle
 * changes also recompute the breathe time from the chosen range of breathing cycles. Only OK
 * copies the edited fields back into the adapter entry, so Cancel leaves the list untouched.
 */
package com.tallaza.breathholdbe.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.CustomEditItemDialogBinding
import com.tallaza.breathholdbe.domain.relations.CustomCycle
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.ui.custom.adapters.CustomPreviewEditAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setCyclesNumberPickerWithMaxAndMinValue
import com.tallaza.breathholdbe.util.setMsNumberPicker
import com.tallaza.breathholdbe.util.updateIcon

/**
 * The no-argument constructor lets the framework recreate the fragment; the secondary constructor
 * supplies the adapter, row index and optional breathing assist.
 */
class CustomEditItemDialog() : DialogFragment() {
    private lateinit var adapter: CustomPreviewEditAdapter
    private var position = -1
    private var breathAssist: BreathingAndCycles? = null

    constructor(
        adapter: CustomPreviewEditAdapter,
        position: Int, breathAssist: BreathingAndCycles?
    ) : this() {
        this.adapter = adapter
        this.position = position
        this.breathAssist = breathAssist
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRebuilt(savedInstanceState)
    }

    private var _binding: CustomEditItemDialogBinding? = null
    private val binding get() = _binding!!
    private lateinit var item: CustomCycle
    private var last: ConstraintLayout? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The adapter, position and assist live only in fields, not in arguments, so keeping the
        // instance across configuration changes keeps them available.
        retainInstance = true

        activity?.let {
            val builder = MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background
            )
            _binding = CustomEditItemDialogBinding.inflate(layoutInflater)

            // The order matters: `setViewArgs` fills `item` and runs the picker setup helpers, and
            // the listeners and picker values below both read `item`.
            setViewArgs()
            setClickListeners()
            setPickersValues()

            builder.setView(binding.root)
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    adapter.customCycles[position].apply {
                        breath = item.breath
                        hold = item.hold
                        fromCycle = item.fromCycle
                        toCycle = item.toCycle
                    }
                    adapter.notifyItemChanged(position)
                    // The total is recomputed after the row changes, so it includes the new
                    // breathe and hold values.
                    adapter.calculateTotalTime()

                }
                .setNeutralButton(getString(R.string.cancel)) { _, _ ->
                    dialog?.cancel()
                }

            return builder.create()
        }
        throw IllegalStateException("Activity cannot be null")
    }

    private fun setClickListeners() {

        binding.clBreathe.setOnClickListener {
            // With a breathing assist, the breathe row opens the from/to cycle pickers instead of
            // the minute/second pickers; both use the same arrow icon.
            if (breathAssist != null) {
                showBackdrop(
                    binding.breatheAssistBackdrop.mcvPicker,
                    binding.ivBreatheMore
                )

            } else {
                showBackdrop(
                    binding.breatheBackdrop.mcvPicker,
                    binding.ivBreatheMore
                )

            }
            closeOthers(binding.clBreathe)
        }

        binding.clHold.setOnClickListener {
            showBackdrop(binding.holdBackdrop.mcvPicker, binding.ivHoldMore)
            closeOthers(binding.clHold)
        }

        pickersChangeValueListeners()

    }

    private fun showBackdrop(clPicker: MaterialCardView, ivMore: ImageView) {
        // `true` means the card was hidden and is now being shown, and the icon is updated with
        // that state.
        val rotateInvert = clPicker.visibility == View.GONE

        clPicker.visibility = if (rotateInvert) View.VISIBLE else View.GONE

        requireContext().updateIcon(ivMore, rotateInvert)


    }

    // Collapses the previously opened section; tapping the open one again leaves none open.
    private fun closeOthers(currentOpen: ConstraintLayout) {
        var tempLast: ConstraintLayout? = currentOpen

        last?.let {
            if (it != currentOpen) {
                // The simulated click runs the other row's listener, which closes its card and
                // calls `closeOthers` on itself. Because `last` still equals that row, that inner
                // call clears `last`. Execution then returns here, and `last` becomes the newly
                // opened row.
                it.performClick()
            } else {
                tempLast = null
            }
        }
        last = tempLast

    }

    private fun setViewArgs() {
        // From here on, all edits go to `item`; the adapter entry is only written when OK is
        // pressed.
        item = adapter.customCycles[position].copy()
        // The title numbers rows from 1, so position 0 shows as cycle 1.
        binding.tvTitle.text = getString(
            R.string.custom_cycle_title,
            (position + 1).toString()
        )
        binding.tvBreatheTime.text = millisToStringDateFormat(item.breath)

        binding.tvHoldTime.text = millisToStringDateFormat(item.hold)

        binding.breatheBackdrop.pickerMinutes.setMsNumberPicker(binding.breatheBackdrop.pickerSeconds)
        binding.holdBackdrop.pickerMinutes.setMsNumberPicker(binding.holdBackdrop.pickerSeconds)

        adjustFromToMaxMinPickerValues()
    }

    private fun adjustFromToMaxMinPickerValues() {
        // `Int.MIN_VALUE` marks an unset bound, and fallback limits are used in its place. Each
        // picker's limit depends on the other picker's value, so this is rerun after every cycle
        // change.
        binding.breatheAssistBackdrop.pickerFromCycle.setCyclesNumberPickerWithMaxAndMinValue(
            1,
            if (item.toCycle != Int.MIN_VALUE) item.toCycle else 10
        )

        // For example, with fromCycle 2, toCycle 5 and 8 breathing cycles, the from picker allows
        // 1..5 and the to picker allows 3..8. This keeps the shown "to" value at least the shown
        // "from" value.
        binding.breatheAssistBackdrop.pickerToCycle.setCyclesNumberPickerWithMaxAndMinValue(
            if (item.fromCycle != Int.MIN_VALUE) item.fromCycle + 1 else 0,
            if (breathAssist != null && breathAssist!!.breathingCycles != null)
                breathAssist!!.breathingCycles!!.size
            else 99
        )

    }

    private fun pickersChangeValueListeners() {
        // Seconds count as 1000 ms per step and minutes as 60000 ms. Moving minutes from 1 to 2
        // therefore adds 60000 to `item.breath`, with no need to read the seconds picker.
        binding.breatheBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.breathe))

            binding.tvBreatheTime.text = millisToStringDateFormat(item.breath)
        }

        binding.breatheBackdrop.pickerMinutes.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 60_000L, newVal * 60_000L, getString(R.string.breathe))

            binding.tvBreatheTime.text = millisToStringDateFormat(item.breath)
        }

        binding.holdBackdrop.pickerSeconds.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.hold))

            binding.tvHoldTime.text = millisToStringDateFormat(item.hold)
        }

        binding.holdBackdrop.pickerMinutes.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal * 60_000L, newVal * 60_000L, getString(R.string.hold))

            binding.tvHoldTime.text = millisToStringDateFormat(item.hold)
        }
        binding.breatheAssistBackdrop.pickerFromCycle.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong(), newVal.toLong(), getString(R.string.from))

            // `fromCycle` is a 0-based start and `toCycle` an exclusive end. With the from picker
            // at 3 and the to picker at 5, subList(2, 5) sums the third to fifth cycles across all
            // four breathing phases.
            val totalBreathTime = breathAssist!!.breathingCycles.subList(
                item.fromCycle, item.toCycle
            ).sumOf { itBreath ->
                (itBreath.inhaleMillis + itBreath.retainMillis + itBreath.exhaleMillis + itBreath.sustainMillis)
            }
            // In assist mode, the breathe time is replaced by this sum rather than adjusted by a
            // delta.
            item.breath = totalBreathTime
            binding.tvBreatheTime.text = millisToStringDateFormat(totalBreathTime)

            adjustFromToMaxMinPickerValues()

        }
        binding.breatheAssistBackdrop.pickerToCycle.setOnValueChangedListener { _, oldVal, newVal ->
            addOrSub(oldVal.toLong(), newVal.toLong(), getString(R.string.to))

            val totalBreathTime = breathAssist!!.breathingCycles.subList(
                item.fromCycle, item.toCycle
            ).sumOf { itBreath ->
                (itBreath.inhaleMillis + itBreath.retainMillis + itBreath.exhaleMillis + itBreath.sustainMillis)
            }
            item.breath = totalBreathTime


            binding.tvBreatheTime.text = millisToStringDateFormat(totalBreathTime)

            adjustFromToMaxMinPickerValues()
        }


    }

    /**
     * The field is chosen by comparing `type` with the same string resources the callers pass.
     * Equal old and new values fall into the else branch and subtract zero.
     */
    private fun addOrSub(oldVal: Long, newVal: Long, type: String) {
        // oldVal = 10, newVal = 20
        if (oldVal < newVal) {
            when (type) {
                getString(R.string.breathe) -> {
                    item.breath = item.breath + (newVal - oldVal)
                }

                getString(R.string.hold) -> {
                    item.hold = item.hold + (newVal - oldVal)
                }

                getString(R.string.from) -> {
                    item.fromCycle += (newVal - oldVal).toInt()
                }

                getString(R.string.to) -> {
                    item.toCycle += (newVal - oldVal).toInt()
                }
            }
        } else {
            // oldVal = 20, newVal = 10
            when (type) {
                getString(R.string.breathe) -> {
                    item.breath = item.breath - (oldVal - newVal)
                }

                getString(R.string.hold) -> {
                    item.hold = item.hold - (oldVal - newVal)
                }

                getString(R.string.from) -> {
                    item.fromCycle -= (oldVal - newVal).toInt()
                }

                getString(R.string.to) -> {
                    item.toCycle -= (oldVal - newVal).toInt()
                }
            }
        }
    }

    private fun setPickersValues() {
        // The stored milliseconds are split for the pickers: 95000 gives 1 minute and 35 seconds,
        // and any part below one second is dropped.
        binding.breatheBackdrop.pickerMinutes.value = (item.breath / 60_000L).toInt()
        binding.breatheBackdrop.pickerSeconds.value = ((item.breath % 60_000L) / 1_000L).toInt()
        binding.holdBackdrop.pickerMinutes.value = (item.hold / 60_000L).toInt()
        binding.holdBackdrop.pickerSeconds.value = ((item.hold % 60_000L) / 1_000L).toInt()

        // The from picker shows the 0-based start plus one, while the exclusive `toCycle` is shown
        // as is. Both therefore read as inclusive 1-based cycle numbers.
        binding.breatheAssistBackdrop.pickerFromCycle.value = item.fromCycle + 1
        binding.breatheAssistBackdrop.pickerToCycle.value = item.toCycle
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view; the `binding` getter throws if used after this.
        _binding = null
    }

}
