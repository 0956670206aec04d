/*
 * Lists the hold time of each WonkaCycle in a RecyclerView, one row per cycle in the order of the
 * given list. The holder numbers rows from one and converts each hold from milliseconds to whole
 * seconds before formatting it as elapsed time.
 */
package com.tallaza.breathholdbe.ui.wonka.adapters

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvWonkaPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import java.util.concurrent.TimeUnit

class WonkaPreviewAdapter(
    private val wonkaCycles: List<WonkaCycle>
) : RecyclerView.Adapter<WonkaPreviewAdapter.ViewHolder>() {

    /**
     * Holders can only be built through from, which inflates the row without attaching it to the
     * parent.
     */
    class ViewHolder private constructor(
        private val binding: RvWonkaPreviewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(wonkaCycle: WonkaCycle) {
            binding.tvPosition.text = adapterPosition.plus(1).toString()
            // toSeconds truncates, so a hold of 65900 ms becomes 65 s, which
            // DateUtils.formatElapsedTime shows as 01:05.
            binding.tvTime.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(wonkaCycle.hold))
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RvWonkaPreviewItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount(): Int = wonkaCycles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wonkaCycles[position])
    }
}
