/*
 * Shows a fixed list of O2 cycles as rows, each with its 1-based position and its breath and hold
 * times turned into text by millisToStringDateFormat. The RecyclerView calls onCreateViewHolder,
 * which inflates a row through ViewHolder.from. It then calls onBindViewHolder, which hands the
 * cycle at that index to bind. The list is passed in once and is never changed here.
 */
package com.tallaza.breathholdbe.ui.o2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvSharedPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.O2Cycle
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class O2PreviewAdapter(private val o2Cycles: List<O2Cycle>) :
    RecyclerView.Adapter<O2PreviewAdapter.ViewHolder>() {

    /**
     * The constructor is private, so every holder is built through from, which inflates the row
     * binding.
     */
    class ViewHolder private constructor(private val binding: RvSharedPreviewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

        fun bind(item: O2Cycle) {

            // Positions start at zero, so the first row shows "1".
            binding.tvPosition.text = (adapterPosition + 1).toString()
            binding.tvBreathTime.text = item.breath.millisToStringDateFormat()
            binding.tvHoldTime.text = item.hold.millisToStringDateFormat()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                // The view is not attached to the parent here because RecyclerView attaches rows
                // itself.
                return ViewHolder(
                    RvSharedPreviewItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return o2Cycles.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(o2Cycles[position])
    }
}
