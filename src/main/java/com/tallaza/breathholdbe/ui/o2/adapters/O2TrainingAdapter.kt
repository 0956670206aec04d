/*
 * Shows the O2 cycles of a running table and marks the current one. The current row gets a card
 * stroke, and the phase in progress has its time cell colored. The adapter keeps two pieces of
 * state: the current row index and the current phase. The caller moves them forward with
 * changeCurrentPosition and changeCurrentPhase, and each of those triggers the rebinds it needs.
 * ViewHolder is an inner class so bind can read these fields, the context, and the adapter's color
 * helpers.
 */
package com.tallaza.breathholdbe.ui.o2.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvSharedPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.O2Cycle
import com.tallaza.breathholdbe.enums.TableCyclePhase
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class O2TrainingAdapter(
    private val o2Cycles: List<O2Cycle>,
    private val context: Context
) :
    RecyclerView.Adapter<O2TrainingAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: RvSharedPreviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: O2Cycle) {

            // Both branches reset the stroke color and cell backgrounds, so a recycled holder that
            // last showed the current row loses its highlight. Only the current branch sets the
            // stroke width, and other rows rely on the transparent color to hide their stroke.
            if (currentPosition == adapterPosition) {
                binding.mcvTable.strokeWidth = context.resources
                        .getDimension(R.dimen.card_width).toInt()
                binding.mcvTable.strokeColor = ContextCompat
                        .getColor(context, R.color.pb_and_current)
                // Colors a cell only if a phase has been set; until then the current row has a
                // stroke but no colored cell.
                applyPhaseColor(binding)
            } else {
                binding.mcvTable.strokeColor = ContextCompat
                    .getColor(context, R.color.transparent)
                removePhaseColor(binding)
            }

            binding.tvPosition.text = (adapterPosition + 1).toString()
            binding.tvBreathTime.text = item.breath.millisToStringDateFormat()
            binding.tvHoldTime.text = item.hold.millisToStringDateFormat()
        }
    }

    /**
     * Starts at 0, so the first cycle is highlighted before any call to changeCurrentPosition.
     */
    private var currentPosition = 0
    /**
     * Stays null until the first changeCurrentPhase call.
     */
    private var currentPhase: TableCyclePhase? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = RvSharedPreviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return o2Cycles.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(o2Cycles[position])
    }

    private fun removePhaseColor(binding: RvSharedPreviewItemBinding) {

        binding.tvHoldTime.setBackgroundColor(
            ContextCompat.getColor(context, R.color.transparent)
        )
        binding.tvBreathTime.setBackgroundColor(
            ContextCompat.getColor(context, R.color.transparent)
        )
    }

    private fun applyPhaseColor(binding: RvSharedPreviewItemBinding) {
        currentPhase?.let {
            when (it) {
                TableCyclePhase.BREATH -> {
                    // Both cells are cleared first, so moving from BREATH to HOLD leaves only the
                    // hold cell colored.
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
                else -> { }
            }
        }
    }

    fun changeCurrentPosition(position: Int) {
        currentPosition = position
        // Every row is rebound, because both the old and the new current rows must redraw their
        // stroke and cell colors.
        notifyDataSetChanged()
    }

    fun changeCurrentPhase(phase: TableCyclePhase) {
        currentPhase = phase
        // Only the current row is rebound, since a phase change affects no other row's colors.
        notifyItemChanged(currentPosition)
    }
}
