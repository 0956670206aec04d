/*
 * Shows custom breath-hold workouts in a RecyclerView list, with a letter icon that flips to a
 * back face when a row is selected. New lists are posted on the main thread and diffed by id. Each
 * bind fills the row's text and forwards clicks and long clicks to the fragment with the row's
 * position. toggleSelection records which positions are selected and rebinds that row, and
 * applyIconAnimation then plays the flip. clearSelections sets a reverse flag so rows that were
 * flipped turn back. That flag and the record of flipped rows persist until resetAnimationIndex
 * clears them.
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
import com.tallaza.breathholdbe.databinding.RvTableWorkoutItemBinding
import com.tallaza.breathholdbe.domain.workout.Custom
import com.tallaza.breathholdbe.ui.custom.CustomWorkoutFragment
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomWorkoutAdapter(
    private val context: Context,
    private val fragment: CustomWorkoutFragment,
) : ListAdapter<Custom, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Set by clearSelections. While it stays true, every rebind of a position still in
     * animationItemsIndex plays the flip back.
     */
    private var reverseAllAnimations = false
    /**
     * Keyed by adapter position, so its size is the selection count and its keys are the selected
     * rows.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * Positions that were flipped through toggleSelection. clearSelections leaves these in place,
     * so the same rows can be flipped back afterwards.
     */
    private val animationItemsIndex: SparseBooleanArray = SparseBooleanArray()
    /**
     * Holds the position of the last toggle so only that row animates. A value of -1 means no flip
     * is pending.
     */
    private var currentSelectedIndex = -1
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun submitCustom(items: List<Custom>) {
        // Runs submitList on the main dispatcher, so callers on any thread can pass a list.
        adapterScope.launch(Dispatchers.Main) {
            submitList(items)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        when (holder) {
            is ViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            RvTableWorkoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private fun applyIconColor(binding: RvTableWorkoutItemBinding, item: Custom) {
        binding.color.setImageResource(R.drawable.bg_circle)
        binding.color.setColorFilter(ContextCompat.getColor(context, R.color.custom))
        binding.iconText.visibility = View.VISIBLE
        // Shows the first character of the upper-cased name. subSequence(0, 1) needs a name with
        // at least one character.
        binding.iconText.text = item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
    }

    private fun applyIconAnimation(binding: RvTableWorkoutItemBinding, position: Int) {
        // Selected rows show the back face. The flip runs only for the row just toggled, and then
        // the index is cleared so later rebinds stay still.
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
            // Unselected rows flip back in two cases: after clearSelections for rows that had been
            // flipped, or when this row was just deselected.
            if ((reverseAllAnimations && animationItemsIndex[position, false])
                || currentSelectedIndex == position
            ) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    // As the views will be reused, sometimes the icons appear as
    // flipped because older view is reused. Reset the Y-axis to 0
    private fun resetIconYAxis(view: View) {
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    inner class ViewHolder(
        private val binding: RvTableWorkoutItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Custom) {
            // adapterPosition is read when the click happens, not when the row is bound, so it
            // follows rows that have moved.
            binding.mcvTable.setOnLongClickListener { view ->
                fragment.onItemLongClicked(adapterPosition)
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }

            binding.mcvTable.setOnClickListener {
                fragment.onItemClicked(adapterPosition, item)
            }

            applyIconColor(binding, item)
            applyIconAnimation(binding, adapterPosition)

            binding.apply {
                tvName.text = item.name
                tvCycles.text = item.cycles.toString()
                tvTotalTime.text = millisToStringDateFormat(item.totalTime)

                tvBreathTime.text = context.getString(
                    R.string.breath_time_co2,
                    millisToStringDateFormat(item.breath),
                    millisToStringDateFormat(item.decrementBreath)
                )

                tvHoldTime.text = context.getString(
                    R.string.hold_time_o2,
                    millisToStringDateFormat(item.hold),
                    millisToStringDateFormat(item.incrementHold)
                )
            }
        }
    }

    // UI Selections
    fun toggleSelection(pos: Int) {
        // For example, toggling position 3 twice first adds 3 to both arrays and flips its icon
        // forward. The second toggle removes 3 from both arrays and flips it back.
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

    fun getSelectedItemCount(): Int {
        return selectedItems.size()
    }

    fun clearSelections() {
        reverseAllAnimations = true
        selectedItems.clear()
        // Rebinds every row so that each flipped row plays its reverse flip in applyIconAnimation.
        notifyDataSetChanged()
    }

    fun getSelectedItemsId(): List<String> {
        // SparseBooleanArray keeps its keys in ascending order, so the ids come back in list
        // order.
        val items = ArrayList<String>(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            items.add(getItem(selectedItems.keyAt(i)).id)
        }
        return items
    }

    fun getSelectedItem(): Custom {
        var itemsPosition = -1 // Default to -1 (no valid position)
        // The loop keeps only the last key, so it returns the selected item with the highest
        // position.
        for (i in 0 until selectedItems.size()) {
            itemsPosition = selectedItems.keyAt(i)
        }
        return getItem(
            itemsPosition
        )
    }

    class DiffCallback : DiffUtil.ItemCallback<Custom>() {
        override fun areItemsTheSame(oldItem: Custom, newItem: Custom): Boolean {
            return oldItem.id == newItem.id // Compare unique identifiers
        }

        override fun areContentsTheSame(oldItem: Custom, newItem: Custom): Boolean {
            return oldItem == newItem // Compare all relevant fields
        }
    }
}
