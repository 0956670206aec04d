/*
 * Shows breath-hold workouts in a RecyclerView list and tracks a multi-selection whose avatar
 * icons flip between front and back faces. The host fragment gets click and long-click callbacks
 * and drives selection through toggleSelection, clearSelections and resetAnimationIndex. Each bind
 * reads that shared state in applyIconAnimation to pick the visible face and decide whether to
 * play a flip. selectedItems holds the selected positions. animationItemsIndex holds the positions
 * to flip back. currentSelectedIndex is the one position just toggled.
 */
package com.tallaza.breathholdbe.ui.breathhold.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.FlipAnimator
import com.tallaza.breathholdbe.databinding.RvBreathholdWorkoutItemBinding
import com.tallaza.breathholdbe.domain.workout.BreathHold
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldWorkoutFragment
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BreathHoldWorkoutAdapter(private val context: Context,val fragment: BreathHoldWorkoutFragment) : ListAdapter<BreathHold,
        RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Set by clearSelections so the following full rebind flips every previously selected icon
     * back to the front. resetAnimationIndex turns it off.
     */
    private var reverseAllAnimations: Boolean = false
    /**
     * Keys are adapter positions, not item ids, so a selection refers to rows of the list
     * currently submitted.
     */
    private val selectedItems = SparseBooleanArray()
    private val animationItemsIndex = SparseBooleanArray()
    /**
     * -1 means no pending flip. toggleSelection sets it, and the first bind of that position
     * resets it, so the animation plays once.
     */
    private var currentSelectedIndex = -1
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun submitBreathHold(items: List<BreathHold>){
        // Posts submitList to the main dispatcher, so callers may pass the list from any thread.
        adapterScope.launch(Dispatchers.Main) {
            submitList(items)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder)
            holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            RvBreathholdWorkoutItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Binds each breath hold's data to the ViewHolder
    inner class ViewHolder(private val binding: RvBreathholdWorkoutItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BreathHold) {

            binding.mcvBreathhold.setOnLongClickListener {
                fragment.onItemLongClicked(adapterPosition)
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }

            binding.mcvBreathhold.setOnClickListener { fragment.onItemClicked(adapterPosition, item) }

            applyIconColor(binding, item)
            applyIconAnimation(binding, adapterPosition)

            binding.tvName.text = item.name
            // Int.MIN_VALUE in cycles, like Long.MIN_VALUE in holdTime and totalTime, marks a
            // missing value and swaps in a text resource instead of a number.
            binding.tvCycles.text = if(item.cycles != Int.MIN_VALUE) item.cycles.toString() else context.getString(R.string.free)
            binding.tvHoldTime.text = if(item.holdTime != Long.MIN_VALUE){
                context.getString(
                    R.string.hold_time_workout,
                    item.holdTime.millisToStringDateFormat(),
                    item.everyCycle.toString(),
                    item.sign,
                    (item.bySecond*1000L).millisToStringDateFormat())
            }else{
                context.getString(R.string.hold_time_breathold, context.getString(R.string.free))
            }

            binding.tvBreathTime.text = context.getString(R.string.breath_time_breathold, item.breathingName, item.breathingTime.millisToStringDateFormat())
            binding.tvTotalTime.text = if(item.totalTime != Long.MIN_VALUE) item.totalTime.millisToStringDateFormat() else context.getString(R.string.not_available)
        }
    }

    private fun applyIconColor(binding: RvBreathholdWorkoutItemBinding, item: BreathHold){
        binding.color.setImageResource(R.drawable.bg_circle)
        binding.color.setColorFilter(ContextCompat.getColor(context, R.color.breathhold))
        binding.iconText.visibility = TextView.VISIBLE
        // Uses the first character of the upper-cased name as the letter drawn on the coloured
        // circle.
        binding.iconText.text = item.name.uppercase(Locale.getDefault()).subSequence(0,1)
    }

    private fun applyIconAnimation(binding: RvBreathholdWorkoutItemBinding, position: Int) {
        // A selected row shows the back face. It animates only when this position was just
        // toggled, so rebinding while scrolling does not replay the flip.
        if(selectedItems.get(position, false)){
            binding.iconFront.visibility = RelativeLayout.GONE
            resetIconYAxis(binding.iconBack)
            binding.iconBack.visibility = RelativeLayout.VISIBLE
            binding.iconBack.alpha = 1.0f
            if(currentSelectedIndex == position){
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, true)
                resetCurrentIndex()
            }
        }else{
            binding.iconBack.visibility = RelativeLayout.GONE
            resetIconYAxis(binding.iconFront)
            binding.iconFront.visibility = RelativeLayout.VISIBLE
            binding.iconFront.alpha = 1.0f

            // Example: after clearSelections with positions 2 and 5 selected, both stay in
            // animationItemsIndex while reverseAllAnimations is true, so each flips back to the
            // front when rebound.
            if((reverseAllAnimations && animationItemsIndex.get(position, false)) || currentSelectedIndex == position){
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }
    private fun resetIconYAxis(view: View) {
        // Clears rotation that an earlier flip may have left on a recycled view before it is
        // shown.
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    /**
     * Flips the selection state of pos in both arrays and marks it current, so the rebind started
     * by notifyItemChanged animates that row.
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

    fun getSelectedItemCount(): Int {
        return selectedItems.size()
    }

    /**
     * animationItemsIndex is kept on purpose, so the full rebind below can flip those icons back.
     * resetAnimationIndex clears it.
     */
    fun clearSelections() {
        reverseAllAnimations = true
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Maps each selected position to its item id, in ascending position order.
     */
    fun getSelectedItemsId(): List<String> {
        val items = ArrayList<String>(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            items.add(getItem(selectedItems.keyAt(i)).id)
        }
        return items
    }

    /**
     * Keys come back in ascending order and the loop keeps the last one, so this returns the item
     * at the highest selected position.
     */
    fun getSelectedItem(): BreathHold {
        var key = -1
        for (i in 0 until selectedItems.size()) {
            key = selectedItems.keyAt(i)
        }
        return getItem(key)
    }

    /**
     * Rows match by id. A matched row is redrawn when BreathHold's equals reports a change.
     */
    class DiffCallback : DiffUtil.ItemCallback<BreathHold>() {
        override fun areItemsTheSame(oldItem: BreathHold, newItem: BreathHold): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BreathHold, newItem: BreathHold): Boolean {
            return oldItem == newItem
        }
    }
}
