/*
 * Robolectric UI tests that drive the custom-table feature as a user would and then check both the
 * screen and the stored rows. The helpers at the top do two jobs. openCustomPager, pageList,
 * rowWith, editTheOnlyTable and fillEditor walk the navigation and fill the editor. saveCustom,
 * saveTwoRuns, tableAssist and shortAssist write tables, runs and breathings straight through the
 * DAOs, so each test starts from known data without going through the editor. Time only moves when
 * a test idles or advances the main looper; framesOnTheClock also stops animation frames from
 * moving it. Every path first waits for the seeded categories before it touches custom data.
 */
package com.tallaza.breathholdbe.custom

import android.content.Context
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.dialog.CancelConfirmationDialog
import com.tallaza.breathholdbe.dialog.CustomEditItemDialog
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.relations.CustomCycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.BreathingAndCycles
import com.tallaza.breathholdbe.domain.workout.Custom
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.handler.hrm.HrmCallbackMethodsSingleton
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.custom.CustomAddEditPreviewBottomDialogFragment
import com.tallaza.breathholdbe.ui.custom.CustomCyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.custom.CustomDetailsFragment
import com.tallaza.breathholdbe.ui.custom.CustomDoneFragment
import com.tallaza.breathholdbe.ui.custom.CustomRecordsBottomDialogFragment
import com.tallaza.breathholdbe.ui.custom.CustomTrainingFragment
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel
import com.tallaza.breathholdbe.ui.elements.WorkoutMenuFragment
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.millisToStringDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSoundPool
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** A device's SoundPool reports each sound loaded a moment after load(); the assist service waits for it. */
@Implements(SoundPool::class)
class LoadedSoundPool : ShadowSoundPool() {
    /**
     * The shadow's own load result, the sound id, is returned unchanged; only a completion notice
     * is added.
     */
    @Implementation
    override fun load(context: Context, resId: Int, priority: Int): Int =
        super.load(context, resId, priority).also {
            // Posting the notice, rather than calling it inline, delivers it on a later
            // main-looper turn after load has returned its id, so it arrives only when the test
            // idles the looper.
            Handler(Looper.getMainLooper()).post { notifyResourceLoaded(resId, true) }
        }
}

/**
 * Robolectric moves the clock one frame on each frame request, so a running animation (the assist's
 * breathing circle) would let time run on by itself while the looper idles; in [block] frames come
 * only as the test moves the clock.
 */
fun framesOnTheClock(block: () -> Unit) {
    // With the shadow choreographer paused, frame callbacks run only when the test moves the
    // clock. The finally block restores the unpaused state even when an assertion inside block
    // throws, so a failure does not leave frames paused.
    ShadowChoreographer.setPaused(true)
    try { block() } finally { ShadowChoreographer.setPaused(false) }
}

/**
 * The LoadedSoundPool shadow applies to every test here; runATableThenRateAndAnnotateIt adds
 * instrumentedPackages on top of it.
 */
@Config(shadows = [LoadedSoundPool::class])
class CustomTablesTest : AppTest() {

    // region helpers

