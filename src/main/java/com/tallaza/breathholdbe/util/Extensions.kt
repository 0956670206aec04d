/*
 * Helpers for fragments, views and notifications: closing rebuilt dialogs, checking names, showing
 * or hiding the soft keyboard, setting a rating drawable, and posting a reminder. sendNotification
 * picks where a tap leads, either MainActivity or a navigation deep link, then builds, posts and
 * returns the notification.
 */
package com.tallaza.breathholdbe.util

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDeepLinkBuilder

import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R

/**
 * Closes a sheet or dialog that the system rebuilt from saved state after ending the app: what its
 * constructor gave it is gone then, so it builds no dialog and leaves the screen below. Call it
 * from onCreate.
 */
fun DialogFragment.closeIfRebuilt(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
        showsDialog = false
        dismiss()
    }
}

/**
 * True when [name], trimmed, equals one of these names, trimmed, unless it is [ownName], the name
 * of the workout being edited (null when creating).
 */
fun List<String>.isTaken(name: String, ownName: String?): Boolean =
    any { it.trim() == name.trim() } && name.trim() != ownName?.trim()

fun Context.hideKeyboard(view: View) {
    // The safe cast turns a missing service into a silent no-op; a detached view has no window
    // token, so nothing gets hidden.
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // toggleSoftInput flips the current state, so calling this while the keyboard is open can
    // close it.
    inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
}

fun ImageView.setQualityImage(quality: Int) {
    // Uses the same 0..5 mapping as the holdQualityImage adapter, but on a raw Int; any other
    // value clears the image.
    setImageDrawable(when(quality) {
        0 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_0)
        1 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_1)
        2 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_2)
        3 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_3)
        4 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_4)
        5 -> ContextCompat.getDrawable(context, R.drawable.ic_rating_5)
        else -> null
    })
}

/**
 * With one request code and FLAG_CANCEL_CURRENT, each plain notification replaces the prior
 * PendingIntent.
 */
private const val REQUEST_CODE = 0
private const val FLAGS = 0

fun NotificationManager.sendNotification(context: Context,
                                         messageBody: String,
                                         title: String?,
                                         workoutId: String?,
                                         breathingId: String?,
                                         workoutType: String?): Notification {

    val contentPendingIntent = when(workoutId) {
        null -> {
            val intent = Intent(
                    context,
                    MainActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            PendingIntent.getActivity(
                    context,
                    REQUEST_CODE,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
            )
        }
        else -> {
            // Destination and arguments both follow workoutType; the deep link opens that screen
            // with a synthetic back stack built from main_navigation.
            val destination = getCorrectDestination(workoutType)
            val bundle = getCorrectBundle(workoutType, workoutId, breathingId)
            NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.main_navigation)
                    .setDestination(destination)
                    .setArguments(bundle)
                    .createPendingIntent()
        }
    }

    // The channel id comes from a string resource; on API 26 and up that channel must already
    // exist, or nothing is shown.
    val builder = NotificationCompat.Builder(
            context,
            context.getString(R.string.apnea_notification_channel_id)
    )
            .setSmallIcon(R.drawable.ic_self_improvement_24)
            .setContentTitle(title ?: "Just Breathe")
            .setStyle(NotificationCompat.BigTextStyle()
                    .bigText(messageBody)
            )
            .setContentText(messageBody)
            .setContentIntent(contentPendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setDefaults(NotificationCompat.DEFAULT_SOUND)

    val notification = builder.build()

    // The fixed id 0 means each new notification replaces the one already shown.
    notify(0, notification)
    return notification
}
