/*
 * Robolectric tests for breath-hold workouts. They cover browsing and deleting the seeded holds,
 * creating and editing a progressive workout, input checks on save, fixed and free runs, pause and
 * cancel, rating and history, and the view model's progressive hold step. Screens are reached
 * through openFromWorkoutMenu and the pager, a run starts from a list row through openRun, and
 * results are read back from the history and cycle history DAOs. deviceTiming runs before each
 * test. runOneFreeCycle is shared by two tests: it drives one "Wim Hof, Free" cycle to the done
 * screen and returns that fragment.
 */
package com.tallaza.breathholdbe.breathhold

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.custom.LoadedSoundPool
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle
import com.tallaza.breathholdbe.domain.workout.BreathHold
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldAddEditFragment
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldCyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldHistoryFragment
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldPreviewBottomDialogFragment
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldRecordsBottomDialogFragment
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldRecordsFragment
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldWorkoutFragment
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldTrainingViewModel
import com.tallaza.breathholdbe.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * For the whole class, LoadedSoundPool and PlayOnceMediaPlayer replace sound playback.
 */
@Config(shadows = [LoadedSoundPool::class, PlayOnceMediaPlayer::class])
class BreathHoldTest : AppTest() {

    @Before
    fun timing() = deviceTiming()

