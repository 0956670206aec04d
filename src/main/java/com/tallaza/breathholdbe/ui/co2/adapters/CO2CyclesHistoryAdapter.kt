/*
 * Shows a list of CycleHistory records in a RecyclerView, one row per cycle. onCreateViewHolder
 * gets a row from ViewHolder.from, and onBindViewHolder passes the item at that position to bind,
 * which fills the row's texts.
 */
package com.tallaza.breathholdbe.ui.co2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvSharedCycleHistoryItemBinding
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class CO2CyclesHistoryAdapter(
    private val co2CyclesHistory: List<CycleHistory>
    ) : RecyclerView.Adapter<CO2CyclesHistoryAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount(): Int {
        // The row count is the size of the list passed to the constructor.
        return co2CyclesHistory.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = co2CyclesHistory[position]
        holder.bind(item)
    }

    class ViewHolder private constructor(private val binding: RvSharedCycleHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup) : ViewHolder {

                // The parent is passed so the row gets layout params, but attachToRoot is false
                // because RecyclerView attaches the view itself.
                val binding = RvSharedCycleHistoryItemBinding
                    .inflate(
                        LayoutInflater.from(parent.context), parent, false)

                return ViewHolder(binding)

            }
        }

        fun bind(item: CycleHistory) {
            // The row number is one-based, so adapter position 0 shows "1".
            binding.tvPosition.text = (adapterPosition + 1).toString()
            binding.tvBreathTime.text =  millisToStringDateFormat(item.breathTime)
            binding.tvHoldTime.text = millisToStringDateFormat(item.holdTime)

            // A contractionStarted of 0 shows "-" in place of a formatted time.
            if (item.contractionStarted == 0L) {
                binding.tvContractionTime.text = "-"
            }
            else {
                binding.tvContractionTime.text = millisToStringDateFormat(item.contractionStarted)
            }
        }
    }
}
