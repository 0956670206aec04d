/*
 * Drives the Wonka workout screens end to end under Robolectric: browsing and deleting tables,
 * building and editing one through its form, refusing bad saves, running a table through its holds
 * and breaths, pausing and cancelling, and rating a finished run and finding it again in history.
 * Every test starts from openWonkas, and extra tables are written straight through the DAOs inside
 * runOnIo, so each list count is the seeded table plus those inserts. Runs advance stepped time
 * with idleFor and advanceUntil, but the open hold timer needs real time, hence the Thread.sleep
 * calls before its first tick.
 */
package com.tallaza.breathholdbe.wonka

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.custom.LoadedSoundPool
import com.tallaza.breathholdbe.breathhold.PlayOnceMediaPlayer
import com.tallaza.breathholdbe.breathhold.actionModeOf
import com.tallaza.breathholdbe.breathhold.clickMenu
import com.tallaza.breathholdbe.breathhold.deviceTiming
import com.tallaza.breathholdbe.breathhold.idleFor
import com.tallaza.breathholdbe.breathhold.openFromWorkoutMenu
import com.tallaza.breathholdbe.breathhold.openRun
import com.tallaza.breathholdbe.breathhold.page
import com.tallaza.breathholdbe.breathhold.rowWith
import com.tallaza.breathholdbe.breathhold.rows
import com.tallaza.breathholdbe.breathhold.selectTab
import com.tallaza.breathholdbe.breathhold.shortAssist
import com.tallaza.breathholdbe.breathhold.text
import com.tallaza.breathholdbe.breathhold.turnTo
import com.tallaza.breathholdbe.breathhold.view
import com.tallaza.breathholdbe.breathhold.withText
import com.tallaza.breathholdbe.databinding.WonkaAddEditFragmentBinding
import com.tallaza.breathholdbe.dialog.CancelConfirmationDialog
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import com.tallaza.breathholdbe.domain.workout.Wonka
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.ui.wonka.WonkaAddEditFragment
import com.tallaza.breathholdbe.ui.wonka.WonkaCyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.wonka.WonkaHistoryFragment
import com.tallaza.breathholdbe.ui.wonka.WonkaPreviewBottomDialogFragment
import com.tallaza.breathholdbe.ui.wonka.WonkaRecordsBottomDialogFragment
import com.tallaza.breathholdbe.ui.wonka.WonkaRecordsFragment
import com.tallaza.breathholdbe.ui.wonka.WonkaWorkoutFragment
import com.tallaza.breathholdbe.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

@Config(shadows = [LoadedSoundPool::class, PlayOnceMediaPlayer::class])
class WonkaTest : AppTest() {

    @Before
    fun timing() = deviceTiming()

