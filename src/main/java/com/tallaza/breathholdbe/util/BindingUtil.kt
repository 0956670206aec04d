/*
 * Data-binding adapters that turn history and workout values from layouts into view content:
 * rating drawables, optional contraction times and lung icons, elapsed time or rep counts,
 * formatted dates, and a "free" label in place of time or cycle text. Adapters taking several
 * attributes run only when a layout sets all of them.
 */
package com.tallaza.breathholdbe.util

import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.BaseHistory

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@BindingAdapter("holdQualityImage")
fun ImageView.setHoldQualityImage(item: BaseHistory?) {
    // A null item leaves the current drawable untouched, and a quality outside 0..5 clears it; for
    // example, quality 3 shows ic_rating_3.
    item?.let {
        setImageDrawable(
            when (item.quality) {
                0 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_0)
                1 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_1)
                2 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_2)
                3 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_3)
                4 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_4)
                5 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_5)
                else -> null
            }
        )
    }
}

@BindingAdapter("contractionStarted")
fun TextView.setContractionStarted(contractionStarted: Long) {
    // A zero timestamp gives empty text instead of being formatted; lungsVisibility below hides
    // its icon on the same zero test.
    text = if(contractionStarted == 0L) ""
        else millisToStringDateFormat(contractionStarted)
}

@BindingAdapter("lungsVisibility")
fun ImageView.setLungsVisibility(contractionStarted: Long) {
    if(contractionStarted == 0L) setImageDrawable(null)
    else setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lungs))
}

@BindingAdapter("isTime", "totalTime", "reps")
fun TextView.setTimeOrReps(isTime: Boolean, time: Long, reps: Long) {
    text = if (isTime) {
        // Milliseconds are truncated to whole seconds first, so 95,500 ms becomes 95 s and is
        // shown as "01:35".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
        DateUtils.formatElapsedTime(seconds)
    } else reps.toString()
}

@BindingAdapter("time")
fun TextView.setTimeToString(time: Long) {
    text = millisToStringDateFormat(time)
}

@BindingAdapter("millisToString")
fun TextView.setMillisToString(time: Long) {
    text = formatMillisToString(time)
}

@BindingAdapter("date")
fun TextView.setDateToString(date: Date?) {
    // A null date leaves the existing text as it is; each call builds a new formatter in the
    // default locale.
    date?.let {
        text = SimpleDateFormat(Constants.FULL_DATE_FORMAT, Locale.getDefault()).format(it).toString()
    }
}

@BindingAdapter("holdTime", "isFree")
fun TextView.setTimeOrFree(time: String, isFree: Boolean) {
    // isFree takes priority over time, and setCyclesOrFree below applies the same rule to cycles.
    text = if(isFree) context.getString(R.string.free)
            else time
}

@BindingAdapter("cycles", "isFree")
fun TextView.setCyclesOrFree(cycles: String, isFree: Boolean) {
    text = if(isFree) context.getString(R.string.free)
            else cycles
}