    private fun openBreathHolds(): MainActivity {
        val activity = launch()
        // The three seeded holds must be in the database before the workout list is opened.
        waitUntil("seeded holds") { runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.size == 3 }
        openFromWorkoutMenu(activity, R.id.breath_holding)
        assertEquals(R.id.breathHoldPagerFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    private fun workoutList(activity: MainActivity, count: Int): RecyclerView {
        val list = page<BreathHoldWorkoutFragment>(activity).requireView() as RecyclerView
        // The list is returned only after exactly count rows are shown. A row count lower than
        // expected makes this wait fail.
        waitUntil("$count workouts") { list.childCount == count }
        return list
    }

    /**
     * The default of 3 matches the seeded holds, and a test that inserts its own workout passes 4.
     */
    private fun training(activity: MainActivity, name: String, count: Int = 3) =
        openRun(activity, workoutList(activity, count), name)

    /** Runs "Wim Hof, Free" for one cycle, ending breathing early and the open hold by a tap. */
    private fun runOneFreeCycle(activity: MainActivity): Fragment {
        val training = training(activity, "Wim Hof, Free")
        training.view<View>(R.id.mb_start).performClick()
        idleFor(32) // ten cycles of breath of fire unlock the early end of breathing
        val circle = training.view<View>(R.id.ll_breath_container)
        // Once breathing has run long enough, tapping the circle ends it early and starts the open
        // hold.
        circle.performClick()
        idle()
        assertEquals(activity.getString(R.string.hold), training.text(R.id.tv_cont_time))
        Thread.sleep(1100) // the open hold timer ticks in real time
        waitUntil("hold timer ticked") { training.text(R.id.tv_time) == "00:01" }
        // The contraction tap is followed by a second circle tap, which ends the hold and moves to
        // the break.
        training.view<View>(R.id.contraction_button).performClick()
        circle.performClick()
        idle()
        assertEquals(activity.getString(R.string.break_between), training.text(R.id.tv_cont_time))
        idleFor(16)
        // Finish shows during the break, and tapping it ends the run after one cycle.
        assertEquals(View.VISIBLE, training.view<View>(R.id.mb_finish).visibility)
        training.view<View>(R.id.mb_finish).performClick()
        waitUntil("done screen") { nav(activity).currentDestination!!.id == R.id.breathHoldDoneFragment }
        return currentFragment(activity)
    }

    @Test
    fun browseListsSeededHoldsDeletesTwoAndOpensTheChart() {
        val activity = openBreathHolds()
        val list = workoutList(activity, 3)
        assertTrue(rows(list).flatten().containsAll(listOf("Mood Booster", "Wim Hof, Free", "Wim Hof, Fixed")))
        val fixed = runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.first { it.name == "Wim Hof, Fixed" }
        // A history row for "Wim Hof, Fixed" makes the delete reset its workoutId to "-1", as the
        // check after the delete shows.
        runOnIo { db().historyDao.insert(History(fixed.name, 1, 1, 1, 1, 1, WorkoutHistoryType.BREATHEHOLD.name, fixed.id, fixed.breathingId)) }

        // The long click starts selection and the click adds "Mood Booster". With two rows
        // selected, edit is hidden.
        rowWith(list, "Wim Hof, Fixed").performLongClick()
        rowWith(list, "Mood Booster").performClick()
        idle()
        val mode = actionModeOf(page<BreathHoldWorkoutFragment>(activity))!!
        assertEquals(false, mode.menu.findItem(R.id.action_edit).isVisible)
        mode.menu.performIdentifierAction(R.id.action_delete, 0)
        // After the delete, only "Wim Hof, Free" remains in the database and in the list.
        waitUntil("deleted") { runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.map { it.name } == listOf("Wim Hof, Free") }
        waitUntil("list shrinks") { list.childCount == 1 }
        assertEquals("-1", runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHEHOLD.name) }.single().workoutId)

        // Tab 1 shows the chart button, and tapping it must navigate to chartHistoryFragment.
        selectTab(activity, 1)
        val chart = currentFragment(activity).view<View>(R.id.efab_chart)
        assertEquals(View.VISIBLE, chart.visibility)
        chart.performClick() // the chart screen itself belongs to the charts issue
        assertEquals(R.id.chartHistoryFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun createFixedProgressiveWorkoutThenEditIt() {
        val activity = openBreathHolds()
        currentFragment(activity).view<View>(R.id.fab_add).performClick()
        idle()
        val editor = currentFragment(activity) as BreathHoldAddEditFragment
        val b = editor.binding
        assertEquals(activity.getString(R.string.toolbar_title_add_breathhold), b.appBarLayout.topMaterialToolbar.title)
        b.etName.setText("Short Fixed")
        b.clBreath.performClick()
        waitUntil("hold assist list") { b.breathBackdrop.spBreathAssist.adapter?.count == 3 }
        // Index 2 of the assist spinner is "Breath of Fire Fast", which then appears as the
        // preparation breath.
        b.breathBackdrop.spBreathAssist.setSelection(2)
        waitUntil("assist chosen") { b.tvPrepBreath.text.toString() == "Breath of Fire Fast" }
        b.clHold.performClick()
        b.holdBackdrop.smHold.performClick()
        b.holdBackdrop.pickerSeconds.turnTo(20)
        b.clBreak.performClick()
        b.breakBackdrop.pickerSeconds.turnTo(10)
        b.clCycle.performClick()
        b.cycleBackdrop.smCycles.performClick()
        b.cycleBackdrop.pickerCycles.turnTo(3)
        b.clChange.performClick()
        b.changeTpBackdrop.pickerEveryCycle.turnTo(1)
        // Picker values are indexes: sign 1 shows "-" and seconds 1 shows "05", and the saved
        // workout stores them as "-" and 5.
        b.changeTpBackdrop.pickerChangeSign.turnTo(1)
        b.changeTpBackdrop.pickerSeconds.turnTo(1)
        idle()
        assertEquals(listOf("00:20", "00:10", "3", "1", "-", "05"), listOf(b.tvHoldTime, b.tvBreakTime,
            b.tvCycleReps, b.tvChangeEvery, b.tvChangeSign, b.tvChangeTime).map { it.text.toString() })

        b.mbPreview.performClick()
        idle()
        val preview = editor.parentFragmentManager.fragments.filterIsInstance<BreathHoldPreviewBottomDialogFragment>().single()
        val previewRows = preview.view<RecyclerView>(R.id.rv_preview)
        waitUntil("preview rows") { previewRows.childCount == 3 }
        // The third column of each preview row shows the hold. It falls by 5 s per cycle from 20
        // s: 00:20, 00:15, 00:10.
        assertEquals(listOf("00:20", "00:15", "00:10"), rows(previewRows).map { it[2] })
        preview.dismiss()
        idle()

        clickMenu(b.appBarLayout.topMaterialToolbar, R.id.action_save)
        waitUntil("back on the pager") { nav(activity).currentDestination!!.id == R.id.breathHoldPagerFragment }
        // Saving this new workout leaves 2 adds in PrefUtil.
        assertEquals(2, PrefUtil.getRemainingAdds(app))
        val saved = runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.single { it.name == "Short Fixed" }
        // The stored cycles repeat the preview's 20000, 15000 and 10000 ms.
        assertEquals(listOf(20000L, 3, "-", 5, 1, 3 * (115300L + 10000L) + 45000L),
            listOf(saved.holdTime, saved.cycles, saved.sign, saved.bySecond, saved.everyCycle, saved.totalTime))
        assertEquals(listOf(20000L, 15000L, 10000L), runOnIo { db().breathHoldDao.findByIdWithCycles(saved.id) }.breathHoldCycles.map { it.hold })

        val list = workoutList(activity, 4)
        rowWith(list, "Short Fixed").performLongClick()
        idle()
        // Edit is offered for the single selected row and opens the editor with its values loaded.
        actionModeOf(page<BreathHoldWorkoutFragment>(activity))!!.menu.performIdentifierAction(R.id.action_edit, 0)
        idle()
        val edit = (currentFragment(activity) as BreathHoldAddEditFragment).binding
        // The editor loads asynchronously, so both the name and the assist must appear before the
        // pickers are read.
        waitUntil("loaded for edit") { edit.etName.text.toString() == "Short Fixed" && edit.tvPrepBreath.text.toString() == "Breath of Fire Fast" }
        assertEquals(activity.getString(R.string.toolbar_title_edit_breathhold), edit.appBarLayout.topMaterialToolbar.title)
        // These are picker values, not times: 20 s, 3 cycles, sign index 1 and seconds index 1.
        assertEquals(listOf(20, 3, 1, 1), listOf(edit.holdBackdrop.pickerSeconds.value, edit.cycleBackdrop.pickerCycles.value,
            edit.changeTpBackdrop.pickerChangeSign.value, edit.changeTpBackdrop.pickerSeconds.value))
        // Raising cycles to 4 must extend the steps with 5000 ms. The edit uses up one edit and
        // adds no row.
        edit.cycleBackdrop.pickerCycles.turnTo(4)
        clickMenu(edit.appBarLayout.topMaterialToolbar, R.id.action_save)
        waitUntil("saved edit") { nav(activity).currentDestination!!.id == R.id.breathHoldPagerFragment }
        val edited = runOnIo { db().breathHoldDao.findByIdWithCycles(saved.id) }
        assertEquals(4, edited.breathHold.cycles)
        assertEquals(listOf(20000L, 15000L, 10000L, 5000L), edited.breathHoldCycles.map { it.hold })
        assertEquals(9, PrefUtil.getRemainingEdits(app))
        assertEquals(4, runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.size)
    }

    @Test
    fun saveRefusesBadInputAndSendsUnpaidUsersWithoutAddsToPremium() {
        val activity = openBreathHolds()
        currentFragment(activity).view<View>(R.id.fab_add).performClick()
        idle()
        val editor = currentFragment(activity) as BreathHoldAddEditFragment
        val b = editor.binding
        val bar: Toolbar = b.appBarLayout.topMaterialToolbar
        // Each message times out before the next save, so that none waits, weakly held, behind another.
        fun shows(message: String) = (message in texts(editor.requireView().rootView)).also { idleFor(4) }
        clickMenu(bar, R.id.action_save)
        // An empty name is refused first, with name_error.
        assertTrue(shows(editor.getString(R.string.name_error, "Name")))
        b.etName.setText("Wim Hof, Free")
        b.clBreath.performClick()
        waitUntil("assist chosen") { b.tvPrepBreath.text.toString() == "Breath of Fire Slow" }
        clickMenu(bar, R.id.action_save)
        // A name that already exists is refused with name_exist.
        assertTrue(shows(editor.getString(R.string.name_exist, "Wim Hof, Free")))
        // This name is 23 characters long and is refused with length_error.
        b.etName.setText("A name well over twenty")
        clickMenu(bar, R.id.action_save)
        assertTrue(shows(editor.getString(R.string.length_error, "Name length")))
        // Each refused save stays on the editor and stores nothing.
        assertEquals(R.id.breathHoldAddEditFragment, nav(activity).currentDestination!!.id)
        assertEquals(3, runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.size)

        // Each setRemainingAdds call is repeated once per remaining add, leaving none before the
        // next save.
        repeat(PrefUtil.getRemainingAdds(app)) { PrefUtil.setRemainingAdds(app) }
        b.etName.setText("Free Again")
        clickMenu(bar, R.id.action_save)
        // With no adds left, save goes to premiumFragment and stores nothing.
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination!!.id)
        assertEquals(3, runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.size)
    }

    @Test
    fun fixedHoldRunCountsDownRecoversGrowsTheHoldAndEndsAfterItsCycles() {
        val activity = openBreathHolds()
        val assist = shortAssist()
        val hold = BreathHold("Quick Fixed", 3000L, assist.id, assist.name, assist.totalTime, cycles = 2,
            holdTime = 10000L, totalTime = 39000L, everyCycle = 1, bySecond = 5)
        runOnIo {
            db().breathHoldDao.insert(hold)
            db().breathHoldCycleDao.insertAll(listOf(10000L, 15000L).map { BreathHoldCycle(4000L, it, 3000L, hold.id) })
        }
        val training = training(activity, "Quick Fixed", 4)
        val holdText = activity.getString(R.string.hold)
        training.view<View>(R.id.mb_start).performClick()
        // The hold must start within 6000 ms and show its 10 s countdown as 00:10.
        advanceUntil("the hold", 6_000) { training.text(R.id.tv_cont_time) == holdText }
        assertEquals("00:10", training.text(R.id.tv_time))
        idleFor(4)
        // The contraction tap comes about 4 into the hold, and the button disables after it.
        training.view<View>(R.id.contraction_button).performClick()
        assertEquals(false, training.view<View>(R.id.contraction_button).isEnabled)
        advanceUntil("recovery", 7_000) { training.text(R.id.tv_cont_time) == activity.getString(R.string.break_between) }
        // In the second breathing, finish is visible and pause is enabled before the second hold
        // begins.
        advanceUntil("second breathing", 6_000) { training.view<View>(R.id.mb_finish).visibility == View.VISIBLE }
        assertTrue(training.view<View>(R.id.mb_pause).isEnabled)
        advanceUntil("second hold", 6_000) { training.text(R.id.tv_cont_time) == holdText }
        assertEquals("00:15", training.text(R.id.tv_time)) // 10 s + 5 s for the second cycle
        idleFor(19) // the second hold and its recovery end the workout
        waitUntil("done screen") { nav(activity).currentDestination!!.id == R.id.breathHoldDoneFragment }

        val history = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHEHOLD.name) }.single()
        val cycles = runOnIo { db().cycleHistoryDao.getAllByHistoryId(history.id) }
        // Each cycle is stored with its 4000 ms breathing and its hold: 10000, then 15000.
        assertEquals(listOf(4000L to 10000L, 4000L to 15000L), cycles.map { it.breathTime to it.holdTime })
        // The range allows for timing slack around the tap made about 4 s into the first hold.
        assertTrue(cycles[0].contractionStarted in 3000L..5000L)
        // Total hold is 10000 + 15000 = 25000 and the longest is 15000. The average contraction
        // equals the first cycle's, the only cycle with a tap.
        assertEquals(listOf(25000L, 15000L, cycles[0].contractionStarted),
            listOf(history.totalHoldTime, history.singleLongestHoldTime, history.averageContractionStarted))
    }

    @Test
    fun freeHoldRunsAnOpenTimerUntilTheUserStopsIt() {
        val activity = openBreathHolds()
        val done = runOneFreeCycle(activity)
        val history = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHEHOLD.name) }.single()
        val cycle = runOnIo { db().cycleHistoryDao.getAllByHistoryId(history.id) }.single()
        assertTrue(cycle.holdTime >= 1000L)
        // The breathing of about 32 before the early end lands in 30000..35000 ms, and the hold of
        // at least 1000 ms comes from the real-time sleep.
        assertTrue(cycle.breathTime in 30000L..35000L)
        // With one cycle, the longest hold and the average contraction equal that cycle's values.
        assertEquals(cycle.holdTime, history.singleLongestHoldTime)
        assertEquals(cycle.contractionStarted, history.averageContractionStarted)
        assertEquals("Wim Hof, Free", history.name)
        assertTrue(done.view<View>(R.id.bn_done).isShown)
    }

    @Test
    fun pauseResumeAndCancelLeaveTheRunUnsaved() {
        val activity = openBreathHolds()
        val training = training(activity, "Mood Booster")
        val start = training.view<View>(R.id.mb_start)
        val pause = training.view<View>(R.id.mb_pause)
        start.performClick()
        idleFor(10)
        pause.performClick()
        val left = training.text(R.id.tv_time)
        idleFor(10)
        // While paused the time text does not change, and start is shown again to resume.
        assertEquals(left, training.text(R.id.tv_time))
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        idleFor(2)
        // After resuming, the time moves away from the paused value.
        assertTrue(left != training.text(R.id.tv_time))

        training.view<View>(R.id.mb_cancel).performClick()
        idle()
        val dialog = training.parentFragmentManager.fragments
            .filterIsInstance<com.tallaza.breathholdbe.dialog.CancelConfirmationDialog>().single()
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.breathHoldPagerFragment, nav(activity).currentDestination!!.id)
        assertEquals(0, runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHEHOLD.name) }.size)
    }

    @Test
    fun rateAndNoteThenFindItInHistoryOverviewAndDetails() {
        val activity = openBreathHolds()
        val done = runOneFreeCycle(activity)
        done.view<View>(R.id.tv_view_cycles).performClick()
        waitUntil("cycles sheet") { done.parentFragmentManager.fragments.any { it is BreathHoldCyclesHistoryBottomDialogFragment } }
        done.parentFragmentManager.fragments.filterIsInstance<BreathHoldCyclesHistoryBottomDialogFragment>().single().dismiss()
        done.view<View>(R.id.quality_four_image).performClick()
        // The note "  calm  " is stored trimmed as "calm" with quality 4.
        done.view<EditText>(R.id.et_note).setText("  calm  ")
        done.view<View>(R.id.bn_done).performClick()
        waitUntil("history home") { nav(activity).currentDestination!!.id == R.id.historyFragment }
        val rated = runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHEHOLD.name) }.single()
        assertEquals(4 to "calm", rated.quality to rated.note)

        openFromWorkoutMenu(activity, R.id.breath_holding)
        selectTab(activity, 2)
        val records = page<BreathHoldRecordsFragment>(activity)
        // The records tab counts the single run, and its records sheet names the workout.
        waitUntil("overview") { records.text(R.id.tv_total_workouts).contains("1") }
        records.view<View>(R.id.tv_view_records).performClick()
        idle()
        val sheet = records.parentFragmentManager.fragments.filterIsInstance<BreathHoldRecordsBottomDialogFragment>().single()
        assertEquals("Wim Hof, Free", sheet.view<TextView>(R.id.tv_name_hold).text.toString())
        sheet.dismiss()
        idle()

        selectTab(activity, 1)
        val historyList = page<BreathHoldHistoryFragment>(activity).requireView() as RecyclerView
        // Two history rows are expected: the month header and the run.
        waitUntil("history rows") { historyList.childCount == 2 } // month header and the run
        rowWith(historyList, "Wim Hof, Free").performClick()
        idle()
        assertEquals(R.id.breathHoldDetailsFragment, nav(activity).currentDestination!!.id)
        val details = currentFragment(activity)
        assertEquals("calm", details.view<EditText>(R.id.et_note).text.toString())
        details.view<EditText>(R.id.et_note).setText("calmer")
        clickMenu(details.view<View>(R.id.app_bar_layout).findViewById(R.id.top_material_toolbar), R.id.action_save)
        waitUntil("note saved") { runOnIo { db().historyDao.findById(rated.id) }.note == "calmer" }
        // Saving a new note from the details keeps the stored quality at 4.
        assertEquals(4, runOnIo { db().historyDao.findById(rated.id) }.quality)
        waitUntil("back on the pager") { nav(activity).currentDestination!!.id == R.id.breathHoldPagerFragment }
    }

    @Test
    fun progressiveHoldFollowsTheSignOfTheWorkout() {
        // Waits for the seeded message rows, then builds the hold directly without any screen.
        waitUntil("seed") { runOnIo { db().messageDao.getAllMessagesList() }.size == 27 }
        val hold = BreathHold("Shrinking", 0L, "b", "b", 1000L, cycles = 3, holdTime = 20000L,
            everyCycle = 1, sign = "-", bySecond = 15)
        runOnIo {
            db().breathHoldDao.insert(hold)
            // The cycle holds are stored as 20000, 5000 and 0 ms, and the sign is "-" with 15 s
            // steps.
            db().breathHoldCycleDao.insertAll(listOf(20000L, 5000L, 0L).map { BreathHoldCycle(1000L, it, 0L, hold.id) })
        }
        // The view model is built directly on the repository. initFields loads the hold, and
        // setBreathHoldFields must run on the loaded value before any cycle step.
        val viewModel = BreathHoldTrainingViewModel(HoldsRepository.getRepository(app))
        viewModel.initFields("b", hold.id)
        waitUntil("hold loaded") { viewModel.breathHoldAndCycles.value != null }
        viewModel.setBreathHoldFields(viewModel.breathHoldAndCycles.value!!)
        viewModel.moveToNextCycle()
        // The first step gives 20000 − 15000 = 5000.
        assertEquals(5000L, viewModel.fixedHoldTime)
        viewModel.moveToNextCycle()
        // The next step gives 0, not a negative hold.
        assertEquals(0L, viewModel.fixedHoldTime)
    }
}
