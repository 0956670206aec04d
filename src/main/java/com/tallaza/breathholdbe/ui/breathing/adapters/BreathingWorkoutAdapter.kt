/*
 * Shows a list of Breathing items, each with a circle icon tinted with its category's colour and
 * showing the first letter of the category name. Clicks and long-presses are passed to the
 * fragment with the item's adapter position. Selection is kept in SparseBooleanArrays keyed by
 * that position, and each bind decides from them whether the front or back icon shows and whether
 * to play a flip. setCategories must run before items are bound. After clearSelections,
 * resetAnimationIndex ends the flip-back pass.
 */
package com.tallaza.breathholdbe.ui.breathing.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.FlipAnimator
import com.tallaza.breathholdbe.databinding.RvBreathingWorkoutItemBinding
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.ui.breathing.BreathingWorkoutFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BreathingWorkoutAdapter(
    private val context: Context, private val fragment: BreathingWorkoutFragment
) : ListAdapter<Breathing, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Stays null until setCategories is called; binding an item while it is null fails at the
     * category!! in bind.
     */
    private var categories: List<BreathingCategory>? = null
    /**
     * Set by clearSelections so that every position still in animationItemsIndex flips back to its
     * front icon on its next bind.
     */
    private var reverseAllAnimations = false
    private val selectedItems = SparseBooleanArray()
    private val animationItemsIndex = SparseBooleanArray()
    /**
     * -1 means no pending flip; toggleSelection sets it and applyIconAnimation clears it, so the
     * flip plays only on the bind right after a toggle.
     */
    private var currentSelectedIndex = -1
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    inner class ViewHolder(private val binding: RvBreathingWorkoutItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Breathing) {
            val category = getCategory(item)
            binding.item = item
            binding.category = category
            binding.mcvBreathing.setOnLongClickListener {
                fragment.onItemLongClicked(adapterPosition)
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }
            binding.mcvBreathing.setOnClickListener {
                fragment.onBreathingItemClicked(adapterPosition, item)
            }
            applyIconColor(binding, category!!)
            applyIconAnimation(binding, adapterPosition)
            binding.executePendingBindings()
        }
    }

    private fun applyIconColor(binding: RvBreathingWorkoutItemBinding, category: BreathingCategory) {
        // The icon is the letter drawn over a tinted circle; for a category named "Box" the text
        // is "B".
        binding.color.setImageResource(R.drawable.bg_circle)
        binding.color.setColorFilter(category.color)
        binding.iconText.visibility = View.VISIBLE
        binding.iconText.text = category.name.subSequence(0, 1)
    }

    fun submitBreathings(items: List<Breathing>) {
        // submitList is called on the main thread even though the scope's default dispatcher is a
        // background one.
        adapterScope.launch(Dispatchers.Main) {
            submitList(items)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(
        RvBreathingWorkoutItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    class DiffCallback : DiffUtil.ItemCallback<Breathing>() {
        // Items match by id and count as unchanged only when equal as a whole, so an edited item
        // with the same id is rebound in place.
        override fun areItemsTheSame(oldItem: Breathing, newItem: Breathing): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Breathing, newItem: Breathing): Boolean = oldItem == newItem
    }

    private fun getCategory(item: Breathing) =
        categories?.first { it.id == item.categoryOwnerId }


    private fun applyIconAnimation(binding: RvBreathingWorkoutItemBinding, position: Int) {
        if (selectedItems.get(position, false)) {
            binding.iconFront.visibility = View.GONE
            // Recycled views can keep the rotation left by an earlier flip, so it is zeroed before
            // the icon is shown.
            resetIconYAxis(binding.iconBack)
            binding.iconBack.visibility = View.VISIBLE
            binding.iconBack.alpha = 1f
            if (currentSelectedIndex == position) {
                FlipAnimator.flipView(
                    context,
                    binding.iconBack,
                    binding.iconFront,
                    true
                )
                resetCurrentIndex()
            }
        } else {
            binding.iconBack.visibility = View.GONE
            resetIconYAxis(binding.iconFront)
            binding.iconFront.visibility = View.VISIBLE
            binding.iconFront.alpha = 1f
            // An unselected row flips back either when all selections were cleared and it had been
            // animated, or when it was just deselected.
            if ((reverseAllAnimations && animationItemsIndex.get(
                    position,
                    false
                )) || currentSelectedIndex == position
            ) {
                FlipAnimator.flipView(
                    context,
                    binding.iconBack,
                    binding.iconFront,
                    false
                )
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
     * Toggles the selection of the item at [pos] and marks it for the flip animation.
     */
    fun toggleSelection(pos: Int) {
        // Toggling position 3 once adds it to both arrays and the rebind flips to the back icon;
        // toggling again removes it and flips to the front.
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

    fun getSelectedItemCount() = selectedItems.size()

    /**
     * Keys come back in ascending order, so the list follows adapter order.
     */
    fun getSelectedItems(): List<Breathing> = List(selectedItems.size()) { getItem(selectedItems.keyAt(it)) }

    fun setCategories(categories: List<BreathingCategory>) {
        this.categories = categories
    }

    fun clearSelections() {
        // animationItemsIndex is kept so the rebind knows which icons to flip back.
        reverseAllAnimations = true
        selectedItems.clear()
        notifyDataSetChanged()
    }

    fun getSelectedItem(): Breathing {
        // The loop ends on the last, highest key, so with several selections the highest position
        // wins; with none, index stays -1.
        var index = -1
        for (i in 0 until selectedItems.size()) {
            index = selectedItems.keyAt(i)
        }
        return getItem(index)
    }

    fun resetAnimationIndex() {
        // Call after the clear-all flips have played so later binds do not repeat them.
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }
}
