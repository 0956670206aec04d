/*
 * Robolectric tests for best-time attempts. They cover listing past attempts per breath type,
 * editing and deleting them, the preparation sheet, timed and assisted attempts, and the CO2 and
 * O2 tables that a new best recalculates. Each test seeds rows directly through the DAOs inside
 * runOnIo, reaches the screens through the drawer, and checks both the views and the stored rows.
 * saveAttempt writes a TableBestTimeHistory and a BESTTIME History that share one id, and the
 * delete test relies on that pairing. LoadedSoundPool shadows the sound pool for every test in the
 * class.
 */
package com.tallaza.breathholdbe.besttime

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.custom.LoadedSoundPool
import com.tallaza.breathholdbe.custom.framesOnTheClock
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.ui.besttime.BestTimePreparationBottomFragment
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar
import java.util.Date

@Config(shadows = [LoadedSoundPool::class])
class BestTimeTest : AppTest() {

    // region helpers

    /** From the history home: drawer, "best times". */
    private fun openBestTimes(): MainActivity {
        val activity = launch()
        // The category table having rows shows that seeding has finished, and only then is the
        // drawer used.
        waitUntil("seed") { runOnIo { db().categoryDao.getAll() }.isNotEmpty() }
        clickNavigation(activity.findViewById<BottomAppBar>(R.id.bottom_app_bar))
        // single() requires exactly one drawer sheet to be attached.
        currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<BottomNavigationDrawerFragment>().single()
            .requireView().findViewById<NavigationView>(R.id.navigationView)
            .menu.performIdentifierAction(R.id.best_time, 0)
        idle()
        assertEquals(R.id.bestTimePagerFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    private fun page(activity: MainActivity, tab: Int): RecyclerView {
        val pager = currentFragment(activity)
        pager.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
        idleFor(Duration.ofMillis(1000))
        // ViewPager2's FragmentStateAdapter tags each page as "f" plus its item id, which by
        // default is the position, so "f0" is Inhale and "f1" is Exhale. The 1000 ms idle gives
        // the pager time to create the page after the tab is selected.
        return pager.childFragmentManager.findFragmentByTag("f$tab")!!.requireView() as RecyclerView
    }

    /**
     * Returns one list of texts per visible row. Header rows yield one text and attempt rows yield
     * several, which later filters use to tell them apart.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    private fun pick(picker: NumberPicker, value: Int) {
        // Setting the value through reflection with true asks the picker to notify its change
        // listener, the same way a user scroll would.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
        idle()
    }

    /**
     * The time is fixed at noon on the given day, and month takes Calendar's zero-based constants.
     * Seconds and milliseconds keep the values from getInstance.
     */
    private fun date(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { set(year, month, day, 12, 0) }.time

    /** An attempt as the app stores it: a best-time row and a BESTTIME history row with one id. */
    private fun saveAttempt(type: String, hold: Long, at: Date): TableBestTimeHistory {
        // The fourth argument is the hold plus 60000 ms, and the History row below receives the
        // same value.
        val attempt = TableBestTimeHistory(hold, 0, type, hold + 60000, dateCreated = at)
        runOnIo {
            db().tableBestTimeHistoryDao.insert(attempt)
            // The History name is the hold formatted by millisToStringDateFormat. Its two "-1" ids
            // mark the absence of a workout or breathing.
            db().historyDao.insert(History(millisToStringDateFormat(hold), hold, 0, 0, 0, hold + 60000,
                WorkoutHistoryType.BESTTIME.name, "-1", "-1", dateCreated = at, id = attempt.id))
        }
        return attempt
    }

    private fun bestTimes() = runOnIo { db().tableBestTimeHistoryDao.getAllBestTimes() }
    /**
     * Both table readers load every row and then filter by type in memory.
     */
    private fun co2Tables(type: String) = runOnIo { db().co2Dao.getAllCO2List() }.filter { it.type == type }
    private fun o2Tables(type: String) = runOnIo { db().o2Dao.getAllO2List() }.filter { it.type == type }

    // endregion

    @Test
    fun pastAttemptsOnInhaleAndExhaleWithTheBestFirstThenByMonth() {
        saveAttempt("Inhale", 60000, date(2024, Calendar.JANUARY, 5))
        val best = saveAttempt("Inhale", 95000, date(2024, Calendar.MARCH, 20))
        saveAttempt("Inhale", 70000, date(2024, Calendar.MARCH, 2))
        saveAttempt("Exhale", 40000, date(2024, Calendar.FEBRUARY, 9))
        val activity = openBestTimes()

        val inhale = page(activity, 0)
        // The expected seven rows are the Best Time header and the 95000 ms attempt, the March
        // 2024 header with the 95000 and 70000 attempts, and the January 2024 header with the
        // 60000 attempt.
        waitUntil("inhale rows") { inhale.childCount == 7 }
        val rows = rowTexts(inhale)
        assertEquals(listOf("Best Time", "March 2024", "January 2024"), rows.filter { it.size == 1 }.map { it.single() })
        // From each attempt row this takes the first mm:ss text. For example, 95000 ms shows as
        // 01:35 twice, once as the best and once under March.
        assertEquals(listOf("01:35", "01:35", "01:10", "01:00"),
            rows.filter { it.size > 1 }.map { row -> row.first { it.matches(Regex("\\d\\d:\\d\\d")) } })

        val exhale = page(activity, 1)
        // The Exhale page is awaited by its 40000 ms attempt, shown as 00:40, rather than by a row
        // count.
        waitUntil("exhale rows") { rowTexts(exhale).flatten().contains("00:40") }
        assertEquals(listOf("Best Time", "February 2024"), rowTexts(exhale).filter { it.size == 1 }.map { it.single() })

        val again = page(activity, 0)
        waitUntil("inhale again") { again.childCount == 7 }
        // Row 1 is the attempt under Best Time, so tapping it opens the details of the 95000 ms
        // attempt.
        again.getChildAt(1).performClick()
        idle()
        assertEquals(R.id.bestTimeDetailsFragment, nav(activity).currentDestination!!.id)
        val details = currentFragment(activity).requireView()
        assertEquals(best.id, currentFragment(activity).requireArguments().getParcelable<TableBestTimeHistory>("history")!!.id)
        // The note's surrounding spaces must be trimmed on save, as the check after returning to
        // the pager shows.
        details.findViewById<EditText>(R.id.et_note).setText(" calm and long ")
        details.findViewById<Toolbar>(R.id.top_material_toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        waitUntil("back on pager") { nav(activity).currentDestination!!.id == R.id.bestTimePagerFragment }
        assertEquals("calm and long", runOnIo { db().tableBestTimeHistoryDao.findById(best.id) }.note)
    }

    @Test
    fun deleteSeveralAttempts() {
        val keep = saveAttempt("Inhale", 60000, date(2024, Calendar.JANUARY, 5))
        val first = saveAttempt("Inhale", 95000, date(2024, Calendar.MARCH, 20))
        val second = saveAttempt("Inhale", 70000, date(2024, Calendar.MARCH, 2))
        val activity = openBestTimes()
        val list = page(activity, 0)
        waitUntil("rows") { list.childCount == 7 }

        // The long click on row 3 (95000 ms, March) starts selection, and the click on row 4
        // (70000 ms) adds to it.
        list.getChildAt(3).performLongClick()
        idle()
        list.getChildAt(4).performClick()
        idle()
        clickActionModeItem(activity, R.id.action_delete)

        // Deleting must remove both the best-time rows and their BESTTIME history rows with the
        // same ids.
        waitUntil("deleted") { bestTimes().size == 1 }
        assertEquals(keep.id, bestTimes().single().id)
        val left = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.BESTTIME.name) }
        assertEquals(listOf(keep.id), left.map { it.id })
        assertFalse(listOf(first.id, second.id).any { id -> left.any { it.id == id } })
        // After the delete, four rows remain: Best Time, the 60000 attempt, the January 2024
        // header and the 60000 attempt again.
        waitUntil("list refreshed") { list.childCount == 4 }
    }

    @Test
    fun preparationSheetComesBackWhenTheAppIsRebuiltAndStillStartsTheAttempt() {
        val activity = openBestTimes()
        currentFragment(activity).requireView().findViewById<View>(R.id.fab_add).performClick()
        idle()
        val restored = restore()
        // The preparation sheet must exist exactly once in the activity that restore returns, and
        // its controls must still lead to the attempt.
        val sheet = fragments(restored).filterIsInstance<BestTimePreparationBottomFragment>().single().requireView()
        pick(sheet.findViewById(R.id.picker_seconds), 3)
        sheet.findViewById<View>(R.id.mb_ready).performClick()
        idle()
        assertEquals(R.id.bestTimeAttemptFragment, nav(restored).currentDestination!!.id)
    }

    @Test
    fun timedAttemptMatchingTheBestIsANewBestRecalculatesTablesAndIsRated() {
        saveAttempt("Inhale", 2000, date(2024, Calendar.JANUARY, 5))
        val activity = openBestTimes()
        // Four rows are expected: one header and one attempt under Best Time, then one month
        // header and one attempt.
        waitUntil("rows") { page(activity, 0).childCount == 4 }

        currentFragment(activity).requireView().findViewById<View>(R.id.fab_add).performClick()
        idle()
        val sheet = fragments(activity).filterIsInstance<BestTimePreparationBottomFragment>().single().requireView()
        pick(sheet.findViewById(R.id.picker_seconds), 3)
        sheet.findViewById<View>(R.id.mb_ready).performClick()
        idle()
        assertEquals(R.id.bestTimeAttemptFragment, nav(activity).currentDestination!!.id)
        val args = nav(activity).currentBackStackEntry!!.arguments!!
        // Picking 3 seconds arrives as 3000 ms in "time". The seeded 2000 ms best arrives as
        // "bestTime", and "-1" marks that no assist breathing was chosen.
        assertEquals(3000L, args.getLong("time"))
        assertEquals(2000L, args.getLong("bestTime"))
        assertEquals("-1", args.getString("breathingId"))

        val view = currentFragment(activity).requireView()
        assertEquals(activity.getString(R.string.title_attempt_type, "Inhale"), view.findViewById<TextView>(R.id.tv_title).text.toString())
        waitUntil("ready") { view.findViewById<View>(R.id.mb_start).isEnabled }
        view.findViewById<View>(R.id.mb_start).performClick()
        val contraction = view.findViewById<View>(R.id.contraction_button)
        // Two seconds into the three-second preparation the contraction button is still disabled.
        // It must become enabled within a further 1500 ms.
        idleFor(Duration.ofMillis(2000))
        assertFalse(contraction.isEnabled)
        advanceUntil("hold", 1500) { contraction.isEnabled }
        // The hold is an open stopwatch that ticks each real second.
        waitUntil("one second held") { idleFor(Duration.ofMillis(10)); view.findViewById<TextView>(R.id.tv_time).text.toString() == "00:01" }
        // The contraction tap at 00:01 is stored later as contractionStartedInMillis 1000, and the
        // button disables after one tap.
        contraction.performClick()
        assertFalse(contraction.isEnabled)
        waitUntil("two seconds held") { view.findViewById<TextView>(R.id.tv_time).text.toString() == "00:02" }
        // Tapping the breath container at 00:02 ends the hold. Because 2000 equals the stored
        // best, the result counts as a new best.
        view.findViewById<View>(R.id.ll_breath_container).performClick()
        waitUntil("result") { nav(activity).currentDestination!!.id == R.id.doneFragment }

        val done = currentFragment(activity).requireView()
        assertEquals(activity.getString(R.string.new_best_time), done.findViewById<TextView>(R.id.tv_congrats).text.toString())
        assertEquals("00:02", done.findViewById<TextView>(R.id.tv_time_bt).text.toString())
        assertEquals("00:02", done.findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals(activity.getString(R.string.recalculate_tables, "Inhale"),
            done.findViewById<TextView>(R.id.tv_time_recalculation).text.toString())
        // maxByOrNull on dateCreated picks the attempt just made over the seeded January one.
        val attempt = bestTimes().maxByOrNull { it.dateCreated }!!
        assertEquals(2000L, attempt.totalHoldTime)
        assertEquals("Inhale", attempt.recordType)
        assertEquals(1000L, attempt.contractionStartedInMillis)
        val history = runOnIo { db().historyDao.findById(attempt.id) }
        assertEquals(WorkoutHistoryType.BESTTIME.name, history.historyType)
        assertEquals(2000L, history.totalHoldTime)
        waitUntil("tables") { co2Tables("Inhale").size == 3 && o2Tables("Inhale").size == 3 }
        // With a 2000 ms best, the Easy Inhale CO2 table holds 700 ms, which is 35% of 2000. The
        // repository test at the end shows the same 35% of 100000.
        assertEquals(700L, co2Tables("Inhale").single { it.name == "CO2 Easy Inhale" }.hold)

        // Quality image three is stored as quality 3, and the note "easy " is stored trimmed to
        // "easy".
        done.findViewById<View>(R.id.quality_three_image).performClick()
        done.findViewById<EditText>(R.id.et_note).setText("easy ")
        done.findViewById<View>(R.id.bn_done).performClick()
        waitUntil("home") { nav(activity).currentDestination!!.id == R.id.historyFragment }
        val rated = runOnIo { db().tableBestTimeHistoryDao.findById(attempt.id) }
        assertEquals(3, rated.quality)
        assertEquals("easy", rated.note)
    }

    @Test
    fun assistedAttemptOnExhaleBreathesTheTableAssistThenHolds() {
        val activity = openBestTimes()
        // A short breathing of the user's own in the "Table Assist" category: 2 x (1 s, 0.5 s, 1 s).
        val category = runOnIo { db().categoryDao.getAllTableAssistBreathings().category }
        // The spinner label shows this breathing as 00:05, which matches 2 × (1000 + 500 + 1000)
        // ms.
        val assist = Breathing("Quick prep", 0, 0, 0, 0, 1000, 500, 1000, 0, 5000, 2, category.id, category.name)
        runOnIo {
            db().breathingDao.insert(assist)
            db().breathingCycleDao.insertAll(List(2) { BreathingCycle(1000, 500, 1000, 0, assist.id) })
        }
        // Opening page 1 first makes the new attempt an Exhale one, as the "type" argument
        // confirms.
        page(activity, 1)
        currentFragment(activity).requireView().findViewById<View>(R.id.fab_add).performClick()
        idle()
        val sheet = fragments(activity).filterIsInstance<BestTimePreparationBottomFragment>().single().requireView()
        sheet.findViewById<SwitchCompat>(R.id.sm_time_assist).isChecked = true
        val spinner = sheet.findViewById<Spinner>(R.id.sp_breath_assist)
        val label = "Quick prep / 00:05"
        // The assist list fills in asynchronously, so the wait lasts until the exact label is
        // present before it is selected.
        waitUntil("assists") { spinner.adapter != null && (0 until spinner.adapter.count).any { spinner.adapter.getItem(it) == label } }
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == label })
        idle()
        sheet.findViewById<View>(R.id.mb_ready).performClick()
        idle()
        val args = nav(activity).currentBackStackEntry!!.arguments!!
        assertEquals(assist.id, args.getString("breathingId"))
        assertEquals("Exhale", args.getString("type"))

        val view = currentFragment(activity).requireView()
        waitUntil("ready") { view.findViewById<View>(R.id.mb_start).isEnabled }
        val contraction = view.findViewById<View>(R.id.contraction_button)
        framesOnTheClock {
            view.findViewById<View>(R.id.mb_start).performClick()
            // The value advanceUntil returns must be at least the assist's total time, which shows
            // the hold began only after the whole breathing had run.
            val breathing = advanceUntil("hold after the assist", assist.totalTime + 5000) { contraction.isEnabled }
            assertTrue(breathing >= assist.totalTime)
        }
        waitUntil("one second held") { view.findViewById<TextView>(R.id.tv_time).text.toString() == "00:01" }
        view.findViewById<View>(R.id.ll_breath_container).performClick()
        waitUntil("result") { nav(activity).currentDestination!!.id == R.id.doneFragment }
        // Only this attempt is stored: an Exhale hold of 1000 ms, ended at 00:01.
        assertEquals(listOf("Exhale" to 1000L), bestTimes().map { it.recordType to it.totalHoldTime })
    }

    @Test
    fun aShorterHoldIsNoNewBestAndLeavesTheTables() {
        saveAttempt("Inhale", 5000, date(2024, Calendar.JANUARY, 5))
        val activity = openBestTimes()
        waitUntil("rows") { page(activity, 0).childCount == 4 }
        currentFragment(activity).requireView().findViewById<View>(R.id.fab_add).performClick()
        idle()
        val sheet = fragments(activity).filterIsInstance<BestTimePreparationBottomFragment>().single().requireView()
        // No seconds are picked, so the sheet's default preparation is used.
        sheet.findViewById<View>(R.id.mb_ready).performClick()
        idle()
        val view = currentFragment(activity).requireView()
        waitUntil("ready") { view.findViewById<View>(R.id.mb_start).isEnabled }
        view.findViewById<View>(R.id.mb_start).performClick()
        advanceUntil("hold", 1000) { view.findViewById<View>(R.id.contraction_button).isEnabled }
        waitUntil("one second held") { view.findViewById<TextView>(R.id.tv_time).text.toString() == "00:01" }
        view.findViewById<View>(R.id.ll_breath_container).performClick()
        waitUntil("result") { nav(activity).currentDestination!!.id == R.id.doneFragment }

        val done = currentFragment(activity).requireView()
        // A 1000 ms hold under the 5000 ms best gives "well done", shows the old best as 00:05 and
        // leaves the recalculation text empty.
        assertEquals(activity.getString(R.string.well_done), done.findViewById<TextView>(R.id.tv_congrats).text.toString())
        assertEquals(activity.getString(R.string.your_best_time_is), done.findViewById<TextView>(R.id.tv_time_bt_text).text.toString())
        assertEquals("00:05", done.findViewById<TextView>(R.id.tv_time_bt).text.toString())
        assertEquals("", done.findViewById<TextView>(R.id.tv_time_recalculation).text.toString())
        waitUntil("saved") { bestTimes().size == 2 }
        // The attempt is saved next to the seeded one, and no Inhale tables are created.
        assertTrue(co2Tables("Inhale").isEmpty() && o2Tables("Inhale").isEmpty())
    }

    @Test
    fun onlyAHoldAtLeastTheBestIsNewAndOnlyItRecalculatesThatTypesTables() {
        // This test calls the repository directly, and launch is used only so that seeding runs.
        val repository = com.tallaza.breathholdbe.repository.HoldsRepository.getRepository(app)
        launch()
        waitUntil("seed") { runOnIo { db().co2Dao.getAllCO2List() }.isNotEmpty() }
        // The Example tables' ids are kept to check that recalculation never touches them.
        val examples = co2Tables("Example").map { it.id }.sorted()
        // runBlocking waits for the suspending recalculation before the tables are read. From
        // 100000 ms it creates CO2 holds of 35000, 50000 and 60000 (35%, 50% and 60%) and three O2
        // holds of 40000 (40%).
        kotlinx.coroutines.runBlocking { repository.recalculateTables(100000, "Exhale") }
        val first = co2Tables("Exhale").map { it.id }
        assertEquals(3, first.size)
        assertEquals(listOf(35000L, 50000L, 60000L), co2Tables("Exhale").map { it.hold }.sorted())
        assertEquals(listOf(40000L, 40000L, 40000L), o2Tables("Exhale").map { it.hold })
        val table = runOnIo { db().co2Dao.findByIdWithCycles(first[0]) }
        // A CO2 history row points at one of the first tables, so that its link can be checked
        // after that table is replaced.
        val done = History("t", 1, 1, 1, 1, 1, WorkoutHistoryType.CO2.name, table.co2.id, "-1")
        runOnIo { db().historyDao.insert(done) }

        kotlinx.coroutines.runBlocking { repository.recalculateTables(120000, "Exhale") }
        // From 120000 ms the same percentages give 42000, 60000 and 72000. The three tables get
        // new ids.
        assertEquals(listOf(42000L, 60000L, 72000L), co2Tables("Exhale").map { it.hold }.sorted())
        assertTrue(co2Tables("Exhale").none { it.id in first })
        // The history row of a replaced table has its workoutId reset to "-1".
        assertEquals("-1", runOnIo { db().historyDao.findById(done.id) }.workoutId)
        assertEquals(examples, co2Tables("Example").map { it.id }.sorted())
        // Recalculating Exhale leaves the Example tables unchanged and creates no Inhale tables.
        assertTrue(co2Tables("Inhale").isEmpty())
    }
}
