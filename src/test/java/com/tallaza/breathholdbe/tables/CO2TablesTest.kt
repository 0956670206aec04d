/*
 * Runs the CO2 table features end to end on the real database and screens. It covers browsing and
 * multi-deleting tables, creating and editing one, running a short table through pause,
 * contractions and completion, cancelling, rating a run and reading it back in history, records
 * and details, and running with sounds off. Tables are either seeded or inserted straight through
 * the DAOs on the IO thread. The tests then move through the pager, the training screen and the
 * done screen. Timed phases are moved forward with idleFor. The assertions check the rows that the
 * run wrote, the texts on screen, and the objects held by the training view model's services.
 */
package com.tallaza.breathholdbe.tables

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.dialog.CancelConfirmationDialog
import com.tallaza.breathholdbe.domain.relations.CO2Cycle
import com.tallaza.breathholdbe.domain.workout.CO2
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.ui.co2.CO2AddEditPreviewBottomDialogFragment
import com.tallaza.breathholdbe.ui.co2.CO2CyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.co2.CO2RecordsBottomDialogFragment
import com.tallaza.breathholdbe.ui.co2.CO2HistoryFragment
import com.tallaza.breathholdbe.ui.co2.CO2RecordsFragment
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2TrainingViewModel
import com.tallaza.breathholdbe.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class CO2TablesTest : TablesTest() {

    @Test
    fun browseOpenAndDeleteTables() {
        val activity = launch()
        // Seeded tables may arrive after launch, so the test waits for all three before using one.
        waitUntil("seeded tables") { runOnIo { db().co2Dao.getAllCO2List() }.size == 3 }
        val easy = runOnIo { db().co2Dao.getAllCO2List() }.first { it.name == "CO2 Easy Example" }
        // This history entry points at the Easy table, so the delete below can be checked against
        // a run that is linked to it.
        val done = History(easy.name, 1, 0, 1, 1, 1, WorkoutHistoryType.CO2.name, easy.id, easy.breathingId)
        runOnIo { db().historyDao.insert(done) }

        val pager = openPager(activity, R.id.co2)
        assertEquals(R.id.CO2PagerFragment, nav(activity).currentDestination!!.id)
        val tables = list(tab(pager, 0))
        waitUntil("rows") { tables.childCount == 3 }
        assertEquals(setOf("CO2 Easy Example", "CO2 Normal Example", "CO2 Hard Example"), names(tables))
        // Calling tab for indexes 1 and 2 confirms the history and records tabs; the chart button
        // must be visible while the history tab is shown.
        assertTrue(tab(pager, 1) is CO2HistoryFragment)
        assertEquals(View.VISIBLE, pager.requireView().findViewById<View>(R.id.efab_chart).visibility)
        assertTrue(tab(pager, 2) is CO2RecordsFragment)
        // Goes back to the first tab so that the list rows are the ones on screen for the clicks
        // below.
        tab(pager, 0)

        // A long click starts selection on Easy, and a plain click then adds Normal, so one delete
        // covers two tables.
        row(tables, "CO2 Easy Example").performLongClick()
        idle()
        row(tables, "CO2 Normal Example").performClick()
        idle()
        clickMenu(activity, R.id.action_delete)
        waitUntil("deleted") { runOnIo { db().co2Dao.getAllCO2List() }.map { it.name } == listOf("CO2 Hard Example") }
        // Deleting a table keeps its history row but sets the row's workoutId to "-1".
        waitUntil("history detached") { runOnIo { db().historyDao.findById(done.id) }.workoutId == "-1" }
        // The deleted table's CO2Cycle rows must also be gone.
        assertEquals(0, count("SELECT COUNT(*) FROM CO2Cycle WHERE co2OwnerId = ?", easy.id))
        waitUntil("one row") { tables.childCount == 1 }

        // Outside selection mode a click opens training and passes the table id as the "co2Id"
        // argument.
        row(tables, "CO2 Hard Example").performClick()
        idle()
        val entry = nav(activity).currentBackStackEntry!!
        assertEquals(R.id.CO2TrainingFragment, entry.destination.id)
        val hard = runOnIo { db().co2Dao.getAllCO2List() }.single()
        assertEquals(hard.id, entry.arguments!!.getString("co2Id"))
    }

    @Test
    fun createAndEditATable() {
        val activity = launch()
        waitUntil("seeded tables") { runOnIo { db().co2Dao.getAllCO2List() }.size == 3 }
        val pager = openPager(activity, R.id.co2)
        pager.requireView().findViewById<View>(R.id.fab_add).performClick()
        idle()
        assertEquals(R.id.CO2AddEditFragment, nav(activity).currentDestination!!.id)
        var form = currentFragment(activity).requireView()

        // Saving with an empty name must show the validation text and stay on the form.
        clickMenu(activity, R.id.action_save)
        assertTrue(texts(activity.window.decorView).contains("Name can't be empty."))

        form.findViewById<EditText>(R.id.et_name).setText("My CO2")
        form.findViewById<View>(R.id.cl_breath).performClick()
        // The form is 1 min breath, 15 s decrement, 45 s hold and 4 cycles; each backdrop row is
        // tapped to open its picker before the picker is turned.
        turn(picker(form, R.id.breath_backdrop, R.id.picker_minutes), 1)
        form.findViewById<View>(R.id.cl_decrement).performClick()
        turn(picker(form, R.id.decrement_backdrop, R.id.picker_seconds), 15)
        form.findViewById<View>(R.id.cl_hold).performClick()
        turn(picker(form, R.id.hold_backdrop, R.id.picker_seconds), 45)
        form.findViewById<View>(R.id.cl_cycle).performClick()
        turn(picker(form, R.id.cycle_backdrop, R.id.picker_cycles), 4)
        assertEquals("01:00", text(form, R.id.tv_breath_time))
        assertEquals("00:45", text(form, R.id.tv_hold_time))

        form.findViewById<View>(R.id.mb_preview).performClick()
        idle()
        val preview = currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<CO2AddEditPreviewBottomDialogFragment>().single()
        // The breaths are 60 + 45 + 30 + 15 = 150 s and the holds are 4 × 45 = 180 s, so the total
        // is 330 s, shown as 05:30.
        assertEquals("Total time: 05:30", text(preview.requireView(), R.id.tv_total_time))
        val previewRows = preview.requireView().findViewById<RecyclerView>(R.id.rv_preview)
        assertEquals(4, previewRows.adapter!!.itemCount)
        waitUntil("preview rows") { previewRows.childCount == 4 }
        preview.dismiss()
        idle()

        // The free-add counter is read before saving, so the toast can be checked against one
        // less.
        val adds = PrefUtil.getRemainingAdds(app)
        clickMenu(activity, R.id.action_save)
        waitUntil("saved") { nav(activity).currentDestination!!.id == R.id.CO2PagerFragment }
        assertEquals("Free adds left: ${adds - 1}", ShadowToast.getTextOfLatestToast())
        val saved = runOnIo { db().co2Dao.getAllCO2List() }.single { it.name == "My CO2" }
        val cycles = runOnIo { db().co2Dao.findByIdWithCycles(saved.id) }.co2Cycles
        // Each cycle's breath is 15 s shorter than the one before, starting from 1 min, while
        // every hold stays 45 s.
        assertEquals(listOf(60000L, 45000L, 30000L, 15000L), cycles.map { it.breath })
        assertTrue(cycles.all { it.hold == 45000L })
        assertEquals(330000L, saved.totalTime)

        val tables = list(tab(currentFragment(activity), 0))
        waitUntil("new row") { tables.childCount == 4 }
        row(tables, "My CO2").performLongClick()
        idle()
        clickMenu(activity, R.id.action_edit)
        assertEquals(R.id.CO2AddEditFragment, nav(activity).currentDestination!!.id)
        form = currentFragment(activity).requireView()
        // The edit form fills in asynchronously, so the test waits until the cycle count shows the
        // stored 4.
        waitUntil("edit loaded") { text(form, R.id.tv_cycle_reps) == "4" }
        assertTrue(texts(activity.window.decorView).contains("Edit CO2 table"))
        assertEquals(45, picker(form, R.id.hold_backdrop, R.id.picker_seconds).value)
        form.findViewById<View>(R.id.cl_cycle).performClick()
        turn(picker(form, R.id.cycle_backdrop, R.id.picker_cycles), 5)
        clickMenu(activity, R.id.action_save)
        waitUntil("updated") { nav(activity).currentDestination!!.id == R.id.CO2PagerFragment }
        val edited = runOnIo { db().co2Dao.getAllCO2List() }.single { it.name == "My CO2" }
        // Editing keeps the table's id rather than inserting a new table.
        assertEquals(saved.id, edited.id)
        assertEquals(5, runOnIo { db().co2Dao.findByIdWithCycles(saved.id) }.co2Cycles.size)
        // Both the relation and a raw count give 5, so the earlier 4 cycle rows were replaced
        // rather than added to.
        assertEquals(5, count("SELECT COUNT(*) FROM CO2Cycle WHERE co2OwnerId = ?", saved.id))
        assertEquals("Free edits left: 9", ShadowToast.getTextOfLatestToast())
    }

    /** A short time-mode table: breaths 3 s then 2 s, holds 2 s. */
    private fun shortTable(): CO2 {
        // totalTime 9000 is the sum of the cycle rows below: 3000 + 2000 breath plus 2 × 2000
        // hold.
        val table = CO2("Short CO2", 3000, 1000, 2000, 2, totalTime = 9000)
        runOnIo {
            db().co2Dao.insert(table)
            db().co2CycleDao.insertAll(listOf(CO2Cycle(3000, 2000, table.id), CO2Cycle(2000, 2000, table.id)))
        }
        return table
    }

    private fun openTraining(activity: MainActivity, name: String): Fragment {
        // Four tables means the three seeded ones plus one inserted by the calling test, so
        // callers must add exactly one table first.
        waitUntil("seeded tables") { runOnIo { db().co2Dao.getAllCO2List() }.size == 4 }
        val tables = list(tab(openPager(activity, R.id.co2), 0))
        waitUntil("rows") { tables.childCount == 4 }
        row(tables, name).performClick()
        idle()
        assertEquals(R.id.CO2TrainingFragment, nav(activity).currentDestination!!.id)
        return currentFragment(activity)
    }

    @Test
    fun runATableWithPauseContractionsSoundsAndSavedHistory() {
        val activity = launch()
        val table = shortTable()
        val training = openTraining(activity, "Short CO2")
        val screen = training.requireView()
        // The view model is read from the training fragment so the test can reach the services it
        // holds.
        val model = ViewModelProvider(training).get(CO2TrainingViewModel::class.java)
        val start = screen.findViewById<View>(R.id.mb_start)
        waitUntil("ready to start") { start.isEnabled }
        assertEquals("Short CO2", text(screen, R.id.tv_title))
        waitUntil("cycle rows") { screen.findViewById<RecyclerView>(R.id.rv_backdrop).childCount == 2 }

        start.performClick()
        // 1.1 s into the run the first breath phase, which lasts 3 s, is still going.
        idleFor(Duration.ofMillis(1100))
        assertEquals("Breath", text(screen, R.id.tv_cont_time))
        val breathing = model.noBreathingAssistService.value!!
        assertTrue(player(breathing).isPlaying)
        // The no-assist breathing service plays its sound and speaks "Breathe" first.
        assertEquals("Breathe", spoken(breathing).first())

        screen.findViewById<View>(R.id.mb_pause).performClick()
        idle()
        val paused = text(screen, R.id.tv_time)
        idleFor(Duration.ofSeconds(5))
        // While paused, the timer text must not change over 5 s.
        assertEquals(paused, text(screen, R.id.tv_time))
        assertEquals("Breath", text(screen, R.id.tv_cont_time))
        start.performClick()
        // Adding 2.5 s of running time to the 1.1 s before the pause gives 3.6 s, which is past
        // the 3 s breath and about 0.6 s into the first hold.
        idleFor(Duration.ofMillis(2500))

        assertEquals("Hold", text(screen, R.id.tv_cont_time))
        val hold = model.holdCountdownService.value!!
        assertEquals("Hold", spoken(hold).last())
        val contraction = screen.findViewById<View>(R.id.contraction_button)
        assertTrue(contraction.isEnabled)
        idleFor(Duration.ofMillis(1000))
        // The tap falls about 1.6 s into the 2 s hold, which is why the stored contraction time
        // below must be between 1000 and 2000.
        contraction.performClick()
        idle()
        assertTrue(text(screen, R.id.tv_cont_time).startsWith("Contractions at"))
        // Only one contraction can be marked per hold, so the button is disabled after the tap.
        assertFalse(contraction.isEnabled)

        idleFor(Duration.ofMillis(1200))
        // 1.2 s later the hold has ended, and the button stays disabled during the second breath.
        assertEquals("Breath", text(screen, R.id.tv_cont_time))
        assertFalse(contraction.isEnabled)
        // 3.6 + 1.0 + 1.2 + 4.5 = 10.3 s of running time, which covers the 9 s table.
        idleFor(Duration.ofMillis(4500))
        waitUntil("done screen") { nav(activity).currentDestination!!.id == R.id.CO2DoneFragment }

        val historyId = nav(activity).currentBackStackEntry!!.arguments!!.getString("historyId")!!
        val saved = runOnIo { db().historyDao.findById(historyId) }
        val cycles = runOnIo { db().cycleHistoryDao.getAllByHistoryId(historyId) }
        assertEquals(WorkoutHistoryType.CO2.name, saved.historyType)
        assertEquals(table.id, saved.workoutId)
        assertEquals(listOf(3000L to 2000L, 2000L to 2000L), cycles.map { it.breathTime to it.holdTime })
        // The first cycle stores the contraction time; the second, with no tap, stores 0.
        assertTrue(cycles[0].contractionStarted in 1000L..2000L)
        assertEquals(0L, cycles[1].contractionStarted)
        // The average equals the first cycle's value alone, so cycles with 0 are left out of the
        // average.
        assertEquals(cycles[0].contractionStarted, saved.averageContractionStarted)
        assertEquals(4000L, saved.totalHoldTime)
        assertEquals(2000L, saved.averageHoldTime)
        assertEquals(2000L, saved.singleLongestHoldTime)
        // The total must stay close to the 9 s table even though the run was paused for 5 s.
        assertTrue("paused time left out: ${saved.totalTime}", saved.totalTime in 9000L..10500L)
    }

    @Test
    fun cancelLeavesAtOnceBeforeStartAndAfterConfirmingOnceStarted() {
        val activity = launch()
        shortTable()
        var screen = openTraining(activity, "Short CO2").requireView()
        // Before start, cancel leaves at once without asking.
        screen.findViewById<View>(R.id.mb_cancel).performClick()
        idle()
        assertEquals(R.id.CO2PagerFragment, nav(activity).currentDestination!!.id)

        val tables = list(tab(currentFragment(activity), 0))
        waitUntil("rows") { tables.childCount == 4 }
        row(tables, "Short CO2").performClick()
        idle()
        screen = currentFragment(activity).requireView()
        waitUntil("ready to start") { screen.findViewById<View>(R.id.mb_start).isEnabled }
        screen.findViewById<View>(R.id.mb_start).performClick()
        idleFor(Duration.ofMillis(500))
        screen.findViewById<View>(R.id.mb_cancel).performClick()
        idle()
        // Once started, cancel asks for confirmation through CancelConfirmationDialog.
        val dialog = currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<CancelConfirmationDialog>().single().dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.CO2PagerFragment, nav(activity).currentDestination!!.id)
        // After 10 s the screen must still be the pager, so no timer from the cancelled run
        // navigates to the done screen later.
        idleFor(Duration.ofSeconds(10))
        assertEquals(R.id.CO2PagerFragment, nav(activity).currentDestination!!.id)
        // A cancelled run must write no history row for the table.
        assertEquals(0, count("SELECT COUNT(*) FROM history WHERE workoutId IN (SELECT id FROM CO2 WHERE name = ?)", "Short CO2"))
    }

    @Test
    fun rateTheRunThenSeeItInHistoryRecordsAndDetails() {
        val activity = launch()
        // The single cycle is 1 s breath and 3 s hold, 4 s in all.
        val one = CO2("One CO2", 1000, 0, 3000, 1, totalTime = 4000)
        val old = History("Old CO2", 4000, 0, 2000, 3500, 9000, WorkoutHistoryType.CO2.name, "-1", "-1",
            dateCreated = java.util.Date(System.currentTimeMillis() - 86_400_000L))
        runOnIo {
            db().co2Dao.insert(one)
            db().co2CycleDao.insertAll(listOf(CO2Cycle(1000, 3000, one.id)))
            db().historyDao.insert(old)
            db().cycleHistoryDao.insert(listOf(CycleHistory(1000, 500, 0, old.id), CycleHistory(1000, 3500, 0, old.id)))
        }
        var screen = openTraining(activity, "One CO2").requireView()
        waitUntil("ready to start") { screen.findViewById<View>(R.id.mb_start).isEnabled }
        screen.findViewById<View>(R.id.mb_start).performClick()
        // 4.5 s covers the 4 s run.
        idleFor(Duration.ofMillis(4500))
        waitUntil("done screen") { nav(activity).currentDestination!!.id == R.id.CO2DoneFragment }

        val done = currentFragment(activity)
        screen = done.requireView()
        screen.findViewById<View>(R.id.tv_view_cycles).performClick()
        waitUntil("cycles sheet") { sheet<CO2CyclesHistoryBottomDialogFragment>(done) != null }
        val cycles = sheet<CO2CyclesHistoryBottomDialogFragment>(done)!!.requireView()
        waitUntil("cycle rows") { cycles.findViewById<RecyclerView>(R.id.rv_preview).childCount == 1 }
        assertEquals("00:03", text(cycles, R.id.tv_hold_time_average))
        // No contraction was tapped, so the average contraction shows "-".
        assertEquals("-", text(cycles, R.id.tv_contraction_time_average))
        screen.findViewById<View>(R.id.quality_four_image).performClick()
        screen.findViewById<EditText>(R.id.et_note).setText("  felt calm ")
        screen.findViewById<View>(R.id.bn_done).performClick()
        waitUntil("history home") { nav(activity).currentDestination!!.id == R.id.historyFragment }
        val rated = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.CO2.name) }.single { it.name == "One CO2" }
        assertEquals(4, rated.quality)
        // Surrounding spaces in the note are trimmed before it is stored.
        assertEquals("felt calm", rated.note)

        val pager = openPager(activity, R.id.co2)
        val history = list(tab(pager, 1))
        waitUntil("history rows") { texts(history).containsAll(listOf("One CO2", "Old CO2")) }
        val records = tab(pager, 2).requireView()
        // The records tab counts both the new run and the older inserted entry.
        waitUntil("records") { text(records, R.id.tv_total_workouts) == "Workouts: 2" }
        assertEquals("Total hold time: 00:07", text(records, R.id.tv_total_time_time))
        assertEquals(View.VISIBLE, records.findViewById<View>(R.id.tv_average_feel).visibility)
        waitUntil("record rows") { records.findViewById<RecyclerView>(R.id.rv_records).childCount == 2 }

        records.findViewById<View>(R.id.tv_view_records).performClick()
        idle()
        // The records sheet is looked up under the records tab fragment, which opened it.
        val best = sheet<CO2RecordsBottomDialogFragment>(pager.childFragmentManager.fragments.first { it is CO2RecordsFragment })!!
            .requireView()
        assertEquals("Old CO2", text(best, R.id.tv_name_workout))
        assertEquals("One CO2", text(best, R.id.tv_name_average))
        assertEquals("00:03", text(best, R.id.tv_total_time_average))
        assertEquals("Old CO2", text(best, R.id.tv_name_hold))
        assertEquals("00:03", text(best, R.id.tv_total_time_hold))
        // Tapping the best-average card opens that run's details, here the new run.
        best.findViewById<View>(R.id.mcv_average).performClick()
        idle()
        assertEquals(R.id.CO2DetailsFragment, nav(activity).currentDestination!!.id)

        val details = currentFragment(activity)
        screen = details.requireView()
        assertEquals("One CO2", text(screen, R.id.tv_name))
        assertEquals("felt calm", text(screen, R.id.et_note))
        screen.findViewById<View>(R.id.tv_view_cycles).performClick()
        waitUntil("cycles sheet") { sheet<CO2CyclesHistoryBottomDialogFragment>(details) != null }
        screen.findViewById<EditText>(R.id.et_note).setText("better next time")
        clickMenu(activity, R.id.action_save)
        waitUntil("back to pager") { nav(activity).currentDestination!!.id == R.id.CO2PagerFragment }
        val noted = runOnIo { db().historyDao.findById(rated.id) }
        assertEquals("better next time", noted.note)
        // Saving from details stores the new note and keeps the rating given on the done screen.
        assertEquals(4, noted.quality)
    }

    @Test
    fun withSoundsOffInSettingsARunIsSilentAndStillCompletes() {
        // Sounds are turned off before the services are bound and the activity is launched, so the
        // services see the off state from their creation.
        PrefUtil.setBreathingSoundsOn(false, app)
        PrefUtil.setHoldSoundsOn(false, app)
        bindServices()
        val activity = launch()
        shortTable()
        val training = openTraining(activity, "Short CO2")
        val screen = training.requireView()
        val model = ViewModelProvider(training).get(CO2TrainingViewModel::class.java)
        val services = listOf(model.noBreathingAssistService.value!!, model.holdCountdownService.value!!)
        // The services are already bound, so start is checked at once without waiting.
        assertTrue(screen.findViewById<View>(R.id.mb_start).isEnabled)
        screen.findViewById<View>(R.id.mb_start).performClick()
        idleFor(Duration.ofSeconds(10))
        waitUntil("done screen") { nav(activity).currentDestination!!.id == R.id.CO2DoneFragment }
        for (service in services) {
            for (handler in listOf("soundPlayer", "metronomeSoundHandler", "endSoundHandler", "ttsPlayer")) {
                // With sounds off, none of the four sound and speech handler fields is created on
                // either service, read by name through field.
                assertNull("$handler of ${service.javaClass.simpleName}", field(service, handler))
            }
        }
    }
}