    /** From the history home: workout menu, "custom". */
    private fun openCustomPager(): MainActivity {
        val activity = launch()
        // Nothing custom is opened until at least one category exists, since the pager and the
        // assist lookups read seeded data.
        waitUntil("seed") { runOnIo { db().categoryDao.getAll() }.isNotEmpty() }
        activity.findViewById<View>(R.id.efab_workouts).performClick()
        idle()
        // The workout menu is a sibling of the current fragment, so it is looked up in the parent
        // fragment manager; single() fails the test if the menu is missing or shown twice.
        currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<WorkoutMenuFragment>().single()
            .requireView().findViewById<View>(R.id.custom).performClick()
        idle()
        assertEquals(R.id.customPagerFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    /**
     * The reified type lets one helper fetch any dialog or sheet by its class; single() requires
     * exactly one instance to be present.
     */
    private inline fun <reified T : Fragment> dialog(activity: MainActivity): T =
        fragments(activity).filterIsInstance<T>().single()

    /** A scroll of the picker's wheel: the value changes and its listener hears it. */
    private fun pick(picker: NumberPicker, value: Int) {
        // NumberPicker.setValue does not notify the value-change listener, but the private
        // setValueInternal with notify set to true does, as a wheel scroll would. Reflection
        // reaches it, and idling lets the listener's UI updates land.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
        idle()
    }

    /**
     * Only the laid-out children are returned, so the tests' row counts assume each list shows all
     * of its rows at once.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * first() throws when no row shows the text, which fails the test at that point.
     */
    private fun rowWith(list: RecyclerView, text: String): View = rows(list).first { text in texts(it) }

    /** Opens the editor of the one saved table through the list row's action mode. */
    private fun editTheOnlyTable(): MainActivity {
        // Precondition: exactly one custom table is saved. The long click starts the action mode
        // with that row selected, and the edit item opens the editor on it.
        val activity = openCustomPager()
        val list = pageList(activity, 0)
        waitUntil("row") { list.childCount == 1 }
        list.getChildAt(0).performLongClick()
        idle()
        clickActionModeItem(activity, R.id.action_edit)
        return activity
    }

    private fun pageList(activity: MainActivity, tab: Int): RecyclerView {
        val pager = currentFragment(activity)
        // The tab is selected through the TabLayout, and a full second of idling lets the pager
        // settle on it before its page fragment is looked up.
        pager.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
        idleFor(Duration.ofMillis(1000))
        // FragmentStateAdapter tags its page fragments "f" plus the item id, which is the position
        // here. The page on tab 2 wraps its records list in a layout, while the root view of the
        // pages on tabs 0 and 1 is the list itself.
        val page = pager.childFragmentManager.findFragmentByTag("f$tab")!!
        return if (tab == 2) page.requireView().findViewById(R.id.rv_records) else page.requireView() as RecyclerView
    }

    private fun toolbar(fragment: Fragment): Toolbar = fragment.requireView().findViewById(R.id.top_material_toolbar)

    private fun saveCustom(name: String, cycles: List<Pair<Long, Long>>, breathingId: String = "-1",
                           ranges: List<Pair<Int, Int>>? = null, complexity: Boolean = true): Custom {
        // The table takes its first breath and hold from the first pair and its cycle count from
        // the list size. An empty cycles list throws here.
        val custom = Custom(name, cycles[0].first, 0, cycles[0].second, 1000, cycles.size, complexity, breathingId)
        val rows = cycles.mapIndexed { i, (breath, hold) ->
            val range = ranges?.get(i)
            // Without ranges, both range fields of every row get Int.MIN_VALUE; with ranges, entry
            // i belongs to cycle i, so the list must be at least as long as cycles.
            CustomCycle(breath, hold, custom.id, range?.first ?: Int.MIN_VALUE, range?.second ?: Int.MIN_VALUE)
        }
        // totalTime is set before the insert, so the stored value includes it. For "Drop one":
        // 60000 + 30000 + 50000 + 35000 = 175000.
        custom.totalTime = cycles.sumOf { it.first + it.second }
        runOnIo {
            // The table row goes in before the cycle rows that carry its id as customOwnerId.
            db().customDao.insert(custom)
            db().customCycleDao.insertAll(rows)
        }
        return custom
    }

    private fun customs() = runOnIo { db().customDao.getAllCustomList() }
    private fun cyclesOf(id: String) = runOnIo { db().customDao.findByIdWithCycles(id).customCycles }
    /**
     * The count is taken in SQL on customOwnerId, so it needs no parent row and still works after
     * the table is deleted; use closes the cursor.
     */
    private fun cycleRows(id: String) = runOnIo {
        db().query("SELECT COUNT(*) FROM CustomCycle WHERE customOwnerId = ?", arrayOf(id)).use { it.moveToFirst(); it.getInt(0) }
    }

    /** The add/edit screen's rows open their pickers like a user's tap. */
    private fun fillEditor(view: View, name: String?, breathSec: Int, decrementSec: Int, holdSec: Int,
                           incrementSec: Int, cycles: Int) {
        // A null name leaves the current text in place, which lets a later call change only the
        // times.
        name?.let { view.findViewById<EditText>(R.id.et_name).setText(it) }
        // Each row click opens its backdrop. Idling before the lookup lets the backdrop and its
        // picker exist before a value is picked.
        fun backdrop(row: Int, backdrop: Int): View {
            view.findViewById<View>(row).performClick()
            idle()
            return view.findViewById(backdrop)
        }
        // Breath, decrement, hold and increment are picked in seconds; the last row picks a count
        // of cycles.
        backdrop(R.id.cl_breath, R.id.breath_backdrop).let { pick(it.findViewById(R.id.picker_seconds), breathSec) }
        backdrop(R.id.cl_decrement, R.id.decrement_backdrop).let { pick(it.findViewById(R.id.picker_seconds), decrementSec) }
        backdrop(R.id.cl_hold, R.id.hold_backdrop).let { pick(it.findViewById(R.id.picker_seconds), holdSec) }
        backdrop(R.id.cl_increment, R.id.increment_backdrop).let { pick(it.findViewById(R.id.picker_seconds), incrementSec) }
        backdrop(R.id.cl_cycle, R.id.cycle_backdrop).let { pick(it.findViewById(R.id.picker_cycles), cycles) }
    }

    private fun snackbarTexts(activity: MainActivity): List<String> {
        // This walks the view tree depth-first and collects the text of every view with Material's
        // snackbar text id, so a snackbar still on screen is listed as well.
        fun find(v: View): List<String> = when {
            v.id == com.google.android.material.R.id.snackbar_text -> listOf((v as TextView).text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Only views under this activity's decor view are searched.
        return find(activity.window.decorView)
    }

    private fun tableAssist(): BreathingAndCycles {
        waitUntil("seed") { runOnIo { db().categoryDao.getAll() }.isNotEmpty() }
        // The first breathing in the seeded "Table Assist" category is used. Its cycle count comes
        // from the seed, so callers work with breathingCycles.size instead of a fixed number.
        val first = runOnIo { db().categoryDao.getAllTableAssistBreathings().breathingExercises }.first()
        return runOnIo { db().breathingDao.getBreathingWithCyclesById(first.id) }
    }

    /** A short breathing of the user's own in the "Table Assist" category: 3 x (1 s, 0.5 s, 1 s). */
    private fun shortAssist(): BreathingAndCycles {
        waitUntil("seed") { runOnIo { db().categoryDao.getAll() }.isNotEmpty() }
        val category = runOnIo { db().categoryDao.getAllTableAssistBreathings().category }
        // Each cycle lasts 1000 + 500 + 1000 + 0 = 2500 ms, so the three cycles make 7500 ms;
        // span(0, 1) = 2500 and span(1, 3) = 5000.
        val breathing = Breathing("Quick prep", 0, 0, 0, 0, 1000, 500, 1000, 0, 7500, 3, category.id, category.name)
        runOnIo {
            db().breathingDao.insert(breathing)
            // The cycles carry breathing.id, so the breathing row is inserted before them.
            db().breathingCycleDao.insertAll(List(3) { BreathingCycle(1000, 500, 1000, 0, breathing.id) })
        }
        return runOnIo { db().breathingDao.getBreathingWithCyclesById(breathing.id) }
    }

    /** Breathing time of the assist's cycles from..to (to exclusive). */
    private fun BreathingAndCycles.span(from: Int, to: Int) =
        breathingCycles.subList(from, to).sumOf { it.inhaleMillis + it.retainMillis + it.exhaleMillis + it.sustainMillis }

    // endregion

    @Test
    fun browseAndDeleteSeveralTables() {
        // Three tables are saved, and a run is logged against "Drop one" so the test can check
        // what happens to history when its table is deleted.
        val keep = saveCustom("Keep", listOf(60000L to 30000L))
        val first = saveCustom("Drop one", listOf(60000L to 30000L, 50000L to 35000L))
        val second = saveCustom("Drop two", listOf(40000L to 20000L))
        // 175000 matches the totalTime that saveCustom computes for "Drop one".
        val done = History("Drop one", 65000, 0, 32500, 35000, 175000, WorkoutHistoryType.CUSTOM.name, first.id, "-1")
        runOnIo { db().historyDao.insert(done) }
        val activity = openCustomPager()
        val list = pageList(activity, 0)
        waitUntil("3 tables") { list.childCount == 3 }
        // "Drop one" has two cycles, and its row shows that count.
        assertTrue(texts(rowWith(list, "Drop one")).contains("2"))

        // The long click starts the selection on "Drop one", and a plain click while selecting
        // adds "Drop two".
        rowWith(list, "Drop one").performLongClick()
        idle()
        rowWith(list, "Drop two").performClick()
        idle()
        clickActionModeItem(activity, R.id.action_delete)

        waitUntil("deleted") { customs().size == 1 }
        assertEquals(keep.id, customs().single().id)
        // Both deleted tables lose their cycle rows as well.
        assertEquals(0, cycleRows(first.id) + cycleRows(second.id))
        // The run itself stays, but its workoutId is reset to "-1" once its table is gone.
        waitUntil("history detached") { runOnIo { db().historyDao.findById(done.id) }.workoutId == "-1" }
        waitUntil("list shrinks") { list.childCount == 1 }
    }

    @Test
    fun createATableInTheEditorAndSaveIt() {
        val activity = openCustomPager()
        currentFragment(activity).requireView().findViewById<View>(R.id.fab_add).performClick()
        idle()
        assertEquals(R.id.customAddEditFragment, nav(activity).currentDestination!!.id)
        val editor = currentFragment(activity)
        assertEquals(activity.getString(R.string.toolbar_title_add_custom), toolbar(editor).title)
        // A 40 s breath falling by 10 s and a 30 s hold rising by 5 s over 4 cycles give the
        // breaths 40, 30, 20, 10 and the holds 30, 35, 40, 45 s.
        fillEditor(editor.requireView(), "Ladder", 40, 10, 30, 5, 4)
        toolbar(editor).menu.performIdentifierAction(R.id.action_save, 0)

        waitUntil("saved") { customs().any { it.name == "Ladder" } }
        val custom = customs().single { it.name == "Ladder" }
        assertEquals(listOf(40000L to 30000L, 30000L to 35000L, 20000L to 40000L, 10000L to 45000L),
            cyclesOf(custom.id).map { it.breath to it.hold })
        // (40 + 30 + 20 + 10) + (30 + 35 + 40 + 45) = 250 s = 250000 ms.
        assertEquals(250000L, custom.totalTime)
        waitUntil("back on pager") { nav(activity).currentDestination!!.id == R.id.customPagerFragment }
        // The test expects one saved add to leave 2 remaining in the preferences.
        assertEquals(2, PrefUtil.getRemainingAdds(app))
    }

    @Test
    fun previewAndCycleDialogCloseWhenTheAppIsRebuiltWithoutThem() {
        saveCustom("Steps", listOf(30000L to 20000L, 30000L to 21000L))
        val activity = editTheOnlyTable()
        currentFragment(activity).requireView().findViewById<View>(R.id.mb_preview).performClick()
        idle()
        // The preview sheet lists one row per cycle, and a tap on a row opens the item dialog for
        // that cycle.
        val rowsView = dialog<CustomAddEditPreviewBottomDialogFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_preview)
        waitUntil("preview rows") { rowsView.childCount == 2 }
        rowsView.getChildAt(1).performClick()
        idle()
        dialog<CustomEditItemDialog>(activity)
        // After the activity is rebuilt, neither the sheet nor the item dialog comes back, while
        // navigation stays on the editor.
        val restored = restore()
        assertTrue(fragments(restored).none { it is CustomAddEditPreviewBottomDialogFragment || it is CustomEditItemDialog })
        assertEquals(R.id.customAddEditFragment, nav(restored).currentDestination!!.id)
    }

    @Test
    fun editOneCycleInThePreviewSheetThenSave() {
        // complexity = false makes the preview rows read-only until the sheet's complex switch is
        // turned on.
        val custom = saveCustom("Steps", listOf(30000L to 20000L, 30000L to 21000L, 30000L to 22000L), complexity = false)
        val activity = editTheOnlyTable()
        assertEquals(R.id.customAddEditFragment, nav(activity).currentDestination!!.id)
        val editor = currentFragment(activity)
        waitUntil("loaded") { editor.requireView().findViewById<EditText>(R.id.et_name).text.toString() == "Steps" }
        assertEquals(activity.getString(R.string.toolbar_title_edit_custom), toolbar(editor).title)

        editor.requireView().findViewById<View>(R.id.mb_preview).performClick()
        idle()
        val sheet = dialog<CustomAddEditPreviewBottomDialogFragment>(activity)
        val rowsView = sheet.requireView().findViewById<RecyclerView>(R.id.rv_preview)
        waitUntil("preview rows") { rowsView.childCount == 3 }
        // Row 1 is the second cycle. It is disabled while complexity is off and enabled right
        // after the switch is set.
        assertFalse(rowsView.getChildAt(1).isEnabled)
        sheet.requireView().findViewById<SwitchCompat>(R.id.sw_complex).isChecked = true
        idle()
        assertTrue(rowsView.getChildAt(1).isEnabled)
        rowsView.getChildAt(1).performClick()
        idle()

        val edit = dialog<CustomEditItemDialog>(activity)
        val alert = edit.dialog as AlertDialog
        alert.findViewById<View>(R.id.cl_hold)!!.performClick()
        idle()
        // The hold picker of the item dialog sets seconds, so 45 is shown as 00:45.
        pick(alert.findViewById<View>(R.id.hold_backdrop)!!.findViewById(R.id.picker_seconds), 45)
        assertEquals("00:45", alert.findViewById<TextView>(R.id.tv_hold_time)!!.text.toString())
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(texts(rowsView.getChildAt(1)).contains("00:45"))
        // The breaths are 3 × 30 s = 90 s and the holds 20 + 45 + 22 = 87 s, so the total is 177 s
        // = 02:57.
        assertEquals(activity.getString(R.string.total_time_time, "02:57"),
            sheet.requireView().findViewById<TextView>(R.id.tv_total_time).text.toString())
        sheet.dismiss()
        idle()

        toolbar(editor).menu.performIdentifierAction(R.id.action_save, 0)
        waitUntil("updated") { cyclesOf(custom.id).any { it.hold == 45000L } }
        // Only the second hold changes, and the complexity switch is saved with the table.
        assertEquals(listOf(20000L, 45000L, 22000L), cyclesOf(custom.id).map { it.hold })
        assertTrue(customs().single().complexity)
        // The test expects one saved edit to leave 9 remaining.
        assertEquals(9, PrefUtil.getRemainingEdits(app))
    }

    /** The run's view model reads System.currentTimeMillis: instrumented, it reads the device's clock. */
    @Test
    @Config(instrumentedPackages = ["com.tallaza.breathholdbe.ui.custom.viewmodels"])
    fun runATableThenRateAndAnnotateIt() {
        // The run is made of a 3 s breath with a 4 s hold, then a 2 s breath with a 5 s hold.
        val custom = saveCustom("Short", listOf(3000L to 4000L, 2000L to 5000L))
        val activity = openCustomPager()
        val list = pageList(activity, 0)
        waitUntil("row") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        idle()
        assertEquals(R.id.customTrainingFragment, nav(activity).currentDestination!!.id)
        val training = currentFragment(activity) as CustomTrainingFragment
        val view = training.requireView()
        waitUntil("ready") { view.findViewById<View>(R.id.mb_start).isEnabled }
        assertEquals("Short", view.findViewById<TextView>(R.id.tv_title).text.toString())

        val contraction = view.findViewById<View>(R.id.contraction_button)
        view.findViewById<View>(R.id.mb_start).performClick()
        // One second into the first breath, the monitor connects and reports 72.
        idleFor(Duration.ofMillis(1000))
        // A connected monitor's readings go with the run.
        HrmCallbackMethodsSingleton.onDeviceConnected()
        HrmCallbackMethodsSingleton.setHeartRateValue(72)
        view.findViewById<View>(R.id.mb_pause).performClick()
        idleFor(Duration.ofMillis(5000))
        // During the pause the contraction button stays disabled, since the first hold has not
        // begun.
        assertFalse(contraction.isEnabled)
        view.findViewById<View>(R.id.mb_start).performClick()
        // Resuming leaves roughly the 2 s of the first breath that had not run, so the time
        // returned to the hold falls between 1.5 and 2.6 s.
        val rest = advanceUntil("first hold", 3000) { contraction.isEnabled }
        assertTrue(rest in 1500L..2600L)
        idleFor(Duration.ofMillis(2000))
        HrmCallbackMethodsSingleton.setHeartRateValue(90)
        // The contraction is marked about 2 s into the 4 s hold, after the heart rate has moved to
        // 90. The button then turns off, so there is one mark per hold.
        contraction.performClick()
        assertFalse(contraction.isEnabled)
        advanceUntil("second breath", 2500) { !contraction.isEnabled && view.findViewById<View>(R.id.breath_circle).isShown }
        advanceUntil("second hold", 2500) { contraction.isEnabled }
        // 5100 ms covers the whole 5 s second hold, which ends the run.
        idleFor(Duration.ofMillis(5100))
        waitUntil("saved and done") { nav(activity).currentDestination!!.id == R.id.customDoneFragment }

        val history = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.CUSTOM.name) }.single()
        assertEquals(custom.id, history.workoutId)
        // The holds are 4000 + 5000 = 9000 ms, their average is 4500 and the longest is 5000.
        assertEquals(9000L, history.totalHoldTime)
        assertEquals(4500L, history.averageHoldTime)
        assertEquals(5000L, history.singleLongestHoldTime)
        // The heart rate readings were 72 and 90; the test expects their mean, (72 + 90) / 2 = 81.
        assertEquals(listOf(72, 90, 81), listOf(history.minHr, history.maxHr, history.averageHr))
        val cycles = runOnIo { db().cycleHistoryDao.getAllByHistoryId(history.id) }
        assertEquals(listOf(4000L, 5000L), cycles.map { it.holdTime }.sorted())
        assertTrue(cycles.single { it.holdTime == 4000L }.contractionStarted in 2000L..4000L)
        // The second hold had no contraction mark and stores 0.
        assertEquals(0L, cycles.single { it.holdTime == 5000L }.contractionStarted)

        val done = currentFragment(activity) as CustomDoneFragment
        done.requireView().findViewById<View>(R.id.quality_four_image).performClick()
        done.requireView().findViewById<EditText>(R.id.et_note).setText(" felt good ")
        done.requireView().findViewById<View>(R.id.bn_done).performClick()
        waitUntil("home") { nav(activity).currentDestination!!.id == R.id.historyFragment }
        val rated = runOnIo { db().historyDao.findById(history.id) }
        assertEquals(4, rated.quality)
        // The note is stored trimmed, and the fourth quality image gives quality 4.
        assertEquals("felt good", rated.note)
    }

    /** Two runs of one table as the app stores them, in March 2024: holds 20+55 s, then 40+50 s. */
    private fun saveTwoRuns(): Pair<History, History> {
        // The table itself is only a parent for the two runs; its cycles are not checked.
        val custom = saveCustom("Logged", listOf(3000L to 4000L))
        val march = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 10) }.time
        // 75000 = 20000 + 55000 is the total of the holds, 37500 their average and 55000 the
        // longest; the second run gives 90000 = 40000 + 50000, 45000 and 50000.
        val first = History("Logged", 75000, 20000, 37500, 55000, 120000, WorkoutHistoryType.CUSTOM.name,
            custom.id, "-1", dateCreated = march, quality = 3)
        val second = History("Logged", 90000, 0, 45000, 50000, 150000, WorkoutHistoryType.CUSTOM.name,
            custom.id, "-1", dateCreated = Date(march.time + 86400000L), quality = 5)
        runOnIo {
            db().historyDao.insert(first)
            db().historyDao.insert(second)
            // The cycle holds match the runs' totals: 20000 and 55000 for the first run, 40000 and
            // 50000 for the second.
            db().cycleHistoryDao.insert(listOf(CycleHistory(30000, 20000, 10000, first.id), CycleHistory(30000, 55000, 30000, first.id),
                CycleHistory(30000, 40000, 0, second.id), CycleHistory(30000, 50000, 0, second.id)))
        }
        return first to second
    }

    @Test
    fun findARunInHistoryOpenItsDetailsAndChangeItsNote() {
        val (_, latest) = saveTwoRuns()
        val activity = openCustomPager()
        val list = pageList(activity, 1)
        // The three rows are the "March 2024" month header followed by the two runs.
        waitUntil("history rows") { list.childCount == 3 }
        assertEquals("March 2024", texts(list.getChildAt(0)).single())
        // Row 1 opens the later run, dated a day after the first, so the newest run is listed
        // first under its month.
        list.getChildAt(1).performClick()
        idle()
        assertEquals(R.id.customDetailsFragment, nav(activity).currentDestination!!.id)
        val details = currentFragment(activity) as CustomDetailsFragment
        assertEquals(latest.id, details.requireArguments().getParcelable<History>("history")!!.id)
        assertEquals("Logged", details.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        details.requireView().findViewById<View>(R.id.tv_view_cycles).performClick()
        waitUntil("cycles sheet") { fragments(activity).any { it is CustomCyclesHistoryBottomDialogFragment } }
        val cycles = fragments(activity).single { it is CustomCyclesHistoryBottomDialogFragment } as DialogFragment
        // The cycles sheet shows the later run's holds of 40 and 50 s.
        waitUntil("cycle rows") { texts(cycles.requireView()).containsAll(listOf("00:40", "00:50")) }
        cycles.dismiss()
        idle()
        details.requireView().findViewById<EditText>(R.id.et_note).setText("new note ")
        toolbar(details).menu.performIdentifierAction(R.id.action_save, 0)
        waitUntil("back") { nav(activity).currentDestination!!.id == R.id.customPagerFragment }
        // The edited note is saved trimmed.
        assertEquals("new note", runOnIo { db().historyDao.findById(latest.id) }.note)
    }

    @Test
    fun overviewShowsTotalsAndRecordsThatLeadToTheirRun() {
        val (first, _) = saveTwoRuns()
        val activity = openCustomPager()
        val records = pageList(activity, 2)
        val overview = currentFragment(activity).childFragmentManager.findFragmentByTag("f2")!!.requireView()
        // There are two runs, and the overview's total hold time is 75 + 90 = 165 s = 02:45.
        waitUntil("totals") { texts(overview).contains(activity.getString(R.string.total_workouts_number, "2")) }
        assertTrue(texts(overview).contains(activity.getString(R.string.total_hold_time, "02:45")))
        // Both runs belong to one table, which gives a single record row.
        waitUntil("one record per table") { records.childCount == 1 }
        assertTrue(texts(records.getChildAt(0)).contains("Logged"))

        overview.findViewById<View>(R.id.tv_view_records).performClick()
        idle()
        val sheet = dialog<CustomRecordsBottomDialogFragment>(activity).requireView()
        // The records sheet takes the best value of each kind across runs: a 90 s total and a 45 s
        // average from the second run, and a 55 s longest hold from the first.
        assertEquals("01:30", sheet.findViewById<TextView>(R.id.tv_total_time_workout).text.toString())
        assertEquals("00:45", sheet.findViewById<TextView>(R.id.tv_total_time_average).text.toString())
        assertEquals("00:55", sheet.findViewById<TextView>(R.id.tv_total_time_hold).text.toString())
        // The longest-hold record opens the first run, the one that holds the 55 s hold.
        sheet.findViewById<View>(R.id.mcv_hold).performClick()
        idle()
        assertEquals(R.id.customDetailsFragment, nav(activity).currentDestination!!.id)
        assertEquals(first.id, currentFragment(activity).requireArguments().getParcelable<History>("history")!!.id)
    }

    @Test
    fun cancelLeavesAtOnceBeforeStartAndAsksOnceStarted() {
        saveCustom("Cancel me", listOf(3000L to 4000L))
        val activity = openCustomPager()
        val list = pageList(activity, 0)
        waitUntil("row") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        idle()
        // Before Start, Cancel leaves at once with no confirmation dialog.
        currentFragment(activity).requireView().findViewById<View>(R.id.mb_cancel).performClick()
        idle()
        assertEquals(R.id.customPagerFragment, nav(activity).currentDestination!!.id)

        val again = pageList(activity, 0)
        waitUntil("row") { again.childCount == 1 }
        again.getChildAt(0).performClick()
        idle()
        val view = currentFragment(activity).requireView()
        waitUntil("ready") { view.findViewById<View>(R.id.mb_start).isEnabled }
        view.findViewById<View>(R.id.mb_start).performClick()
        idleFor(Duration.ofMillis(500))
        // Once the run has started, Cancel asks first and keeps the training screen open until the
        // answer.
        view.findViewById<View>(R.id.mb_cancel).performClick()
        idle()
        val confirm = fragments(activity).filterIsInstance<CancelConfirmationDialog>().single()
        assertEquals(R.id.customTrainingFragment, nav(activity).currentDestination!!.id)
        (confirm.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.customPagerFragment, nav(activity).currentDestination!!.id)
        // Confirming the cancel leaves no run in history.
        assertTrue(runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.CUSTOM.name) }.isEmpty())
    }

    @Test
    fun editAnAssistedCyclesBreathingRangeInTheItemDialog() {
        val assist = tableAssist()
        val size = assist.breathingCycles.size
        // Each cycle's breath is the span of its assist range: cycle 0 uses cycles 0..size and
        // cycle 1 uses 1..size.
        val custom = saveCustom("Assisted", listOf(assist.span(0, size) to 20000L, assist.span(1, size) to 25000L),
            assist.breathing.id, listOf(0 to size, 1 to size))
        val activity = editTheOnlyTable()
        val editor = currentFragment(activity)
        waitUntil("assist shown") {
            editor.requireView().findViewById<TextView>(R.id.tv_breath_assist).text.toString() == assist.breathing.name
        }
        editor.requireView().findViewById<View>(R.id.mb_preview).performClick()
        idle()
        val sheet = dialog<CustomAddEditPreviewBottomDialogFragment>(activity)
        val rowsView = sheet.requireView().findViewById<RecyclerView>(R.id.rv_preview)
        waitUntil("rows") { rowsView.childCount == 2 }
        rowsView.getChildAt(1).performClick()
        idle()

        val alert = dialog<CustomEditItemDialog>(activity).dialog as AlertDialog
        alert.findViewById<View>(R.id.cl_breathe)!!.performClick()
        idle()
        // In assist mode, tapping breathe shows the range pickers instead of the seconds picker.
        assertEquals(View.VISIBLE, alert.findViewById<View>(R.id.breathe_assist_backdrop)!!.visibility)
        assertEquals(View.GONE, alert.findViewById<View>(R.id.breathe_backdrop)!!.visibility)
        val from = alert.findViewById<NumberPicker>(R.id.picker_from_cycle)!!
        val to = alert.findViewById<NumberPicker>(R.id.picker_to_cycle)!!
        // A stored fromCycle of 1 shows as 2, so the from picker counts from one, while the to
        // picker shows the exclusive end as stored.
        assertEquals(2 to size, from.value to to.value)
        // Picking from 3 and to size − 1 is stored as fromCycle 2 and toCycle size − 1. The shown
        // breath time is span(2, size − 1).
        pick(from, 3)
        pick(to, size - 1)
        assertEquals(millisToStringDateFormat(assist.span(2, size - 1)),
            alert.findViewById<TextView>(R.id.tv_breathe_time)!!.text.toString())
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        sheet.dismiss()
        idle()

        toolbar(editor).menu.performIdentifierAction(R.id.action_save, 0)
        waitUntil("updated") { cyclesOf(custom.id).getOrNull(1)?.fromCycle == 2 }
        val second = cyclesOf(custom.id)[1]
        assertEquals(size - 1, second.toCycle)
        assertEquals(assist.span(2, size - 1), second.breath)
        // The first cycle keeps its full range.
        assertEquals(0 to size, cyclesOf(custom.id)[0].let { it.fromCycle to it.toCycle })
        assertEquals(assist.breathing.id, customs().single().breathingId)
    }

    @Test
    fun runAnAssistedTableBreathingEachCyclesRange() {
        val assist = shortAssist()
        // The breaths are span(0, 1) = 2500 ms and span(1, 3) = 5000 ms, followed by holds of 2
        // and 3 s.
        val custom = saveCustom("Guided", listOf(assist.span(0, 1) to 2000L, assist.span(1, 3) to 3000L),
            assist.breathing.id, listOf(0 to 1, 1 to 3))
        val activity = openCustomPager()
        val list = pageList(activity, 0)
        waitUntil("row") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        idle()
        val view = currentFragment(activity).requireView()
        waitUntil("ready") { view.findViewById<View>(R.id.mb_start).isEnabled }
        val contraction = view.findViewById<View>(R.id.contraction_button)
        // The breathing circle animates during each breath. With frames paused, the looper does
        // not move the clock by itself, so each measured breath reflects only the time the test
        // advanced.
        framesOnTheClock {
            view.findViewById<View>(R.id.mb_start).performClick()
            val firstBreath = advanceUntil("first hold", assist.span(0, 1) + 1000) { contraction.isEnabled }
            // The first hold may begin no earlier than 100 ms before the 2500 ms breath range
            // ends.
            assertTrue(firstBreath >= assist.span(0, 1) - 100)
            advanceUntil("second breath", 2500) { !contraction.isEnabled }
            val secondBreath = advanceUntil("second hold", assist.span(1, 3) + 1000) { contraction.isEnabled }
            assertTrue(secondBreath >= assist.span(1, 3) - 100)
            // 3100 ms covers the final 3 s hold, which ends the run.
            idleFor(Duration.ofMillis(3100))
        }
        waitUntil("saved and done") { nav(activity).currentDestination!!.id == R.id.customDoneFragment }

        val history = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.CUSTOM.name) }.single()
        assertEquals(custom.id to assist.breathing.id, history.workoutId to history.breathingId)
        // Each stored breath time is its cycle's assist span: 2500 and 5000 ms.
        assertEquals(listOf(2500L, 5000L),
            runOnIo { db().cycleHistoryDao.getAllByHistoryId(history.id) }.map { it.breathTime })
    }

    @Test
    fun editorRejectsIncompleteTablesAndAnUnpaidUserRunsOutOfAdds() {
        saveCustom("Taken", listOf(60000L to 30000L))
        val activity = openCustomPager()
        currentFragment(activity).requireView().findViewById<View>(R.id.fab_add).performClick()
        idle()
        val editor = currentFragment(activity)
        // Each rejected save must raise the given snackbar. Idling 4 s afterwards lets that
        // snackbar leave, so the next check cannot match a message that is still on screen.
        fun saveAndExpect(message: String) {
            toolbar(editor).menu.performIdentifierAction(R.id.action_save, 0)
            waitUntil(message) { snackbarTexts(activity).contains(message) }
            idleFor(Duration.ofMillis(4000))
        }
        saveAndExpect(activity.getString(R.string.name_error, "Name"))
        // Zero decrement and zero increment are rejected before the name is checked for
        // duplicates.
        fillEditor(editor.requireView(), "Taken", 30, 0, 20, 0, 2)
        saveAndExpect(activity.getString(R.string.decrement_increment_error, "Decrement or Increment"))
        // A null name keeps "Taken", and the 5 s increment gets past the previous rule, so the
        // duplicate name is reported.
        fillEditor(editor.requireView(), null, 30, 0, 20, 5, 2)
        saveAndExpect(activity.getString(R.string.name_exist, "Taken"))
        // By this point the adds count reads 0. The next valid save opens the premium screen
        // instead of storing the table.
        assertEquals(0, PrefUtil.getRemainingAdds(app))

        editor.requireView().findViewById<EditText>(R.id.et_name).setText("Fresh")
        toolbar(editor).menu.performIdentifierAction(R.id.action_save, 0)
        idle()
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination!!.id)
        assertEquals(listOf("Taken"), customs().map { it.name })
    }

    @Test
    fun generatedCyclesStepByTheDecrementAndIncrementOrByAssistCycles() {
        launch()
        val assist = tableAssist()
        val size = assist.breathingCycles.size
        // The view model is built directly on the repository, so cycle generation is checked
        // without the editor screen.
        val viewModel = CustomAddEditViewModel(HoldsRepository.getRepository(app))
        viewModel.customName.value = "Rule"
        viewModel.setBreathTime(25000, true)
        viewModel.setDecrementBreath(10000, true)
        viewModel.setHoldTime(30000, true)
        viewModel.setIncrementHold(5000, true)
        viewModel.setCycles(4, true)
        assertTrue(viewModel.generateCustom())
        // The breath never drops to zero or below: the last positive one is kept.
        assertEquals(listOf(25000L to 30000L, 15000L to 35000L, 5000L to 40000L, 5000L to 45000L),
            viewModel.customCycles!!.map { it.breath to it.hold })

        // The model switches to assist breathing, so breaths become cycle ranges of the selected
        // breathing instead of seconds.
        viewModel.changeBreathType(false)
        viewModel.breathAssistSelected(assist.breathing)
        waitUntil("assist loaded") { viewModel.breathAssist.value != null }
        // A decrement of two assist cycles is worth the time of the two cycles it drops; by
        // default these are taken from the start.
        viewModel.setDecrementBreathCycle(2, true)
        viewModel.setCycles(1, false)
        assertEquals(assist.span(0, 2), viewModel.decrementBreathTime.value)
        assertTrue(viewModel.generateCustom())
        // Each generated cycle starts two assist cycles later, and its breath is the span of its
        // range.
        assertEquals(listOf(0 to size, 2 to size, 4 to size), viewModel.customCycles!!.map { it.fromCycle to it.toCycle })
        assertTrue(viewModel.customCycles!!.all { it.breath == assist.span(it.fromCycle, it.toCycle) })

        // With "End", the cycles are dropped from the end instead: the decrement is worth the last
        // two cycles, and the ranges shrink to 0..size − 2 and 0..size − 4.
        viewModel.setFromAndCalculateTime("End")
        assertEquals(assist.span(size - 2, size), viewModel.decrementBreathTime.value)
        assertTrue(viewModel.generateCustom())
        assertEquals(listOf(0 to size, 0 to size - 2, 0 to size - 4), viewModel.customCycles!!.map { it.fromCycle to it.toCycle })
        assertTrue(viewModel.customCycles!!.all { it.breath == assist.span(it.fromCycle, it.toCycle) })
    }
}
