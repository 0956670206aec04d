/*
 * Shows a list of CycleHistory records in a RecyclerView, one row per record. onCreateViewHolder
 * builds rows through ViewHolder.from, and onBindViewHolder passes the record at each position to
 * bind, which fills the row's text views.
 */
package com.tallaza.breathholdbe.ui.o2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvSharedCycleHistoryItemBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class O2CyclesHistoryAdapter(
    private val cyclesHistory: List<CycleHistory>
) : RecyclerView.Adapter<O2CyclesHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount() = cyclesHistory.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cyclesHistory[position])
    }

    class ViewHolder private constructor (private val binding: RvSharedCycleHistoryItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CycleHistory) {
	            // Row numbers start at 1, so the holder at adapter position 0 shows "1".
	            binding.tvPosition.text = "${adapterPosition + 1}"
            binding.tvBreathTime.text = item.breathTime.millisToStringDateFormat()
            binding.tvHoldTime.text = item.holdTime.millisToStringDateFormat()

            // A contractionStarted of 0 is shown as "-"; any other value is formatted like the
            // breath and hold times.
            if (item.contractionStarted == 0L) {
                binding.tvContractionTime.text = "-"
            } else {
                binding.tvContractionTime.text = item.contractionStarted.millisToStringDateFormat()
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = RvSharedCycleHistoryItemBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
