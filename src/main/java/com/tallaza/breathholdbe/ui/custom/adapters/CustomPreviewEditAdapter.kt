/*
 * Shows a list of CustomCycle rows, each with its 1-based position and its breath and hold times.
 * When isComplex is true, tapping a row passes its position to the fragment's onItemClicked.
 * switchComplexity redraws every row after the flag changes. totalTime is filled only when a
 * caller runs calculateTotalTime.
 */
package com.tallaza.breathholdbe.ui.custom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.tallaza.breathholdbe.databinding.RvSharedPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.CustomCycle
import com.tallaza.breathholdbe.ui.custom.CustomAddEditPreviewBottomDialogFragment
import com.tallaza.breathholdbe.util.millisToStringDateFormat

class CustomPreviewEditAdapter(
    val customCycles: List<CustomCycle>,
    private val fragment: CustomAddEditPreviewBottomDialogFragment,
    var isComplex: Boolean
) :
    RecyclerView.Adapter<CustomPreviewEditAdapter.ViewHolder>() {

    /**
     * Has no value until calculateTotalTime runs, so observers of totalTime receive nothing before
     * that first call.
     */
    private val _totalTime = MutableLiveData<Long>()
    val totalTime: LiveData<Long> = _totalTime

    inner class ViewHolder(private val binding: RvSharedPreviewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CustomCycle) {
            // A disabled view does not fire its click listener, so rows can only be clicked in
            // complex mode.
            binding.mcvTable.isEnabled = isComplex
            binding.mcvTable.setOnClickListener { fragment.onItemClicked(adapterPosition) }
            // Adapter positions start at 0, so the first row shows "1".
            binding.tvPosition.text = (adapterPosition + 1).toString()
            binding.tvBreathTime.text = item.breath.millisToStringDateFormat()
            binding.tvHoldTime.text = item.hold.millisToStringDateFormat()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            RvSharedPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = customCycles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = customCycles[position]
        holder.bind(currentItem)
    }

    fun calculateTotalTime() {
        // Adds breath plus hold over all cycles. For example, cycles (60000, 30000) and (45000,
        // 60000) give 195000. An empty list gives 0.
        _totalTime.value = customCycles.map { it.breath + it.hold }.sum()
    }

    fun switchComplexity(checked: Boolean) {
        isComplex = checked
        // Every row reads isComplex when it binds, so the whole list is rebound rather than one
        // item.
        notifyDataSetChanged()
    }
}
