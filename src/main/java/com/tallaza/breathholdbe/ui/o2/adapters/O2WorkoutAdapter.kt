/*
 * Shows O2 breath-hold tables in a RecyclerView and tracks multi-selection with a flipping icon
 * per row. Lists come in through submitO2, and DiffUtil matches rows by id, then by equality. Taps
 * and long presses are forwarded to the fragment. toggleSelection and clearSelections update the
 * shared sparse arrays and currentSelectedIndex, then request rebinds. applyIconAnimation reads
 * that state while binding to choose which icon side shows and whether to play a flip.
 */
package com.tallaza.breathholdbe.ui.o2.adapters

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
import com.tallaza.breathholdbe.domain.workout.O2
import com.tallaza.breathholdbe.ui.o2.O2WorkoutFragment
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class O2WorkoutAdapter(
    private val context: Context,
    private val fragment: O2WorkoutFragment
) : ListAdapter<O2, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Keys are adapter positions, not ids; deselected positions are deleted, so every stored value
     * is true.
     */
    private val selectedItems =  SparseBooleanArray()
    /**
     * Positions that were selected; clearSelections keeps them so those rows can flip back, and
     * only resetAnimationIndex empties it.
     */
    private val animationItemsIndex = SparseBooleanArray()
    private var reverseAllAnimations: Boolean = false
    /**
     * Position whose flip should play on its next bind; -1 means none.
     */
    private var currentSelectedIndex = -1

    // Scope en segundo plano del adaptador
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    // Función asíncrona para actualizar la lista de Workouts
    fun submitO2(items: List<O2>) {
        // Posting to Main makes submitList run on the main thread whatever thread calls submitO2.
        adapterScope.launch(Dispatchers.Main) {
            // Actualiza la lista en el hilo principal con DiffUtil
            submitList(items) // Envía la lista al hilo principal para que la UI se actualice
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvTableWorkoutItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: RvTableWorkoutItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: O2) {

            // Listeners are set again on every bind and read adapterPosition when clicked, so a
            // recycled holder reports its current row.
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
            binding.tvCycles.text = item.cycles.toString()

            binding.tvTotalTime.text = millisToStringDateFormat(item.totalTime)

            binding.tvBreathTime.text = context.getString(
                R.string.breath_time_o2,
                millisToStringDateFormat(item.breath))

            binding.tvHoldTime.text = context.getString(
                R.string.hold_time_o2,
                millisToStringDateFormat(item.hold),
                millisToStringDateFormat(item.incrementHold))
        }
    }

    private fun applyIconColor(binding: RvTableWorkoutItemBinding, item: O2) {
        binding.color.setImageResource(R.drawable.bg_circle)
        binding.color.setColorFilter(ContextCompat.getColor(context, R.color.o2))
        binding.iconText.apply {
            visibility = View.VISIBLE
            // Takes the first character of the upper-cased name, so the name must be non-empty.
            text = item.name.uppercase(Locale.getDefault())[0].toString()
        }
    }

    private fun applyIconAnimation(binding: RvTableWorkoutItemBinding, position: Int) {
        // A selected row shows the back icon, and it flips only if it is the row just toggled.
        if(selectedItems[position, false]) {
            binding.iconFront.visibility = View.GONE
            resetIconYAxis(binding.iconBack)
            binding.iconBack.visibility = View.VISIBLE
            binding.iconBack.alpha = 1F

            if(currentSelectedIndex == position) {
                FlipAnimator.flipView(
                    context, binding.iconBack, binding.iconFront,
                    true
                )
                // Clearing the index stops later rebinds of the same row from replaying the flip.
                resetCurrentIndex()
            }
        }else {
            binding.iconBack.visibility = View.GONE
            resetIconYAxis(binding.iconFront)
            binding.iconFront.visibility = View.VISIBLE
            binding.iconFront.alpha = 1F

            // An unselected row flips back when all selections were cleared or when it was just
            // deselected. Example: select rows 1 and 3, then call clearSelections. selectedItems
            // becomes empty, animationItemsIndex still holds {1,3}, and reverseAllAnimations is
            // true, so both rows flip. Until resetAnimationIndex runs, any rebind of rows 1 or 3
            // flips them again.
            if((reverseAllAnimations && animationItemsIndex[position, false]) ||
                    currentSelectedIndex == position) {
                FlipAnimator.flipView(
                    context, binding.iconBack, binding.iconFront,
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
        // Flip animations can leave a rotation on recycled views, so the visible side is squared
        // up first.
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    fun resetAnimationIndex() {
        reverseAllAnimations = false
        animationItemsIndex.clear()
    }

    /**
     * Marks pos as current so its bind animates, and adds it to or removes it from both arrays
     * together.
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

    val selectedItemCount: Int get() = selectedItems.size()

    fun clearSelections() {
        reverseAllAnimations = true
        selectedItems.clear()
        // A full rebind is used because every previously selected row must run its flip-back.
        notifyDataSetChanged()
    }

    /**
     * Ids follow ascending position order, because SparseBooleanArray keeps its keys sorted.
     */
    val selectedItemsId: List<String> get() {
        val itemsId: MutableList<String> = ArrayList(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            itemsId.add(getItem(selectedItems.keyAt(i)).id)
        }
        return itemsId
    }

    /**
     * Returns the item at the highest selected position. At least one row must be selected, or pos
     * stays -1 when it is passed to getItem.
     */
    fun getSelectedItem(): O2 {
        var pos = -1
        for (i in 0 until selectedItems.size()) {
            pos = selectedItems.keyAt(i)
        }
        return getItem(pos)
    }

    // Cálculo de diferencias en la lista
    class DiffCallback : DiffUtil.ItemCallback<O2>() {
        override fun areItemsTheSame(oldItem: O2, newItem: O2): Boolean {
            // Rows count as the same item when their ids match, even if other fields changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: O2, newItem: O2): Boolean {
            // Uses O2's equals, so any field difference triggers a rebind.
            return oldItem == newItem
        }
    }
}
