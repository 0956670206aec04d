package com.tallaza.breathholdbe.tables

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService
import com.tallaza.breathholdbe.ui.elements.WorkoutMenuFragment
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.breathingAssistSounds
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * What the CO2 and O2 table tests share: reaching a pager from the home screen and acting on its views.
 * The training view models' clock (System.currentTimeMillis) follows Robolectric's, as the timers do.
 */
@Config(instrumentedPackages = ["com.tallaza.breathholdbe.ui.co2.viewmodels", "com.tallaza.breathholdbe.ui.o2.viewmodels"])
abstract class TablesTest : AppTest() {

    /**
     * Robolectric's looping MediaPlayer schedules two events each time it wraps around, so a short clip
     * looping for a few seconds floods the main looper. The table tests run their timers for seconds,
     * so their sounds get a clip longer than any test, and the services they bind are made afresh with it.
     */
    @Before
    fun longClips() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        bindServices()
    }

    /** Makes the bound services afresh, as a device does when they are next bound (after a settings change). */
    fun bindServices() {
        bindable(BreathingAssistBindService::class.java) { service ->
            soundsLoaded(service)
            service.onBind(Intent())
        }
        bindable(BreathingBindService::class.java) { it.onBind(Intent()) }
        bindable(HoldCountdownBindService::class.java) { it.onBind(Intent()) }
    }

    /** A device's SoundPool reports its loads; Robolectric's waits to be told (the assist track's four phase sounds). */
    private fun soundsLoaded(service: BreathingAssistBindService) {
        val track = field(service, "soundPlayer") ?: return
        val sounds = breathingAssistSounds[PrefUtil.getBreathingAssistSoundIndex(app)].resources
        listOf("inhaleSoundPool", "retainSoundPool", "exhaleSoundPool", "sustainSoundPool").forEachIndexed { i, pool ->
            shadowOf(field(track, pool) as SoundPool).notifyResourceLoaded(sounds[i], true)
        }
    }

    /**
     * While a run's timers are stepped, animation frames follow the clock as on a device: unpaused,
     * Robolectric plays an animator (the breathing circle) to its end at once and moves the clock with
     * it, past the timers being stepped through.
     */
    fun <T> framesOnTheClock(block: () -> T): T {
        ShadowChoreographer.setPaused(true)
        try { return block() } finally { ShadowChoreographer.setPaused(false) }
    }

    private fun <T : Service> bindable(type: Class<T>, binder: (T) -> IBinder?) {
        val service = Robolectric.buildService(type).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, type), ComponentName(app, type), binder(service))
    }

    /** History home → workout menu → the table item [menuId] (R.id.co2 or R.id.o2); returns the pager. */
    fun openPager(activity: MainActivity, menuId: Int): Fragment {
        activity.findViewById<View>(R.id.efab_workouts).performClick()
        idle()
        currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<WorkoutMenuFragment>().single()
            .requireView().findViewById<View>(menuId).performClick()
        idle()
        return currentFragment(activity)
    }

    /** Taps the pager's tab at [position] and returns the page fragment shown there. */
    fun tab(pager: Fragment, position: Int): Fragment {
        pager.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()
        idleFor(Duration.ofMillis(500))
        return pager.childFragmentManager.findFragmentByTag("f$position")!!
    }

    /** The bottom sheet of type [T] that [owner] has shown, if any. */
    inline fun <reified T : Fragment> sheet(owner: Fragment): T? =
        owner.parentFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** The page's list: the root of shared_rv_list_fragment. */
    fun list(page: Fragment): RecyclerView = page.requireView() as RecyclerView

    /** The list row whose name text is [name]. */
    fun row(list: RecyclerView, name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }

    fun names(list: RecyclerView): Set<String> = (0 until list.childCount)
        .map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }.toSet()

    /** A picker inside the included backdrop [backdrop] of a form. */
    fun picker(form: View, backdrop: Int, id: Int): NumberPicker = form.findViewById<View>(backdrop).findViewById(id)

    /** Turns a number picker as a finger would, so its change listener hears the step. */
    fun turn(picker: NumberPicker, value: Int) {
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
        idle()
    }

    /** Taps a toolbar or action-mode menu item as shown on screen. */
    fun clickMenu(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** A private field of [owner]; null for an unset lateinit. */
    fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** What a bound service's speech handler has said so far. */
    fun spoken(service: Any): List<String> =
        shadowOf(field(field(service, "ttsPlayer")!!, "textToSpeech") as TextToSpeech).spokenTextList

    /** The looping sound a bound service plays through its MediaSoundHandler. */
    fun player(service: Any): MediaPlayer = field(field(service, "soundPlayer")!!, "player") as MediaPlayer

    fun count(sql: String, vararg args: Any): Int = runOnIo {
        db().query(sql, args).use { it.moveToFirst(); it.getInt(0) }
    }
}
