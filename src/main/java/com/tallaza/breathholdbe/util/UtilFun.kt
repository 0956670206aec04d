/*
 * Holds top-level helpers shared by the training screens: setup for NumberPickers, the bottom
 * sheet, the backdrop card and its arrow icon; animation of a breathing circle by phase;
 * formatting of millisecond values and dates; generation of CO2 and O2 tables and breathing
 * cycles; spoken time announcements; a save gate backed by PrefUtil; and mapping of workout type
 * names to navigation targets and argument bundles. The table builders derive three difficulty
 * presets and pass each to a private generator, which expands it into per-cycle rows and writes
 * the summed time back into the preset. breathingPhaseAssist redraws the circle and then picks one
 * of four animators. The extension functions at the end only delegate to the plain forms.
 */
package com.tallaza.breathholdbe.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.format.DateUtils
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.databinding.CategoryAddDialogBinding
import com.tallaza.breathholdbe.databinding.PickerColorDialogBinding
import com.tallaza.breathholdbe.databinding.TrainingFragmentBinding
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.relations.CO2Cycle
import com.tallaza.breathholdbe.domain.relations.O2Cycle
import com.tallaza.breathholdbe.domain.workout.CO2
import com.tallaza.breathholdbe.domain.workout.CO2AndCycles
import com.tallaza.breathholdbe.domain.workout.O2
import com.tallaza.breathholdbe.domain.workout.O2AndCycles
import com.tallaza.breathholdbe.enums.BreathingPhase
import com.tallaza.breathholdbe.enums.DaysOfWeek
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.soundhandler.TextToSpeechHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToLong

/**
 * The flags go on the window's decor view, so they affect the whole window; with IMMERSIVE_STICKY
 * the bars show briefly after an edge swipe and then hide again.
 */
fun hideSystemUI(activity: FragmentActivity) {
    // Immersive sticky full-screen: hides the status and navigation bars
    activity.window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
}


/**
 * Pins the sheet open and not hideable, and turns off the fragment's swipe-to-refresh along with
 * any refresh spinner already showing.
 */
fun setSheetBehavior(
    sheetBehavior: BottomSheetBehavior<LinearLayout>,
    binding: TrainingFragmentBinding
) {
    // With fit-to-contents off, BottomSheetBehavior has a separate half-expanded state, and
    // toggleFilters switches into that state.
    sheetBehavior.isFitToContents = false
    sheetBehavior.isHideable = false
    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    binding.swiperefresh.isEnabled = false
    binding.swiperefresh.isRefreshing = false
}

/**
 * Only EXPANDED goes to HALF_EXPANDED; every other state, including collapsed or dragging, goes to
 * EXPANDED.
 */
fun toggleFilters(sheetBehavior: BottomSheetBehavior<LinearLayout>) {
    if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
        sheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    else
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
}

/**
 * Shows the up arrow when backdropShown is true and the down arrow otherwise; both drawables are
 * loaded on every call.
 */
fun updateIcon(context: Context, view: View, backdropShown: Boolean) {
    val down =
        ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_24)
    val up =
        ContextCompat.getDrawable(context, R.drawable.ic_arrow_up_24)

    // ImageView is checked first; any TextView subclass, such as a Button, takes the second
    // branch, and every other View type throws.
    when (view) {
        is ImageView -> {
            if (backdropShown)
                view.setImageDrawable(up)
            else
                view.setImageDrawable(down)
        }
        is TextView -> {
            // Puts the arrow at the right and clears the left, top and bottom compound drawables.
            if (backdropShown)
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, up, null)
            else
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null)
        }
        else -> throw IllegalArgumentException(
            "updateIcon() must be called on an ImageView or TextView"
        )
    }
}


/**
 * Maps a resolved color int back to the 4×4 picker button that shows it. Each branch resolves its
 * color resource through the context, in order, until one matches; if two resources resolve to the
 * same int, the earlier button wins. A color outside the sixteen throws.
 */
