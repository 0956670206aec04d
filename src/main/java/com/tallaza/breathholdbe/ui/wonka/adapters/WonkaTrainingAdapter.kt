/*
 * Shows the cycles of a training in a RecyclerView and marks the one in progress. The row at
 * currentPosition gets a stroke, and inside it the view for the current phase gets a highlight
 * background. The inner ViewHolder reads the adapter's currentPosition, currentPhase and context
 * while binding, so rows reflect whatever state was set last. changeCurrentPosition rebinds every
 * row, while changeCurrentPhase rebinds only the current one.
 */
package com.tallaza.breathholdbe.ui.wonka.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.RvWonkaPreviewItemBinding
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaTrainingViewModel
import java.util.concurrent.TimeUnit

class WonkaTrainingAdapter(
    private val wonkaCycles: List<WonkaCycle>,
    private val context: Context,
) : RecyclerView.Adapter<WonkaTrainingAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: RvWonkaPreviewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WonkaCycle) {

            // Every row that is not current is reset, because a recycled holder may still carry
            // the stroke and phase colours of an earlier current row.
            if (currentPosition == adapterPosition) {
                binding.mcvWonka.apply {

                    strokeWidth = this@WonkaTrainingAdapter.context.resources.getDimension(R.dimen.card_width).toInt()
                    strokeColor = ContextCompat.getColor(this@WonkaTrainingAdapter.context, R.color.pb_and_current)
                }

                applyPhaseColor(binding)
            }
            else {
                binding.mcvWonka.apply {

                    strokeColor = ContextCompat.getColor(this@WonkaTrainingAdapter.context, R.color.transparent)
                }
                removePhaseColor(binding)
            }
            binding.tvPosition.text = adapterPosition.plus(1).toString()
            binding.tvTime.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(item.hold))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(wonkaCycles[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RvWonkaPreviewItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = wonkaCycles.size

    /**
     * Starts at 0, so the first row is marked before changeCurrentPosition is ever called.
     */
    private var currentPosition = 0
    /**
     * Null until changeCurrentPhase is first called; while it is null, applyPhaseColor leaves the
     * backgrounds unchanged.
     */
    private var currentPhase: WonkaTrainingViewModel.WonkaCyclePhase? = null

    private fun removePhaseColor(binding: RvWonkaPreviewItemBinding) {
        with(binding) {
            tvContraction.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            tvTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            tvOneBreath.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
    }

    /**
     * Each listed phase first clears all three backgrounds and then colours the view for that
     * phase, so at most one is highlighted; for example, HOLD colours tvTime.
     */
    private fun applyPhaseColor(binding: RvWonkaPreviewItemBinding) {
        currentPhase?.let {
            when(it) {
                WonkaTrainingViewModel.WonkaCyclePhase.CONTRACTION -> {
                    removePhaseColor(binding)
                    binding.tvContraction.setBackgroundColor(ContextCompat.getColor(context, R.color.current_phase))
                }
                WonkaTrainingViewModel.WonkaCyclePhase.HOLD -> {
                    removePhaseColor(binding)
                    binding.tvTime.setBackgroundColor(ContextCompat.getColor(context, R.color.current_phase))
                }
                WonkaTrainingViewModel.WonkaCyclePhase.BREATH -> {
                    removePhaseColor(binding)
                    binding.tvOneBreath.setBackgroundColor(ContextCompat.getColor(context, R.color.current_phase))
                }
                else -> {}
            }
        }
    }

    fun changeCurrentPosition(position: Int) {
        currentPosition = position
        // The whole list is rebound because the previous current row, whose index is not kept,
        // must lose its stroke too.
        notifyDataSetChanged()
    }

    fun changeCurrentPhase(phase: WonkaTrainingViewModel.WonkaCyclePhase) {
        currentPhase = phase
        // Only the current row shows phase colours, so rebinding that row alone is enough.
        notifyItemChanged(currentPosition)
    }

}
