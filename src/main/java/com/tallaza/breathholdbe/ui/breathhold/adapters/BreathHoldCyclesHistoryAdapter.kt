/*
 * Shows a fixed list of CycleHistory entries in a RecyclerView, one row per cycle with its number,
 * breath time, hold time and contraction time. The list is passed in once at construction, and
 * both getItemCount and onBindViewHolder read from it. Rows are created through the ViewHolder's
 * from factory, which inflates the item layout.
 */
package com.tallaza.breathholdbe.ui.breathhold.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvBreathholdCycleHistoryItemBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class BreathHoldCyclesHistoryAdapter(private val breathHoldCyclesHistory: List<CycleHistory>) :
    RecyclerView.Adapter<BreathHoldCyclesHistoryAdapter.ViewHolder>() {

    /**
     * The constructor is private, so a holder can only be created through from, which inflates its
     * own binding.
     */
    class ViewHolder private constructor(private val binding: RvBreathholdCycleHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing parent with attachToParent false lets the item layout's parameters
                // apply, while leaving the RecyclerView to attach the view itself.
                val binding = RvBreathholdCycleHistoryItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(item: CycleHistory) {
            // adapterPosition is zero-based, so the first row shows "1".
            binding.tvPosition.text = (adapterPosition + 1).toString()
            binding.tvBreathTime.text = item.breathTime.millisToStringDateFormat()
            binding.tvTotalTime.text = item.holdTime.millisToStringDateFormat()
            // A contractionStarted of 0 means no contraction was recorded, so a dash is shown
            // instead of a formatted zero time.
            if (item.contractionStarted == 0L) {
                binding.tvContractionTime.text = "-"
            } else {
                binding.tvContractionTime.text = item.contractionStarted.millisToStringDateFormat()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount(): Int = breathHoldCyclesHistory.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = breathHoldCyclesHistory[position]
        holder.bind(item)
    }
}