fun colorButton(color: Int, binding: PickerColorDialogBinding, context: Context) =
    when (color) {
        ContextCompat.getColor(
            context,
            R.color.row_one_col_one
        ) -> binding.btRowOneColOne
        ContextCompat.getColor(
            context,
            R.color.row_one_col_two
        )-> binding.btRowOneColTwo
        ContextCompat.getColor(
            context,
            R.color.row_one_col_three
        ) -> binding.btRowOneColThree
        ContextCompat.getColor(
            context,
            R.color.row_one_col_four
        ) -> binding.btRowOneColFour

        ContextCompat.getColor(
            context,
            R.color.row_two_col_one
        ) -> binding.btRowTwoColOne
        ContextCompat.getColor(
            context,
            R.color.row_two_col_two
        ) -> binding.btRowTwoColTwo
        ContextCompat.getColor(
            context,
            R.color.row_two_col_three
        ) -> binding.btRowTwoColThree
        ContextCompat.getColor(
            context,
            R.color.row_two_col_four
        ) -> binding.btRowTwoColFour


        ContextCompat.getColor(
            context,
            R.color.row_three_col_one
        ) -> binding.btRowThreeColOne
        ContextCompat.getColor(
            context,
            R.color.row_three_col_two
        ) -> binding.btRowThreeColTwo
        ContextCompat.getColor(
            context,
            R.color.row_three_col_three
        ) -> binding.btRowThreeColThree
        ContextCompat.getColor(
            context,
            R.color.row_three_col_four
        ) -> binding.btRowThreeColFour

        ContextCompat.getColor(
            context,
            R.color.row_four_col_one
        ) -> binding.btRowFourColOne
        ContextCompat.getColor(
            context,
            R.color.row_four_col_two
        ) -> binding.btRowFourColTwo
        ContextCompat.getColor(
            context,
            R.color.row_four_col_three
        ) -> binding.btRowFourColThree
        ContextCompat.getColor(
            context,
            R.color.row_four_col_four
        ) -> binding.btRowFourColFour
        else -> throw IllegalArgumentException(
            "The color should be one of the provided colors"
        )
    }

/**
 * Same lookup for the category dialog's 2×5 grid, built from the "_c" color resources. Any other
 * color throws.
 */
fun colorButtonCategory(
    color: Int,
    binding: CategoryAddDialogBinding,
    context: Context
) =
    when (color) {
        ContextCompat.getColor(
            context,
            R.color.row_one_col_one_c
        ) -> binding.btRowOneColOne
        ContextCompat.getColor(
            context,
            R.color.row_one_col_two_c
        ) -> binding.btRowOneColTwo
        ContextCompat.getColor(
            context,
            R.color.row_one_col_three_c
        ) -> binding.btRowOneColThree
        ContextCompat.getColor(
            context,
            R.color.row_one_col_four_c
        ) -> binding.btRowOneColFour
        ContextCompat.getColor(
            context,
            R.color.row_one_col_five_c
        ) -> binding.btRowOneColFive
        ContextCompat.getColor(
            context,
            R.color.row_two_col_one_c
        ) -> binding.btRowTwoColOne
        ContextCompat.getColor(
            context,
            R.color.row_two_col_two_c
        ) -> binding.btRowTwoColTwo
        ContextCompat.getColor(
            context,
            R.color.row_two_col_three_c
        ) -> binding.btRowTwoColThree
        ContextCompat.getColor(
            context,
            R.color.row_two_col_four_c
        ) -> binding.btRowTwoColFour
        ContextCompat.getColor(
            context,
            R.color.row_two_col_five_c
        ) -> binding.btRowTwoColFive
        else -> throw IllegalArgumentException(
            "The color should be one of the provided colors"
        )
    }


/**
 * Draws a filled oval of the given color, not a rounded rectangle; the ImageView's scale type
 * decides how it fits.
 */
fun makeRoundCorner(imageView: ImageView, color: Int) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = GradientDrawable.OVAL
    // 60 + 60 gives an intrinsic size of 120×120 px.
    gradientDrawable.setSize(60 + 60, 60 + 60)
    gradientDrawable.setColor(color)
    imageView.setImageDrawable(gradientDrawable)
}

/**
 * Seconds run 0–59 and are shown with two digits; the milliseconds picker keeps its value as an
 * index 0–9 and only displays hundreds.
 */
fun setSmsNumberPicker(secPicker: NumberPicker, msPicker: NumberPicker) {
    secPicker.maxValue = 59
    secPicker.minValue = 0
    secPicker.setFormatter { String.format("%02d", it) }

    msPicker.maxValue = 9
    msPicker.minValue = 0
    // Ten entries, one for each value in min..max; index 3 displays "300", so the index must be
    // multiplied by 100 to get milliseconds.
    msPicker.displayedValues = arrayOf("000", "100", "200", "300", "400", "500", "600", "700", "800", "900")

}

/**
 * Minutes and seconds run 0–59, reps run 0–99, and all three show two digits. Saving state is off
 * on all three, so after the view is recreated, the caller has to set their values again.
 */
