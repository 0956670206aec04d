package com.tallaza.breathholdbe.customclasses

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View

/**
 * Flips the round icon of a list row between its front face (the workout initial) and its back
 * face (the selected mark).
 */
object FlipAnimator {

    /**
     * showFront is true right after the row was selected: back turns in. When false, front turns
     * in. The adapters have already made the incoming face visible (alpha 1, rotationY 0) and hidden
     * the other one, so only the incoming face is animated; it turns from edge-on to facing the
     * viewer and ends in that same state. Leaving the hidden face alone means no running animation
     * can change it after a rebind shows it again.
     */
    fun flipView(context: Context, back: View, front: View, showFront: Boolean) {
        val incoming = if (showFront) back else front
        // Selecting turns the card one way, deselecting turns it back the other way.
        val startAngle = if (showFront) -90f else 90f

        val animator = ObjectAnimator.ofPropertyValuesHolder(
            incoming,
            PropertyValuesHolder.ofFloat(View.ROTATION_Y, startAngle, 0f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        )
        animator.duration =
            context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        animator.start()
    }
}
