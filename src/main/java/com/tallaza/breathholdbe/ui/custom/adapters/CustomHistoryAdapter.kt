/*
 * Turns a map of grouped history records into one flat list of header rows and history rows,
 * building it on a background coroutine and handing it to ListAdapter on the main thread, where
 * DiffUtil compares it with the previous list. Multi-select state is kept in SparseBooleanArrays
 * keyed by adapter position. toggleSelection marks the touched row so that only that row flips its
 * icon on the next bind. clearSelections starts a pass in which every remembered row flips back,
 * and resetAnimationIndex ends that pass. Clicks and long clicks are passed to the fragment with
 * the row position.
 */
package com.tallaza.breathholdbe.ui.custom.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.FlipAnimator
import com.tallaza.breathholdbe.databinding.RvItemHeaderBinding
import com.tallaza.breathholdbe.databinding.RvSharedHistoryItemBinding
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.ui.custom.CustomHistoryFragment
import com.tallaza.breathholdbe.util.dateToString
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomHistoryAdapter(private val context: Context,
                           private val fragment: CustomHistoryFragment) :
    ListAdapter<CustomHistoryAdapter.DataItem, RecyclerView.ViewHolder>(CustomHistoryAdapter.DiffCallback()) {
    private val adapterScope = CoroutineScope(Dispatchers.Default)
    private var submitJob: Job? = null

    fun addHeaderAndSubmitList(map: Map<String, List<History>>) {
        // Cancels any build still running, so an older build cannot submit its list after a newer
        // one.
        submitJob?.cancel()
        submitJob = adapterScope.launch {
            val items = mutableListOf<DataItem>()

            // Rows follow the map's key order: {"Jan": [a, b], "Feb": [c]} gives Header Jan, a, b,
            // Header Feb, c. A key with an empty list gives a header with no rows under it.
            map.keys.forEach {
                items.add(DataItem.Header(it))
                map[it]?.map { history ->
                    items.add(DataItem.HistoryItem(history))
                }
            }

            // submitList is called back on the main thread, which keeps list updates off the
            // background dispatcher.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    //SELECTION

    // index is used to animate only the selected row
    private var currentSelectedIndex = -1
    /**
     * Stays true from clearSelections until resetAnimationIndex, so every rebind in between flips
     * remembered rows back.
     */
    private var reverseAllAnimations = false
    private val selectedItems: SparseBooleanArray = SparseBooleanArray()
    /**
     * Positions selected since the last reset. clearSelections leaves this intact so the reverse
     * pass can still find the rows to flip back.
     */
    private val animationItemsIndex: SparseBooleanArray = SparseBooleanArray()

    private fun applyIconAnimation(binding: RvSharedHistoryItemBinding, position: Int) {
        // A selected row always shows the back icon with its rotation cleared. It animates only if
        // it was just toggled, and the index is then reset so later rebinds of the same row do not
        // replay the flip.
        if (selectedItems[position, false]) {
            binding.iconFront.visibility = View.GONE
            resetIconYAxis(binding.iconBack)
            binding.iconBack.visibility = View.VISIBLE
            binding.iconBack.alpha = 1f
            if (currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, true)
                resetCurrentIndex()
            }
        } else {
            binding.iconBack.visibility = View.GONE
            resetIconYAxis(binding.iconFront)
            binding.iconFront.visibility = View.VISIBLE
            binding.iconFront.alpha = 1f
            // An unselected row flips back in two cases: during a clear-all pass if it was
            // selected before, or when it has just been deselected.
            if ((reverseAllAnimations && animationItemsIndex[position, false]) || currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    private fun resetIconYAxis(view: View) {
        // A flip can leave rotationY non-zero, and a recycled view would then appear turned.
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    // toggles the selection state of the item at pos
    fun toggleSelection(pos: Int) {
        currentSelectedIndex = pos
        // Reads with a default of false, so positions never toggled count as unselected.
        if (selectedItems[pos, false]) {
            selectedItems.delete(pos)
            animationItemsIndex.delete(pos)
        } else {
            selectedItems.put(pos, true)
            animationItemsIndex.put(pos, true)
        }
        // The rebind runs applyIconAnimation, which plays the flip for currentSelectedIndex.
        notifyItemChanged(pos)
    }

    val selectedItemCount: Int get() {
        return selectedItems.size()
    }

    fun clearSelections() {
        reverseAllAnimations = true
        selectedItems.clear()
        // Rebinds every row so that all visible rows see reverseAllAnimations and flip back.
        notifyDataSetChanged()
    }

    // gets the id list of the selected items
    fun getSelectedItemsId() : List<String> {
        val itemsId = mutableListOf<String>()
        for (i in 0 until selectedItems.size()) {
            // SparseBooleanArray keys are sorted ascending, so ids come out in position order.
            itemsId.add(getItem(selectedItems.keyAt(i)).id)
        }

        return itemsId
    }

    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    //VIEW BINDING CODE
    // view type 0 is a header, 1 is a history item
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // These numbers must match getItemViewType.
            0 -> TextViewHolder.from(parent)
            1 -> {
                val binding =
                    RvSharedHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ViewHolder -> {
                // The holder class was chosen from this position's view type, so the item's class
                // matches the cast.
                val item = getItem(position) as DataItem.HistoryItem
                holder.bind(item.history)
            }

            is TextViewHolder -> {
                val item = getItem(position) as DataItem.Header
                holder.bind(item.header)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is DataItem.Header -> 0
            is DataItem.HistoryItem -> 1
        }
    }

    private fun applyIconColor(binding: RvSharedHistoryItemBinding, item: History) {
            binding.color.setImageResource(R.drawable.bg_circle)
            // Every row gets the same circle and tint. Only the letter differs between rows.
            binding.color.setColorFilter(ContextCompat.getColor(context, R.color.custom))
            binding.iconText.visibility = View.VISIBLE
            // Shows the first character of the uppercased name, for example "apnea" gives "A".
            binding.iconText.text = item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
    }

    inner class ViewHolder (private val binding: RvSharedHistoryItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: History) {
            binding.mcvTable.setOnLongClickListener {
                // adapterPosition is read when the click happens, not at bind time, so it follows
                // later moves of the row.
                fragment.onItemLongClicked(this.adapterPosition)
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }
            binding.mcvTable.setOnClickListener {
                fragment.onItemClicked(this.adapterPosition, item)
            }
            applyIconColor(binding, item)
            // Uses the same position key as the selection arrays.
            applyIconAnimation(binding, this.adapterPosition)
            binding.tvName.text = item.name
            binding.tvDate.text = dateToString(item.dateCreated)
            binding.ivQualityIcon.setQualityImage(item.quality)
            binding.tvTotalTime.text = millisToStringDateFormat(item.totalTime)
            binding.tvTotalHoldTime.text = millisToStringDateFormat(item.totalHoldTime)
            binding.tvLongestHoldTime.text = millisToStringDateFormat(item.singleLongestHoldTime)
            binding.tvAverageHoldTime.text = millisToStringDateFormat(item.averageHoldTime)
            // A value of zero is shown as the minus-sign string instead of a formatted time.
            binding.tvAverageContractionsTime.text = if (item.averageContractionStarted != 0.toLong())
                millisToStringDateFormat(item.averageContractionStarted) else context.getString(R.string.minus_sign)
        }
    }

    class TextViewHolder private constructor(private val binding: RvItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: String) {
            binding.tvHeader.text = header
        }

        companion object {
            /**
             * The constructor is private, so this factory is the only way to create a
             * TextViewHolder.
             */
            fun from(parent: ViewGroup) : TextViewHolder {
                val binding =
                    RvItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return TextViewHolder(binding)
            }
        }
    }

    sealed class DataItem {
        abstract val id: String

        data class HistoryItem(val history: History) : DataItem() {
            override val id = history.id
        }

        data class Header(val header: String) : DataItem() {
            /**
             * All headers share one id, so DiffUtil treats any header as the same item as any
             * other. Changes in header text are found only by areContentsTheSame.
             */
            override val id = Long.MIN_VALUE.toString()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(
            oldItem: DataItem,
            newItem: DataItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DataItem,
            newItem: DataItem
        ): Boolean {
            // Uses data-class equality, which compares the whole History or the header text.
            return oldItem == newItem
        }
    }
}
