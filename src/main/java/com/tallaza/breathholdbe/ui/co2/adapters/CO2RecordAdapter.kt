/*
 * Renders history records as rows with a name, a workout count, a total time, an optional
 * contraction time and a quality icon. The adapter reads the list in data on each count and bind,
 * and data is replaced as a whole. Nothing here refreshes the list when data is assigned, so
 * whoever assigns it must also notify the adapter. Each bind sets every view, including the empty
 * and hidden cases, so a recycled row keeps nothing from the record it showed before.
 */
package com.tallaza.breathholdbe.ui.co2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvRecordItemBinding
import com.tallaza.breathholdbe.domain.helpers.TableHistoryRecord
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class CO2RecordAdapter(
): RecyclerView.Adapter<CO2RecordAdapter.ViewHolder>() {
    /**
     * The list starts empty, so getItemCount returns 0 until a list is assigned.
     */
    var data = listOf<TableHistoryRecord>()

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder.from(parent)
    }

    class ViewHolder(
        private val binding: RvRecordItemBinding

    ):RecyclerView.ViewHolder(binding.root) {
        /**
         * All six views are set on every call, in both branches below, because RecyclerView reuses
         * holders and any view left unset would still show the previous record.
         */
        fun bind(item: TableHistoryRecord) {
            binding.tvName.text = item.name
            binding.tvNumberWorkouts.text = item.numberOfWorkouts.toString()
            binding.tvTotalTime.text = millisToStringDateFormat(item.timeInMillis)
            // A zero contraction time counts as none recorded. The extra text and the lungs icon
            // are only shown when it is non-zero.
            if(item.contractionStated != 0L) {
                binding.tvAdditional.text = millisToStringDateFormat(item.contractionStated)
                binding.ivLungs.visibility = View.VISIBLE
            } else {
                binding.tvAdditional.text = ""
                binding.ivLungs.visibility = View.GONE
            }
            // roundToInt throws on NaN, so a NaN quality clears the image. A quality of 3.5
            // rounds to 4.
            if(!(item.quality.isNaN())) {
                binding.tvAverageFeel.setQualityImage(item.quality.roundToInt())
            } else {
                binding.tvAverageFeel.setImageDrawable(null)
            }
        }

        companion object {
            /**
             * The row view is inflated without attaching it to parent, because RecyclerView adds
             * it itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val binding = RvRecordItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