fun setTtrNumberPicker(minPicker: NumberPicker, secPicker: NumberPicker, repsPicker: NumberPicker) {
    // Turning off both save flags stops the parent's state dispatch and the picker's own state
    // from restoring the old value.
    secPicker.isSaveFromParentEnabled = false
    secPicker.isSaveEnabled = false
    secPicker.maxValue = 59
    secPicker.minValue = 0
    secPicker.setFormatter { String.format("%02d", it) }

    minPicker.isSaveFromParentEnabled = false
    minPicker.isSaveEnabled = false
    minPicker.maxValue = 59
    minPicker.minValue = 0
    minPicker.setFormatter { String.format("%02d", it) }

    repsPicker.isSaveFromParentEnabled = false
    repsPicker.isSaveEnabled = false
    repsPicker.maxValue = 99
    repsPicker.minValue = 0
    repsPicker.setFormatter { String.format("%02d", it) }

}

/**
 * Sets up a per-cycle change entry: how many cycles between changes (0–5, unformatted), a sign,
 * and a step in seconds.
 */
fun setChangeNumberPicker(everyCycle: NumberPicker, sign: NumberPicker, secPicker: NumberPicker) {
    // Indices 0–12 display as 5-second steps: index 4 shows "20" and index 12 shows "60".
    secPicker.maxValue = 12
    secPicker.minValue = 0
    secPicker.displayedValues = arrayOf("00", "05", "10", "15", "20",
        "25", "30", "35", "40", "45", "50", "55", "60")

    sign.maxValue = 3
    sign.minValue = 0
    // Indices 0 and 2 show "+", and 1 and 3 show "-", so the sign follows from whether the index
    // is even or odd.
    sign.displayedValues = arrayOf("+", "-", "+", "-")
    sign.isSaveFromParentEnabled = false
    sign.isSaveEnabled = false

    everyCycle.maxValue = 5
    everyCycle.minValue = 0
    everyCycle.isSaveFromParentEnabled = false
    everyCycle.isSaveEnabled = false
}

/**
 * Minutes and seconds both run 0–59 with two digits; state saving is left on.
 */
fun setMsNumberPicker(minPicker: NumberPicker, secPicker: NumberPicker) {
    secPicker.maxValue = 59
    secPicker.minValue = 0
    secPicker.setFormatter { String.format("%02d", it) }

    minPicker.maxValue = 59
    minPicker.minValue = 0
    minPicker.setFormatter { String.format("%02d", it) }
}

/**
 * Cycle count from 0 to 99, shown with two digits.
 */
fun setCyclesNumberPicker(cyclesPicker: NumberPicker) {
    cyclesPicker.maxValue = 99
    cyclesPicker.minValue = 0
    cyclesPicker.setFormatter { String.format("%02d", it) }
}

/**
 * The range is 0..maxValue; NumberPicker rejects a negative maximum.
 */
fun setCyclesNumberPickerWithMaxValue (cyclesPicker: NumberPicker, maxValue: Int) {
    cyclesPicker.maxValue = maxValue
    cyclesPicker.minValue = 0
    cyclesPicker.setFormatter { String.format("%02d", it) }
}

/**
 * Inclusive range from minValue to maxValue, each value shown with two digits.
 */
fun setCyclesNumberPickerWithMaxAndMinValue(
    picker: NumberPicker,
    minValue: Int,
    maxValue: Int
) {
    picker.maxValue = maxValue
    picker.minValue = minValue
    picker.setFormatter { String.format("%02d", it) }
}

/**
 * Always redraws the circle first, so a null phase still repaints it but starts no animation. Each
 * call starts a new animator and leaves any running one alone.
 */
fun breathingPhaseAssist(
    breathingPhase: BreathingPhase?,
    context: Context,
    aniColor: Int,
    time: Long,
    breathCircle: ImageView
) {
    breathingDrawable(breathCircle, aniColor, context)
    breathingPhase?.let {
        when(it) {
            BreathingPhase.INHALE -> inhale(time, breathCircle)
            BreathingPhase.RETAIN -> retain(time, breathCircle)
            BreathingPhase.EXHALE -> exhale(time, breathCircle)
            BreathingPhase.SUSTAIN -> sustain(time, breathCircle)
        }
    }
}

/**
 * Horizontal gradient from the color to white and back to the color, in an oval with a 1 px accent
 * stroke.
 */
