/*
 * Shows one row per TableHistoryRecord with its name, workout count and formatted total time. A
 * contraction time and lungs icon appear only when contractionStated is non-zero. A quality image
 * is shown unless quality is NaN. Callers replace the whole list through data, and views are built
 * through the holder's companion factory.
 */
package com.tallaza.breathholdbe.ui.custom.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tallaza.breathholdbe.databinding.RvRecordItemBinding
import com.tallaza.breathholdbe.domain.helpers.TableHistoryRecord
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage

import kotlin.math.roundToInt

class CustomRecordAdapter : RecyclerView.Adapter<CustomRecordAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter by itself, so a caller must trigger a
     * refresh after replacing it.
     */
    var data = emptyList<TableHistoryRecord>()

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = data[position]
        holder.bind(currentItem)
    }

    /**
     * Holder creation is handed to ViewHolder.from, so the inflation code lives next to the
     * binding it produces.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(parent)

    class ViewHolder(private val binding: RvRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TableHistoryRecord) {
            binding.tvName.text = item.name
            binding.tvNumberWorkouts.text = item.numberOfWorkouts.toString()
            // timeInMillis goes through the same millisecond formatter that is used for the
            // contraction time below.
            binding.tvTotalTime.text = item.timeInMillis.millisToStringDateFormat()
            // A zero contractionStated means there is no contraction value, so tvAdditional is
            // cleared and ivLungs is hidden.
            if (item.contractionStated != (0).toLong()) {
                binding.tvAdditional.text = item.contractionStated.millisToStringDateFormat()
                binding.ivLungs.visibility = View.VISIBLE
            } else {
                binding.tvAdditional.text = ""
                binding.ivLungs.visibility = View.GONE
            }
            // roundToInt throws on NaN, so a NaN quality clears the image instead.
            if (!item.quality.isNaN())
                // roundToInt rounds to the nearest integer with halves going up, so 3.5 shows
                // image 4 and 2.4 shows image 2.
                binding.tvAverageFeel.setQualityImage(item.quality.roundToInt())
            else binding.tvAverageFeel.setImageDrawable(null)
        }

        companion object {
            /**
             * Inflates with attachToParent set to false, because RecyclerView attaches the row
             * itself when it lays out the list.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RvRecordItemBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
