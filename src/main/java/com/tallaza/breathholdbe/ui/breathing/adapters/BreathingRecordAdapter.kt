/*
 * Fills a RecyclerView with breathing history records, one row per record, showing name, category,
 * workout count, total time formatted from milliseconds and, when a quality score exists, an
 * average-feel image. Rows are built by ViewHolder.from and filled by ViewHolder.bind. Assigning
 * data does not refresh the list by itself, so callers must notify the adapter after replacing it.
 */
package com.tallaza.breathholdbe.ui.breathing.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvRecordItemBinding
import com.tallaza.breathholdbe.domain.helpers.BreathingHistoryRecord
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class BreathingRecordAdapter: RecyclerView.Adapter<BreathingRecordAdapter.ViewHolder>() {

    /**
     * Replaced wholesale by callers; the default empty list shows no rows.
     */
    var data = listOf<BreathingHistoryRecord>()

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder(private val binding: RvRecordItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BreathingHistoryRecord) {
            binding.tvName.text = item.name
            binding.tvAdditional.text = item.category
            binding.tvNumberWorkouts.text = item.numberOfWorkouts.toString()
            binding.tvTotalTime.text = item.timeInMillis.millisToStringDateFormat()
            // A NaN quality means the record has no feel rating; otherwise the value is rounded to
            // the nearest whole score, e.g. 3.6 becomes 4.
            if (!item.quality.isNaN()) {
                binding.tvAverageFeel.visibility = View.VISIBLE
                binding.tvAverageFeel.setQualityImage(item.quality.roundToInt())
            } else {
                // INVISIBLE rather than GONE keeps the image's space so rows without a rating keep
                // the same layout.
                binding.tvAverageFeel.visibility = View.INVISIBLE
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    RvRecordItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
