package com.tallaza.breathholdbe

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.tallaza.breathholdbe.database.HoldsDatabase
import com.tallaza.breathholdbe.handler.hrm.HrmCallbackMethodsSingleton
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.BreathingBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService
import com.tallaza.breathholdbe.service.HoldTimerBindService
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.ioThread
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs the app as a device would, under Robolectric: the host set-up a device gives for free
 * (bound services answering bindService, media info for the sound files) is made here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val controllers = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUpHost() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(300, 0) }
        bindable(BreathingAssistBindService::class.java) { it.onBind(Intent()) }
        bindable(BreathingBindService::class.java) { it.onBind(Intent()) }
        bindable(HoldCountdownBindService::class.java) { it.onBind(Intent()) }
        bindable(HoldTimerBindService::class.java) { it.onBind(Intent()) }
    }

    private fun <T : android.app.Service> bindable(type: Class<T>, binder: (T) -> IBinder?) {
        val service = Robolectric.buildService(type).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, type), ComponentName(app, type), binder(service))
    }

    /** The singletons outlive Robolectric's per-test application and database file. */
    @After
    fun tearDown() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // The app's io thread outlives the test: the first launch's seed finishes before the database
        // closes, or it would build a stale database for the next test.
        CountDownLatch(1).also { done -> ioThread { done.countDown() } }.await(60, TimeUnit.SECONDS)
        runOnIo { runCatching { HoldsDatabase.getInstance(app).close() } }
        for (type in listOf(HoldsDatabase::class.java, HoldsRepository::class.java)) {
            type.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
        // The monitor's LiveData go back to holding nothing.
        for (data in listOf(HrmCallbackMethodsSingleton.hrValue, HrmCallbackMethodsSingleton.deviceConnected)) {
            val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
            LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(data, notSet)
            LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(data, -1)
        }
    }

    /** Starts the app from its launcher activity; [onboarded] skips the first-launch onboarding. */
    fun launch(onboarded: Boolean = true): MainActivity {
        if (onboarded) PrefUtil.setFirstTimeLaunch(true, app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** The system ends the app in the background and rebuilds it from its saved state on return. */
    fun restore(): MainActivity {
        val state = Bundle().also { controllers.last().pause().stop().saveInstanceState(it) }
        return Robolectric.buildActivity(MainActivity::class.java).setup(state).also { controllers += it; idle() }.get()
    }

    fun nav(activity: MainActivity): NavController = activity.findNavController(R.id.nav_host_fragment)

    fun currentFragment(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Every fragment on screen, dialogs and sheets included, wherever they were shown from. */
    fun fragments(activity: MainActivity): List<Fragment> {
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    fun idleFor(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Moves the clock in 100 ms steps until [condition] holds, at most [maxMillis]; returns the time it took. */
    fun advanceUntil(what: String, maxMillis: Long = 10_000, condition: () -> Boolean): Long {
        var spent = 0L
        while (!condition()) {
            if (spent >= maxMillis) throw AssertionError("$what not within $maxMillis ms")
            idleFor(Duration.ofMillis(100))
            spent += 100
        }
        return spent
    }

    /** Lets Room's and the coroutines' background threads finish, then the main looper. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        repeat(1500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun <T> runOnIo(block: () -> T): T = Executors.newSingleThreadExecutor().let { pool ->
        try { pool.submit(block).get() } finally { pool.shutdown() }
    }

    fun db(): HoldsDatabase = HoldsDatabase.getInstance(app)

    /** The contextual (action mode) bar's item [id]. */
    fun actionModeItem(activity: MainActivity, id: Int): View {
        fun find(v: View): View? = when {
            v is ActionMenuItemView && v.itemData.itemId == id -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)!!
    }

    fun clickActionModeItem(activity: MainActivity, id: Int) {
        actionModeItem(activity, id).performClick()
        idle()
    }

    /** Taps a toolbar's navigation (drawer or back) button. */
    fun clickNavigation(bar: androidx.appcompat.widget.Toolbar) {
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { it is android.widget.ImageButton && it.drawable == bar.navigationIcon }.performClick()
        idle()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
