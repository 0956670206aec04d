/*
 * Shows a table of CustomCycle rows while a workout runs, marking one row as current. The current
 * row gets a coloured stroke, plus a background on its breath or hold time for the current phase.
 * A caller moves the marker with changeCurrentPosition and sets the phase with changeCurrentPhase.
 * Both feed the shared currentPosition and currentPhase fields, which bind reads whenever a row is
 * redrawn.
 */
package com.tallaza.breathholdbe.ui.custom.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvSharedPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.CustomCycle
import com.tallaza.breathholdbe.enums.TableCyclePhase
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class CustomTrainingAdapter(
    private val customCycles: List<CustomCycle>,
    private val context: Context
) :
    RecyclerView.Adapter<CustomTrainingAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: RvSharedPreviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CustomCycle) {

            // Only the row whose adapter position equals currentPosition is styled as current.
            // Every other row falls to the else branch.
            if (currentPosition == adapterPosition) {
                binding.mcvTable.strokeWidth =
                    context.resources.getDimension(R.dimen.card_width).toInt()
                binding.mcvTable.strokeColor =
                    ContextCompat.getColor(context, R.color.pb_and_current)
                applyPhaseColor(binding)
            } else {
                // Non-current rows hide the stroke by making it transparent and clear both time
                // backgrounds. This also removes highlighting left on a recycled holder.
                binding.mcvTable.strokeColor = ContextCompat.getColor(context, R.color.transparent)
                removePhaseColor(binding)
            }

            binding.tvPosition.text = (adapterPosition + 1).toString()
            binding.tvBreathTime.text = item.breath.millisToStringDateFormat()
            binding.tvHoldTime.text = item.hold.millisToStringDateFormat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RvSharedPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = customCycles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = customCycles[position]
        holder.bind(currentItem)
    }

    /**
     * Starts at 0, so the first row is marked current before any call to changeCurrentPosition.
     */
    private var currentPosition: Int = 0
    /**
     * Stays null until changeCurrentPhase runs, and then applyPhaseColor matches no phase and
     * colours neither time.
     */
    private var currentPhase: TableCyclePhase? = null

    private fun removePhaseColor(binding: RvSharedPreviewItemBinding) {
        binding.tvHoldTime.setBackgroundColor(
            ContextCompat.getColor(context, R.color.transparent)
        )
        binding.tvBreathTime.setBackgroundColor(
            ContextCompat.getColor(context, R.color.transparent)
        )
    }

    private fun applyPhaseColor(binding: RvSharedPreviewItemBinding) {
        // Each phase branch clears both backgrounds first, so switching from BREATH to HOLD leaves
        // only one time coloured.
        when (currentPhase) {
            TableCyclePhase.BREATH -> {
                removePhaseColor(binding)
                binding.tvBreathTime.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.current_phase)
                )
            }

            TableCyclePhase.HOLD -> {
                removePhaseColor(binding)
                binding.tvHoldTime.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.current_phase)
                )
            }

            else -> {}
        }
    }

    /**
     * Rebinds the whole list because the old row must lose its highlight and the new one gain it.
     * The position is not range-checked, and a value with no matching row marks nothing.
     */
    fun changeCurrentPosition(position: Int) {
        currentPosition = position
        notifyDataSetChanged()
    }

    /**
     * Only the current row shows the phase, so only that item is rebound. The phase is kept across
     * position changes, so a newly current row shows the last phase until this is called again.
     */
    fun changeCurrentPhase(phase: TableCyclePhase) {
        currentPhase = phase
        notifyItemChanged(currentPosition)
    }
}
