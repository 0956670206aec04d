/*
 * Displays breathing history records grouped under string headers in a RecyclerView, with rows
 * that can be multi-selected by flipping their icons. addHeaderAndSubmitList flattens the grouped
 * map into a single list of Header and HistoryItem entries on a background coroutine, then submits
 * it on the main thread. getItemViewType and onCreateViewHolder pick the holder from the entry
 * type, and each row forwards clicks to the fragment. Selection is tracked by adapter position:
 * toggleSelection marks a row and rebinds it, and applyIconAnimation then plays that row's flip.
 * clearSelections arms a reverse flip for every previously flipped row, and that stays armed until
 * resetAnimationIndex is called.
 */
package com.tallaza.breathholdbe.ui.breathing.adapters

import android.content.Context
import android.text.format.DateFormat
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
import com.tallaza.breathholdbe.databinding.RvBreathingHistoryItemBinding
import com.tallaza.breathholdbe.databinding.RvItemHeaderBinding
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import com.tallaza.breathholdbe.ui.breathing.BreathingHistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BreathingHistoryAdapter(
    private val context: Context,
    private val fragment: BreathingHistoryFragment
) : ListAdapter<BreathingHistoryAdapter.DataItem, RecyclerView.ViewHolder>(DiffCallback()){

    /**
     * While true, rebinding an unselected position that is still in animationItemsIndex replays
     * the reverse flip; clearSelections sets it and resetAnimationIndex clears it.
     */
    private var reverseAllAnimations = false
    /**
     * Keys are adapter positions, headers included, so selections are not shifted when the list
     * itself changes.
     */
    private val selectedItems = SparseBooleanArray()
    /**
     * Positions that have been flipped; clearSelections keeps these so it can flip them back, and
     * only resetAnimationIndex clears them.
     */
    private val animationItemsIndex = SparseBooleanArray()
    /**
     * The most recently toggled position, so only that row animates on its next bind; -1 means
     * none and is restored after the animation starts.
     */
    private var currentSelectedIndex = -1

    private val adapterScope = CoroutineScope(Dispatchers.Default)
    private var submitJob: Job? = null

    fun addHeaderAndSubmitList(map: Map<String, List<BreathingHistory>>?){
        // Cancelling the previous job means that after a quick series of calls only the newest map
        // is submitted.
        submitJob?.cancel()
        submitJob = adapterScope.launch{
            val items = ArrayList<DataItem>()
            // A null map yields an empty list; otherwise the map's key order sets section order,
            // e.g. {"A":[x,y],"B":[z]} becomes Header(A), x, y, Header(B), z.
            map?.keys?.forEach{ key ->
                items.add(DataItem.Header(key))
                map[key]?.forEach { item->
                    items.add(DataItem.HistoryItem(item))
                }
            }
            // ListAdapter.submitList is called from the main thread, while the list is built on
            // Dispatchers.Default.
            withContext(Dispatchers.Main){
                submitList(items)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            // The cast holds because the holder type came from getItemViewType for this same
            // entry.
            val item = getItem(position) as DataItem.HistoryItem
            holder.bind(item.history, fragment)
        }
        else if(holder is TextViewHolder){
            val item = getItem(position) as DataItem.Header
            holder.bind(item.header)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            // 0 and 1 must match the values returned by getItemViewType.
            0->TextViewHolder.from(parent)
            1->ViewHolder(RvBreathingHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ))
            else->throw ClassCastException("Unknown viewType $viewType")
        }


    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is DataItem.Header->0
            is DataItem.HistoryItem->1
        }
    }

    sealed class DataItem{
        abstract val id: String
        data class Header(val header: String): DataItem(){
            /**
             * Every header shares this id, so DiffUtil matches any old header with any new one and
             * then decides by comparing the header text.
             */
            override val id = Long.MIN_VALUE.toString()
        }
        data class HistoryItem(val history: BreathingHistory): DataItem(){
            override val id = history.id
        }
    }

    inner class ViewHolder(private val binding: RvBreathingHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BreathingHistory, fragment: BreathingHistoryFragment){
            binding.item = item
            binding.mcvBreathing.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    // adapterPosition is read when the press happens, not captured at bind time,
                    // so it reflects the row's current position.
                    fragment.onItemLongClicked(adapterPosition)
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    return true
                }
            })

            binding.mcvBreathing.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    fragment.onItemClicked(adapterPosition, item)
                }
            })

            // The pattern gives an abbreviated month, two-digit day, four-digit year and 24-hour
            // time.
            binding.tvDate.text = DateFormat.format("MMM dd, yyyy HH:mm",item.dateCreated)

            applyIconColor(binding, item)
            applyIconAnimation(binding, adapterPosition)


            binding.executePendingBindings()
        }
    }

    private fun applyIconColor(binding: RvBreathingHistoryItemBinding, item: BreathingHistory) {
        binding.color.setImageResource(R.drawable.bg_circle)
        binding.color.setColorFilter(item.categoryColor)
        binding.iconText.visibility = View.VISIBLE
        // Only the first character of the category is shown over the colored circle.
        binding.iconText.text = item.category.subSequence(0, 1)
    }

    private fun applyIconAnimation(binding: RvBreathingHistoryItemBinding, position: Int) {
        // Selected rows show the back face; rotation is reset first because recycled views may
        // still be turned from an earlier flip.
        if (selectedItems.get(position, false)) {
            binding.iconFront.visibility = View.GONE
            resetIconYAxis(binding.iconBack)
            binding.iconBack.visibility = View.VISIBLE
            binding.iconBack.alpha = 1.0f
            // Only the row just toggled animates, so scrolling other selected rows into view does
            // not replay their flip.
            if (currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, true)
                resetCurrentIndex()
            }
        } else {
            binding.iconBack.visibility = View.GONE
            resetIconYAxis(binding.iconFront)
            binding.iconFront.visibility = View.VISIBLE
            binding.iconFront.alpha = 1.0f
            // && binds tighter than ||, so this flips back either a formerly flipped row after
            // clearSelections or the row just deselected.
            if (reverseAllAnimations && animationItemsIndex.get(position, false) || currentSelectedIndex == position) {
                FlipAnimator.flipView(context, binding.iconBack, binding.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    // As the views will be reused, sometimes the icon appears as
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

    fun toggleSelection(pos: Int) {
        currentSelectedIndex = pos
        if (selectedItems.get(pos, false)) {
            selectedItems.delete(pos)
            animationItemsIndex.delete(pos)
        } else {
            selectedItems.put(pos, true)
            animationItemsIndex.put(pos, true)
        }
        // The rebind runs applyIconAnimation, which plays the flip for currentSelectedIndex.
        notifyItemChanged(pos)
    }

    val selectedItemCount: Int get() {
        return selectedItems.size()
    }

    private fun resetCurrentIndex() {
        currentSelectedIndex = -1
    }

    class TextViewHolder private constructor(private val binding: RvItemHeaderBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(header: String) {
            binding.tvHeader.text = header
        }

        companion object{
            fun from(parent: ViewGroup): TextViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RvItemHeaderBinding.inflate(inflater, parent, false)

                return TextViewHolder(binding)
            }
        }

    }

    fun clearSelections() {
        reverseAllAnimations = true
        selectedItems.clear()
        // Every row is rebound so each position still in animationItemsIndex plays its reverse
        // flip.
        notifyDataSetChanged()
    }

    val selectedItemsId: List<String> get() {
        val items = ArrayList<String>(selectedItems.size())
        for (i in 0 until selectedItems.size()) {
            // keyAt walks the selected positions in ascending order, and each one is mapped back
            // to the id of the entry currently at that position.
            items.add(getItem(selectedItems.keyAt(i)).id)
        }
        return items
    }

    class DiffCallback : DiffUtil.ItemCallback<DataItem>() {

        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            // Rows are the same item when their ids match; for history rows the id comes from the
            // record.
            return oldItem.id == newItem.id
        }

        /**
         * Called by the DiffUtil only if `areItemsTheSame(T, T)` returned `true`;
         * compares the whole data items.
         */
        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem == newItem
        }
    }
}
