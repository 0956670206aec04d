/*
 * Shows categories with their exercise counts and, in a selection mode, lets rows be checked.
 * Lists are submitted on the main thread and diffed by category id. The inner ViewHolder reads the
 * shared mode flag and selection set on every bind. visibleCheckBox switches the mode, clears the
 * selection and rebinds all rows, while checkbox clicks go to the fragment with the row's
 * position.
 */
package com.tallaza.breathholdbe.ui.category

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvCategoryItemBinding
import com.tallaza.breathholdbe.domain.workout.BreathingAndCategory
import com.tallaza.breathholdbe.util.makeRoundCorner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryAdapter(
    private val fragment: CategoryFragment,
    private val context: Context
) : ListAdapter<BreathingAndCategory, RecyclerView.ViewHolder>(
    DiffCallback()
) {
    private var checkBoxVisibility = false
    /**
     * Keys are adapter positions, not category ids, and only checked positions are stored, so its
     * size is the selected count.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * -1 means no row has been toggled; getSelectedItem reads the checked rows instead, as the last
     * toggle may have unchecked its row.
     */
    private var currentSelectedIndex = -1
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun addSubmitList(items: List<BreathingAndCategory>) {
        // submitList runs on the main thread, so a list can be handed over from any thread.
        adapterScope.launch(Dispatchers.Main) {
            submitList(items)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RvCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    fun toggleSelection(pos: Int) {
        currentSelectedIndex = pos
        // Flips the position, so toggling 2 twice leaves nothing selected.
        if (selectedItems[pos, false]) {
            selectedItems.delete(pos)
        } else {
            selectedItems.put(pos, true)
        }
    }

    fun getSelectedItemCount(): Int {
        return selectedItems.size()
    }

    fun clearSelections() {
        selectedItems.clear()
        currentSelectedIndex = -1
    }

    fun visibleCheckBox(isVisible: Boolean) {
        checkBoxVisibility = isVisible
        clearSelections()
        // Rebinds everything because each row must swap checkbox and swatch, and rows 0 to 2 must
        // collapse or reappear.
        notifyDataSetChanged()
    }

    fun getSelectedItem(): BreathingAndCategory {
        // Keys are kept in ascending order, so this returns the checked row with the smallest
        // position. It expects at least one checked row.
        return getItem(selectedItems.keyAt(0))
    }

    fun getSelectedItemsId(): List<String> {
        val list = ArrayList<String>(selectedItems.size());
        for (i in 0 until selectedItems.size()) {
            // Ids follow position order: with positions 4 and 1 checked, the list holds row 1's
            // id, then row 4's.
            list.add(getItem(selectedItems.keyAt(i)).category.id)
        }
        return list
    }

    inner class ViewHolder(private val binding: RvCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BreathingAndCategory) {
            // The first three categories are hidden while selection mode is active
            if (checkBoxVisibility && (adapterPosition == 0 || adapterPosition == 1 || adapterPosition == 2)) {
                itemView.visibility = View.GONE
                // Zero-size params go with GONE so the row takes no space. The next branch
                // restores full width and wrap height when the mode ends.
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
            if (!checkBoxVisibility && (adapterPosition == 0 || adapterPosition == 1 || adapterPosition == 2)) {
                itemView.visibility = View.VISIBLE
                itemView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }

            if (checkBoxVisibility) {
                binding.apply {
                    checkBox.visibility = View.VISIBLE
                    // INVISIBLE keeps the swatch's space, so the name does not shift.
                    ivColor.visibility = View.INVISIBLE
                    // A recycled holder may carry a checked box from another row, so every bind in
                    // selection mode shows this row's own selection.
                    checkBox.isChecked = selectedItems[adapterPosition, false]

                }
            } else {
                binding.apply {
                    checkBox.visibility = View.GONE
                    ivColor.visibility = View.VISIBLE
                }
            }

            binding.ivColor.makeRoundCorner(item.category.color)
            // For a category with 3 exercises, its name and "3" fill the format string.
            binding.tvCategoryName.text = context.getString(
                R.string.category_name_with_items_count, item.category.name, item
                    .breathingExercises.size.toString()
            )
            // Reads the holder's position when clicked, not when bound.
            binding.checkBox.setOnClickListener { fragment.toggleSelection(adapterPosition) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<BreathingAndCategory>() {
        override fun areItemsTheSame(
            oldItem: BreathingAndCategory,
            newItem: BreathingAndCategory
        ): Boolean {
            // Rows match by category id, so a renamed category updates in place.
            return oldItem.category.id == newItem.category.id
        }

        override fun areContentsTheSame(
            oldItem: BreathingAndCategory,
            newItem: BreathingAndCategory
        ): Boolean {
            // Uses the item's equals, so any change it detects rebinds the row.
            return oldItem == newItem
        }
    }
}
