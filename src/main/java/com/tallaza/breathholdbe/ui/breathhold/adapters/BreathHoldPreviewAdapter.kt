/*
 * Lists planned BreathHoldCycle entries read-only, each row showing its number and its breath,
 * hold and break durations as elapsed time. The Context given at construction is passed into every
 * bind call, so the holder can read the "free" string resource. Rows are created through the
 * ViewHolder's from factory, which inflates the item layout.
 */
package com.tallaza.breathholdbe.ui.breathhold.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvBreathholdPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle
import java.util.concurrent.TimeUnit

class BreathHoldPreviewAdapter(
    private val breathHoldCycles: List<BreathHoldCycle>,
    private val context: Context,
) : RecyclerView.Adapter<BreathHoldPreviewAdapter.ViewHolder>() {

    class ViewHolder private constructor(private val binding: RvBreathholdPreviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * The holder's constructor is private, so this factory is the only place where holders
             * are built.
             */
            fun from(parent: ViewGroup): BreathHoldPreviewAdapter.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RvBreathholdPreviewItemBinding.inflate(layoutInflater, parent, false)
                return BreathHoldPreviewAdapter.ViewHolder(binding)
            }
        }

        fun bind(item: BreathHoldCycle, context: Context) {
            // adapterPosition is zero-based, so the first row is numbered 1.
            binding.tvPosition.text = (adapterPosition + 1).toString()
            // Milliseconds are cut down to whole seconds before formatting. For example, 90500 ms
            // becomes 90 s, which formatElapsedTime shows as "01:30".
            binding.tvBreathTime.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(item.breath))
            binding.tvHoldTime.text =
                if (item.hold != Long.MIN_VALUE) {
                    DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(item.hold))
                } else {
                    context.getString(R.string.free)
                }
            binding.tvBreakTime.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(item.breakBetween))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return BreathHoldPreviewAdapter.ViewHolder.from(parent)
    }

    override fun getItemCount(): Int = breathHoldCycles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = breathHoldCycles[position]
        holder.bind(item, context)
    }
}
