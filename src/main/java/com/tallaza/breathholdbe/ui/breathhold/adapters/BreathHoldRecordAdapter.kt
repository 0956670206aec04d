/*
 * Shows BreathHoldHistoryRecord summaries, one row per record, with its name, workout count, total
 * time, optional contraction time and a quality image. The list lives in the public var data,
 * which callers replace from outside. Assigning it does not call any notify method itself, so the
 * caller has to notify the adapter after changing it.
 */
package com.tallaza.breathholdbe.ui.breathhold.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvRecordItemBinding
import com.tallaza.breathholdbe.domain.helpers.BreathHoldHistoryRecord
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class BreathHoldRecordAdapter : RecyclerView.Adapter<BreathHoldRecordAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until data is assigned.
     */
    var data: List<BreathHoldHistoryRecord> = listOf()
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * Unlike the other holders, this constructor is public. onCreateViewHolder still goes through
     * from.
     */
    class ViewHolder(private val binding: RvRecordItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RvRecordItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(item: BreathHoldHistoryRecord) {
            binding.tvName.text = item.name
            binding.tvNumberWorkouts.text = item.numberOfWorkouts.toString()
            binding.tvTotalTime.text = item.timeInMillis.millisToStringDateFormat()
            // A contractionStated of 0 means there is no contraction time. Both branches set both
            // views because holders are reused, and a previous row's text or lungs icon would
            // otherwise stay visible. GONE also frees the icon's space.
            if(item.contractionStated != 0L){
                binding.tvAdditional.text = item.contractionStated.millisToStringDateFormat()
                binding.ivLungs.visibility = View.VISIBLE
            } else {
                binding.tvAdditional.text = ""
                binding.ivLungs.visibility = View.GONE
            }
            // NaN must be skipped because roundToInt throws for it; the view then goes back to its
            // inflated state, with no image. Otherwise the value is rounded, so 3.5 picks image 4.
            if(!item.quality.isNaN())
                binding.tvAverageFeel.setQualityImage(item.quality.roundToInt())
            else binding.tvAverageFeel.setImageDrawable(null)
        }
    }
}
