/*
 * Robolectric tests of the app's start: the home screen, the first-launch seed and onboarding, the
 * drawer, the workout menu, rerunning a workout from a history row, and the month grouping of
 * history. Each test starts MainActivity through AppTest's launch and reads screen state through
 * nav, currentFragment and the views. Database checks run off the main thread through runOnIo, and
 * waitUntil lets the background seeding finish first.
 */
package com.tallaza.breathholdbe

import android.app.NotificationManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationView
import com.tallaza.breathholdbe.dialog.OnboardingFragment
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import com.tallaza.breathholdbe.ui.elements.WorkoutMenuFragment
import com.tallaza.breathholdbe.ui.history.HistoryFragment
import com.tallaza.breathholdbe.ui.history.HistoryViewModel
import com.tallaza.breathholdbe.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class AppStartTest : AppTest() {

    @Test
    fun launchShowsHistoryHomeWithChannelAndStaysUnpaid() {
        val activity = launch()
        // The start destination is the history screen, and the nav host's primary fragment is a
        // HistoryFragment.
        assertEquals(R.id.historyFragment, nav(activity).currentDestination!!.id)
        assertTrue(currentFragment(activity) is HistoryFragment)
        val manager = app.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.apnea_notification_channel_id)))
        // A fresh start has no premium flag, and the bottom bar shows the buy item.
        assertFalse(PrefUtil.getHavePremiumVersion(app))
        val bar = activity.findViewById<BottomAppBar>(R.id.bottom_app_bar)
        assertTrue(bar.menu.findItem(R.id.action_buy_premium).isVisible)
    }

    @Test
    fun firstLaunchSeedsDatabaseAndShowsOnboardingOnce() {
        // onboarded = false leaves the first-launch flag alone, so onboarding is shown.
        val first = launch(onboarded = false)
        // Polls until the message table holds the 27 rows the test expects; the other tables are
        // checked only after that.
        waitUntil("seed") { runOnIo { db().messageDao.getAllMessagesList().size } == 27 }
        runOnIo {
            assertEquals(6, db().categoryDao.getAll().size)
            // The breathing row count must equal the size of the util breathings list.
            assertEquals(com.tallaza.breathholdbe.util.breathings.size, db().breathingDao.getAllNames().size)
            assertEquals(3, db().breathHoldDao.getAllBreathHoldsList().size)
            assertEquals(1, db().wonkaDao.allWonkaList.size)
            assertTrue(db().o2Dao.getAllO2List().isNotEmpty())
            assertTrue(db().co2Dao.getAllCO2List().isNotEmpty())
            val hold = db().categoryDao.getAllHoldAssistBreathings()
            assertTrue(hold.breathingExercises.isNotEmpty())
        }
        val history = currentFragment(first)
        assertTrue(history.childFragmentManager.fragments.any { it is OnboardingFragment })
        // The first launch sets the first-time flag, so the second launch in the same test, also
        // with onboarded = false, shows no onboarding.
        assertTrue(PrefUtil.getFirstTimeLaunch(app))

        val second = launch(onboarded = false)
        assertFalse(currentFragment(second).childFragmentManager.fragments.any { it is OnboardingFragment })
    }

    @Test
    fun drawerMarksHistoryAndNavigates() {
        clickNavigation(launch().findViewById<BottomAppBar>(R.id.bottom_app_bar))
        // The drawer is opened, then the app is rebuilt from saved state. The rebuilt drawer must
        // still mark history as checked and still navigate.
        val activity = restore()
        val drawer = currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<BottomNavigationDrawerFragment>().single()
        val navigation = drawer.requireView().findViewById<NavigationView>(R.id.navigationView)
        assertTrue(navigation.menu.findItem(R.id.history).isChecked)
        navigation.menu.performIdentifierAction(R.id.settings, 0)
        idle()
        assertEquals(R.id.settingsFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun workoutMenuLeadsToAWorkoutPager() {
        val activity = launch()
        activity.findViewById<android.view.View>(R.id.efab_workouts).performClick()
        idle()
        val menu = currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<WorkoutMenuFragment>().single()
        menu.requireView().findViewById<android.view.View>(R.id.o2).performClick()
        idle()
        assertEquals(R.id.o2PagerFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun tappingAHistoryRowRerunsThatWorkout() {
        val activity = launch()
        waitUntil("seed") { runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.isNotEmpty() }
        val hold = runOnIo { db().breathHoldDao.getAllBreathHoldsList().first() }
        // The row refers to the first seeded hold through hold.id and hold.breathingId.
        val row = History(hold.name, 60000, 20000, 60000, 60000, 90000,
            WorkoutHistoryType.BREATHEHOLD.name, hold.id, hold.breathingId)
        runOnIo { db().historyDao.insert(row) }
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)
        // For one inserted row, the test expects two laid-out items and clicks the second child.
        waitUntil("history row") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        list.getChildAt(1).performClick()
        idle()
        val destination = nav(activity).currentBackStackEntry!!
        // The click must open the hold's training screen with holdId in its arguments.
        assertEquals(R.id.breathHoldTrainingFragment, destination.destination.id)
        assertEquals(hold.id, destination.arguments!!.getString("holdId"))
    }

    @Test
    fun historyIsGroupedByMonth() {
        fun at(month: Int) = History("h$month", 1, 1, 1, 1, 1, WorkoutHistoryType.O2.name, "w", "b",
            dateCreated = Calendar.getInstance().apply { set(2024, month, 10) }.time)
        val viewModel = HistoryViewModel(com.tallaza.breathholdbe.repository.HoldsRepository.getRepository(app))
        viewModel.createDataMap(listOf(at(Calendar.MARCH), at(Calendar.JANUARY), at(Calendar.MARCH)))
        val map = viewModel.dataMap.value!!
        // The expected keys put March before January, with both March rows under one key.
        assertEquals(listOf("March 2024", "January 2024"), map.keys.toList())
        assertEquals(listOf("h2", "h2"), map.getValue("March 2024").map { it.name })
    }
}
