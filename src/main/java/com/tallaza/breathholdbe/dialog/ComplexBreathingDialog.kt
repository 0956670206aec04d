/*
 * Lets the user edit the inhale, retain, exhale and sustain durations of one row of a
 * BreathingComplexAdapter in a dialog. When the dialog is built, the row is copied into a working
 * item, and the labels and each phase's seconds and tenths pickers are filled from that copy.
 * Picker changes adjust the copy by the difference and refresh the matching label. Tapping a phase
 * header toggles its picker card and closes the one opened before it. OK writes the four durations
 * back to the adapter row and recalculates the total, while Cancel leaves the adapter untouched.
 */
package com.tallaza.breathholdbe.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment

import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.BreathingComplexAdjustItemDialogBinding
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.ui.breathing.adapters.BreathingComplexAdapter
import com.tallaza.breathholdbe.util.closeIfRebuilt
import com.tallaza.breathholdbe.util.setSmsNumberPicker
import com.tallaza.breathholdbe.util.simpleFormatMillisToString
import com.tallaza.breathholdbe.util.updateIcon

class ComplexBreathingDialog() : DialogFragment() {
    private lateinit var adapter: BreathingComplexAdapter
    /**
     * Index into adapter.data of the row being edited; it stays -1 unless the secondary
     * constructor set it.
     */
    private var position = -1

