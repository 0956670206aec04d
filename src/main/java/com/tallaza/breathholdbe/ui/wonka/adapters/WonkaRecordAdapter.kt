/*
 * Shows WonkaHistoryRecord summaries in a RecyclerView, one row per record in data. Each row shows
 * a name, a workout count, two formatted millisecond times and an optional quality icon. Rows are
 * read from data, which callers may replace with a new list. Binding sets the quality view's
 * visibility in both branches, so a recycled row never keeps the quality state of an earlier
 * record.
 */
package com.tallaza.breathholdbe.ui.wonka.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvRecordItemBinding
import com.tallaza.breathholdbe.domain.helpers.WonkaHistoryRecord
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class WonkaRecordAdapter : RecyclerView.Adapter<WonkaRecordAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: RvRecordItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WonkaHistoryRecord) {
            with(binding) {
                tvName.text = item.name
                tvNumberWorkouts.text = item.numberOfWorkouts.toString()
                tvTotalTime.text = item.timeInMillis.millisToStringDateFormat()
                tvAdditional.text = item.contractionStated.millisToStringDateFormat()
                ivLungs.visibility = View.VISIBLE
                // roundToInt throws on NaN, so this check has to come first. A quality of 3.6
                // rounds to 4 before setQualityImage receives it. NaN hides the view with
                // INVISIBLE, which still keeps its space in the layout.
                if (!item.quality.isNaN()) {
                    tvAverageFeel.visibility = View.VISIBLE
                    tvAverageFeel.setQualityImage(item.quality.roundToInt())
                } else {
                    tvAverageFeel.visibility = View.INVISIBLE
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(RvRecordItemBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    var data = listOf<WonkaHistoryRecord>()

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }
}
