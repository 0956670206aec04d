/*
 * Backs a RecyclerView of breathing cycles: each row shows four phase durations colour-banded by
 * length, a 1-based number and a front/back icon that flips to show selection. Clicks, long clicks
 * and drag-handle touches go to the fragment, which calls back into toggleSelection,
 * clearSelections and the list-editing methods. submitCycles, insertBreathingCycles, deleteAllById
 * and moveItem only change data and never notify, so the caller must follow them with a notify
 * such as refreshListIndexes and with calculateTotalTime to refresh the total. Selection lives in
 * two SparseBooleanArrays keyed by adapter position, plus currentSelectedIndex, which the next
 * bind of that row uses up to play a single flip.
 */
package com.tallaza.breathholdbe.ui.breathing.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.FlipAnimator
import com.tallaza.breathholdbe.databinding.RvComplexBreathingItemBinding
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.ui.breathing.BreathingComplexFragment
import com.tallaza.breathholdbe.util.simpleFormatMillisToString

/**
 * isComplex is mutable through switchComplex; while it is false every bound row has its card and
 * drag handle disabled.
 */
class BreathingComplexAdapter(
    private val context: Context,
    private val fragment: BreathingComplexFragment,
    private var isComplex: Boolean
) : RecyclerView.Adapter<BreathingComplexAdapter.ViewHolder>() {

    /**
     * Positions stored in selectedItems and animationItemsIndex index into this list, so they
     * refer to whatever cycle sits at that index now.
     */
    var data: MutableList<BreathingCycle> = mutableListOf()

    /**
     * toMutableList builds a new list, so later edits here do not touch the caller's list; nothing
     * is notified and the total is not recalculated.
     */
    fun submitCycles(items: List<BreathingCycle>) {
        data = items.toMutableList()
    }

    /**
     * Set by clearSelections so rows still recorded in animationItemsIndex flip back on their next
     * bind; only resetAnimationIndex sets it false again.
     */
    private var reverseAllAnimations = false

    /**
     * Holds the positions that are selected now.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * Remembers which positions were flipped to their back icon; clearSelections keeps it so those
     * rows can be flipped back after selectedItems is emptied.
     */
    private val animationItemsIndex = SparseBooleanArray()

    private val _totalTime = MutableLiveData<Long>()
    val totalTime: LiveData<Long>
        get() = _totalTime

    /**
     * Sums all four phases of every cycle; an empty list gives 0. For one cycle of 4000, 7000,
     * 8000 and 0 ms the total is 19000. Assigning value needs the main thread.
     */
    fun calculateTotalTime() {
        _totalTime.value = data.map { it.inhaleMillis + it.exhaleMillis + it.sustainMillis + it.retainMillis }.sum()
    }

    /**
     * -1 means no row has a pending flip.
     */
    private var currentSelectedIndex = -1

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RvComplexBreathingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: RvComplexBreathingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set again on every bind and read adapterPosition when the event fires, so
         * they follow the row after moves rather than the position it was bound at.
         */
        fun bind(item: BreathingCycle) {
            if (isComplex) {
                binding.mcvBreathing.isEnabled = true
                binding.ivDragHandle.isEnabled = true
            } else {
                binding.mcvBreathing.isEnabled = false
                binding.ivDragHandle.isEnabled = false
            }

            binding.mcvBreathing.setOnLongClickListener {
                fragment.onItemLongClicked(adapterPosition)
                true
            }

            binding.mcvBreathing.setOnClickListener {
                fragment.onBreathingItemClicked(adapterPosition)
            }

            // Returning true consumes every touch on the handle; only ACTION_DOWN starts a drag,
            // handing this holder to the fragment.
            binding.ivDragHandle.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.startDragging(this)
                    }
                }
                true
            }

            binding.tvInhaleTime.text = item.inhaleMillis.simpleFormatMillisToString()
            binding.tvRetainTime.text = item.retainMillis.simpleFormatMillisToString()
            binding.tvExhaleTime.text = item.exhaleMillis.simpleFormatMillisToString()
            binding.tvSustainTime.text = item.sustainMillis.simpleFormatMillisToString()

            applyTimeColor(binding, item)
            // Row labels are 1-based: position 0 shows "1".
            applyIconColor(binding, adapterPosition + 1)
            applyIconAnimation(binding, adapterPosition)
        }
    }

    /**
     * Only sets the number text and makes it visible; no colour is changed here.
     */
    private fun applyIconColor(binding: RvComplexBreathingItemBinding, position: Int) {
        binding.iconText.apply {
            visibility = View.VISIBLE
            text = "$position"
        }
    }

    /**
     * Maps each phase to one of five colour bands in the same way. The <= 3000 test comes first,
     * so exactly 3000 ms gets below_three_c; 7500 ms gets above_six_c and 12000 ms or more falls
     * to above_twelve_c.
     */
    private fun applyTimeColor(
        binding: RvComplexBreathingItemBinding,
        item: BreathingCycle
    ) {

        when {
            item.inhaleMillis <= 3000L -> binding.tvInhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.below_three_c
                )
            )
            item.inhaleMillis in 3000L..5999L -> binding.tvInhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_three_c
                )
            )
            item.inhaleMillis in 6000L..8999L -> binding.tvInhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_six_c
                )
            )
            item.inhaleMillis in 9000L..11999L -> binding.tvInhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_nine_c
                )
            )
            else -> binding.tvInhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_twelve_c
                )
            )
        }
        when {
            item.retainMillis <= 3000L -> binding.tvRetainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.below_three_c
                )
            )
            item.retainMillis in 3000L..5999L -> binding.tvRetainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_three_c
                )
            )
            item.retainMillis in 6000L..8999L -> binding.tvRetainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_six_c
                )
            )
            item.retainMillis in 9000L..11999L -> binding.tvRetainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_nine_c
                )
            )
            else -> binding.tvRetainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_twelve_c
                )
            )
        }
        when {
            item.exhaleMillis <= 3000L -> binding.tvExhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.below_three_c
                )
            )
            item.exhaleMillis in 3000L..5999L -> binding.tvExhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_three_c
                )
            )
            item.exhaleMillis in 6000L..8999L -> binding.tvExhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_six_c
                )
            )
            item.exhaleMillis in 9000L..11999L -> binding.tvExhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_nine_c
                )
            )
            else -> binding.tvExhaleTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_twelve_c
                )
            )
        }
        when {
            item.sustainMillis <= 3000L -> binding.tvSustainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.below_three_c
                )
            )
            item.sustainMillis in 3000L..5999L -> binding.tvSustainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_three_c
                )
            )
            item.sustainMillis in 6000L..8999L -> binding.tvSustainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_six_c
                )
            )
            item.sustainMillis in 9000L..11999L -> binding.tvSustainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_nine_c
                )
            )
            else -> binding.tvSustainTime.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.above_twelve_c
                )
            )
        }
    }

    /**
     * A selected row shows its back icon, an unselected one its front icon. The flip plays only
     * for the row just toggled (currentSelectedIndex) or, when unselected, for a row flipped
     * earlier while reverseAllAnimations is set. resetCurrentIndex runs after a flip so later
     * rebinds of that row do not replay it.
     */
    private fun applyIconAnimation(binding: RvComplexBreathingItemBinding, position: Int) {
        if (selectedItems.get(position, false)) {
            binding.iconFront.visibility = View.GONE
            // Puts the icon face-on whatever rotationY the recycled view still carries.
            resetIconYAxis(binding.iconBack)
            binding.iconBack.apply {
                visibility = View.VISIBLE
                alpha = 1f
            }
            if (currentSelectedIndex == position) {
                // true is passed for the selected direction, false in the other branch.
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, true)
                resetCurrentIndex()
            }
        } else {
            binding.iconBack.visibility = View.GONE
            resetIconYAxis(binding.iconFront)
            binding.iconFront.apply {
                visibility = View.VISIBLE
                alpha = 1f
            }

            // animationItemsIndex entries are not removed here, so while reverseAllAnimations
            // stays true each rebind of those rows flips again until resetAnimationIndex runs.
            if ((reverseAllAnimations && animationItemsIndex.get(position, false)) || currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    private fun resetIconYAxis(view: View) {
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    /**
     * Ends the reverse pass started by clearSelections and forgets every flipped position.
     */
    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    /**
     * currentSelectedIndex is set before notifyItemChanged so that the rebind of this row plays
     * the flip. Toggling the same position twice removes it from both arrays.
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

    /**
     * Number of selected positions; 0 right after clearSelections.
     */
    fun getSelectedItemCount(): Int {
        return selectedItems.size()
    }

    /**
     * Clears selectedItems but keeps animationItemsIndex, so the full rebind flips every
     * previously selected row back.
     */
    fun clearSelections() {
        reverseAllAnimations = true
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Turns each selected position into the cycleId of the cycle at that index, in ascending
     * position order.
     */
    private fun getSelectedItemsId(): List<String> {
        val items: MutableList<String> = ArrayList(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            items.add(data[selectedItems.keyAt(i)].cycleId)
        }
        return items
    }

    /**
     * SparseBooleanArray keys come out in ascending order, so the last entry is the highest
     * selected position.
     */
    private fun getSelectedItemsPosition(): List<Int> {
        val items: MutableList<Int> = ArrayList(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            items.add(selectedItems.keyAt(i))
        }
        return items
    }

    /**
     * Copies each selected cycle's phases and owner into a new BreathingCycle and inserts the
     * copies as one block after the highest selected position. With positions 1 and 3 selected in
     * five rows, the copies land at 4 and 5 and the old row 4 moves to 6. At least one selection
     * is needed: with none, last() throws.
     */
    fun insertBreathingCycles() {
        val itemsPosition = getSelectedItemsPosition()
        val startPos = itemsPosition.last() + 1
        // Copies are built before addAll so the selected indices still point at the originals.
        val cycles = itemsPosition.map {
            BreathingCycle(
                data[it].inhaleMillis,
                data[it].retainMillis,
                data[it].exhaleMillis,
                data[it].sustainMillis,
                data[it].breathingOwnerId
            )
        }
        data.addAll(startPos, cycles)
    }

    /**
     * Ids are gathered first because removing rows shifts positions; every cycle whose id matches
     * is removed.
     */
    fun deleteAllById() {
        val ids = getSelectedItemsId()
        data.removeAll { it.cycleId in ids }
    }

    /**
     * to is an index in the list after removal: moving 0 to 2 in [A, B, C, D] gives [B, C, A, D].
     */
    fun moveItem(from: Int, to: Int) {
        val cycle = data[from]
        data.removeAt(from)
        data.add(to, cycle)
    }

    /**
     * A full rebind recomputes the 1-based labels after moves, inserts or deletes.
     */
    fun refreshListIndexes() {
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row so enabled state matches the new flag.
     */
    fun switchComplex(checked: Boolean) {
        isComplex = checked
        notifyDataSetChanged()
    }
}
