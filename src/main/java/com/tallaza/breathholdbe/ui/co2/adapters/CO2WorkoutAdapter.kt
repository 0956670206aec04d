/*
 * Shows CO2 workout entries in a RecyclerView list, binding each to a card with a coloured
 * initial, name, cycle count and formatted times, and passing clicks and long clicks to the
 * hosting fragment. Selection state is kept in sparse arrays keyed by adapter position.
 * toggleSelection records the touched position and rebinds it, so applyIconAnimation flips that
 * icon exactly once. clearSelections turns on reverse mode, so every still-marked icon flips back
 * on the full rebind. resetAnimationIndex ends reverse mode; until it runs, marked icons flip
 * again on each rebind.
 */
package com.tallaza.breathholdbe.ui.co2.adapters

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
import com.tallaza.breathholdbe.domain.workout.CO2
import com.tallaza.breathholdbe.ui.co2.CO2WorkoutFragment
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CO2WorkoutAdapter(
    private val context: Context,
    private val fragment: CO2WorkoutFragment
) : ListAdapter<CO2, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Keys are adapter positions, not item ids; selectedItemsId and getSelectedItem map them back
     * through getItem.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * Positions whose icons were flipped; clearSelections leaves these intact so reverse mode
     * knows which icons to flip back.
     */
    private val animationItemsIndex = SparseBooleanArray()
    private var reverseAllAnimations = false
    /**
     * -1 means no pending flip; set by toggleSelection and consumed by the next bind of that
     * position.
     */
    private var currentSelectedIndex = -1

    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun submitCO2(items: List<CO2>) {
        // Launching on the Main dispatcher means submitList is called on the main thread whatever
        // thread submitCO2 is called from.
        adapterScope.launch(Dispatchers.Main) {
            submitList(items)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            getItem(position).let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RvTableWorkoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private fun applyIconColor(
        binding: RvTableWorkoutItemBinding,
        item: CO2
    ) {
        binding.color.setImageResource(R.drawable.bg_circle)
        binding.color.setColorFilter(ContextCompat.getColor(context, R.color.co2))


        binding.iconText.visibility = View.VISIBLE

        // Uses the first character of the uppercased name, so "static" shows "S"; the name must be
        // non-empty for subSequence(0, 1).
        binding.iconText.text = item.name.uppercase(Locale.getDefault()).subSequence(0, 1)
    }

    private fun applyIconAnimation(binding: RvTableWorkoutItemBinding, position: Int) {
        // Selected items show the back face; the flip animation runs only for the position just
        // toggled, and clearing the index stops later rebinds from replaying it.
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
            // Flips back either in reverse mode for a previously animated position, or when this
            // exact position was just deselected.
            if ((reverseAllAnimations && animationItemsIndex[position, false]) || currentSelectedIndex == position
            ) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    inner class ViewHolder(
        private val binding: RvTableWorkoutItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CO2) {

            // adapterPosition is read when the click happens, not captured at bind time, so the
            // fragment gets the holder's current position.
            binding.mcvTable.setOnLongClickListener { view ->
                fragment.onItemLongClicked(adapterPosition)
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }

            binding.mcvTable.setOnClickListener { view ->
                fragment.onItemClicked(adapterPosition,item)
            }

            applyIconColor(binding, item)
            applyIconAnimation(binding, adapterPosition)

            binding.tvName.text = item.name
            binding.tvCycles.text = item.cycles.toString()

            binding.tvTotalTime.text = millisToStringDateFormat(item.totalTime)
            binding.tvBreathTime.text = context.getString(
                R.string.breath_time_co2,
                millisToStringDateFormat(item.breath),
                millisToStringDateFormat(item.decrementBreath)
            )
            binding.tvHoldTime.text = context.getString(
                R.string.hold_time_co2,
                millisToStringDateFormat(item.hold)
            )

        }

    }

    /**
     * A flip leaves rotationY changed, and a recycled holder would otherwise show a tilted icon.
     */
    private fun resetIconYAxis(view: View) {
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    fun toggleSelection(pos: Int) {
        // Set before notifyItemChanged so the rebind this triggers sees which position to animate.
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

    val selectedItemsId: List<String>
        get() {
            // SparseBooleanArray iterates keys in ascending order, so ids come out sorted by
            // position, not by selection order.
            val items = ArrayList<String>(selectedItems.size())
            for (i in 0 until selectedItems.size()) {
                items.add(getItem(selectedItems.keyAt(i)).id)
            }
            return items

        }

    val selectedItemCount: Int
        get() = selectedItems.size()

    // Returns the item at the last selected position
    fun getSelectedItem(): CO2 {
        // Keys ascend, so this ends on the highest selected position: selecting 5 then 2 returns
        // the item at 5. Call only with at least one selection, since pos otherwise stays -1.
        var pos = -1
        for (i in 0 until selectedItems.size()) {
            pos = selectedItems.keyAt(i)
        }
        return getItem(pos)
    }

    fun clearSelections() {
        // The flag is set before the full rebind so each marked icon flips back during it.
        reverseAllAnimations = true
        selectedItems.clear()
        notifyDataSetChanged()
    }

    class DiffCallback : DiffUtil.ItemCallback<CO2>() {

        override fun areItemsTheSame(oldItem: CO2, newItem: CO2): Boolean {
            // Items count as the same entry when their ids match, even if other fields changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CO2, newItem: CO2): Boolean {
            // Relies on CO2's equals to decide whether a matched row needs rebinding.
            return oldItem == newItem
        }

    }
}
