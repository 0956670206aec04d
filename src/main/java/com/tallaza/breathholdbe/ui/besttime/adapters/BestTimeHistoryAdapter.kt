/*
 * Feeds a RecyclerView with best-time records grouped under section headers, and tracks
 * multi-selection with a flip animation on each row's icon. A map of header to records is
 * flattened off the main thread into header and record rows, then submitted on the main thread.
 * Selection is kept by adapter position in sparse arrays. toggleSelection and clearSelections
 * change that state and request rebinds, and binding reads it to decide which icon to show and
 * whether to flip. Clicks and long clicks go to the owning fragment with the row's current
 * position.
 */
package com.tallaza.breathholdbe.ui.besttime.adapters

import android.content.Context
import android.graphics.Typeface
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.FlipAnimator
import com.tallaza.breathholdbe.databinding.RvBestTimeItemBinding
import com.tallaza.breathholdbe.databinding.RvItemHeaderBinding
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import com.tallaza.breathholdbe.ui.besttime.BestTimeHistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BestTimeHistoryAdapter(
    private val context: Context,
    val fragment: BestTimeHistoryFragment
) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Set by clearSelections so the following rebind flips deselected icons back; only
     * resetAnimationIndex sets it false again.
     */
    private var reverseAllAnimations = false
    private val selectedItems = SparseBooleanArray()
    /**
     * Positions whose icon has flipped; unlike selectedItems it survives clearSelections, so those
     * rows can be animated back.
     */
    private val animationItemsIndex = SparseBooleanArray()
    /**
     * Position just toggled, or -1; only that row animates on its next bind, after which the index
     * is reset so rebinds do not replay the flip.
     */
    private var currentSelectedIndex = -1
    private val adapterScope = CoroutineScope(Dispatchers.Default)
    private var submitJob: Job? = null

    fun addHeaderAndSubmitList(map: Map<String, List<TableBestTimeHistory>?>?) {
        // Cancelling the previous build means only the newest map reaches submitList, even if an
        // older build would finish later.
        submitJob?.cancel()
        submitJob = adapterScope.launch {
            val items = ArrayList<DataItem>()
            // A null map submits an empty list; a null record list still yields its header with no
            // rows beneath it, so {"A": null} gives just Header("A").
            map?.forEach { (header, list) ->
                items.add(DataItem.Header(header))
                val bestTimeItems = list?.map { DataItem.BestTimeItem(it) } ?: listOf()
                items.addAll(bestTimeItems)
            }
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType maps each DataItem kind to the holder type
        // created for it.
        if (holder is ViewHolder) {
            val item = getItem(position) as DataItem.BestTimeItem
            holder.bind(item.bestTime)
        } else if (holder is TextViewHolder) {
            val item = getItem(position) as DataItem.Header
            holder.bind(item.header)
        }
    }

    // View types: 0 = header, 1 = best time item
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ViewHolder(
                RvBestTimeItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            0 -> TextViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.Header -> 0
            is DataItem.BestTimeItem -> 1
        }
    }

    private fun applyIconAnimation(binding: RvBestTimeItemBinding, position: Int) {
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
            // && binds tighter than ||, so the icon flips back when all selections were cleared
            // and this row had flipped, or when this row was just deselected.
            if (reverseAllAnimations && animationItemsIndex[position, false] || currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    private fun resetIconYAxis(view: View) {
        // Clears rotation left by a previous flip on this recycled view, so the icon starts
        // face-on.
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    fun toggleSelection(pos: Int) {
        currentSelectedIndex = pos
        // Keys are adapter positions; toggling the same position twice returns it to unselected.
        if (selectedItems[pos, false]) {
            selectedItems.delete(pos)
            animationItemsIndex.delete(pos)
        } else {
            selectedItems.put(pos, true)
            animationItemsIndex.put(pos, true)
        }
        notifyItemChanged(pos)
    }

    val selectedItemCount: Int
        get() = selectedItems.size()

    fun clearSelections() {
        reverseAllAnimations = true
        selectedItems.clear()
        // A full rebind lets every previously flipped row reverse its icon in applyIconAnimation.
        notifyDataSetChanged()
    }

    fun getSelectedItemsId(): List<String> {
        val listOfIds: MutableList<String> = ArrayList(
            selectedItems.size()
        )
        for (i in 0 until selectedItems.size()) {
            // keyAt returns the stored position, which is looked up in the current list to read
            // that row's id.
            listOfIds.add(getItem(selectedItems.keyAt(i)).id)
        }
        return listOfIds
    }

    class TextViewHolder private constructor(private val binding: RvItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: String) {
            // Headers are recycled, so the other branch must reset the typeface and caps set by an
            // earlier "Best Time" bind.
            if (header == "Best Time") {
                binding.tvHeader.typeface = Typeface.DEFAULT_BOLD
                binding.tvHeader.isAllCaps = true
            } else {
                binding.tvHeader.typeface = Typeface.DEFAULT
                binding.tvHeader.isAllCaps = false
            }
            binding.tvHeader.text = header
        }

        companion object {
            fun from(parent: ViewGroup): TextViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RvItemHeaderBinding.inflate(layoutInflater, parent, false)
                return TextViewHolder(binding)
            }
        }
    }

    /**
     * Declared inner so bind can reach the adapter's context, fragment and selection state.
     */
    inner class ViewHolder(private val binding: RvBestTimeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TableBestTimeHistory) {
            binding.item = item
            binding.mcvBestTime.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    // adapterPosition is read when the click happens, not captured at bind time,
                    // so it follows later moves of the row.
                    fragment.onItemLongClicked(adapterPosition)
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    return true
                }
            })
            binding.mcvBestTime.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    fragment.onBestTimeItemClicked(adapterPosition, item)
                }
            })
            applyTimeColor(item, context)
            applyIconColor(binding, item)
            applyIconAnimation(binding, adapterPosition)
            binding.executePendingBindings()
        }

        // Hold time in milliseconds, coloured per started minute
        private fun applyTimeColor(item: TableBestTimeHistory, context: Context) {
            // The first range includes 60000, so exactly one minute stays below_one; 90000 falls
            // in the second range and gets above_one, and 240000 or more gets above_four.
            when (item.totalHoldTime) {
                in Long.MIN_VALUE..60000L ->
                    binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.below_one))
                in 60000L until 120000L ->
                    binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.above_one))
                in 120000L until 180000L ->
                    binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.above_two))
                in 180000L until 240000L ->
                    binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.above_three))
                else ->
                    binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.above_four))
            }
        }

        private fun applyIconColor(binding: RvBestTimeItemBinding, item: TableBestTimeHistory) {
            binding.apply {
                color.setImageResource(R.drawable.bg_circle)
                color.setColorFilter(item.color)
                iconText.visibility = View.VISIBLE
                // Shows the first character of recordType, which must be non-empty or subSequence
                // throws.
                iconText.text = item.recordType.subSequence(0, 1)
            }
        }
    }
}
