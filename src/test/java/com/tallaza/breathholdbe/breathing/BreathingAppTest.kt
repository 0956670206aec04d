package com.tallaza.breathholdbe.breathing

import android.app.Dialog
import android.content.DialogInterface
import android.media.SoundPool
import android.os.Looper
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.ui.elements.WorkoutMenuFragment
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.breathingAssistSounds
import com.tallaza.breathholdbe.util.breathings
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What a user does on the breathing screens, in the words of the screens. */
abstract class BreathingAppTest : AppTest() {

    /**
     * Lets time pass on the main looper (layout passes, timers, animations), in steps: one long step
     * would run a chain of timers (each set from the one before) only one link on.
     */
    fun pass(millis: Long, step: Long = 10) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(step, left)))
            left -= step
        }
    }

    /** As waitUntil, letting time pass too (timers, frames); then lets the screen settle. */
    fun waitFor(what: String, condition: () -> Boolean) {
        waitUntil(what) {
            pass(20)
            condition()
        }
        pass(50)
    }

    /** History home → workout menu → "breathing exercises"; [prepare] runs once the data is seeded. */
    fun openBreathings(prepare: () -> Unit = {}): MainActivity {
        val activity = launch()
        waitUntil("seed") { runOnIo { db().breathingDao.getAllNames().size } == breathings.size }
        runOnIo(prepare)
        goToBreathings(activity)
        return activity
    }

    fun goToBreathings(activity: MainActivity) {
        activity.findViewById<View>(R.id.efab_workouts).performClick()
        idle()
        currentFragment(activity).parentFragmentManager.fragments.filterIsInstance<WorkoutMenuFragment>()
            .single().requireView().findViewById<View>(R.id.breathing_exercises).performClick()
        pass(50)
        assertEquals(R.id.breathingPagerFragment, nav(activity).currentDestination!!.id)
    }

    fun <T : View> view(fragment: Fragment, id: Int): T = fragment.requireView().findViewById(id)

    fun toolbar(fragment: Fragment): Toolbar = view(fragment, R.id.top_material_toolbar)

    fun menuItem(fragment: Fragment, id: Int) {
        toolbar(fragment).menu.performIdentifierAction(id, 0)
        pass(50)
    }

    fun select(spinner: Spinner, label: String) {
        waitUntil("choices") { (spinner.adapter?.count ?: 0) > 0 }
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == label }
        spinner.setSelection(position)
        pass(50)
    }

    /** Waits for a list row showing [text] in its view [id] and returns it. */
    fun row(list: RecyclerView, text: String, id: Int = R.id.tv_name): View {
        var found: View? = null
        waitUntil("row $text") {
            pass(20)
            found = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(id)?.text?.toString()?.startsWith(text) == true }
            found != null
        }
        return found!!
    }

    fun names(list: RecyclerView, id: Int = R.id.tv_name): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** The contextual bar a long press opened on [fragment], and a tap on its item [id]. */
    fun actionMode(fragment: Fragment): ActionMode? =
        fragment.javaClass.getDeclaredField("actionMode").apply { isAccessible = true }.get(fragment) as ActionMode?

    fun tapAction(fragment: Fragment, id: Int) {
        actionMode(fragment)!!.menu.performIdentifierAction(id, 0)
        pass(50)
    }

    /** The user turns a number wheel to [value]; the wheel reports the change as a scroll does. */
    fun turn(picker: NumberPicker, value: Int) {
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun dialogShowing(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    fun dialogMessage(): String = dialog().findViewById<TextView>(android.R.id.message).text.toString()

    fun press(which: Int) {
        ((dialog() as AlertDialog).getButton(which) as Button).performClick()
        pass(50)
    }

    fun pressOk() = press(DialogInterface.BUTTON_POSITIVE)

    /**
     * Waits for a snackbar with [text], then lets it time out as a user reading it would: a snackbar
     * queued behind another is only weakly held, and one collected meanwhile never shows.
     */
    fun snackbar(activity: MainActivity, text: String) {
        waitUntil("snackbar $text") {
            pass(50)
            text in snackbarTexts(activity)
        }
        pass(4000, step = 100)
    }

    fun snackbarTexts(activity: MainActivity): List<String> {
        fun walk(v: View): List<String> = when {
            v.id == com.google.android.material.R.id.snackbar_text -> listOf((v as TextView).text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    /** On a device the assist tracks finish loading a moment after the service starts. */
    fun assistSoundsLoaded(service: BreathingAssistBindService) {
        val player = BreathingAssistBindService::class.java.getDeclaredField("soundPlayer")
            .apply { isAccessible = true }.get(service)
        val pool = player.javaClass.getDeclaredField("inhaleSoundPool").apply { isAccessible = true }.get(player)
        val track = breathingAssistSounds[PrefUtil.getBreathingAssistSoundIndex(app)].resources[0]
        shadowOf(pool as SoundPool).notifyResourceLoaded(track, true)
        idle()
    }
}
