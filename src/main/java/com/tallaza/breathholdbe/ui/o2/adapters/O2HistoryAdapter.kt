/*
 * Shows O2 history records in a RecyclerView, grouped under header rows, and tracks a
 * multi-selection in which each row's icon flips between a front and a back face.
 * addHeaderAndSubmitList flattens a map of group key to records into one DataItem list on a
 * background coroutine, then submits it on the main thread, where DiffCallback compares items by
 * id. getItemViewType, onCreateViewHolder and onBindViewHolder pick the header or record holder
 * for each position. Clicks go to the fragment. toggleSelection, clearSelections and
 * resetAnimationIndex change the shared selection state that applyIconAnimation reads on the next
 * bind.
 */
package com.tallaza.breathholdbe.ui.o2.adapters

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
import com.tallaza.breathholdbe.ui.o2.O2HistoryFragment
import com.tallaza.breathholdbe.util.dateToString
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class O2HistoryAdapter(private val context: Context, private val fragment: O2HistoryFragment) :
    ListAdapter<O2HistoryAdapter.DataItem, RecyclerView.ViewHolder>(O2HistoryAdapter.DiffCallback()) {

    /**
     * Set by clearSelections so that later binds flip previously flipped icons back to the front.
     * Only resetAnimationIndex clears it.
     */
    private var reverseAllAnimations: Boolean = false
    /**
     * Selected adapter positions. Its size is selectedItemCount.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * Positions whose icon has been flipped. clearSelections leaves it intact, unlike
     * selectedItems, so the reverse flip can still be played for those rows.
     */
    private val animationItemsIndex = SparseBooleanArray()
    /**
     * The position toggled most recently, or -1. applyIconAnimation animates this row and then
     * resets the value, so rebinding the same row later does not replay the flip.
     */
    private var currentSelectedIndex = -1

    private val adapterScope = CoroutineScope(Dispatchers.Default)
    private var submitJob: Job? = null

    fun addHeaderAndSubmitList(map: Map<String, List<History>>) {
        // Cancelling the earlier build stops a slower, older job from submitting its list after a
        // newer one.
        submitJob?.cancel()
        submitJob = adapterScope.launch {
            val items = mutableListOf<DataItem>()
            // Keys are taken in the map's iteration order, and each key yields a Header followed
            // by its records. For example, {"A":[r1,r2],"B":[]} becomes Header A, r1, r2, Header
            // B, so an empty group still gets a header.
            for (key in map.keys) {
                items.add(DataItem.Header(key))
                map[key]?.map { DataItem.HistoryItem(it) }?.also {
                    items.addAll(it)
                }
            }
            // ListAdapter.submitList is called from the main thread, while the list itself was
            // built on Dispatchers.Default.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    class TextViewHolder private constructor(private val binding: RvItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: String) {
            binding.tvHeader.text = header
        }

        companion object {
            fun from(parent: ViewGroup): TextViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RvItemHeaderBinding.inflate(layoutInflater, parent, false)
                return TextViewHolder(
                    binding
                )
            }
        }
    }

    inner class ViewHolder(private val binding: RvSharedHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: History) {
            binding.apply {
                mcvTable.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(view: View): Boolean {
                        // adapterPosition is read when the click happens rather than at bind time,
                        // so it reflects the row's current position.
                        fragment.onItemLongClicked(adapterPosition)
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        return true
                    }
                })
                mcvTable.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        fragment.onItemClicked(adapterPosition, item)
                    }
                })
                applyIconColor(this, item)
                applyIconAnimation(this, adapterPosition)
                tvName.text = item.name
                tvDate.text = dateToString(item.dateCreated)
                ivQualityIcon.setQualityImage(item.quality)
                tvTotalTime.text = millisToStringDateFormat(item.totalTime)
                tvTotalHoldTime.text = millisToStringDateFormat(item.totalHoldTime)
                tvLongestHoldTime.text = millisToStringDateFormat(item.singleLongestHoldTime)
                tvAverageHoldTime.text = millisToStringDateFormat(item.averageHoldTime)
                // A zero average means no contraction value is available, and the row shows the
                // minus-sign string instead.
                tvAverageContractionsTime.text = if (item.averageContractionStarted != 0L) {
                    millisToStringDateFormat(item.averageContractionStarted)
                } else {
                    context.getString(R.string.minus_sign)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ViewHolder -> {
                // The casts rely on getItemViewType, which maps Header to TextViewHolder and
                // HistoryItem to ViewHolder for the same position.
                val item = getItem(position) as DataItem.HistoryItem
                holder.bind(item.history)
            }
            is TextViewHolder -> {
                val header = getItem(position) as DataItem.Header
                holder.bind(header.header)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> { TextViewHolder.from(parent) }
            ITEM_VIEW_TYPE_ITEM -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RvSharedHistoryItemBinding.inflate(layoutInflater, parent, false)
                ViewHolder(binding)
            }
            else -> { throw ClassCastException("Unknown viewType $viewType") }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.Header -> { ITEM_VIEW_TYPE_HEADER }
            is DataItem.HistoryItem -> { ITEM_VIEW_TYPE_ITEM }
        }
    }

    private fun applyIconColor(viewHolder: RvSharedHistoryItemBinding, item: History) {
        viewHolder.color.setImageResource(R.drawable.bg_circle)
        viewHolder.color
            .setColorFilter(ContextCompat.getColor(context, R.color.o2))
        viewHolder.iconText.visibility = View.VISIBLE
        // Uses the first character of the upper-cased name as the icon letter, so a record named
        // "static" shows "S".
        viewHolder.iconText.text =
            item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
    }

    private fun applyIconAnimation(viewHolder: RvSharedHistoryItemBinding, position: Int) {
        // A selected row shows its back face. The flip from front to back is animated only when
        // this row is the one just toggled.
        if (selectedItems[position, false]) {
            viewHolder.iconFront.visibility = View.GONE
            resetIconYAxis(viewHolder.iconBack)
            viewHolder.iconBack.visibility = View.VISIBLE
            viewHolder.iconBack.alpha = 1.0f
            if (currentSelectedIndex == position) {
                FlipAnimator.flipView(context, viewHolder.iconBack, viewHolder.iconFront, true)
                resetCurrentIndex()
            }
        } else {
            viewHolder.iconBack.visibility = View.GONE
            resetIconYAxis(viewHolder.iconFront)
            viewHolder.iconFront.visibility = View.VISIBLE
            viewHolder.iconFront.alpha = 1.0f
            // An unselected row animates back to the front in two cases: clearSelections ran and
            // this row had been flipped, or this row was the one just deselected.
            if ((reverseAllAnimations && animationItemsIndex[position, false]) || currentSelectedIndex == position) {
                FlipAnimator.flipView(context, viewHolder.iconBack, viewHolder.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    private fun resetIconYAxis(view: View) {
        // Holders are recycled, so any rotation left over from an earlier flip is cleared before
        // the face is shown.
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    /**
     * Ends reverse-all mode and forgets which rows were flipped. Until this is called, every
     * rebind of such a row replays the reverse flip.
     */
    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    fun toggleSelection(pos: Int) {
        // Recording the position first lets the rebind triggered by notifyItemChanged animate only
        // this row.
        currentSelectedIndex = pos
        if (selectedItems[pos, false]) {
            selectedItems.delete(pos)
            animationItemsIndex.delete(pos)
        } else {
            selectedItems.put(pos, true)
            animationItemsIndex.put(pos, true)
        }
        notifyItemChanged(pos)
    }

    val selectedItemCount: Int get() {
        return selectedItems.size()
    }

    fun clearSelections() {
        // With reverseAllAnimations set, the full rebind from notifyDataSetChanged flips back
        // every row still listed in animationItemsIndex.
        reverseAllAnimations = true
        selectedItems.clear()
        notifyDataSetChanged()
    }

    val selectedItemsId: List<String> get() {
        val items = mutableListOf<String>()
        // Maps each selected position to its DataItem id in ascending position order, because
        // SparseBooleanArray keeps its keys sorted.
        for (i in 0 until selectedItems.size()) {
            items.add(getItem(selectedItems.keyAt(i)).id)
        }
        return items
    }

    sealed class DataItem {
        abstract val id: String

        data class Header(val header: String) : DataItem() {
            /**
             * Every header shares this id, so DiffUtil treats any two headers as the same item and
             * relies on areContentsTheSame to notice changed header text.
             */
            override val id: String = Long.MIN_VALUE.toString()
        }

        data class HistoryItem(val history: History) : DataItem() {
            override val id: String = history.id
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            // Uses data-class equality: the header text for a Header, or History equality for a
            // HistoryItem.
            return oldItem == newItem
        }
    }

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private val ITEM_VIEW_TYPE_HEADER = 0
    private val ITEM_VIEW_TYPE_ITEM = 1
}
