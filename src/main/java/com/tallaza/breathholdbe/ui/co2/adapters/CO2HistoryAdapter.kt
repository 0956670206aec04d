/*
 * Shows a scrollable list of CO2 history records grouped under header rows, with a selection mode
 * where each record's round icon flips between front and back faces. addHeaderAndSubmitList
 * flattens a map of header to records on a background coroutine, then submits the result on the
 * main thread, and ListAdapter diffs it by id. Selection is keyed by adapter position in two
 * SparseBooleanArrays: toggleSelection and clearSelections change them and trigger rebinds, and
 * applyIconAnimation reads them during binding to pick the visible face and decide whether to
 * animate. Clicks and long-clicks are passed to the fragment along with the position at the moment
 * of the click.
 */
package com.tallaza.breathholdbe.ui.co2.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.FlipAnimator
import com.tallaza.breathholdbe.databinding.RvItemHeaderBinding
import com.tallaza.breathholdbe.databinding.RvSharedHistoryItemBinding
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.ui.co2.CO2HistoryFragment
import com.tallaza.breathholdbe.util.dateToString
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CO2HistoryAdapter(private val context: Context, private val fragment: CO2HistoryFragment) :
    ListAdapter<CO2HistoryAdapter.DataItem, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Set by clearSelections so that positions recorded in animationItemsIndex flip back to their
     * front face when rebound; resetAnimationIndex turns it off.
     */
    private var reverseAllAnimations = false
    /**
     * Keys are adapter positions, not record ids, so they stay meaningful only while the list
     * keeps the same order.
     */
    private val selectedItems: SparseBooleanArray = SparseBooleanArray()
    /**
     * Records positions that were flipped to the back. clearSelections leaves this array intact,
     * so the reverse flip can still find those positions after the selection is gone.
     */
    private val animationItemsIndex: SparseBooleanArray = SparseBooleanArray()
    /**
     * -1 means no flip is pending. toggleSelection sets it, and the next bind of that position
     * plays one animation and resets it.
     */
    private var currentSelectedIndex = -1
    private val adapterScope = CoroutineScope(Dispatchers.Default)
    /**
     * The previous job is cancelled before each new submission, so a slower earlier build cannot
     * submit over a newer list.
     */
    private var submitJob: Job? = null

    sealed class DataItem {
        abstract val id: String

        data class HistoryItem(val history: History) : DataItem() {
            override val id = history.id
        }

        data class Header(val header: String) : DataItem() {
            /**
             * Every header shares this id, so DiffUtil treats any two headers as the same item and
             * uses the header text, through data-class equality, to decide whether to rebind.
             */
            override val id: String = Long.MIN_VALUE.toString()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Rows follow the map's key order. For example, {"A" to [h1, h2], "B" to []} gives [Header A,
     * h1, h2, Header B], so a key with no records still gets a header row.
     */
    fun addHeaderAndSubmitList(map: Map<String, List<History>>) {
        submitJob?.cancel()
        submitJob = adapterScope.launch {
        val items = mutableListOf<DataItem>()
            for (key in map.keys) {
                items.add(DataItem.Header(key))
                items.addAll(map[key]?.map { DataItem.HistoryItem(it) } ?: listOf())
            }
            // submitList runs on the main thread, while the list itself is built on
            // Dispatchers.Default.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // This cast is valid only because getItemViewType maps HistoryItem to 1 and
                // onCreateViewHolder creates a ViewHolder for 1.
                val item = getItem(position) as DataItem.HistoryItem
                holder.bind(item.history)
            }
            is TextViewHolder -> {
                val item = getItem(position) as DataItem.Header
                holder.bind(item.header)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TextViewHolder.from(parent)
            1 -> ViewHolder(
                RvSharedHistoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.Header -> 0
            is DataItem.HistoryItem -> 1
        }
    }

    class TextViewHolder private constructor(private val binding: RvItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: String) {
            binding.tvHeader.text = header
        }

        companion object {
            fun from(parent: ViewGroup): TextViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return TextViewHolder(RvItemHeaderBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    inner class ViewHolder(private val binding: RvSharedHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: History) {
            binding.mcvTable.setOnLongClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // reflects any moves since binding.
                fragment.onItemLongClicked(adapterPosition)
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }

            binding.mcvTable.setOnClickListener {
                fragment.onItemClicked(adapterPosition, item)
            }

            applyIconColor(binding, item)
            // The position passed here is the same key space used by selectedItems and
            // toggleSelection.
            applyIconAnimation(binding, adapterPosition)
            binding.tvName.text = item.name
            binding.tvDate.text = dateToString(item.dateCreated)

            binding.ivQualityIcon.setQualityImage(item.quality)

            binding.tvTotalTime.text = millisToStringDateFormat(item.totalTime)
            binding.tvTotalHoldTime.text = millisToStringDateFormat(item.totalHoldTime)
            binding.tvLongestHoldTime.text = millisToStringDateFormat(item.singleLongestHoldTime)
            binding.tvAverageHoldTime.text = millisToStringDateFormat(item.averageHoldTime)

            //Check that contraction data exists
            if (item.averageContractionStarted != 0L) {
                binding.tvAverageContractionsTime.text =
                    millisToStringDateFormat(item.averageContractionStarted)
            } else {
                // A stored average of zero is treated as "no contraction recorded" and shows the
                // minus-sign string instead of a zero duration.
                binding.tvAverageContractionsTime.text =
                    context.getString(R.string.minus_sign)
            }
        }
    }

    /**
     * Draws the front face as a circle tinted with the co2 colour, showing the uppercased first
     * character of the name (for example "static" becomes "S"). The name must be at least one
     * character long for subSequence(0, 1).
     */
    private fun applyIconColor(binding: RvSharedHistoryItemBinding, item: History) {
        (binding.color as ImageView).setImageResource(R.drawable.bg_circle)
        (binding.color as ImageView).setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.co2
            )
        )

        (binding.iconText as TextView).visibility = View.VISIBLE
        (binding.iconText as TextView).text =
            item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
    }

    /**
     * A selected position shows its back face and an unselected one shows its front face. The
     * faces are set without animation first, and the flip plays only for the position just toggled
     * or during the reverse phase, so scrolling past rows does not replay it.
     */
    private fun applyIconAnimation(binding: RvSharedHistoryItemBinding, position: Int) {
        if (selectedItems.get(position, false)) {
            (binding.iconFront as RelativeLayout).visibility = View.GONE
            resetIconYAxis(binding.iconBack)
            (binding.iconBack as RelativeLayout).visibility = View.VISIBLE
            (binding.iconBack as RelativeLayout).alpha = 1.0f
            if (currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, true)
                resetCurrentIndex()
            }
        } else {
            (binding.iconBack as RelativeLayout).visibility = View.GONE
            resetIconYAxis(binding.iconFront)
            (binding.iconFront as RelativeLayout).visibility = View.VISIBLE
            (binding.iconFront as RelativeLayout).alpha = 1.0f
            // && binds tighter than ||, so this reads as (reverseAllAnimations and the position
            // was flipped) or the position was just toggled. After clearSelections, every
            // previously flipped row animates back.
            if (reverseAllAnimations && animationItemsIndex.get(
                    position,
                    false
                ) || currentSelectedIndex == position
            ) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    /**
     * Row views are recycled, so leftover rotation from an earlier flip is cleared before a face
     * is shown.
     */
    private fun resetIconYAxis(view: View) {
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    /**
     * Until this is called after clearSelections, each rebind of a previously flipped row replays
     * its back-to-front flip.
     */
    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    /**
     * Toggling position 3 on marks it in both arrays and flips its icon to the back. Toggling it
     * again removes it from both and flips it to the front.
     */
    fun toggleSelection(pos: Int) {
        currentSelectedIndex = pos
        if (selectedItems.get(pos, false)) {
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
        reverseAllAnimations = true
        selectedItems.clear()
        // A full rebind is needed because every selected row must switch back to its front face at
        // once.
        notifyDataSetChanged()
    }

    /**
     * Collects ids in ascending position order by mapping each selected position to the current
     * item at that position.
     */
    val selectedItemsId: List<String> get() {
        val items: MutableList<String> = ArrayList(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            items.add(getItem(selectedItems.keyAt(i)).id)
        }

        return items
    }
}