    constructor(adapter: BreathingComplexAdapter, position: Int) : this() {
        this.adapter = adapter
        this.position = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being recreated, and then the
        // no-arg constructor was used, so adapter was never assigned.
        closeIfRebuilt(savedInstanceState)
    }
    private var _binding: BreathingComplexAdjustItemDialogBinding? = null
    /**
     * Non-null accessor, valid only between inflation in onCreateDialog and the reset in
     * onDestroyView; it throws outside that span.
     */
    private val binding get() = _binding!!
    /**
     * Working copy of the edited row, so picker changes never reach the adapter until OK is
     * pressed.
     */
    private lateinit var item: BreathingCycle
    /**
     * Header layout whose picker card was opened most recently through closeOthers, or null when
     * none is tracked.
     */
    private var lastOpen: ConstraintLayout? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps this instance across configuration changes, so the adapter and position fields set
        // by the secondary constructor survive them.
        retainInstance = true
        return activity?.let {
            val builder = MaterialAlertDialogBuilder(
                requireContext(),
                R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Background
            )
            _binding = BreathingComplexAdjustItemDialogBinding.inflate(layoutInflater)
            // Order matters: setViewArgs assigns item, which setPickersValues reads and the picker
            // listeners modify.
            setViewArgs()
            setClickListeners()
            setPickersValues()
            builder.setView(binding.root)
                .setPositiveButton(
                    getString(R.string.ok),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                            //copy edited item values back to the adapter data
                            adapter.data[position].inhaleMillis = item.inhaleMillis
                            adapter.data[position].retainMillis = item.retainMillis
                            adapter.data[position].exhaleMillis = item.exhaleMillis
                            adapter.data[position].sustainMillis = item.sustainMillis
                            adapter.notifyItemChanged(position)
                            adapter.calculateTotalTime()
                        }
                    })
                .setNeutralButton(
                    getString(R.string.cancel),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                            // Closing without writing back discards the edits held in item.
                            dialog?.cancel()
                        }
                    })
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun setClickListeners() {
        //inhale
        binding.clInhale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val clPicker = binding.inhaleTpBackdrop.mcvPicker
                val ivMore = binding.ivInhaleMore
                showBackdrop(clPicker, ivMore)
                // Runs after the toggle so that closeOthers sees this header as the newly clicked
                // one.
                closeOthers(binding.clInhale)
            }
        })
        //retain
        binding.clRetain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val clPicker = binding.retainTpBackdrop.mcvPicker
                val ivMore = binding.ivRetainMore
                showBackdrop(clPicker, ivMore)
                closeOthers(binding.clRetain)
            }
        })
        //exhale
        binding.clExhale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val clPicker = binding.exhaleTpBackdrop.mcvPicker
                val ivMore = binding.ivExhaleMore
                showBackdrop(clPicker, ivMore)
                closeOthers(binding.clExhale)
            }
        })
        //sustain
        binding.clSustain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val clPicker = binding.sustainTpBackdrop.mcvPicker
                val ivMore = binding.ivSustainMore
                showBackdrop(clPicker, ivMore)
                closeOthers(binding.clSustain)
            }
        })
        //picker value change listener
        pickersChangeValueListeners()
    }

    /**
     * Toggles the picker card between VISIBLE and GONE; isHidden is true when the card is being
     * opened, and it is passed to updateIcon for the arrow.
     */
    private fun showBackdrop(clPicker: MaterialCardView, ivMore: ImageView) {
        val isHidden = clPicker.isGone
        clPicker.visibility = if (isHidden) View.VISIBLE else View.GONE
        updateIcon(requireContext(), ivMore, isHidden)
    }

    /**
     * Keeps at most one card open. For example, with inhale open (lastOpen = inhale), tapping
     * retain opens retain, then performClick on inhale hides its card and re-enters here with
     * currentOpen == lastOpen, which clears lastOpen; the outer call then stores retain. Tapping
     * the same header twice leaves lastOpen null, since its card was just closed.
     */
    private fun closeOthers(currentOpen: ConstraintLayout?) {
        lastOpen ?: run {
            lastOpen = currentOpen
            return
        }
        if (lastOpen != currentOpen) {
            // trigger click also on last open layout to close it
            lastOpen!!.performClick()
            lastOpen = currentOpen
        } else lastOpen = null

    }

    //separate view args set
    private fun setViewArgs() {
        // Edits go to the object returned by copy(), not to the adapter row itself.
        item = adapter.data[position].copy()
        // Rows are shown 1-based, so position 0 is titled with 1.
        binding.tvTitle.text = getString(R.string.complex_row_title, (position + 1).toString())
        binding.tvInhaleTime.text = simpleFormatMillisToString(item.inhaleMillis)
        binding.tvRetainTime.text = simpleFormatMillisToString(item.retainMillis)
        binding.tvExhaleTime.text = simpleFormatMillisToString(item.exhaleMillis)
        binding.tvSustainTime.text = simpleFormatMillisToString(item.sustainMillis)
        //picker set
        setSmsNumberPicker(
            binding.inhaleTpBackdrop.pickerSeconds,
            binding.inhaleTpBackdrop.pickerMillis
        )
        setSmsNumberPicker(
            binding.exhaleTpBackdrop.pickerSeconds,
            binding.exhaleTpBackdrop.pickerMillis
        )
        setSmsNumberPicker(
            binding.retainTpBackdrop.pickerSeconds,
            binding.retainTpBackdrop.pickerMillis
        )
        setSmsNumberPicker(
            binding.sustainTpBackdrop.pickerSeconds,
            binding.sustainTpBackdrop.pickerMillis
        )
    }

    /**
     * Seconds pickers step by 1000 ms and the other pickers by 100 ms. Only the difference is
     * applied, so the other picker's share is kept. For example, inhale 4300 ms with seconds
     * changed from 4 to 6 gives addOrSub(4000, 6000), which adds 2000 for 6300 ms.
     */
    private fun pickersChangeValueListeners() {
        binding.inhaleTpBackdrop.pickerSeconds.setOnValueChangedListener(object :
            NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.inhale))
                binding.tvInhaleTime.text = simpleFormatMillisToString(item.inhaleMillis)
            }
        })
        binding.inhaleTpBackdrop.pickerMillis.setOnValueChangedListener(object :
            NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                addOrSub(oldVal * 100L, newVal * 100L, getString(R.string.inhale))
                binding.tvInhaleTime.text = simpleFormatMillisToString(item.inhaleMillis)
            }
        })

        binding.retainTpBackdrop.pickerSeconds.setOnValueChangedListener(object :
            NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.retain))
                binding.tvRetainTime.text = simpleFormatMillisToString(item.retainMillis)
            }
        })
        binding.retainTpBackdrop.pickerMillis.setOnValueChangedListener(object :
            NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                addOrSub(oldVal * 100L, newVal * 100L, getString(R.string.retain))
                binding.tvRetainTime.text = simpleFormatMillisToString(item.retainMillis)
            }
        })

        binding.exhaleTpBackdrop.pickerSeconds.setOnValueChangedListener(object :
            NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.exhale))
                binding.tvExhaleTime.text = simpleFormatMillisToString(item.exhaleMillis)
            }
        })
        binding.exhaleTpBackdrop.pickerMillis.setOnValueChangedListener(object :
            NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                addOrSub(oldVal * 100L, newVal * 100L, getString(R.string.exhale))
                binding.tvExhaleTime.text = simpleFormatMillisToString(item.exhaleMillis)
            }
        })

        binding.sustainTpBackdrop.pickerSeconds.setOnValueChangedListener(object :
            NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                addOrSub(oldVal * 1000L, newVal * 1000L, getString(R.string.sustain))
                binding.tvSustainTime.text = simpleFormatMillisToString(item.sustainMillis)
            }
        })
        binding.sustainTpBackdrop.pickerMillis.setOnValueChangedListener(object :
            NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                addOrSub(oldVal * 100L, newVal * 100L, getString(R.string.sustain))
                binding.tvSustainTime.text = simpleFormatMillisToString(item.sustainMillis)
            }
        })
    }

    /**
     * The phase is chosen by comparing type with the localized phase strings, so a type matching
     * none changes nothing. Both branches add newVal − oldVal in effect; equal values fall to the
     * else branch and subtract 0.
     */
    private fun addOrSub(oldVal: Long, newVal: Long, type: String) {
        if (oldVal < newVal) {
            if (type == getString(R.string.inhale)) item.inhaleMillis += newVal - oldVal
            else if (type == getString(R.string.retain)) item.retainMillis += newVal - oldVal
            else if (type == getString(R.string.exhale)) item.exhaleMillis += newVal - oldVal
            else if (type == getString(R.string.sustain)) item.sustainMillis += newVal - oldVal
        } else {
            if (type == getString(R.string.inhale)) item.inhaleMillis -= oldVal - newVal
            else if (type == getString(R.string.retain)) item.retainMillis -= oldVal - newVal
            else if (type == getString(R.string.exhale)) item.exhaleMillis -= oldVal - newVal
            else if (type == getString(R.string.sustain)) item.sustainMillis -= oldVal - newVal
        }
    }

    /**
     * Splits each duration into whole seconds and tenths. For example, 4350 ms gives seconds 4 and
     * tenths (350 / 100) = 3. The 50 ms below a tenth is not shown, but it stays in item because
     * the listeners only apply differences.
     */
    private fun setPickersValues() {
        binding.inhaleTpBackdrop.pickerSeconds.value = (item.inhaleMillis / 1000L).toInt()
        binding.inhaleTpBackdrop.pickerMillis.value = ((item.inhaleMillis % 1000L) / 100L).toInt()
        binding.retainTpBackdrop.pickerSeconds.value = (item.retainMillis / 1000L).toInt()
        binding.retainTpBackdrop.pickerMillis.value = ((item.retainMillis % 1000L) / 100L).toInt()
        binding.exhaleTpBackdrop.pickerSeconds.value = (item.exhaleMillis / 1000L).toInt()
        binding.exhaleTpBackdrop.pickerMillis.value = ((item.exhaleMillis % 1000L) / 100L).toInt()
        binding.sustainTpBackdrop.pickerSeconds.value = (item.sustainMillis / 1000L).toInt()
        binding.sustainTpBackdrop.pickerMillis.value = ((item.sustainMillis % 1000L) / 100L).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later use of binding would throw.
        _binding = null
    }
}
