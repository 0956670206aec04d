/*
 * Shows best-time history in a RecyclerView, grouped under text headers. addHeaderAndSubmitList
 * turns a map from header text to attempts into one flat list of DataItem: each key's Header is
 * followed by a BestTimeItem for each attempt under it. The list is built on a Default-dispatcher
 * coroutine and handed to ListAdapter on the main thread. getItemViewType maps headers to 0 and
 * attempts to 1. onCreateViewHolder and onBindViewHolder rely on the same mapping to choose
 * TextViewHolder or ViewHolder. ViewHolder fills in the date, the hold time, a colour band for the
 * time and a coloured circle with a letter.
 */
package com.tallaza.breathholdbe.ui.besttime.adapters

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvBestTimeItemBinding
import com.tallaza.breathholdbe.databinding.RvItemHeaderBinding
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BestTimeAttemptAdapter(private val context: Context) : ListAdapter<DataItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * All list building runs here, off the main thread; submitJob holds the latest build so that a
     * newer call can cancel it.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Default)
    private var submitJob: Job? = null

    /**
     * Add data items and headers to this adapter. This function also takes care of
     * putting the work of generating headers done on a background thread, managed by [adapterScope].
     */
    fun addHeaderAndSubmitList(map: Map<String, List<TableBestTimeHistory>>?) {
        // Cancels an unfinished earlier build; withContext checks for cancellation when it starts,
        // so a cancelled build never submits its out-of-date list after a newer one.
        submitJob?.cancel()
        submitJob = adapterScope.launch {
            val items = mutableListOf<DataItem>()
            // A null map gives an empty list, which clears the adapter; headers come out in the
            // map's key iteration order.
            map?.keys?.forEach { key ->
                // Add a header item for the key to the list
                items.add(DataItem.Header(key))
                // Add the best time items under this header to the list
                map[key]?.let {history -> items.addAll(history.map { DataItem.BestTimeItem(it) }) }
            }

            // ListAdapter.submitList is called on the main thread, which is where the RecyclerView
            // is updated.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder) {
            // The cast is valid because getItemViewType gives type 1, and so a ViewHolder, only to
            // BestTimeItem entries.
            val item = getItem(position) as DataItem.BestTimeItem
            holder.bind(item.bestTime, context)

        } else if(holder is TextViewHolder) {
            val item = getItem(position) as DataItem.Header
            holder.bind(item.header)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TextViewHolder.from(parent)
            1 -> ViewHolder.from(parent)
            else ->  throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Must agree with onCreateViewHolder's codes: a header is 0 and an attempt is 1.
        return when (getItem(position)) {
            is DataItem.Header -> 0
            is DataItem.BestTimeItem -> 1
        }
    }

    class ViewHolder(private val binding: RvBestTimeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TableBestTimeHistory, context: Context) {
            binding.item = item
            binding.tvBtDate.text = DateFormat.format("MMM dd, yyyy HH:mm", item.dateCreated)
            // totalHoldTime is in milliseconds and is divided down to whole seconds; for example,
            // 95000 gives 95, shown as "01:35".
            binding.tvBtTime.text = DateUtils.formatElapsedTime(item.totalHoldTime/1000)

            applyIconColor(binding, item)
            applyTimeColor(item, context)

            binding.executePendingBindings()
        }

        private fun applyTimeColor(item: TableBestTimeHistory, context: Context) {
            when {
                // Colour bands by hold time: up to 60000 ms is below_one, then under 120000, under
                // 180000 and under 240000 are above_one to above_three, and anything else is
                // above_four; for example, 150000 falls in the above_two band.
                item.totalHoldTime <= 60000 -> binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.below_one))
                item.totalHoldTime > 60000 && item.totalHoldTime < 120000 -> binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.above_one))
                item.totalHoldTime >= 120000 && item.totalHoldTime < 180000 -> binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.above_two))
                item.totalHoldTime >= 180000 && item.totalHoldTime < 240000 -> binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.above_three))
                else ->  binding.tvBtTime.setTextColor(ContextCompat.getColor(context, R.color.above_four))
            }
        }

        private fun applyIconColor(binding: RvBestTimeItemBinding, item: TableBestTimeHistory) {
            binding.color.setImageResource(R.drawable.bg_circle)
            binding.color.setColorFilter(item.color)

            binding.iconText.visibility = View.VISIBLE
            // Shows the first character of recordType, so recordType must not be empty or
            // subSequence throws.
            binding.iconText.text = item.recordType.subSequence(0, 1)
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView adds the row view itself.
                val binding = RvBestTimeItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }


    /**
     * The private constructor means instances can be made only through from(), which inflates the
     * header layout.
     */
    class TextViewHolder private constructor(private val binding: RvItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(header: String) {
            binding.tvHeader.text = header
        }

        companion object {
            fun from(parent: ViewGroup): TextViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RvItemHeaderBinding.inflate(layoutInflater, parent, false)
                return TextViewHolder(binding)
            }
        }
    }


}
