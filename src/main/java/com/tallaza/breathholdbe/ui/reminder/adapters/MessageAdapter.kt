/*
 * Shows reminder messages as rows with a letter icon and keeps a selection keyed by adapter
 * position. A row's icon flips to its back face when selected and to its front when cleared. Row
 * taps and long presses go to the owning fragment with the position, and the fragment drives the
 * state through toggleSelection, clearSelections and resetAnimationIndex. submitMessages replaces
 * the list and rebinds every row without touching the selection.
 */
package com.tallaza.breathholdbe.ui.reminder.adapters

import android.content.Context
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.FlipAnimator
import com.tallaza.breathholdbe.databinding.RvMessageItemBinding
import com.tallaza.breathholdbe.domain.reminder.Message
import com.tallaza.breathholdbe.ui.reminder.MessageFragment

class MessageAdapter(
    private val context: Context,
    private val fragment: MessageFragment
) : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    private var messages: List<Message> = emptyList()
    /**
     * Set by clearSelections so that rows still in animationItemsIndex flip back on rebind;
     * cleared by resetAnimationIndex.
     */
    private var reverseAllAnimations = false
    /**
     * Keys are adapter positions.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * Rows whose icon has flipped and may flip back; unlike selectedItems, clearSelections keeps
     * it.
     */
    private val animationItemsIndex = SparseBooleanArray()
    /**
     * Row whose flip runs on its next bind; -1 means none, and it resets after that one animation.
     */
    private var currentSelectedIndex = -1

    inner class ViewHolder(private val binding: RvMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Message) {
            binding.mcvMessage.setOnLongClickListener {
                // adapterPosition is read at click time, not captured at bind.
                fragment.onItemLongClicked(adapterPosition)
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }
            binding.mcvMessage.setOnClickListener {
                fragment.onItemClicked(adapterPosition, item)
            }
            binding.tvMessage.text = item.text
            binding.color.setImageResource(R.drawable.bg_circle)
            binding.color.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
            binding.iconText.visibility = View.VISIBLE
            // First character of the text, or null when the text is null.
            binding.iconText.text = item.text?.take(1)
            applyIconAnimation(binding, adapterPosition)
        }
    }

    fun submitMessages(list: List<Message>) {
        messages = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        RvMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    override fun getItemCount(): Int = messages.size

    private fun applyIconAnimation(binding: RvMessageItemBinding, position: Int) {
        // Back face shown; the flip plays only for the row that was just toggled.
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
            resetIconYAxis(binding.iconFront)
            binding.iconFront.visibility = View.VISIBLE
            binding.iconFront.alpha = 1f
            // Flips back when the row was just toggled off, or when clearSelections ran while the
            // row was still in animationItemsIndex.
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

    fun toggleSelection(pos: Int) {
        // Recorded before notifyItemChanged so that the rebind of pos animates it.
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

    val selectedItemCount: Int
        get() = selectedItems.size()

    val selectedItemsId: List<String>
        get() = List(selectedItems.size()) { messages[selectedItems.keyAt(it)].id }

    fun clearSelections() {
        // animationItemsIndex is kept so the cleared rows flip back on the rebind.
        reverseAllAnimations = true
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * After a delete, later rebinds stop flipping rows from the old selection.
     */
    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }
}
