/*
 * Lists table history records, showing each record's name, workout count, total time, an optional
 * contraction time and a quality image. The data property holds the list that getItemCount and
 * onBindViewHolder read. Assigning data does not call any notify method, so whoever sets it
 * decides when the list redraws. Each holder's bind sets every field on both branches, so a
 * recycled row keeps nothing from the record it showed before.
 */
package com.tallaza.breathholdbe.ui.o2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.databinding.RvRecordItemBinding
import com.tallaza.breathholdbe.domain.helpers.TableHistoryRecord
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import kotlin.math.roundToInt

class O2RecordAdapter : RecyclerView.Adapter<O2RecordAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until a list is assigned.
     */
    var data = listOf<TableHistoryRecord>()

    class ViewHolder(
        private val binding: RvRecordItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TableHistoryRecord) {

            binding.tvName.text = item.name
            binding.tvNumberWorkouts.text = item.numberOfWorkouts.toString()
            binding.tvTotalTime.text = item.timeInMillis.millisToStringDateFormat()

            // A contractionStated of 0 is treated as "not recorded": the text is blanked and the
            // lungs icon removed from layout.
            if (item.contractionStated != 0L) {
                binding.tvAdditional.text = item.contractionStated.millisToStringDateFormat()
                binding.ivLungs.visibility = View.VISIBLE
            } else {
                // Both views are reset here because a recycled row may still show an earlier
                // record's contraction time and icon.
                binding.tvAdditional.text = ""
                binding.ivLungs.visibility = View.GONE
            }

            // roundToInt throws on NaN, so a record with no quality rating clears the feel image.
            if (!item.quality.isNaN())
                binding.tvAverageFeel.setQualityImage(item.quality.roundToInt())
            else binding.tvAverageFeel.setImageDrawable(null)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {

                val layoutInflater = LayoutInflater.from(parent.context)

                // The row is inflated without attaching it to the parent, since RecyclerView
                // attaches rows itself.
                return ViewHolder(
                    RvRecordItemBinding.inflate(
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
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder reads from data at the moment of binding, so it always uses the list
        // currently assigned.
        holder.bind(data[position])
    }
}
