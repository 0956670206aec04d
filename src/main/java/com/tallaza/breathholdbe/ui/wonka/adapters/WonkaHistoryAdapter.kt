/*
 * Turns history records grouped under header strings into one flat list of header rows and history
 * rows, and binds each row. Row selection and the icon flip are tracked by adapter position in
 * sparse arrays, which selection calls update before they call notify to rebind rows. A row whose
 * position was just toggled, or which was selected before clearSelections, plays FlipAnimator once
 * when it is bound. resetAnimationIndex ends that replay after a clear.
 */
package com.tallaza.breathholdbe.ui.wonka.adapters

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
import com.tallaza.breathholdbe.ui.wonka.WonkaHistoryFragment
import com.tallaza.breathholdbe.util.dateToString
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WonkaHistoryAdapter(private val context: Context, private val fragment: WonkaHistoryFragment) :
    ListAdapter<WonkaHistoryAdapter.DataItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Set by clearSelections so rows still listed in animationItemsIndex flip back when rebound;
     * reset by resetAnimationIndex.
     */
    private var reverseAllAnimations = false
    // array used to perform multiple animation at once
    private val selectedItems = SparseBooleanArray()
    /**
     * Positions whose icon was flipped to the back. Unlike selectedItems, clearSelections keeps
     * it, so the reverse flip can be replayed.
     */
    private val animationItemsIndex = SparseBooleanArray()
    /**
     * The one position that should animate on its next bind; -1 means none.
     */
    private var currentSelectedIndex = -1

    private val adapterScope = CoroutineScope(Dispatchers.Default)
    private var submitJob: Job? = null

    /**
     * The list is built off the main thread, but submitList runs on Main. Each call cancels the
     * previous job so an older, slower build cannot submit after a newer one. Example:
     * {"A":[h1,h2],"B":[h3]} gives [Header A, h1, h2, Header B, h3] at positions 0 to 4. A null
     * map submits an empty list.
     */
    fun addHeaderAndSubmitList(list: Map<String, List<History>>?) {
        submitJob?.cancel()
        submitJob = adapterScope.launch {
            val items = mutableListOf<DataItem>()
            if (list != null) {
                for (header in list.keys) {
                    items.add(DataItem.Header(header))
                    list[header]?.let { histories ->
                        items.addAll(histories.map { DataItem.HistoryItem(it) })
                    }
                }
            }
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    /**
     * The holder type comes from getItemViewType, so each cast matches the item at that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val history = getItem(position) as DataItem.HistoryItem
                holder.bind(history.history, fragment)
            }
            is TextViewHolder -> {
                val header = getItem(position) as DataItem.Header
                holder.bind(header.header)
            }
        }
    }

    /**
     * The view types match getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE_VIEW_HOLDER -> {
                TextViewHolder.from(parent)
            }
            HISTORY_VIEW_HOLDER -> {
                ViewHolder(
                    RvSharedHistoryItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.Header -> TITLE_VIEW_HOLDER
            is DataItem.HistoryItem -> HISTORY_VIEW_HOLDER
        }
    }

    class TextViewHolder private constructor(private val binding: RvItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: String) {
            binding.tvHeader.text = header
        }

        companion object {
            fun from(parent: ViewGroup): TextViewHolder {
                val binding = RvItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TextViewHolder(binding)
            }
        }
    }

    /**
     * Inner class so bind can reach the adapter's context, the selection state and the icon
     * helpers.
     */
    inner class ViewHolder(view: RvSharedHistoryItemBinding) : RecyclerView.ViewHolder(view.root) {
        private val binding = view

        /**
         * The listeners read adapterPosition when clicked, not when bound, so they report the
         * row's current position.
         */
        fun bind(item: History, fragment: WonkaHistoryFragment) {

            binding.mcvTable.setOnLongClickListener {
                fragment.onItemLongClicked(adapterPosition)
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }
            binding.mcvTable.setOnClickListener {
                fragment.onItemClicked(adapterPosition, item)
            }
            applyIconColor(binding, item)
            applyIconAnimation(binding, adapterPosition)
            binding.tvName.text = item.name
            binding.tvDate.text = dateToString(item.dateCreated)
            binding.ivQualityIcon.setQualityImage(item.quality)
            binding.tvTotalTime.text = millisToStringDateFormat(item.totalTime)
            binding.tvTotalHoldTime.text = millisToStringDateFormat(item.totalHoldTime)
            binding.tvLongestHoldTime.text = millisToStringDateFormat(item.singleLongestHoldTime)
            binding.tvAverageHoldTime.text = millisToStringDateFormat(item.averageHoldTime)
            // A zero average is shown as the minus-sign string instead of a formatted time.
            binding.tvAverageContractionsTime.text =
                if (item.averageContractionStarted != 0L) millisToStringDateFormat(
                    item.averageContractionStarted
                )
                else context.getString(R.string.minus_sign)
        }
    }

    /**
     * Every row gets the same circle tinted with the wonka colour, with the name's first letter,
     * uppercased, on it.
     */
    private fun applyIconColor(binding: RvSharedHistoryItemBinding, item: History) {
        binding.color.setImageResource(R.drawable.bg_circle)
        binding.color.setColorFilter(ContextCompat.getColor(context, R.color.wonka))
        binding.iconText.visibility = View.VISIBLE
        // first char of the name as icon text
        binding.iconText.text = item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
    }

    /**
     * Selected rows show the back icon and unselected rows show the front. The flip runs only for
     * the toggled row, or for previously flipped rows after a clear. resetCurrentIndex then stops
     * it replaying on later binds.
     */
    private fun applyIconAnimation(binding: RvSharedHistoryItemBinding, position: Int) {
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
            if (reverseAllAnimations && animationItemsIndex[position, false] || currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    /**
     * A finished flip can leave rotationY set on a recycled view, so it is zeroed before the view
     * is shown.
     */
    private fun resetIconYAxis(view: View) {
        if (view.rotationY != 0F) {
            view.rotationY = 0F
        }
    }

    /**
     * Call this after the clear's reverse flips have played. Otherwise rows bound later would flip
     * back again.
     */
    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    /**
     * Toggles the selection and flip state for pos, marks pos as the row to animate, then rebinds
     * only that row.
     */
    fun toggleSelection(pos: Int) {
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

    /**
     * Rebinds every row so each flipped icon can animate back to the front.
     */
    fun clearSelections() {
        reverseAllAnimations = true
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Maps each selected position to the id of the item now at that position. If the list changes,
     * the ids follow the new items.
     */
    val selectedItemsId: List<String> get() {
        val items: MutableList<String> = ArrayList(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            items.add(getItem(selectedItems.keyAt(i)).id)
        }
        return items
    }

    /**
     * Wraps the two row kinds so one ListAdapter list can hold both.
     */
    sealed class DataItem {
        data class HistoryItem(val history: History) : DataItem() {
            override val id = history.id
        }

        data class Header(val header: String) : DataItem() {
            /**
             * All headers share this id, so DiffUtil treats any two headers as the same item and
             * tells them apart by their text in areContentsTheSame.
             */
            override val id = Long.MIN_VALUE.toString()
        }

        abstract val id: String

    }

    /**
     * Items match by id. Contents match by data-class equality, which compares the wrapped History
     * or header text.
     */
    class DiffCallback : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private const val HISTORY_VIEW_HOLDER = 1
        private const val TITLE_VIEW_HOLDER = 0
    }


}
