/*
 * Shows the CO2 cycles of a training run and marks where the run is. The row at currentPosition
 * gets a coloured card stroke, and inside that row the breath or hold time gets a background in
 * the phase colour. The inner ViewHolder reads the adapter's currentPosition, currentPhase and
 * context whenever it binds. Call changeCurrentPosition before changeCurrentPhase, because the
 * phase refresh only rebinds the row at currentPosition. Until a phase is set it is null, so the
 * current row shows its stroke but neither time is coloured.
 */
package com.tallaza.breathholdbe.ui.co2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvSharedPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.CO2Cycle
import com.tallaza.breathholdbe.enums.TableCyclePhase
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class CO2TrainingAdapter(
    private val co2Cycles: List<CO2Cycle>,
    private val context: Context
) : RecyclerView.Adapter<CO2TrainingAdapter.ViewHolder>() {

    /**
     * This starts at 0, so the first cycle is marked before any position is reported.
     */
    private var currentPosition = 0
    private var currentPhase: TableCyclePhase? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = co2Cycles[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvSharedPreviewItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)

    }

    override fun getItemCount() = co2Cycles.size

    /**
     * Both times are cleared first, so that only one time carries the phase colour after a phase
     * changes.
     */
    private fun removePhaseColor(binding: RvSharedPreviewItemBinding) {
        binding.tvHoldTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.tvBreathTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    }
    private fun applyPhaseColor(binding: RvSharedPreviewItemBinding) {
        // When the phase is null, or is neither BREATH nor HOLD, the row's time backgrounds are
        // left as they were.
        currentPhase?.let {
            when(it) {
                TableCyclePhase.BREATH -> {
                    removePhaseColor(binding)
                    binding.tvBreathTime.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.current_phase))
                }
                TableCyclePhase.HOLD -> {
                    removePhaseColor(binding)
                    binding.tvHoldTime.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.current_phase))
                }
                else -> {

                }
            }
        }
    }


    /**
     * The holder is inner so that bind can read the adapter's state and context directly.
     */
    inner class ViewHolder(
        private val binding: RvSharedPreviewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item:CO2Cycle){
            // When the current position is 2, only the holder bound at index 2 gets the stroke and
            // the phase colour. Every other row is reset, because recycled holders keep their old
            // colours.
            if(currentPosition == adapterPosition) {
                binding.mcvTable.strokeWidth = context.resources.getDimension(R.dimen.card_width).toInt()
                binding.mcvTable.setStrokeColor(ContextCompat.getColor(context,
                    R.color.pb_and_current))

                applyPhaseColor(binding)


            } else {
                binding.mcvTable.setStrokeColor(ContextCompat.getColor(context,
                    R.color.transparent))
                removePhaseColor(binding)
            }

            with(binding) {
                tvPosition.text = (adapterPosition + 1).toString()
                tvBreathTime.text = millisToStringDateFormat(item.breath)
                tvHoldTime.text = millisToStringDateFormat(item.hold)
            }
        }

    }
    fun changeCurrentPosition(position: Int) {
        currentPosition = position
        // The whole list is rebound because the old current row must lose its stroke, and its
        // index is not kept anywhere.
        notifyDataSetChanged()
    }

    fun changeCurrentPhase(phase: TableCyclePhase) {
        currentPhase = phase
        // A phase change only affects the current row, so only that row is rebound.
        notifyItemChanged(currentPosition)
    }
}
