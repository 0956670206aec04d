package com.tallaza.breathholdbe.breathhold

import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.os.Looper
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.ui.elements.WorkoutMenuFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** What a user does on the workout screens; shared by the breath-hold and wonka tests. */

/**
 * Host set-up for the timed workout screens. Robolectric advances its clock by a whole frame (15 ms)
 * for every frame asked for, so a 10 ms timer that changes a text runs ahead of the looper forever;
 * frames of 1 ms and animators of no length (a test device's "animations off") keep time as a device.
 */
fun deviceTiming() {
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(1))
    ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
}

/** Robolectric's looping playback re-arms itself on every loop, more each time; the sounds play once here. */
@Implements(MediaPlayer::class)
class PlayOnceMediaPlayer : ShadowMediaPlayer() {
    @Implementation
    override fun setLooping(looping: Boolean) = super.setLooping(false)
}

/** A short hold-assist breathing (two cycles of 1 s in, 1 s out), as a user may make one. */
fun AppTest.shortAssist(): Breathing {
    val category = runOnIo { db().categoryDao.getAll() }.single { it.name == "Hold Assist" }
    val breathing = Breathing("Short Assist", 1, 2, 3, 4, 1000L, 0L, 1000L, 0L, 4000L, 2, category.id, category.name)
    runOnIo {
        db().breathingDao.insert(breathing)
        db().breathingCycleDao.insertAll(List(2) { BreathingCycle(1000L, 0L, 1000L, 0L, breathing.id) })
    }
    return breathing
}

/** Opens a workout pager from the history home through the workout menu ([item] is its entry). */
fun AppTest.openFromWorkoutMenu(activity: MainActivity, item: Int) {
    activity.findViewById<View>(R.id.efab_workouts).performClick()
    idle()
    currentFragment(activity).parentFragmentManager.fragments
        .filterIsInstance<WorkoutMenuFragment>().single()
        .requireView().findViewById<View>(item).performClick()
    idle()
}

/** The shown pager page of type [T] (a child of the current pager fragment). */
inline fun <reified T : Fragment> AppTest.page(activity: MainActivity): T =
    currentFragment(activity).childFragmentManager.fragments.filterIsInstance<T>().single()

fun AppTest.selectTab(activity: MainActivity, position: Int) {
    currentFragment(activity).requireView().findViewById<TabLayout>(R.id.tab_layout)
        .getTabAt(position)!!.select()
    idle()
}

fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

fun Fragment.text(id: Int): String = view<TextView>(id).text.toString()

fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Taps a workout on its list and waits until its run (the current screen) can start. */
fun AppTest.openRun(activity: MainActivity, list: RecyclerView, name: String): Fragment {
    rowWith(list, name).performClick()
    idle()
    val training = currentFragment(activity)
    val start = training.view<View>(R.id.mb_start)
    waitUntil("ready to start") { start.isEnabled && training.text(R.id.tv_title) == name }
    return training
}

/** The rows a list shows, each as the texts on it. */
fun AppTest.rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

fun AppTest.rowWith(list: RecyclerView, text: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

/** Turns a picker to [value] as a user's swipe does, so its change listener hears it. */
fun NumberPicker.turnTo(value: Int) {
    NumberPicker::class.java
        .getDeclaredMethod("setValueInternal", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, value, true)
}

fun AppTest.clickMenu(bar: Toolbar, item: Int) {
    bar.menu.performIdentifierAction(item, 0)
    idle()
}

/** The contextual action bar a list fragment opened for its selection. */
fun actionModeOf(fragment: Fragment): ActionMode? =
    fragment.javaClass.getDeclaredField("actionMode").apply { isAccessible = true }.get(fragment) as ActionMode?

fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
