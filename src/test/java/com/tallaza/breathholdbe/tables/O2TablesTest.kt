/*
 * Robolectric tests that drive the O2 table screens end to end through clicks, then check the
 * outcome in the Room DAOs via runOnIo. Every test launches MainActivity and waits for the three
 * seeded O2 tables before doing anything. The first two tests cover browsing, deleting, creating
 * and editing tables in the pager and the add/edit form. The last two insert one extra table, open
 * it through openTraining, and run it on a stepped clock to the done screen. They then follow the
 * saved run into the history, records and details screens.
 */
package com.tallaza.breathholdbe.tables

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.relations.O2Cycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.O2
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.ui.o2.O2AddEditPreviewBottomDialogFragment
import com.tallaza.breathholdbe.ui.o2.O2CyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.o2.O2HistoryFragment
import com.tallaza.breathholdbe.ui.o2.O2RecordsBottomDialogFragment
import com.tallaza.breathholdbe.ui.o2.O2RecordsFragment
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2TrainingViewModel
import com.tallaza.breathholdbe.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class O2TablesTest : TablesTest() {

    @Test
    fun browseOpenAndDeleteTables() {
        val activity = launch()
        // The seeded tables appear some time after launch, so the test polls until all three exist
        // before picking one.
        waitUntil("seeded tables") { runOnIo { db().o2Dao.getAllO2List() }.size == 3 }
        val easy = runOnIo { db().o2Dao.getAllO2List() }.first { it.name == "O2 Easy Example" }
        // This history row points at the Easy table through easy.id, so the delete can later be
        // checked to detach the history (workoutId set to "-1") rather than remove it.
        val done = History(easy.name, 1, 0, 1, 1, 1, WorkoutHistoryType.O2.name, easy.id, easy.breathingId)
        runOnIo { db().historyDao.insert(done) }

        val pager = openPager(activity, R.id.o2)
        val tables = list(tab(pager, 0))
        // The list fills asynchronously, so its row count is polled instead of read once.
        waitUntil("rows") { tables.childCount == 3 }
        assertEquals(setOf("O2 Easy Example", "O2 Normal Example", "O2 Hard Example"), names(tables))
        assertTrue(tab(pager, 1) is O2HistoryFragment)
        assertTrue(tab(pager, 2) is O2RecordsFragment)
        // Only the call's effect is wanted here, to bring the pager back to the tables tab before
        // the long-click.
        tab(pager, 0)

        // A long-click on a row brings up the menu that holds action_delete; idle lets that menu
        // appear before it is clicked.
        row(tables, "O2 Easy Example").performLongClick()
        idle()
        clickMenu(activity, R.id.action_delete)
        waitUntil("deleted") { runOnIo { db().o2Dao.getAllO2List() }.none { it.name == "O2 Easy Example" } }
        waitUntil("history detached") { runOnIo { db().historyDao.findById(done.id) }.workoutId == "-1" }
        // Deleting the table must also remove its cycle rows, so no O2Cycle row may still name it
        // as owner.
        assertEquals(0, count("SELECT COUNT(*) FROM O2Cycle WHERE o2OwnerId = ?", easy.id))
        waitUntil("two rows") { tables.childCount == 2 }

        // A plain click on a row opens the training screen, and the back-stack entry must carry
        // the chosen table's id as "o2Id".
        row(tables, "O2 Normal Example").performClick()
        idle()
        val entry = nav(activity).currentBackStackEntry!!
        assertEquals(R.id.o2TrainingFragment, entry.destination.id)
        val normal = runOnIo { db().o2Dao.getAllO2List() }.single { it.name == "O2 Normal Example" }
        assertEquals(normal.id, entry.arguments!!.getString("o2Id"))
    }

    @Test
    fun createWithBreathingAssistAndEditATable() {
        val activity = launch()
        waitUntil("seeded tables") { runOnIo { db().o2Dao.getAllO2List() }.size == 3 }
        // The form is expected to pick this first table-assist breathing once the assist switch is
        // turned on, as the wait on tv_breath_assist below checks.
        val assist = runOnIo { db().categoryDao.getAllTableAssistBreathings().breathingExercises }.first()
        val pager = openPager(activity, R.id.o2)
        pager.requireView().findViewById<View>(R.id.fab_add).performClick()
        idle()
        assertEquals(R.id.o2AddEditFragment, nav(activity).currentDestination!!.id)
        var form = currentFragment(activity).requireView()

        form.findViewById<EditText>(R.id.et_name).setText("My O2")
        form.findViewById<View>(R.id.cl_hold).performClick()
        // Hold 30 s, increment 10 s and 3 cycles are set, but the breath stays at zero, so the
        // first save must fail.
        turn(picker(form, R.id.hold_backdrop, R.id.picker_seconds), 30)
        form.findViewById<View>(R.id.cl_increment).performClick()
        turn(picker(form, R.id.increment_backdrop, R.id.picker_seconds), 10)
        form.findViewById<View>(R.id.cl_cycle).performClick()
        turn(picker(form, R.id.cycle_backdrop, R.id.picker_cycles), 3)
        clickMenu(activity, R.id.action_save)
        // The failed save must stay on the form and show this message somewhere in the window.
        assertTrue(texts(activity.window.decorView).contains("Breath time can't be zero."))

        form.findViewById<View>(R.id.cl_breath).performClick()
        // Turning the time-assist switch on fills the breath from a breathing exercise, which
        // clears the zero-breath error.
        form.findViewById<SwitchMaterial>(R.id.sm_time_assist).performClick()
        idle()
        waitUntil("assist chosen") { text(form, R.id.tv_breath_assist) == assist.name }
        form.findViewById<View>(R.id.mb_preview).performClick()
        idle()
        val preview = sheet<O2AddEditPreviewBottomDialogFragment>(currentFragment(activity))!!.requireView()
        // The preview lists one row per cycle, so 3 cycles give 3 items.
        assertEquals(3, preview.findViewById<RecyclerView>(R.id.rv_preview).adapter!!.itemCount)
        sheet<O2AddEditPreviewBottomDialogFragment>(currentFragment(activity))!!.dismiss()
        idle()

        // The free-add counter is read before saving because a successful save must lower it by
        // one and report the new count in a toast.
        val adds = PrefUtil.getRemainingAdds(app)
        clickMenu(activity, R.id.action_save)
        waitUntil("saved") { nav(activity).currentDestination!!.id == R.id.o2PagerFragment }
        assertEquals("Free adds left: ${adds - 1}", ShadowToast.getTextOfLatestToast())
        val saved = runOnIo { db().o2Dao.getAllO2List() }.single { it.name == "My O2" }
        assertEquals(assist.id, saved.breathingId)
        assertEquals(assist.totalTime, saved.breath)
        val cycles = runOnIo { db().o2Dao.findByIdWithCycles(saved.id) }.o2Cycles
        // The hold grows by the 10 s increment on each cycle: 30 s, 40 s, 50 s.
        assertEquals(listOf(30000L, 40000L, 50000L), cycles.map { it.hold })
        assertTrue(cycles.all { it.breath == assist.totalTime })
        // The total is the three assisted breaths plus all holds: 3 × assist.totalTime + (30000 +
        // 40000 + 50000) = 3 × assist.totalTime + 120000.
        assertEquals(3 * assist.totalTime + 120000L, saved.totalTime)

        // After the save the current fragment is the pager again, so its first tab holds the
        // tables list, now with four rows.
        val tables = list(tab(currentFragment(activity), 0))
        waitUntil("new row") { tables.childCount == 4 }
        row(tables, "My O2").performLongClick()
        idle()
        clickMenu(activity, R.id.action_edit)
        form = currentFragment(activity).requireView()
        // The cycles field reading "3" shows that the stored table has reached the edit form.
        waitUntil("edit loaded") { text(form, R.id.tv_cycle_reps) == "3" }
        assertTrue(texts(activity.window.decorView).contains("Edit O2 table"))
        assertTrue(form.findViewById<SwitchMaterial>(R.id.sm_time_assist).isChecked)
        assertEquals(assist.name, text(form, R.id.tv_breath_assist))
        form.findViewById<View>(R.id.cl_increment).performClick()
        // Lowering the increment to 5 s must regenerate the holds as 30 s, 35 s, 40 s.
        turn(picker(form, R.id.increment_backdrop, R.id.picker_seconds), 5)
        clickMenu(activity, R.id.action_save)
        waitUntil("updated") { nav(activity).currentDestination!!.id == R.id.o2PagerFragment }
        val edited = runOnIo { db().o2Dao.getAllO2List() }.single { it.name == "My O2" }
        assertEquals(assist.id, edited.breathingId)
        assertEquals(listOf(30000L, 35000L, 40000L), runOnIo { db().o2Dao.findByIdWithCycles(saved.id) }.o2Cycles.map { it.hold })
        // Exactly three cycle rows must remain, so an edit replaces the old cycles rather than
        // adding to them.
        assertEquals(3, count("SELECT COUNT(*) FROM O2Cycle WHERE o2OwnerId = ?", saved.id))
    }

    /** A table whose breaths are led by a short breathing (two cycles of 1 s in, 1 s out); holds 2 s then 3 s. */
    private fun assistedTable(): O2 {
        val category = runOnIo { db().categoryDao.getAllTableAssistBreathings().category }
        val breathing = Breathing("Quick", 0, 0, 0, 0, 1000, 0, 1000, 0, 4000, 2, category.id, category.name)
        // Breath 4000 equals the breathing's two 2 s cycles. The total 13000 is 4000 + 2000 + 4000
        // + 3000, the two breaths and the two holds.
        val table = O2("Assisted O2", 4000, 2000, 1000, 2, breathing.id, totalTime = 13000)
        runOnIo {
            db().breathingDao.insert(breathing)
            db().breathingCycleDao.insertAll(List(2) { BreathingCycle(1000, 0, 1000, 0, breathing.id) })
            db().o2Dao.insert(table)
            // The cycles are written directly because this table does not go through the form that
            // would generate them.
            db().o2CycleDao.insertAll(listOf(O2Cycle(4000, 2000, table.id), O2Cycle(4000, 3000, table.id)))
        }
        return table
    }

    private fun openTraining(activity: MainActivity, name: String): Fragment {
        // The count of four assumes the three seeded tables plus exactly one that the caller
        // inserted beforehand.
        waitUntil("tables") { runOnIo { db().o2Dao.getAllO2List() }.size == 4 }
        val tables = list(tab(openPager(activity, R.id.o2), 0))
        waitUntil("rows") { tables.childCount == 4 }
        row(tables, name).performClick()
        idle()
        assertEquals(R.id.o2TrainingFragment, nav(activity).currentDestination!!.id)
        return currentFragment(activity)
    }

    @Test
    fun runABreathingAssistedTableToItsSavedHistory() {
        val activity = launch()
        waitUntil("seeded tables") { runOnIo { db().o2Dao.getAllO2List() }.size == 3 }
        val table = assistedTable()
        val training = openTraining(activity, "Assisted O2")
        val screen = training.requireView()
        // Getting the ViewModel through the training fragment returns that fragment's own
        // instance, so its speech services are the ones the run uses.
        val model = ViewModelProvider(training).get(O2TrainingViewModel::class.java)
        val start = screen.findViewById<View>(R.id.mb_start)
        waitUntil("ready to start") { start.isEnabled }

        // The whole timed run sits inside framesOnTheClock, and advanceUntil steps the clock until
        // the phase label changes.
        framesOnTheClock {
            start.performClick()
            idleFor(Duration.ofMillis(500))
            // Half a second after start the first breathing is on its inhale, and the breathing
            // voice has just said "Breathe".
            assertEquals("INHALE", text(screen, R.id.tv_cont_time))
            assertEquals("Breathe", spoken(model.breathingAssistService.value!!).last())
            advanceUntil("exhale") { text(screen, R.id.tv_cont_time) == "EXHALE" }
            advanceUntil("first hold") { text(screen, R.id.tv_cont_time) == "Hold" }
            assertEquals("Hold", spoken(model.holdCountdownService.value!!).last())
            // During a hold the contraction button must be enabled so that a contraction can be
            // recorded.
            assertTrue(screen.findViewById<View>(R.id.contraction_button).isEnabled)
            advanceUntil("second breathing") { text(screen, R.id.tv_cont_time) == "INHALE" }
            advanceUntil("second hold") { text(screen, R.id.tv_cont_time) == "Hold" }
            // The contraction is tapped 0.8 s into the second hold, so only cycle 2 gets a
            // contractionStarted time. The next 2.5 s then covers the rest of its 3 s hold.
            idleFor(Duration.ofMillis(800))
            screen.findViewById<View>(R.id.contraction_button).performClick()
            idleFor(Duration.ofMillis(2500))
        }
        waitUntil("done screen") { nav(activity).currentDestination!!.id == R.id.o2DoneFragment }

        val historyId = nav(activity).currentBackStackEntry!!.arguments!!.getString("historyId")!!
        val saved = runOnIo { db().historyDao.findById(historyId) }
        val cycles = runOnIo { db().cycleHistoryDao.getAllByHistoryId(historyId) }
        assertEquals(WorkoutHistoryType.O2.name, saved.historyType)
        assertEquals(table.id, saved.workoutId)
        assertEquals(table.breathingId, saved.breathingId)
        // Each recorded cycle keeps the planned breath and hold of its table cycle.
        assertEquals(listOf(4000L to 2000L, 4000L to 3000L), cycles.map { it.breathTime to it.holdTime })
        assertEquals(0L, cycles[0].contractionStarted)
        assertTrue(cycles[1].contractionStarted > 0)
        // The holds are 2000 and 3000, so the total is 5000, the average is 5000 / 2 = 2500 and
        // the longest is 3000.
        assertEquals(5000L, saved.totalHoldTime)
        assertEquals(2500L, saved.averageHoldTime)
        assertEquals(3000L, saved.singleLongestHoldTime)
        // The run time may exceed the planned 13000 by the slack that clock stepping adds, so only
        // a range is checked.
        assertTrue("run time: ${saved.totalTime}", saved.totalTime in 13000L..16000L)
    }

    @Test
    fun rateTheRunThenSeeItInHistoryRecordsAndDetails() {
        val activity = launch()
        waitUntil("seeded tables") { runOnIo { db().o2Dao.getAllO2List() }.size == 3 }
        // A one-cycle table with a 1 s breath and a 3 s hold (4000 in all) that finishes within
        // the 4500 ms idled below.
        val one = O2("One O2", 1000, 3000, 1000, 1, totalTime = 4000)
        // An older run dated one day back, whose cycles hold 500 and 3500 ms: 4000 in total, 2000
        // average, 3500 longest.
        val old = History("Old O2", 4000, 0, 2000, 3500, 9000, WorkoutHistoryType.O2.name, "-1", "-1",
            dateCreated = java.util.Date(System.currentTimeMillis() - 86_400_000L))
        runOnIo {
            db().o2Dao.insert(one)
            db().o2CycleDao.insertAll(listOf(O2Cycle(1000, 3000, one.id)))
            db().historyDao.insert(old)
            db().cycleHistoryDao.insert(listOf(CycleHistory(1000, 500, 0, old.id), CycleHistory(1000, 3500, 0, old.id)))
        }
        var screen = openTraining(activity, "One O2").requireView()
        waitUntil("ready to start") { screen.findViewById<View>(R.id.mb_start).isEnabled }
        screen.findViewById<View>(R.id.mb_start).performClick()
        idleFor(Duration.ofMillis(4500))
        waitUntil("done screen") { nav(activity).currentDestination!!.id == R.id.o2DoneFragment }

        val done = currentFragment(activity)
        screen = done.requireView()
        screen.findViewById<View>(R.id.tv_view_cycles).performClick()
        waitUntil("cycles sheet") { sheet<O2CyclesHistoryBottomDialogFragment>(done) != null }
        // The cycles sheet of the done screen lists the single cycle of the run.
        assertEquals(1, sheet<O2CyclesHistoryBottomDialogFragment>(done)!!.requireView()
            .findViewById<RecyclerView>(R.id.rv_preview).adapter!!.itemCount)
        // Picking the second quality image must store quality 2 along with the note when Done is
        // pressed.
        screen.findViewById<View>(R.id.quality_two_image).performClick()
        screen.findViewById<EditText>(R.id.et_note).setText("steady")
        screen.findViewById<View>(R.id.bn_done).performClick()
        waitUntil("history home") { nav(activity).currentDestination!!.id == R.id.historyFragment }
        val rated = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.O2.name) }.single { it.name == "One O2" }
        assertEquals(2, rated.quality)
        assertEquals("steady", rated.note)

        val pager = openPager(activity, R.id.o2)
        val history = list(tab(pager, 1))
        waitUntil("history rows") { texts(history).containsAll(listOf("One O2", "Old O2")) }
        val recordsPage = tab(pager, 2)
        val records = recordsPage.requireView()
        // Both O2 runs count: the new one and the inserted old one. Their holds add up to 3000 +
        // 4000 = 7000 ms, shown as 00:07.
        waitUntil("records") { text(records, R.id.tv_total_workouts) == "Workouts: 2" }
        assertEquals("Total hold time: 00:07", text(records, R.id.tv_total_time_time))
        records.findViewById<View>(R.id.tv_view_records).performClick()
        idle()
        val best = sheet<O2RecordsBottomDialogFragment>(recordsPage)!!.requireView()
        // The old run's stored values win the workout and longest-hold records (3500 beats 3000),
        // while the new run's 3000 average beats 2000.
        assertEquals("Old O2", text(best, R.id.tv_name_workout))
        assertEquals("One O2", text(best, R.id.tv_name_average))
        assertEquals("Old O2", text(best, R.id.tv_name_hold))
        sheet<O2RecordsBottomDialogFragment>(recordsPage)!!.dismiss()
        tab(pager, 1)

        // The row order in the history list is not assumed, so the row showing "One O2" is found
        // by its text.
        history.getChildAt((0 until history.childCount).first { texts(history.getChildAt(it)).contains("One O2") })
            .performClick()
        idle()
        assertEquals(R.id.o2DetailsFragment, nav(activity).currentDestination!!.id)
        val details = currentFragment(activity)
        screen = details.requireView()
        assertEquals("steady", text(screen, R.id.et_note))
        screen.findViewById<View>(R.id.tv_view_cycles).performClick()
        waitUntil("cycles sheet") { sheet<O2CyclesHistoryBottomDialogFragment>(details) != null }
        screen.findViewById<EditText>(R.id.et_note).setText("longer next time")
        // Saving from the details screen rewrites the note and must leave the earlier quality of 2
        // as it was.
        clickMenu(activity, R.id.action_save)
        waitUntil("back to pager") { nav(activity).currentDestination!!.id == R.id.o2PagerFragment }
        val noted = runOnIo { db().historyDao.findById(rated.id) }
        assertEquals("longer next time", noted.note)
        assertEquals(2, noted.quality)
    }
}
