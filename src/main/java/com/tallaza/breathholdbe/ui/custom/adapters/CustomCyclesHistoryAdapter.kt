/*
 * Displays a list of cycle history records in a RecyclerView, one row per record. The adapter
 * takes its row count from the list and passes each record to a ViewHolder, which is built through
 * from and fills in the row number, breath time, hold time and contraction time. The adapter has
 * no method for changing the list.
 */
package com.tallaza.breathholdbe.ui.custom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tallaza.breathholdbe.databinding.RvSharedCycleHistoryItemBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class CustomCyclesHistoryAdapter(
    private val cyclesHistory: List<CycleHistory>
) : RecyclerView.Adapter<CustomCyclesHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
            = ViewHolder.from(parent)

    override fun getItemCount() = cyclesHistory.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(cyclesHistory[position])

    class ViewHolder private constructor(private val binding: RvSharedCycleHistoryItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CycleHistory) {
            // The row number is one-based, so adapter position 0 shows "1".
            binding.tvPosition.text = "${adapterPosition + 1}"
            binding.tvBreathTime.text = millisToStringDateFormat(item.breathTime)
            binding.tvHoldTime.text = millisToStringDateFormat(item.holdTime)
            // A contractionStarted of 0 is shown as a dash instead of a formatted time.
            if (item.contractionStarted == 0L) {
                binding.tvContractionTime.text = "-"
            } else {
                binding.tvContractionTime.text = millisToStringDateFormat((item.contractionStarted))
            }
        }

        companion object {
            /**
             * The private constructor leaves this the only way to create a holder.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing false keeps the row detached, because RecyclerView attaches it itself.
                val binding = RvSharedCycleHistoryItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
