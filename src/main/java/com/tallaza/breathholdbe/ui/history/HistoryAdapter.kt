package com.tallaza.breathholdbe.ui.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvItemHeaderBinding
import com.tallaza.breathholdbe.databinding.RvMainHistoryItemBinding
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.util.dateToString
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import com.tallaza.breathholdbe.util.setQualityImage
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryAdapter(private val context: Context, private val fragment: HistoryFragment) :
        ListAdapter<HistoryAdapter.DataItem, RecyclerView.ViewHolder>(DiffCallback()) {

        /**
         * List building in addHeaderAndSubmitList runs on this background dispatcher.
         */
        private val adapterScope = CoroutineScope(Dispatchers.Default)
        private var submitJob: Job? = null

        /**
         * Submits a list of items to be displayed, along with headers for each group of items.
         *
         * @param map A map containing a list of History objects for each group of items, with keys representing the headers.
         */
        fun addHeaderAndSubmitList(map: Map<String, List<History>>) {
            // The flat list is built off the main thread. Each header is followed directly by its
            // own items, in the map's key order. Only submitList is switched back to Main.
            submitJob?.cancel()
            submitJob = adapterScope.launch{
                val items = mutableListOf<DataItem>()
                for (key in map.keys) {
                    items.add(DataItem.Header(key))
                    map[key]?.let { list ->
                        items.addAll(list.map { DataItem.HistoryItem(it) })
                    }
                }
                withContext(Dispatchers.Main) {
                    submitList(items)
                }
            }
        }

        /**
         * Binds the data to the view holder.
         *
         * @param holder The view holder to bind the data to.
         * @param position The position of the data in the list.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                // These casts rely on getItemViewType giving 0 only for headers and 1 only for
                // history items, so each holder type only ever meets its matching item.
                val item = getItem(position) as DataItem.HistoryItem
                holder.bind(item.history)
            }
            else if (holder is TextViewHolder) {
                val item = getItem(position) as DataItem.Header
                holder.bind(item.header)
            }
        }

        /**
         * Creates a new view holder based on the view type.
         *
         * @param parent The parent view group to inflate the view holder into.
         * @param viewType The view type of the view holder to create.
         * @return The newly created view holder.
         * @throws ClassCastException If the view type is unknown.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 0 = header, 1 = history item
            return when (viewType) {
                0 -> TextViewHolder.from(parent)
                1 -> {
                    val binding = RvMainHistoryItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    ViewHolder(binding)
                }
                else -> throw ClassCastException("Unknown viewType ${viewType}")
            }
        }

        /**
         * Returns the view type of the item at the specified position.
         *
         * @param position The position of the item in the list.
         * @return The view type of the item at the specified position.
         */
        override fun getItemViewType(position: Int): Int {
            // These values must match the cases in onCreateViewHolder. Any other value reaching it
            // throws.
            return when (getItem(position)) {
                is DataItem.Header -> 0
                is DataItem.HistoryItem -> 1
            }
        }

        /**
         * View holder for history items.
         *
         * @param binding The binding object for the view holder.
         */
        inner class ViewHolder(private val binding: RvMainHistoryItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Binds the data to the view holder.
             *
             * @param item The History object to bind to the view holder.
             */
            fun bind(item: History) {
                // A workoutId of "-1" disables the card, so taps on it do not reach the click
                // listener set below.
                binding.mcvHistory.isEnabled = item.workoutId != "-1"
                binding.mcvHistory.setOnClickListener {
                    fragment.onItemClicked(item)
                }
                applyIconColor(binding,item)
                binding.tvName.text = item.name
                binding.tvDate.text = dateToString(item.dateCreated)

                binding.ivQualityIcon.setQualityImage(item.quality)
                binding.tvTotalTime.text = millisToStringDateFormat(item.totalTime)
                // Zero means there is no contraction value, so the text and the lungs icon are
                // hidden. Both branches set visibility because recycled holders keep the state of
                // the previous item.
                if (item.averageContractionStarted != 0L) {
                    binding.tvContStarted.text = millisToStringDateFormat(item.averageContractionStarted)
                    binding.tvContStarted.visibility = View.VISIBLE
                    binding.ivLungsIcon.visibility = View.VISIBLE
                } else {
                    binding.tvContStarted.visibility = View.GONE
                    binding.ivLungsIcon.visibility = View.GONE
                }

            }
        }

        /**
         * View holder for header items.
         *
         * @param binding The binding object for the view holder.
         */
        class TextViewHolder private constructor(private val binding: RvItemHeaderBinding):
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Binds the data to the view holder.
             *
             * @param header The header to bind to the view holder.
             */
            fun bind(header: String){
                binding.tvHeader.text = header
            }

            /**
             * Header holders are created only through from(), because the constructor is private.
             */
            companion object {
                /**
                 * Creates a new view holder for header items.
                 *
                 * @param parent The parent view group to inflate the view holder into.
                 * @return The newly created view holder.
                 */
                fun from(parent: ViewGroup): TextViewHolder {
                    val binding = RvItemHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                    return TextViewHolder(binding)
                }
            }

        }

        /**
         * Applies the appropriate color and text to the circle icon associated with the provided history item.
         *
         * @param item The history item whose corresponding color and text should be applied to the circle icon.
         */
        private fun applyIconColor(binding: RvMainHistoryItemBinding,item: History){
            binding.color.setImageResource(R.drawable.bg_circle)
            // colorPrimary is kept when historyType matches none of the WorkoutHistoryType names
            // below. historyType is compared as the enum's name string, not as the enum itself.
            var color = ContextCompat.getColor(context, R.color.colorPrimary)
            when(item.historyType) {
                WorkoutHistoryType.CUSTOM.name ->
                    color = ContextCompat.getColor(context, R.color.custom)
                WorkoutHistoryType.O2.name ->
                    color = ContextCompat.getColor(context, R.color.o2)
                WorkoutHistoryType.CO2.name ->
                    color = ContextCompat.getColor(context, R.color.co2)
                WorkoutHistoryType.WONKA.name ->
                    color = ContextCompat.getColor(context, R.color.wonka)
                WorkoutHistoryType.BREATHEHOLD.name ->
                    color = ContextCompat.getColor(context, R.color.breathhold)
                WorkoutHistoryType.BREATHING.name->
                    color = ContextCompat.getColor(context, R.color.breathe)
                WorkoutHistoryType.BESTTIME.name->
                    color = ContextCompat.getColor(context, R.color.best_time)
            }
            binding.color.setColorFilter(color)
            // Visibility is set on every bind so a recycled view always shows the icon text.
            binding.iconText.visibility = View.VISIBLE
            // Best-time entries show a fixed letter from resources. Every other entry shows the
            // first character of its name, upper-cased in the default locale.
            binding.iconText.text = if (item.historyType == WorkoutHistoryType.BESTTIME.name) {
                context.getString(R.string.b_for_best_time)
            }else{
                item.name.uppercase(Locale.getDefault()).subSequence(0,1)
            }
        }

    /**
     * Sealed class representing a data item in a RecyclerView adapter that can be either a HistoryItem or a Header.
     */
    sealed class DataItem {
        abstract val id: String

        data class HistoryItem(val history: History): DataItem(){
            /**
             * History items are matched across list updates by their history id, so an edited
             * entry is updated in place rather than removed and re-added.
             */
            override val id = history.id
        }
        data class Header(val header: String): DataItem(){
            /**
             * Every header shares this one id. DiffUtil therefore treats any two headers as the
             * same item, and areContentsTheSame then tells them apart by header text.
             */
            override val id = Long.MIN_VALUE.toString()
        }
    }

    /**
     * DiffUtil callback for the HistoryAdapter, used to determine whether two items in the list are the same or not.
     */
    class DiffCallback : DiffUtil.ItemCallback<DataItem>(){
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            // DataItem subclasses are data classes, so this compares the wrapped History or the
            // header text.
            return oldItem == newItem
        }
    }
}
