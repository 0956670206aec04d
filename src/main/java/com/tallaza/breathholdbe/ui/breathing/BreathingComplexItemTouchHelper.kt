package com.tallaza.breathholdbe.ui.breathing

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.ui.breathing.adapters.BreathingComplexAdapter

/**
 * Rows move up and down only, and dragging starts from the row's drag handle (startDragging), not
 * from a long press, which selects the row. There is no swipe. The adapter is taken from the
 * RecyclerView the helper is attached to.
 */
@Suppress("UNUSED_PARAMETER")
fun createItemTouchHelper(fragment: BreathingComplexFragment): ItemTouchHelper {
    val callback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val adapter = recyclerView.adapter as BreathingComplexAdapter
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            adapter.moveItem(from, to)
            adapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun isLongPressDragEnabled(): Boolean = false

        // On drop the rows are redrawn, so the 1-based numbers follow the new order.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            (recyclerView.adapter as BreathingComplexAdapter).refreshListIndexes()
        }
    }
    return ItemTouchHelper(callback)
}