fun breathingDrawable(breathCircle: ImageView, aniColor: Int, context: Context) {
    val gradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(aniColor, Color.WHITE, aniColor)
    )
    gradientDrawable.shape = GradientDrawable.OVAL
    gradientDrawable.setStroke(1, ContextCompat.getColor(context, R.color.colorAccent))
    // 120×120 px intrinsic size, the same as makeRoundCorner.
    gradientDrawable.setSize(60+60, 60+60)
    breathCircle.setImageDrawable(gradientDrawable)
}

/**
 * With one target value, the animator starts from the view's current scale. An inhale grows the
 * circle to 10× from wherever it is, and exhale brings it back to 1×.
 */
fun inhale(time: Long, breathCircle: ImageView) {
    val inhaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
        breathCircle,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 10f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 10f)
    )
    inhaleAnimator.duration = time
    inhaleAnimator.start()
}

fun exhale(time: Long, breathCircle: ImageView) {
    val inhaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
        breathCircle,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
    )
    inhaleAnimator.duration = time
    inhaleAnimator.start()
}

/**
 * Rotation only: the circle keeps the scale the last inhale or exhale left, and swings from −180°
 * to 0°; retain swings from +180°.
 */
fun sustain(time: Long, breathCircle: ImageView) {
    val sustainAnimator = ObjectAnimator.ofFloat(breathCircle, View.ROTATION, -180f, 0f)
    sustainAnimator.duration = time
    sustainAnimator.start()
}

fun retain(time: Long, breathCircle: ImageView) {

    val retainAnimator = ObjectAnimator.ofFloat(breathCircle, View.ROTATION, 180f, 0f)
    retainAnimator.duration = time
    retainAnimator.start()
}

/**
 * The value is formatted as an epoch instant with only seconds-of-minute and milliseconds, so
 * 75250 gives "15.250" and the minutes are dropped.
 */
fun simpleFormatMillisToString(millis: Long?): String {
    val format = SimpleDateFormat("ss.SSS", Locale.getDefault())
    return format.format(millis)
}

/**
 * A null date gives an empty string; otherwise it uses the default locale's month abbreviation and
 * a 24-hour clock.
 */
fun dateToString(date: Date?): String {
    var finalDate = ""
    date?.let {
        val format = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
        finalDate = format.format(it)
    }
    return finalDate
}


/**
 * Toggles the picker card between GONE and VISIBLE with a fade, and points the arrow icon up when
 * the card becomes visible.
 */
fun animateShowBackdrop(container: ViewGroup?, clPicker: MaterialCardView, ivMore: ImageView, context: Context) {

    // Determine the visibility that the clPicker would have after the scene change.
    val visibility = clPicker.visibility == View.GONE

    // Fade only the picker card in or out.
    val transition = Fade()
    transition.duration = 300
    transition.addTarget(clPicker)

    // This must run before the visibility change: it records the current layout, then animates the
    // change it sees on the next frame.
    TransitionManager.beginDelayedTransition(container, transition)

    clPicker.visibility = if (visibility) View.VISIBLE else View.GONE
    updateIcon(context, ivMore, visibility)
}

/**
 * Whole seconds plus tenths; only 0–9 seconds get a leading zero, and minutes are not split out.
 * 7450 gives "07.4", and 125000 gives "125.0".
 */
fun formatMillisToString(millis: Long?) : String {
    val sec = (millis?.div(1000))
    val sec0: String = sec.toString()

    var finalSec: String = sec0

    if (sec in 0L..9L)
        finalSec = "0$sec0"

    // Tenths of a second
    val ms: String = (millis?.rem(1000)?.div(100)).toString()
    // For a non-negative input the tenths value is 0–9, a single character.
    val finalMs: String = ms.substring(0,1)

    return "$finalSec.$finalMs"
}

/**
 * Drops any fraction of a second, then uses the platform's elapsed format: 125900 ms becomes 125
 * s, shown as "02:05"; at one hour or more, an hours field is added.
 */
fun millisToStringDateFormat(millis: Long) : String {

    return DateUtils.formatElapsedTime(
        TimeUnit.MILLISECONDS.toSeconds(millis)
    )
}

/**
 * Builds easy, normal and hard CO2 tables. The holds are a fixed share of everyCycle, and the
 * breath starts at 60000 and shrinks by the same step each cycle.
 */
