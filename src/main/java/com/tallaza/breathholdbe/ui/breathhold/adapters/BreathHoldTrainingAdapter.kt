/*
 * Shows the cycles of a running training and marks the user's place in it. The card at
 * currentPosition gets a coloured stroke, and inside that card the cell for currentPhase gets a
 * highlight background. Two mutable fields drive this. changeCurrentPosition rebinds every row, so
 * the old row loses its stroke. changeCurrentPhase rebinds only the current row. ViewHolder is an
 * inner class, so bind reads these fields and context directly. Until a phase is set, the current
 * row gets its stroke but no cell is coloured.
 */
package com.tallaza.breathholdbe.ui.breathhold.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvBreathholdPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldTrainingViewModel
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class BreathHoldTrainingAdapter(private val breathHoldCycles: List<BreathHoldCycle>, private val context: Context) :
    RecyclerView.Adapter<BreathHoldTrainingAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first row is marked before any call to changeCurrentPosition.
     */
    private var currentPosition: Int = 0
    /**
     * Null until changeCurrentPhase is first called.
     */
    private var currentPhase: BreathHoldTrainingViewModel.BreathHoldCyclePhase? = null

    inner class ViewHolder(private val binding: RvBreathholdPreviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BreathHoldCycle) {
            if (currentPosition == adapterPosition) {
                // The dimension resource is truncated to whole pixels. The else branch leaves the
                // width unchanged and hides the stroke only by making its colour transparent.
                binding.mcvBreathhold.strokeWidth = context.resources.getDimension(R.dimen.card_width).toInt()
                binding.mcvBreathhold.setStrokeColor(
                    ContextCompat.getColor(
                        context, R.color.pb_and_current
                    )
                )
                // Colours the cell that matches currentPhase. Nothing is coloured while
                // currentPhase is null.
                applyPhaseColor(binding)
            } else {
                binding.mcvBreathhold.setStrokeColor(
                    ContextCompat.getColor(
                        context, R.color.transparent
                    )
                )
                // Clears all three cells, because a recycled holder may still carry the highlight
                // from the row that was current before.
                removePhaseColor(binding)
            }
            binding.tvPosition.text = (adapterPosition + 1).toString()
            binding.tvBreathTime.text = item.breath.millisToStringDateFormat()
            binding.tvBreakTime.text = item.breakBetween.millisToStringDateFormat()

            // Long.MIN_VALUE marks a cycle with no fixed hold, so the free string is shown in
            // place of a time.
            if (item.hold == Long.MIN_VALUE) {
                binding.tvHoldTime.text = context.getString(R.string.free)
            } else {
                binding.tvHoldTime.text = item.hold.millisToStringDateFormat()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = breathHoldCycles[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvBreathholdPreviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return breathHoldCycles.size
    }

    /**
     * Resets the three time cells to transparent. applyPhaseColor calls this first, so at most one
     * cell stays highlighted.
     */
    private fun removePhaseColor(binding: RvBreathholdPreviewItemBinding) {
        binding.tvHoldTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.tvBreathTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.tvBreakTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }

    private fun applyPhaseColor(binding: RvBreathholdPreviewItemBinding) {
        // Does nothing while no phase has been set.
        currentPhase?.let {
            when (it) {
                BreathHoldTrainingViewModel.BreathHoldCyclePhase.HOLD -> {
                    // Clearing first moves the highlight rather than adding to it. For example,
                    // going from BREATH to HOLD uncolours the breath cell before the hold cell is
                    // coloured.
                    removePhaseColor(binding)
                    binding.tvHoldTime.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.current_phase
                        )
                    )
                }
                BreathHoldTrainingViewModel.BreathHoldCyclePhase.BREATH -> {
                    removePhaseColor(binding)
                    binding.tvBreathTime.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.current_phase
                        )
                    )
                }
                BreathHoldTrainingViewModel.BreathHoldCyclePhase.RECOVERY -> {
                    removePhaseColor(binding)
                    binding.tvBreakTime.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.current_phase
                        )
                    )
                }
            }
        }
    }

    /**
     * The position is not range-checked. A value outside the list matches no adapterPosition, so
     * no row is marked. notifyDataSetChanged rebinds every visible row, so both the old and the
     * new current rows redraw.
     */
    fun changeCurrentPosition(position: Int) {
        currentPosition = position
        this.notifyDataSetChanged()
    }

    fun changeCurrentPhase(phase: BreathHoldTrainingViewModel.BreathHoldCyclePhase) {
        currentPhase = phase
        // Only the current row is rebound. For example, a move from HOLD to RECOVERY on row 2
        // redraws just that row and shifts the colour from the hold cell to the break cell.
        this.notifyItemChanged(currentPosition)
    }
}
