/*
 * Displays a read-only list of CycleHistory entries in a RecyclerView, one row per entry in list
 * order. onCreateViewHolder gets a row from the holder's factory. onBindViewHolder hands the entry
 * at the same index to the holder, which writes a one-based row number and two millisecond values
 * formatted by millisToStringDateFormat.
 */
package com.tallaza.breathholdbe.ui.wonka.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvWonkaCycleHistoryItemBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class WonkaCyclesHistoryAdapter(
    private val wonkaCyclesHistory: List<CycleHistory>
) : RecyclerView.Adapter<WonkaCyclesHistoryAdapter.ViewHolder>() {

    /**
     * The private constructor means holders can only be built through from, which inflates the row
     * layout.
     */
    class ViewHolder private constructor(
        private val binding: RvWonkaCycleHistoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CycleHistory) {
            // Numbering comes from the holder's adapter position rather than from the entry, so
            // the entry at index 0 is shown as 1.
            binding.tvPosition.text = (adapterPosition + 1).toString()
            binding.tvContractionTime.text = item.contractionStarted.millisToStringDateFormat()
            binding.tvTotalTime.text = item.holdTime.millisToStringDateFormat()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RvWonkaCycleHistoryItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount(): Int = wonkaCyclesHistory.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wonkaCyclesHistory[position])
    }
}
