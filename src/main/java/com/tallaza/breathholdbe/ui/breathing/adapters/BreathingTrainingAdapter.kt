/*
 * Shows a list of breathing cycles, each with inhale, retain, exhale and sustain durations, and
 * highlights the cycle being run. Two shared fields drive the highlight: currentPosition chooses
 * which card gets a coloured stroke, and currentPhase chooses which of that card's four time cells
 * gets the phase colour. Both are read in ViewHolder.bind, so they only take effect when a row is
 * rebound. changeCurrentPosition rebinds every row, while changeCurrentPhase rebinds only the row
 * at currentPosition, so the position should be set before the phase. Lists go through submitReps
 * to ListAdapter, which diffs them by cycleId.
 */
package com.tallaza.breathholdbe.ui.breathing.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvComplexBreathingItemBinding
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.enums.BreathingPhase
import com.tallaza.breathholdbe.util.simpleFormatMillisToString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BreathingTrainingAdapter(private val context: Context) :
	ListAdapter<BreathingCycle, RecyclerView.ViewHolder>(DiffCallback()) {
	/**
	 * Runs on Default, but submitReps switches to Main, so submitList is always called on the main
	 * thread.
	 */
	private val adapterScope = CoroutineScope(Dispatchers.Default)
	/**
	 * Starts at 0, so the first cycle is highlighted until a position is set.
	 */
	private var currentPosition: Int = 0
	/**
	 * Stays null until changeCurrentPhase runs, and while null no time cell gets the phase colour.
	 */
	private var currentPhase: BreathingPhase? = null

	fun submitReps(items: List<BreathingCycle>) {
		adapterScope.launch(Dispatchers.Main) {
			submitList(items)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// This adapter only creates ViewHolder, so the check just narrows the type for bind.
		if (holder is ViewHolder) {
			val cycleRun = getItem(position)
			holder.bind(cycleRun)
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		return ViewHolder(
			RvComplexBreathingItemBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	/**
	 * Clears all four cells, because recycled views may still carry the colour from an earlier
	 * bind.
	 */
	private fun removePhaseColor(binding: RvComplexBreathingItemBinding) {
		binding.tvInhaleTime.setBackgroundColor(
			ContextCompat.getColor(
				context,
				R.color.transparent
			)
		)
		binding.tvRetainTime.setBackgroundColor(
			ContextCompat.getColor(
				context,
				R.color.transparent
			)
		)
		binding.tvExhaleTime.setBackgroundColor(
			ContextCompat.getColor(
				context,
				R.color.transparent
			)
		)
		binding.tvSustainTime.setBackgroundColor(
			ContextCompat.getColor(
				context,
				R.color.transparent
			)
		)
	}

	private fun applyPhaseColor(binding: RvComplexBreathingItemBinding) {
		// When the phase is null, the cell backgrounds are left as they are.
		currentPhase?.let { phase ->
			when (phase) {
				// Each branch clears first, so only one cell is coloured at a time.
				BreathingPhase.INHALE -> {
					removePhaseColor(binding)
					binding.tvInhaleTime.setBackgroundColor(
						ContextCompat.getColor(
							context,
							R.color.current_phase
						)
					)
				}

				BreathingPhase.RETAIN -> {
					removePhaseColor(binding)
					binding.tvRetainTime.setBackgroundColor(
						ContextCompat.getColor(
							context,
							R.color.current_phase
						)
					)
				}

				BreathingPhase.EXHALE -> {
					removePhaseColor(binding)
					binding.tvExhaleTime.setBackgroundColor(
						ContextCompat.getColor(
							context,
							R.color.current_phase
						)
					)
				}

				BreathingPhase.SUSTAIN -> {
					removePhaseColor(binding)
					binding.tvSustainTime.setBackgroundColor(
						ContextCompat.getColor(
							context,
							R.color.current_phase
						)
					)
				}
				else -> {}
			}
		}
	}

	/**
	 * Shows the cycle's 1-based number in the icon.
	 */
	private fun applyIconColor(binding: RvComplexBreathingItemBinding, number: Int) {
		binding.iconText.visibility = View.VISIBLE
		binding.iconText.text = number.toString()
	}

	fun changeCurrentPosition(position: Int) {
		currentPosition = position
		// Rebinds every row because the previously highlighted row is not stored and must also
		// lose its stroke and phase colour.
		notifyDataSetChanged()
	}

	fun changeCurrentPhase(phase: BreathingPhase) {
		currentPhase = phase
		// Only the current row shows a phase, so only that row needs rebinding.
		notifyItemChanged(currentPosition)
	}

	inner class ViewHolder(private val binding: RvComplexBreathingItemBinding) :
		RecyclerView.ViewHolder(binding.root) {
		fun bind(item: BreathingCycle) {
			// The ViewHolder is an inner class so it can read the adapter's currentPosition and
			// currentPhase.
			if (currentPosition == adapterPosition) {
				// The stroke width is set only here; other rows hide the stroke by making its
				// colour transparent.
				binding.mcvBreathing.strokeWidth =
					context.resources.getDimension(R.dimen.card_width).toInt()
				binding.mcvBreathing.setStrokeColor(
					ContextCompat.getColor(
						context,
						R.color.pb_and_current
					)
				)
				applyPhaseColor(binding)
			} else {
				binding.mcvBreathing.setStrokeColor(
					ContextCompat.getColor(
						context,
						R.color.transparent
					)
				)
				removePhaseColor(binding)
			}
			binding.tvInhaleTime.text =
				item.inhaleMillis.simpleFormatMillisToString()
			binding.tvRetainTime.text =
				item.retainMillis.simpleFormatMillisToString()
			binding.tvExhaleTime.text =
				item.exhaleMillis.simpleFormatMillisToString()
			binding.tvSustainTime.text =
				item.sustainMillis.simpleFormatMillisToString()
			// The position is 0-based, so the first cycle is labelled 1.
			applyIconColor(binding, adapterPosition + 1)
			// This list is display-only, so the drag handle, back icon and last separator are
			// always hidden.
			binding.ivDragHandle.visibility = View.GONE
			binding.iconBack.visibility = View.GONE
			binding.vLastSeparator.visibility = View.GONE
		}
	}

	class DiffCallback : DiffUtil.ItemCallback<BreathingCycle>() {
		override fun areItemsTheSame(
			oldItem: BreathingCycle,
			newItem: BreathingCycle
		): Boolean = oldItem.cycleId == newItem.cycleId

		override fun areContentsTheSame(
			oldItem: BreathingCycle,
			newItem: BreathingCycle
		): Boolean = oldItem == newItem
	}
}