    /**
     * Waits for exactly one stored table, the seeded one, before opening the pager, so every later
     * list count can assume it is there; it fails if the seeding has not happened.
     */
    private fun openWonkas(): MainActivity {
        val activity = launch()
        waitUntil("seeded wonka") { runOnIo { db().wonkaDao.allWonkaList }.size == 1 }
        openFromWorkoutMenu(activity, R.id.wonka)
        assertEquals(R.id.wonkaPagerFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    /**
     * The page's root view is itself the list; the wait covers rows that bind only after the DAO
     * data reaches the adapter, and childCount counts only laid-out rows.
     */
    private fun workoutList(activity: MainActivity, count: Int): RecyclerView {
        val list = page<WonkaWorkoutFragment>(activity).requireView() as RecyclerView
        waitUntil("$count wonka tables") { list.childCount == count }
        return list
    }

    /**
     * The form keeps its view binding in a private field read here by reflection, so renaming that
     * field breaks every form test.
     */
    private fun binding(editor: Fragment) = editor.javaClass.getDeclaredField("binding")
        .apply { isAccessible = true }.get(editor) as WonkaAddEditFragmentBinding

    /**
     * Opens the named row from a list expected to hold count rows and checks the run screen, not
     * some other destination, was reached.
     */
    private fun training(activity: MainActivity, name: String, count: Int): Fragment {
        val training = openRun(activity, workoutList(activity, count), name)
        assertEquals(R.id.wonkaTrainingFragment, nav(activity).currentDestination!!.id)
        return training
    }

    /** A one-cycle table with a plain preparation countdown, as a user may build one. */
    private fun timedTable(): Wonka {
        // By the argument order checked in the create test this is a 30 s preparation, a 10 s
        // hold, one cycle and no change (every 0, "+", 0 s); the id already exists on the object,
        // so the cycle row can point at it before anything is read back.
        val wonka = Wonka("Timed", 30000L, 10000L, 1, 0, "+", 0)
        runOnIo {
            db().wonkaDao.insert(wonka)
            db().wonkaCycleDao.insertAll(listOf(WonkaCycle(10000L, wonka.id)))
        }
        return wonka
    }

    /**
     * Walks the one cycle of the timed table: 31 s covers the 30 s preparation, the hold opens on
     * "Contraction", a real second passes so the hold timer reads 00:01, the tap starts the 10 s
     * countdown, 11 s reaches "One breath", and 3 more end on the done screen, which is returned.
     */
    private fun runTimedTable(activity: MainActivity): Fragment {
        val training = training(activity, "Timed", 2)
        training.view<View>(R.id.mb_start).performClick()
        idleFor(31)
        assertEquals("Contraction", training.text(R.id.tv_cont_time))
        Thread.sleep(1100) // the open hold timer ticks in real time
        waitUntil("hold timer ticked") { training.text(R.id.tv_info) == "00:01" }
        training.view<View>(R.id.contraction_button).performClick()
        idle()
        assertEquals("00:10", training.text(R.id.tv_time))
        idleFor(11)
        assertEquals("One breath", training.text(R.id.tv_cont_time))
        idleFor(3)
        waitUntil("done screen") { nav(activity).currentDestination!!.id == R.id.wonkaDoneFragment }
        return currentFragment(activity)
    }

    @Test
    fun browseShowsTheSeededTableDeletesItAndOpensTheChart() {
        val activity = openWonkas()
        timedTable()
        // Two rows: the seeded table and the one just inserted.
        val list = workoutList(activity, 2)
        val seeded = runOnIo { db().wonkaDao.allWonkaList }.single { it.name == "Wonka Example" }
        assertTrue("Wonka Example" in rows(list).flatten())
        // A history row tied to the seeded table by id, so the delete below can be shown to keep
        // the history but detach it.
        runOnIo { db().historyDao.insert(History(seeded.name, 1, 1, 1, 1, 1, WorkoutHistoryType.WONKA.name, seeded.id, seeded.breathingId)) }

        // The long click starts selection; the next tap adds a second row, and editing is offered
        // only while one row is selected.
        rowWith(list, "Wonka Example").performLongClick()
        rowWith(list, "Timed").performClick()
        idle()
        val mode = actionModeOf(page<WonkaWorkoutFragment>(activity))!!
        assertEquals(false, mode.menu.findItem(R.id.action_edit).isVisible)
        rowWith(list, "Timed").performClick() // deselects it again
        idle()
        assertEquals(true, mode.menu.findItem(R.id.action_edit).isVisible)
        mode.menu.performIdentifierAction(R.id.action_delete, 0)
        waitUntil("deleted") { runOnIo { db().wonkaDao.allWonkaList }.map { it.name } == listOf("Timed") }
        waitUntil("list shrinks") { list.childCount == 1 }
        // The history row outlives its table, with its workout id reset to "-1".
        assertEquals("-1", runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.WONKA.name) }.single().workoutId)

        selectTab(activity, 1)
        val chart = currentFragment(activity).view<View>(R.id.efab_chart)
        assertEquals(View.VISIBLE, chart.visibility)
        chart.performClick() // the chart screen itself belongs to the charts issue
        assertEquals(R.id.chartHistoryFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun createTimedTableWithShrinkingHoldsThenEditItToAssistedBreathing() {
        val activity = openWonkas()
        // After one save the add count drops from 3 to 2, checked below.
        currentFragment(activity).view<View>(R.id.fab_add).performClick()
        idle()
        val editor = currentFragment(activity) as WonkaAddEditFragment
        val b = binding(editor)
        assertEquals(activity.getString(R.string.toolbar_title_add_wonka), b.appBarLayout.topMaterialToolbar.title)
        b.etName.setText("Short Wonka")
        b.clPrep.performClick()
        b.prepTpBackdrop.pickerSeconds.turnTo(10)
        b.clHold.performClick()
        b.holdTpBackdrop.pickerSeconds.turnTo(20)
        b.clCycle.performClick()
        b.cycleTpBackdrop.pickerCycles.turnTo(3)
        b.clChange.performClick()
        b.changeTpBackdrop.pickerEveryCycle.turnTo(1)
        b.changeTpBackdrop.pickerChangeSign.turnTo(1)
        b.changeTpBackdrop.pickerSeconds.turnTo(1)
        idle()
        // The seconds and sign pickers hold positions, not values: position 1 shows "05" and "-",
        // so the change is 5 s off each cycle.
        assertEquals(listOf("00:10", "00:20", "3", "1", "-", "05"), listOf(b.tvPrepTime, b.tvHoldTime,
            b.tvCycleReps, b.tvChangeEvery, b.tvChangeSign, b.tvChangeTime).map { it.text.toString() })

        b.root.withText("Preview")!!.performClick()
        idle()
        val preview = editor.parentFragmentManager.fragments.filterIsInstance<WonkaPreviewBottomDialogFragment>().single()
        val previewRows = preview.view<RecyclerView>(R.id.rv_preview)
        waitUntil("preview rows") { previewRows.childCount == 3 }
        // Each preview row has one mm:ss text; from a 20 s hold shrinking by 5 s the three cycles
        // read 20, 15 and 10.
        assertEquals(listOf("00:20", "00:15", "00:10"), rows(previewRows).map { it.single { t -> Regex("\\d\\d:\\d\\d").matches(t) } })
        preview.dismiss()
        idle()

        clickMenu(b.appBarLayout.topMaterialToolbar, R.id.action_save)
        waitUntil("back on the pager") { nav(activity).currentDestination!!.id == R.id.wonkaPagerFragment }
        val saved = runOnIo { db().wonkaDao.allWonkaList }.single { it.name == "Short Wonka" }
        // With no breathing assist chosen the breathing id is stored as "-1".
        assertEquals(Wonka("Short Wonka", 10000L, 20000L, 3, 1, "-", 5, "-1", saved.id), saved)
        assertEquals(listOf(20000L, 15000L, 10000L), runOnIo { db().wonkaDao.findByIdWithCycles(saved.id) }.wonkaCycles.map { it.hold })
        assertEquals(2, PrefUtil.getRemainingAdds(app))

        rowWith(workoutList(activity, 2), "Short Wonka").performLongClick()
        idle()
        actionModeOf(page<WonkaWorkoutFragment>(activity))!!.menu.performIdentifierAction(R.id.action_edit, 0)
        idle()
        val edit = binding(currentFragment(activity))
        waitUntil("loaded for edit") { edit.etName.text.toString() == "Short Wonka" }
        assertEquals(activity.getString(R.string.toolbar_title_edit_wonka), edit.appBarLayout.topMaterialToolbar.title)
        // Reopened for edit, the pickers come back at their positions (sign 1, seconds 1), not at
        // the values they show.
        assertEquals(listOf(10, 20, 3, 1, 1), listOf(edit.prepTpBackdrop.pickerSeconds.value, edit.holdTpBackdrop.pickerSeconds.value,
            edit.cycleTpBackdrop.pickerCycles.value, edit.changeTpBackdrop.pickerChangeSign.value, edit.changeTpBackdrop.pickerSeconds.value))
        edit.clPrep.performClick()
        edit.prepTpBackdrop.smTimeAssist.performClick()
        // The assist switch fills the spinner with three breathings; position 2 is the one named
        // below.
        waitUntil("assist list") { edit.prepTpBackdrop.spBreathAssist.adapter?.count == 3 }
        edit.prepTpBackdrop.spBreathAssist.setSelection(2)
        waitUntil("assist chosen") { edit.tvPrepBreath.text.toString() == "Breath of Fire Fast" }
        edit.cycleTpBackdrop.pickerCycles.turnTo(4)
        clickMenu(edit.appBarLayout.topMaterialToolbar, R.id.action_save)
        waitUntil("saved edit") { nav(activity).currentDestination!!.id == R.id.wonkaPagerFragment }
        val edited = runOnIo { db().wonkaDao.findByIdWithCycles(saved.id) }
        val fast = runOnIo { db().breathingDao.getAllBreathings() }.single { it.name == "Breath of Fire Fast" }
        assertEquals(listOf(fast.id, 115300L, 4), listOf(edited.wonka.breathingId, edited.wonka.preparationTime, edited.wonka.cycles))
        // A fourth cycle continues the same step: 20, 15, 10, then 5 s.
        assertEquals(listOf(20000L, 15000L, 10000L, 5000L), edited.wonkaCycles.map { it.hold })
        // One saved edit uses one of the edits, leaving 9.
        assertEquals(9, PrefUtil.getRemainingEdits(app))
    }

    @Test
    fun saveRefusesBadInputAndSendsUnpaidUsersWithoutAddsToPremium() {
        val activity = openWonkas()
        currentFragment(activity).view<View>(R.id.fab_add).performClick()
        idle()
        val editor = currentFragment(activity)
        val b = binding(editor)
        val bar = b.appBarLayout.topMaterialToolbar
        // Each message times out before the next save, so that none waits, weakly held, behind another.
        fun shows(message: String) = (message in texts(editor.requireView().rootView)).also { idleFor(4) }
        b.etName.setText("No Hold")
        clickMenu(bar, R.id.action_save)
        assertTrue(shows(editor.getString(R.string.other_error, "Hold")))
        b.holdTpBackdrop.pickerSeconds.turnTo(20)
        clickMenu(bar, R.id.action_save)
        assertTrue(shows(editor.getString(R.string.other_error, "Cycles")))
        b.cycleTpBackdrop.pickerCycles.turnTo(2)
        b.etName.setText("Wonka Example")
        clickMenu(bar, R.id.action_save)
        assertTrue(shows(editor.getString(R.string.name_exist, "Wonka Example")))
        assertEquals(R.id.wonkaAddEditFragment, nav(activity).currentDestination!!.id)
        assertEquals(1, runOnIo { db().wonkaDao.allWonkaList }.size)

        // Calls the setter once per remaining add, leaving none; a valid save then goes to the
        // premium screen and still stores nothing.
        repeat(PrefUtil.getRemainingAdds(app)) { PrefUtil.setRemainingAdds(app) }
        b.etName.setText("Another")
        clickMenu(bar, R.id.action_save)
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination!!.id)
        assertEquals(1, runOnIo { db().wonkaDao.allWonkaList }.size)
    }

    @Test
    fun runHoldsUntilTheFirstContractionThenCountsDownEachCycle() {
        val activity = openWonkas()
        val assist = shortAssist()
        // Preparation lasts the short assist's total time, and holds start at 15 s, dropping by 5
        // s each cycle.
        val wonka = Wonka("Quick", assist.totalTime, 15000L, 3, 1, "-", 5, assist.id)
        runOnIo {
            db().wonkaDao.insert(wonka)
            db().wonkaCycleDao.insertAll(listOf(15000L, 10000L, 5000L).map { WonkaCycle(it, wonka.id) })
        }
        val training = training(activity, "Quick", 2)
        training.view<View>(R.id.mb_start).performClick()
        // The 6 s budget bounds how long the preparation may take before the open hold shows.
        advanceUntil("the open hold", 6_000) { training.text(R.id.tv_cont_time) == "Contraction" }
        val contraction = training.view<View>(R.id.contraction_button)
        assertTrue(contraction.isEnabled)
        Thread.sleep(1100) // the open hold timer ticks in real time
        waitUntil("hold timer ticked") { training.text(R.id.tv_info) == "00:01" }
        // Each pair is a cycle's hold in seconds and the countdown text expected right after the
        // contraction tap.
        for ((hold, shown) in listOf(15 to "00:15", 10 to "00:10", 5 to "00:05")) {
            advanceUntil("cycle of $shown", 4_000) { training.text(R.id.tv_cont_time) == "Contraction" && contraction.isEnabled }
            contraction.performClick()
            idle()
            // The button stays disabled during the countdown so one cycle cannot take two
            // contractions.
            assertEquals(false, contraction.isEnabled)
            assertEquals(shown, training.text(R.id.tv_time))
            // Allows the hold plus one second, e.g. 16 000 ms for the 15 s cycle, before the
            // breath must show.
            advanceUntil("one breath after $shown", (hold + 1) * 1000L) { training.text(R.id.tv_cont_time) == "One breath" }
        }
        idleFor(3) // the last breath ends the workout
        waitUntil("done screen") { nav(activity).currentDestination!!.id == R.id.wonkaDoneFragment }

        val history = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.WONKA.name) }.single()
        val cycles = runOnIo { db().cycleHistoryDao.getAllByHistoryId(history.id) }
        // Every one of the three cycles stores the same 4000 ms breath.
        assertEquals(listOf(4000L, 4000L, 4000L), cycles.map { it.breathTime })
        // The first contraction came after the real 1.1 s sleep, so at least 1000 ms into the
        // hold.
        assertTrue(cycles[0].contractionStarted >= 1000L)
        assertEquals(listOf("Quick", wonka.id), listOf(history.name, history.workoutId))
        // The run's total hold is the sum of its cycles' holds.
        assertEquals(cycles.sumOf { it.holdTime }, history.totalHoldTime)
    }

    @Test
    fun pauseResumeAndCancelLeaveTheRunUnsaved() {
        val activity = openWonkas()
        timedTable()
        val training = training(activity, "Timed", 2)
        val start = training.view<View>(R.id.mb_start)
        start.performClick()
        // Five stepped seconds land inside the 30 s preparation, so the countdown is still running
        // when paused.
        idleFor(5)
        training.view<View>(R.id.mb_pause).performClick()
        val left = training.text(R.id.tv_time)
        idleFor(10)
        // Ten paused seconds leave the shown time unchanged; two resumed seconds change it.
        assertEquals(left, training.text(R.id.tv_time))
        start.performClick()
        idleFor(2)
        assertTrue(left != training.text(R.id.tv_time))

        training.view<View>(R.id.mb_cancel).performClick()
        idle()
        val dialog = training.parentFragmentManager.fragments.filterIsInstance<CancelConfirmationDialog>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.wonkaPagerFragment, nav(activity).currentDestination!!.id)
        assertEquals(0, runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.WONKA.name) }.size)
    }

    @Test
    fun rateAndNoteThenFindItInHistoryOverviewAndDetails() {
        val activity = openWonkas()
        timedTable()
        val done = runTimedTable(activity)
        done.view<View>(R.id.tv_view_cycles).performClick()
        waitUntil("cycles sheet") { done.parentFragmentManager.fragments.any { it is WonkaCyclesHistoryBottomDialogFragment } }
        done.parentFragmentManager.fragments.filterIsInstance<WonkaCyclesHistoryBottomDialogFragment>().single().dismiss()
        done.view<View>(R.id.quality_two_image).performClick()
        // The note is stored trimmed, and the second quality image stores quality 2.
        done.view<EditText>(R.id.et_note).setText(" tight ")
        done.view<View>(R.id.bn_done).performClick()
        waitUntil("history home") { nav(activity).currentDestination!!.id == R.id.historyFragment }
        val rated = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.WONKA.name) }.single()
        assertEquals(2 to "tight", rated.quality to rated.note)
        // The open hold's real second makes the longest hold at least 1000 ms.
        assertTrue(rated.singleLongestHoldTime >= 1000L)

        openFromWorkoutMenu(activity, R.id.wonka)
        selectTab(activity, 2)
        val records = page<WonkaRecordsFragment>(activity)
        // The records page fills after its query returns, so the wait is on the total containing
        // "1".
        waitUntil("overview") { records.text(R.id.tv_total_workouts).contains("1") }
        records.view<View>(R.id.tv_view_records).performClick()
        idle()
        val sheet = records.parentFragmentManager.fragments.filterIsInstance<WonkaRecordsBottomDialogFragment>().single()
        assertEquals("Timed", sheet.view<TextView>(R.id.tv_name_workout).text.toString())
        sheet.dismiss()
        idle()

        selectTab(activity, 1)
        val historyList = page<WonkaHistoryFragment>(activity).requireView() as RecyclerView
        waitUntil("history rows") { historyList.childCount == 2 } // month header and the run
        rowWith(historyList, "Timed").performClick()
        idle()
        assertEquals(R.id.wonkaDetailsFragment, nav(activity).currentDestination!!.id)
        val details = currentFragment(activity)
        assertEquals("tight", details.view<EditText>(R.id.et_note).text.toString())
        // Editing the note on the details screen must leave the stored quality at 2 while
        // replacing the note.
        details.view<EditText>(R.id.et_note).setText("looser")
        clickMenu(details.view<View>(R.id.app_bar_layout).findViewById(R.id.top_material_toolbar), R.id.action_save)
        waitUntil("note saved") { runOnIo { db().historyDao.findById(rated.id) }.note == "looser" }
        assertEquals(2, runOnIo { db().historyDao.findById(rated.id) }.quality)
        waitUntil("back on the pager") { nav(activity).currentDestination!!.id == R.id.wonkaPagerFragment }
    }
}