fun generateCo2Tables(everyCycle: Long, attemptType: String): List<CO2AndCycles> {

    val doubleEveryCycle = everyCycle.toDouble()

    // roundToLong rounds half up: with everyCycle 120000, the holds are 42000, 60000 and 72000.
    val easyHold = (0.35 * doubleEveryCycle).roundToLong()
    val normalHold = (0.5 * doubleEveryCycle).roundToLong()
    val hardHold = (0.6 * doubleEveryCycle).roundToLong()

    // Integer division spreads a 50000 cut over cycles − 1 steps: 50000/9 = 5555 for 10 cycles,
    // and 50000/7 = 7142 for 8. The last breaths are 60000 − 9×5555 = 10005 and 60000 − 7×7142 =
    // 10006.
    val easyBreathDecrement = 50000L / 9
    val normalBreathDecrement = 50000L / 7
    val hardBreathDecrement = 50000L / 7

    // isAutoGenerated and type are set before the cycles are generated, so the returned preset
    // already carries them.
    val easy = CO2("CO2 Easy " + attemptType, 60000, easyBreathDecrement, easyHold, 10).apply { isAutoGenerated = true; this.type = attemptType }                  // 60 sec starting breath / 10 cycles.
    val normal = CO2("CO2 Normal " + attemptType, 60000, normalBreathDecrement, normalHold, 8).apply { isAutoGenerated = true; this.type = attemptType }            // 60 sec starting breath / 8 cycles.
    val hard = CO2("CO2 Hard " + attemptType,60000,  hardBreathDecrement, hardHold, 8).apply { isAutoGenerated = true; this.type = attemptType }               // 60 sec starting breath / 8 cycles.

    return listOf(
        generateCo2Cycles(easy),
        generateCo2Cycles(normal),
        generateCo2Cycles(hard)
    )
}


/**
 * Builds easy, normal and hard O2 tables: the breath stays fixed while the hold grows from 40% of
 * maxHold toward 60%, 75% or 85%.
 */
fun generateO2Tables(maxHold: Long, attemptType: String): List<O2AndCycles> {
    val doubleMaxHold = maxHold.toDouble()

    val easyFirstBreath = (0.4 * doubleMaxHold).roundToLong()
    val normalFirstBreath = (0.4 * doubleMaxHold).roundToLong()
    val hardFirstBreath = (0.4 * doubleMaxHold).roundToLong()


    val easyMaxHold = (0.6 * doubleMaxHold).roundToLong()
    val normalMaxHold = (0.75 * doubleMaxHold).roundToLong()
    val hardMaxHold = (0.85 * doubleMaxHold).roundToLong()

    // The gap is divided by cycles − 1, since the first cycle takes no step. With maxHold 100000,
    // easy grows 4000 per cycle to 60000, normal grows 5000 to 75000, and hard grows 6428 to 84996
    // because of truncation.
    val easyHoldIncrement = (easyMaxHold - easyFirstBreath) / 5
    val normalHoldIncrement = (normalMaxHold - normalFirstBreath) / 7
    val hardHoldIncrement = (hardMaxHold - hardFirstBreath) / 7

    val easyO2: O2 = O2("O2 Easy " + attemptType, 60000, easyFirstBreath, easyHoldIncrement, 6).apply { isAutoGenerated = true;this.type = attemptType }             // 60 sec breath / 6 cycles
    val normalO2: O2 = O2("O2 Normal " + attemptType, 60000, normalFirstBreath, normalHoldIncrement,8).apply { isAutoGenerated = true;this.type = attemptType }        // 60 sec breath / 8 cycles
    val hardO2: O2 = O2("O2 Hard " + attemptType, 60000, hardFirstBreath, hardHoldIncrement, 8).apply { isAutoGenerated = true;this.type = attemptType }              // 60 sec breath / 8 cycles

    return listOf(
        generateO2Cycles(easyO2),
        generateO2Cycles(normalO2),
        generateO2Cycles(hardO2)
    )
}


/**
 * Expands a CO2 preset into cycles with a shrinking breath and a constant hold, each owned by the
 * preset's id. The preset passed in is changed: its totalTime is overwritten. Zero cycles gives an
 * empty list and a totalTime of 0.
 */
private fun generateCo2Cycles(yourCo2: CO2): CO2AndCycles {
    val co2Cycles = mutableListOf<CO2Cycle>()

    var breathChange = yourCo2.breath
    repeat(yourCo2.cycles) {
        // The first cycle keeps the starting breath; only later cycles subtract.
        if (it > 0)
            breathChange -= yourCo2.decrementBreath

        co2Cycles.add(
            CO2Cycle(
                breathChange,
                yourCo2.hold,
                yourCo2.id
            )
        )
    }

    // Sum of breath plus hold over all cycles. For easy with everyCycle 120000: breaths total
    // 600000 − 5555×45 = 350025, holds total 420000, for 770025.
    yourCo2.totalTime = co2Cycles.map {
        it.breath + it.hold
    }.sum()

    return CO2AndCycles(
        yourCo2,
        co2Cycles
    )
}

