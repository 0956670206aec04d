package com.tallaza.breathholdbe.ui.breathhold.adapters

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
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldHistoryFragment
import com.tallaza.breathholdbe.util.dateToString
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BreathHoldHistoryAdapter(
    private val context: Context,
    private val fragment: BreathHoldHistoryFragment
) : ListAdapter<BreathHoldHistoryAdapter.DataItem, RecyclerView.ViewHolder>(DiffCallback()) {

    private var reverseAllAnimations = false
    private val selectedItems = SparseBooleanArray()
    private val animationItemsIndex = SparseBooleanArray()
    private var currentSelectedIndex = -1

    private val adapterScope = CoroutineScope(Dispatchers.Default)
    private var submitJob: Job? = null

    /**
     * Builds header and history items from the given map and submits them as the adapter list.
     * @param map headers mapped to their [History] items.
     */
    fun addHeaderAndSubmitList(map: Map<String, List<History>>?) {
        // Build the list on a background thread
        submitJob?.cancel()
        submitJob = adapterScope.launch {
            // Headers follow the map's iteration order; a null map submits an empty list and
            // clears the adapter.
            val items = mutableListOf<DataItem>()
            if (map != null) {
                for (key in map.keys) {
                    items.add(DataItem.Header(key))
                    // A key with a null list still gets its header, with no items under it.
                    map[key]?.map { DataItem.HistoryItem(it) }?.let { items.addAll(it) }
                }
            }
            // When the modified List is ready to be submitted, jump back to the Main thread
            withContext(Dispatchers.Main) {
                // submitList must run on the main thread; ListAdapter computes the diff itself
                // before dispatching updates.
                submitList(items)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // 0 is a header and 1 a history row; these values must match onCreateViewHolder.
        return when (getItem(position)) {
            is DataItem.Header -> 0
            is DataItem.HistoryItem -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // The cast holds because the holder type was chosen from this same item's view
                // type.
                val historyItem = getItem(position) as DataItem.HistoryItem
                holder.bind(historyItem.history)
            }
            is TextViewHolder -> {
                val headerDataItem = getItem(position) as DataItem.Header
                holder.bind(headerDataItem.header)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TextViewHolder.from(parent)
            1 -> ViewHolder(RvSharedHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /** ViewHolder for  RecyclerView item. */
    inner class ViewHolder(private val binding: RvSharedHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This function binds views to item view items.
         */
        fun bind(item: History) {
            with(binding) {
                mcvTable.setOnLongClickListener { v ->
                    fragment.onItemLongClicked(adapterPosition)
                    v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    true
                }
                mcvTable.setOnClickListener { fragment.onItemClicked(adapterPosition, item) }

                applyIconColor(binding, item)
                applyIconAnimation(binding, adapterPosition)
                tvName.text = item.name
                tvDate.text = dateToString(item.dateCreated)
                ivQualityIcon.setQualityImage(item.quality)
                tvTotalTime.text = millisToStringDateFormat(item.totalTime)
                tvTotalHoldTime.text = millisToStringDateFormat(item.totalHoldTime)
                tvLongestHoldTime.text = millisToStringDateFormat(item.singleLongestHoldTime)
                tvAverageHoldTime.text = millisToStringDateFormat(item.averageHoldTime)
                // A zero average means no contraction was recorded, so a minus sign is shown
                // instead of a time.
                tvAverageContractionsTime.text = if (item.averageContractionStarted != 0L) millisToStringDateFormat(item.averageContractionStarted) else context.getString(R.string.minus_sign)
            }
        }
    }

    /**
     * TextViewHolder for header item view.
     */
    class TextViewHolder private constructor(private val binding: RvItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: String) {
            binding.tvHeader.text = header
        }

        companion object {
            fun from(parent: ViewGroup): TextViewHolder {
                return TextViewHolder(RvItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * This function applies icon color to [RvSharedHistoryItemBinding].
     *
     * @param binding [RvSharedHistoryItemBinding] to which function should be applied.
     * @param item [History] for which function should be applied.
     */
    private fun applyIconColor(binding: RvSharedHistoryItemBinding, item: History) {
        binding.color.setImageResource(R.drawable.bg_circle)
        binding.color.setColorFilter(ContextCompat.getColor(context, R.color.breathhold))
        binding.iconText.visibility = View.VISIBLE
        // Shows the first character of the upper-cased name as the icon letter.
        binding.iconText.text = item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
    }

    /**
     * This function shows the front or back icon depending on the selection state
     * and flips it when needed.
     */
    private fun applyIconAnimation(binding: RvSharedHistoryItemBinding, position: Int) {
        if (selectedItems.get(position, false)) {
            binding.iconFront.visibility = View.GONE
            // Clears any Y rotation left on a reused view before it is shown.
            resetIconYAxis(binding.iconBack)
            binding.iconBack.visibility = View.VISIBLE
            binding.iconBack.alpha = 1F
            // Only the item just toggled animates; other selected items rebind straight to the
            // back icon without a flip.
            if (currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, true)
                // Cleared so that a later rebind of this position, such as after scrolling, does
                // not replay the flip.
                resetCurrentIndex()
            }
        } else {
            binding.iconBack.visibility = View.GONE
            resetIconYAxis(binding.iconFront)
            binding.iconFront.visibility = View.VISIBLE
            binding.iconFront.alpha = 1F
            // Flips back to the front when clearSelections has requested reversal for an item that
            // was animated, or when this item was just deselected.
            if (reverseAllAnimations && animationItemsIndex.get(position, false) || currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    /**
     * Resets the index of the currently flipping item.
     */
    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    /**
     * Sets the Y rotation of the view back to default.
     */
    private fun resetIconYAxis(view: View) {
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    /**
     * This function stops reversing animations and clears the animation index.
     */
    fun resetAnimationIndex() {
        reverseAllAnimations = false
        // After this, rebinding no longer flips previously animated rows back.
        animationItemsIndex.clear()
    }

    /**
     * This function toggles item's selection state.
     *
     * @param pos item to be toggled.
     */
    fun toggleSelection(pos: Int) {
        // Marks this position as the one whose icon should flip on its next bind.
        currentSelectedIndex = pos
        if (selectedItems.get(pos, false)) {
            // Both arrays change together, so a deselected row is not flipped again when
            // selections are cleared.
            selectedItems.delete(pos)
            animationItemsIndex.delete(pos)
        } else {
            selectedItems.put(pos, true)
            animationItemsIndex.put(pos, true)
        }
        notifyItemChanged(pos)
    }

    /**
     * This function returns amount of selected items.
     *
     * @return amount of items selected.
     */
    fun getSelectedItemCount(): Int {
        return selectedItems.size()
    }

    /**
     * This function sets boolean [reverseAllAnimations] to *true and clears selected items.
     */
    fun clearSelections() {
        // notifyDataSetChanged rebinds every row; rows still marked in animationItemsIndex then
        // flip back to the front.
        reverseAllAnimations = true
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * @return `List<String>` List of ids of selected items.
     */
    fun getSelectedItemsId(): List<String> {
        val builderSelectedIds = mutableListOf<String>()
        for (i in 0 until selectedItems.size()) {
            // Keys are adapter positions in ascending order, so ids come back in list order, read
            // from whatever item sits at each position now.
            builderSelectedIds.add(getItem(selectedItems.keyAt(i)).id)
        }
        return builderSelectedIds
    }

    /**
     * There are 2 data items in adapter -> header(String) and [History] items.
     */
    sealed class DataItem {
        abstract val id: String

        data class HistoryItem(val history: History): DataItem() {
            override val id: String = history.id
        }

        data class Header(val header: String): DataItem() {
            /**
             * Every header shares this id, so DiffUtil treats any two headers as the same item and
             * then compares their text in areContentsTheSame.
             */
            override val id: String = Long.MIN_VALUE.toString()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            // Items match by id, so an edited history with the same id is updated in place rather
            // than removed and re-added.
            return oldItem.id  == newItem.id
        }
        // Data class equality compares the full item contents.
        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem == newItem
        }
    }
}
