/*
 * Shows Wonka workouts in a RecyclerView list where rows can be multi-selected and a selected
 * row's round letter icon flips to its back face. The fragment gets clicks and long clicks and
 * drives selection through toggleSelection and clearSelections. These record adapter positions in
 * two SparseBooleanArrays and request rebinds. During binding, applyIconAnimation reads those
 * arrays and currentSelectedIndex to pick the visible face and decide whether to animate. After
 * clearSelections, each rebind of a formerly selected row replays the reverse flip until
 * resetAnimationIndex runs.
 */
package com.tallaza.breathholdbe.ui.wonka.adapters

import android.content.Context
import android.text.format.DateUtils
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
import com.tallaza.breathholdbe.databinding.RvWonkaWorkoutItemBinding
import com.tallaza.breathholdbe.domain.workout.Wonka
import com.tallaza.breathholdbe.ui.wonka.WonkaWorkoutFragment
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WonkaWorkoutAdapter(
    private val context: Context, private val fragment: WonkaWorkoutFragment
) : ListAdapter<Wonka, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Adapter positions that are currently selected; its size is the selection count.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * Positions whose icon may need to flip back. Unlike selectedItems, clearSelections leaves it
     * intact so those rows can animate back.
     */
    private val animationItemsIndex = SparseBooleanArray()
    private var reverseAllAnimations = false
    /**
     * Position toggled most recently whose flip has not yet played; -1 means none.
     */
    private var currentSelectedIndex = -1
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun submitWonkas(items: List<Wonka>) {
        // submitList is dispatched to the main thread, where ListAdapter expects it to be called.
        adapterScope.launch(Dispatchers.Main) {
            submitList(items)
        }
    }


    inner class ViewHolder(private val binding: RvWonkaWorkoutItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Wonka) {
            binding.mcvWonka.setOnLongClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // reflects the row's current place in the list.
                fragment.onItemLongClicked(adapterPosition)
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }
            binding.mcvWonka.setOnClickListener {
                fragment.onItemClicked(
                    adapterPosition, item
                )
            }
            applyIconColor(binding, item)
            applyIconAnimation(binding, adapterPosition)
            binding.tvName.text = item.name
            binding.tvCycles.text = item.cycles.toString()
            binding.tvHoldTime.text = DateUtils.formatElapsedTime(
                TimeUnit.MILLISECONDS.toSeconds(item.firstHold)
            )
            binding.tvPrepTime.text = context.getString(
                R.string.prep_time, DateUtils.formatElapsedTime(
                    TimeUnit.MILLISECONDS.toSeconds(item.preparationTime)
                )
            )
            // Combines firstHold, everyCycle, sign and bySecond into one line. bySecond holds
            // seconds, so for example 5 becomes 5000 ms before formatting.
            binding.tvHoldTime.text = context.getString(
                R.string.hold_time_workout,
                millisToStringDateFormat(item.firstHold),
                item.everyCycle.toString(),
                item.sign,
                millisToStringDateFormat(item.bySecond * 1000L)
            )
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Wonka>() {
        /**
         * Identity is the id, so an edited workout keeps its row and is only rebound.
         */
        override fun areItemsTheSame(oldItem: Wonka, newItem: Wonka): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Wonka, newItem: Wonka): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvWonkaWorkoutItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Every bind resets the colour and letter because recycled views may carry state from another
     * row.
     */
    private fun applyIconColor(binding: RvWonkaWorkoutItemBinding, wonka: Wonka) {
        binding.color.setImageResource(R.drawable.bg_circle)
        binding.color.setColorFilter(ContextCompat.getColor(context, R.color.wonka))
        binding.iconText.visibility = View.VISIBLE
        // Takes the first character of the upper-cased name, so "box" shows "B".
        val firstLetter = wonka.name.uppercase(Locale.getDefault()).subSequence(0, 1)
        binding.iconText.text = firstLetter
    }

    private fun applyIconAnimation(binding: RvWonkaWorkoutItemBinding, position: Int) {
        // Selected rows show the back face. The flip only plays for the position just toggled, and
        // the index is then cleared so a later rebind shows the face without animating.
        if (selectedItems.get(position, false)) {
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
            // A finished flip can leave rotationY non-zero on a recycled view, so it is reset
            // before the face is shown.
            resetIconYAxis(binding.iconFront)
            binding.iconFront.visibility = View.VISIBLE
            binding.iconFront.alpha = 1f
            // Flips back either because all selections were cleared and this row had been
            // selected, or because this row was just deselected.
            if ((reverseAllAnimations && animationItemsIndex.get(
                    position, false
                )) || currentSelectedIndex == position
            ) {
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

    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    /**
     * For example, toggling position 3 sets currentSelectedIndex to 3 and marks it. The rebind
     * from notifyItemChanged plays the flip and resets the index to -1.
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
        // A full rebind lets every formerly selected row run its reverse flip.
        notifyDataSetChanged()
    }

    val selectedItemsId: List<String> get() {
        // Keys are positions, so each is resolved to an id through the current list.
        return List(selectedItems.size()) { index ->
            getItem(selectedItems.keyAt(index)).id
        }
    }

    // Returns the item at the last selected position
    val selectedItem: Wonka get() {
        var itemsPosition = -1
        // SparseBooleanArray keeps its keys in ascending order, so this loop leaves the largest
        // selected position rather than the one chosen last.
        for (i in 0 until selectedItems.size()) {
            itemsPosition = selectedItems.keyAt(i)
        }
        return getItem(itemsPosition)
    }
}