/**
 * Mirror of the CO2 generator: the breath stays constant, and the hold grows by incrementHold
 * after the first cycle; totalTime is written back into the preset.
 */
private fun generateO2Cycles(yourO2: O2): O2AndCycles {
    val o2Cycles = mutableListOf<O2Cycle>()

    var holdChange = yourO2.hold
    repeat(yourO2.cycles) {
        if (it > 0)
            holdChange += yourO2.incrementHold

        o2Cycles.add(
            O2Cycle(
                yourO2.breath,
                holdChange,
                yourO2.id
            )
        )
    }

    yourO2.totalTime = o2Cycles.map {
        it.breath + it.hold
    }.sum()

    return O2AndCycles(
        yourO2,
        o2Cycles
    )
}

/**
 * currentTime is in milliseconds and is cut to whole seconds: 75400 gives 75 s, so min 1 and sec
 * 15 pick cs_at_minute_seconds with "15". QUEUE_FLUSH drops any speech still queued.
 */
fun playContractionStarted(
    currentTime: Long,
    ttsPlayer: TextToSpeechHandler,
    context: Context
) {
    val timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTime)
    val min = timeInSeconds / 60
    val sec = timeInSeconds % 60

    when {
        min == 0L -> {
            ttsPlayer.playTextToSpeech(
                context.getString(
                    R.string.cs_at_seconds,
                    sec.toString()
                ),
                TextToSpeech.QUEUE_FLUSH
            )
        }
        min == 1L -> {
            ttsPlayer.playTextToSpeech(
                context.getString(
                    R.string.cs_at_minute_seconds,
                    sec.toString()
                ),
                TextToSpeech.QUEUE_FLUSH
            )
        }
        else -> {
            ttsPlayer.playTextToSpeech(
                context.getString(
                    R.string.cs_at_minutes_seconds,
                    min.toString(),
                    sec.toString()
                ),
                TextToSpeech.QUEUE_FLUSH
            )
        }
    }
}

/**
 * Same choice of phrase as playContractionStarted, but currentTime is already in seconds: 130
 * becomes minutes_seconds with "2" and "10".
 */
fun playTimeLeftOrPast(
    currentTime: Int,
    ttsPlayer: TextToSpeechHandler,
    context: Context
) {
    val min = currentTime / 60
    val sec = currentTime % 60

    when {
        min == 0 -> {
            ttsPlayer.playTextToSpeech(
                context.getString(
                    R.string.seconds,
                    sec.toString()
                ),
                TextToSpeech.QUEUE_FLUSH
            )
        }
        min == 1 -> {
            ttsPlayer.playTextToSpeech(
                context.getString(
                    R.string.minute_seconds,
                    sec.toString()
                ),
                TextToSpeech.QUEUE_FLUSH
            )
        }
        else -> {
            ttsPlayer.playTextToSpeech(
                context.getString(
                    R.string.minutes_seconds,
                    min.toString(),
                    sec.toString()
                ),
                TextToSpeech.QUEUE_FLUSH
            )
        }
    }
}

/**
 * Each cycle carries the same four durations; a cycleCounter of zero or less gives an empty array.
 */
fun generateSimpleBreathingCycles(
    inhale: Long,
    retain: Long,
    exhale: Long,
    sustain: Long,
    cycleCounter: Int,
    owner: String,
): Array<BreathingCycle> {

    val breathingCycles = mutableListOf<BreathingCycle>()

    var inhaleChange = inhale
    var retainChange = retain
    var exhaleChange = exhale
    var sustainChange = sustain

    repeat(cycleCounter) {
        breathingCycles.add(
            BreathingCycle(
                inhaleChange,
                retainChange,
                exhaleChange,
                sustainChange,
                owner
            )
        )
    }

    return breathingCycles.toTypedArray()
}

/**
 * Cycle k uses base + k × step for each phase. Only the stored value is clamped at 0, not the
 * running total. With inhale 4000, step −1500 and 4 cycles, the inhales are 4000, 2500, 1000 and 0
 * (raw −500).
 */
