/*
 * Shows a fixed list of CO2 cycles as numbered rows, each with its breath and hold durations
 * formatted from milliseconds. The list is given once in the constructor and no method here
 * changes it. Rows are built only through ViewHolder.from, which inflates the shared preview row
 * layout without attaching it, because RecyclerView attaches row views itself.
 */
package com.tallaza.breathholdbe.ui.co2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvSharedPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.CO2Cycle
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class CO2PreviewAdapter(
    private val co2Cycles: List<CO2Cycle>
) : RecyclerView.Adapter<CO2PreviewAdapter.ViewHolder>() {

    override fun getItemCount() = co2Cycles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(co2Cycles[position])
    }

    /**
     * The private constructor means holders can only be made through from, which inflates the
     * right binding.
     */
    class ViewHolder private constructor(
        private val binding: RvSharedPreviewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CO2Cycle){
            // The number comes from the holder's position at bind time, not from the item, so the
            // first row shows "1".
            binding.tvPosition.text = (adapterPosition + 1).toString()
            binding.tvBreathTime.text = millisToStringDateFormat(item.breath)
            binding.tvHoldTime.text = millisToStringDateFormat(item.hold)

        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = RvSharedPreviewItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