fun generateComplexBreathingCycles(
    inhale: Long,
    inhaleXToY: Long,
    retain: Long,
    retainXToY: Long,
    exhale: Long,
    exhaleXToY: Long,
    sustain: Long,
    sustainXToY: Long,
    cyclesX: Int,
    owner: String,
): Array<BreathingCycle> {

    val breathingCycles = mutableListOf<BreathingCycle>()

    var inhaleChange = inhale
    var retainChange = retain
    var exhaleChange = exhale
    var sustainChange = sustain

    repeat(cyclesX) {

        breathingCycles.add(
            BreathingCycle(
                max(inhaleChange, 0L),
                max(retainChange, 0L),
                max(exhaleChange, 0L),
                max(sustainChange, 0L),
                owner
            )
        )
        // Steps are added after the add, so the first cycle uses the base values.
        inhaleChange += inhaleXToY
        retainChange += retainXToY
        exhaleChange += exhaleXToY
        sustainChange += sustainXToY
    }

    return breathingCycles.toTypedArray()
}

/**
 * Premium returns true without touching any counter. Otherwise the edit or add counter is checked;
 * a positive count calls its setter, shows a toast and returns true. Zero or less returns false
 * with no toast.
 */
fun canSaveEdit(context: Context, isItEdit: Boolean): Boolean {
    if (PrefUtil.getHavePremiumVersion(context))
        return true
    else {
        if (isItEdit) {
            if (PrefUtil.getRemainingEdits(context) > 0) {
                // The toast reads the count again after the setter, so it shows whatever value the
                // setter left.
                PrefUtil.setRemainingEdits(context)
                Toast.makeText(
                    context,
                    context.getString(
                        R.string.remaining_edits,
                        PrefUtil.getRemainingEdits(context)
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return true
            }

        } else {
            if (PrefUtil.getRemainingAdds(context) > 0) {
                PrefUtil.setRemainingAdds(context)
                Toast.makeText(
                    context,
                    context.getString(R.string.remaining_adds, PrefUtil.getRemainingAdds(context)),
                    Toast.LENGTH_SHORT
                ).show()
                return true
            }
        }
    }
    return false
}

// Reads the second byte as an unsigned 8-bit value
fun decode(characteristicValue: ByteArray): Int = characteristicValue[1].toInt() and 0xFF

/**
 * The UUID's most significant half holds i in bits 32–63, OR'd with a fixed constant; the least
 * significant half is fixed.
 */
fun convertFromInteger(i: Int): UUID {
    val MSB = 0x0000000000001000L
    val LSB = -0x7fffff7fa064cb05L
    // "and -0x1" leaves i unchanged; toLong sign-extends it, but shl 32 pushes those extra bits
    // out, so only i's 32 bits land. For example, i = 0x2A gives 0x0000002A00001000.
    val value = (i and -0x1).toLong()

    return UUID(MSB or (value shl 32), LSB)
}

/**
 * Numbers days Sunday = 1 through Saturday = 7, matching java.util.Calendar's DAY_OF_WEEK. Unknown
 * strings are skipped, duplicates and input order are kept, and null gives an empty list.
 */
fun daysOfWeekToIndexes(weekdays: List<String>?): List<Int> {
    val toReturn = mutableListOf<Int>()
    weekdays?.forEach {
        when (it) {
            DaysOfWeek.MONDAY.value -> toReturn.add(2)
            DaysOfWeek.TUESDAY.value -> toReturn.add(3)
            DaysOfWeek.WEDNESDAY.value -> toReturn.add(4)
            DaysOfWeek.THURSDAY.value -> toReturn.add(5)
            DaysOfWeek.FRIDAY.value -> toReturn.add(6)
            DaysOfWeek.SATURDAY.value -> toReturn.add(7)
            DaysOfWeek.SUNDAY.value -> toReturn.add(1)
        }
    }
    return toReturn
}

/**
 * Matches on the enum constant's name; null or any unknown type falls through to the wonka
 * fragment.
 */
fun getCorrectDestination(workoutType: String?) = when (workoutType) {
    WorkoutHistoryType.BREATHING.name -> R.id.breathingTrainingFragment
    WorkoutHistoryType.BREATHEHOLD.name -> R.id.breathHoldTrainingFragment
    WorkoutHistoryType.CO2.name -> R.id.CO2TrainingFragment
    WorkoutHistoryType.O2.name -> R.id.o2TrainingFragment
    WorkoutHistoryType.CUSTOM.name -> R.id.customTrainingFragment
    else -> R.id.wonkaTrainingFragment
}

/**
 * Keys must match the names each destination reads. Null ids are stored as null values, and
 * unknown types use the wonka keys.
 */
fun getCorrectBundle(workoutType: String?, workoutId: String?, breathingId: String?): Bundle {
    return when (workoutType) {
        WorkoutHistoryType.BREATHING.name -> bundleOf("breathingId" to workoutId)
        // Here breathingId goes under "breathId" and workoutId under "holdId", while the BREATHING
        // case puts workoutId under "breathingId".
        WorkoutHistoryType.BREATHEHOLD.name -> bundleOf("breathId" to breathingId, "holdId" to workoutId)
        WorkoutHistoryType.CO2.name -> bundleOf("co2Id" to workoutId, "breathId" to breathingId)
        WorkoutHistoryType.O2.name -> bundleOf("o2Id" to workoutId, "breathId" to breathingId)
        WorkoutHistoryType.CUSTOM.name -> bundleOf("customId" to workoutId, "breathId" to breathingId)
        else -> bundleOf("wonkaId" to workoutId, "breathingId" to breathingId)
    }
}

// Extension forms of the helpers above, for the callers that use them on a receiver (JVM names differ
// from the plain forms, which have the same JVM signatures).
@JvmName("millisToStringDateFormatOn")
fun Long.millisToStringDateFormat(): String = millisToStringDateFormat(this)
@JvmName("simpleFormatMillisToStringOn")
fun Long?.simpleFormatMillisToString(): String = simpleFormatMillisToString(this)
@JvmName("hideSystemUIOn")
fun FragmentActivity.hideSystemUI() = hideSystemUI(this)
@JvmName("breathingDrawableOn")
fun ImageView.breathingDrawable(aniColor: Int, context: Context) = breathingDrawable(this, aniColor, context)
/**
 * The receiver is nullable, so a null phase still redraws the circle but does not animate.
 */
@JvmName("breathingPhaseAssistOn")
fun BreathingPhase?.breathingPhaseAssist(context: Context, aniColor: Int, time: Long, breathCircle: ImageView) =
    breathingPhaseAssist(this, context, aniColor, time, breathCircle)
@JvmName("setSheetBehaviorOn")
fun BottomSheetBehavior<LinearLayout>.setSheetBehavior(binding: TrainingFragmentBinding) = setSheetBehavior(this, binding)
@JvmName("toggleFiltersOn")
fun BottomSheetBehavior<LinearLayout>.toggleFilters() = toggleFilters(this)
/**
 * A nullable container is passed through unchanged as the transition root.
 */
@JvmName("animateShowBackdropOn")
fun ViewGroup?.animateShowBackdrop(clPicker: MaterialCardView, ivMore: ImageView, context: Context) =
    animateShowBackdrop(this, clPicker, ivMore, context)
@JvmName("setMsNumberPickerOn")
fun NumberPicker.setMsNumberPicker(secPicker: NumberPicker) = setMsNumberPicker(this, secPicker)
@JvmName("setCyclesNumberPickerOn")
fun NumberPicker.setCyclesNumberPicker() = setCyclesNumberPicker(this)
@JvmName("setChangeNumberPickerOn")
fun NumberPicker.setChangeNumberPicker(sign: NumberPicker, secPicker: NumberPicker) = setChangeNumberPicker(this, sign, secPicker)
@JvmName("setCyclesNumberPickerWithMaxAndMinValueOn")
fun NumberPicker.setCyclesNumberPickerWithMaxAndMinValue(minValue: Int, maxValue: Int) =
    setCyclesNumberPickerWithMaxAndMinValue(this, minValue, maxValue)
@JvmName("makeRoundCornerOn")
fun ImageView.makeRoundCorner(color: Int) = makeRoundCorner(this, color)
/**
 * The receiver supplies the Context for loading the arrow drawables; the view to update is the
 * argument.
 */
@JvmName("updateIconOn")
fun Context.updateIcon(view: View, backdropShown: Boolean) = updateIcon(this, view, backdropShown)
/**
 * Goes through the same premium and counter checks, including the toast.
 */
@JvmName("canSaveEditOn")
fun Context.canSaveEdit(isItEdit: Boolean): Boolean = canSaveEdit(this, isItEdit)
/**
 * A null receiver list gives an empty result.
 */
@JvmName("daysOfWeekToIndexesOn")
fun List<String>?.daysOfWeekToIndexes(): List<Int> = daysOfWeekToIndexes(this)
