/*
 * Drives a breathing exercise run end to end on the main looper. Each test opens the exercise
 * list, taps an exercise through openRun, then presses start, pause or cancel and reads the phase
 * label and the history written to the database. Time moves only through pass, so every phase
 * check sits at a chosen point on the clock. openRun has to come before any tap on start: it waits
 * for the bound assist service and the exercise data, and marks the assist sound as loaded.
 * breathingHistory reads back the one BREATHING history row and the breathing history that has the
 * same id.
 */
package com.tallaza.breathholdbe.breathing

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.ui.breathing.BreathingHistoryFragment
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingTrainingViewModel
import com.tallaza.breathholdbe.util.breathings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer

class BreathingTrainingTest : BreathingAppTest() {

    private companion object {
        /**
         * Step of 100 ms, used where a test checks the phase at an exact moment; elsewhere coarser
         * steps are used to finish the run quickly.
         */
        const val STEP = 100L
    }

    /** Taps the exercise on the list and waits until its run can start. */
    private fun openRun(activity: MainActivity, name: String): Fragment {
        // Frames come only as time passes, as on a device; else each animation frame moves the clock on.
        ShadowChoreographer.setPaused(true)
        // row waits until the list has bound a row whose name starts with [name]; the click then
        // navigates to the training destination.
        row(activity.findViewById(R.id.rv_breathing_list), name).performClick()
        pass(50)
        assertEquals(R.id.breathingTrainingFragment, nav(activity).currentDestination!!.id)
        val training = currentFragment(activity)
        val viewModel = ViewModelProvider(training)[BreathingTrainingViewModel::class.java]
        // The service and the exercise with its cycles arrive on their own; the next line
        // dereferences serviceAssist, so both must be present first.
        waitUntil("service") { viewModel.serviceAssist.value != null && viewModel.breathingAndCycles.value != null }
        // The start button is checked only after the sound is marked loaded.
        assistSoundsLoaded(viewModel.serviceAssist.value!!)
        assertTrue(view<View>(training, R.id.mb_start).isEnabled)
        assertEquals(name, view<TextView>(training, R.id.tv_title).text.toString())
        return training
    }

    /**
     * single() fails unless exactly one BREATHING row exists, so each caller also checks that the
     * run was saved once; findById uses the same id to fetch the linked breathing history.
     */
    private fun breathingHistory(): Pair<History, BreathingHistory> = runOnIo {
        val row = db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHING.name).single()
        row to db().breathingHistoryDao.findById(row.id)
    }

    @Test
    fun runAnExerciseThroughItsPhasesWithAPauseAndSaveItsHistory() {
        val activity = openBreathings()
        select(activity.findViewById<Spinner>(R.id.sp_category), "Table Assist")
        val training = openRun(activity, "Inhale Hold Prep")
        val phase = view<TextView>(training, R.id.tv_cont_time)
        val left = view<TextView>(training, R.id.tv_left_backdrop)
        assertEquals("Cycles left: 8", left.text.toString())

        // Time passes in steps of 100 ms: each phase time is a multiple of it, so phases end on time.
        view<View>(training, R.id.mb_start).performClick()
        idle()
        assertEquals("INHALE", phase.text.toString())
        // Inhale lasts 3000 ms here: at 1200 ms the circle has already grown past 1.5 times its
        // size, and 1800 ms later the label reads RETAIN.
        pass(1200, STEP)
        assertTrue(view<View>(training, R.id.breath_circle).scaleX > 1.5f)
        pass(1800, STEP)
        assertEquals("RETAIN", phase.text.toString())

        view<View>(training, R.id.mb_pause).performClick()
        // The time label is read at the pause; 5000 ms later it must still match, so the countdown
        // is stopped and not just hidden.
        val shown = view<TextView>(training, R.id.tv_time).text.toString()
        pass(5000, STEP)
        assertEquals("RETAIN", phase.text.toString())
        assertEquals(shown, view<TextView>(training, R.id.tv_time).text.toString())
        view<View>(training, R.id.mb_start).performClick()
        idle()
        // Resuming keeps the current phase instead of restarting the cycle; one more second ends
        // this retain.
        assertEquals("RETAIN", phase.text.toString())
        pass(1000, STEP)
        assertEquals("EXHALE", phase.text.toString())
        pass(3500, STEP)
        assertEquals("SUSTAIN", phase.text.toString())
        pass(1000, STEP)
        assertEquals("INHALE", phase.text.toString())
        // The first cycle takes 3000 + 1000 + 3500 + 1000 = 8500 ms, and the count drops as the
        // second inhale begins.
        assertEquals("Cycles left: 7", left.text.toString())

        // The rest in coarser steps: a phase may end up to a step late.
        pass(80000, step = 500)
        // waitFor also lets time pass, so the navigation to the done screen, which runs on the
        // looper, can happen.
        waitFor("done screen") { nav(activity).currentDestination!!.id == R.id.breathingDoneFragment }
        val (row, session) = breathingHistory()
        assertEquals(breathings[0].id, row.workoutId)
        assertEquals("Inhale Hold Prep", session.name)
        // Phase totals over all 8 cycles: 22000 + 7000 + 24500 + 7000 = 60500 ms, which fits
        // inside 8500 ms plus the 80000 ms passed.
        assertEquals(listOf(22000L, 7000L, 24500L, 7000L),
            listOf(session.inhaleMillis, session.retainMillis, session.exhaleMillis, session.sustainMillis))
        // 14000 equals the 7000 ms retain total plus the 7000 ms sustain total.
        assertEquals(14000L, row.totalHoldTime)
        assertEquals("Table Assist", session.category)
        assertTrue(row.totalTime > 0)
    }

    @Test
    fun cancellingAStartedRunAsksFirstAndSavesNothing() {
        val activity = openBreathings()
        val training = openRun(activity, "Resonant")
        view<View>(training, R.id.mb_start).performClick()
        pass(2000, STEP)

        view<View>(training, R.id.mb_cancel).performClick()
        pass(50)
        assertEquals("The progress of this workout will be lost.", dialogMessage())
        // The neutral button closes the question and the run goes on: 2000 ms before plus 3500 ms
        // after puts it in EXHALE.
        press(DialogInterface.BUTTON_NEUTRAL)
        pass(3500, STEP)
        assertEquals(R.id.breathingTrainingFragment, nav(activity).currentDestination!!.id)
        assertEquals("EXHALE", view<TextView>(training, R.id.tv_cont_time).text.toString())

        view<View>(training, R.id.mb_cancel).performClick()
        pass(50)
        pressOk()
        assertEquals(R.id.breathingPagerFragment, nav(activity).currentDestination!!.id)
        // A long stretch of time after leaving lets any timer still pending fire; no history row
        // may appear.
        pass(500000, step = 1000)
        assertTrue(runOnIo { db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHING.name) }.isEmpty())
    }

    @Test
    fun rateTheSessionThenFindItInHistoryAndChangeItsNote() {
        // Two cycles of 1000 ms inhale and 1000 ms exhale make a 4000 ms run; passing 4100 ms
        // covers it with a small margin.
        val quick = breathings[0].copy(name = "Quick", inhaleTime = 1000, retainTime = 0, exhaleTime = 1000,
            sustainTime = 0, totalTime = 4000, cycles = 2, id = "quick")
        // The exercise and its two cycles are inserted after seeding and before the list is
        // opened, so the list shows the row; every cycle points to it through quick.id.
        val activity = openBreathings {
            db().breathingDao.insert(quick)
            db().breathingCycleDao.insertAll(List(2) { BreathingCycle(1000, 0, 1000, 0, quick.id) })
        }
        val training = openRun(activity, "Quick")
        view<View>(training, R.id.mb_start).performClick()
        pass(4100, STEP)
        waitFor("done screen") { nav(activity).currentDestination!!.id == R.id.breathingDoneFragment }

        val done = currentFragment(activity)
        // The fourth quality image stores quality 4, and the note's surrounding spaces are trimmed
        // in both tables.
        view<View>(done, R.id.quality_four_image).performClick()
        view<EditText>(done, R.id.et_note).setText("  Felt calm ")
        view<View>(done, R.id.bn_done).performClick()
        waitFor("home") { nav(activity).currentDestination!!.id == R.id.historyFragment }
        val (row, session) = breathingHistory()
        assertEquals(listOf(4, 4), listOf(row.quality, session.quality))
        assertEquals(listOf("Felt calm", "Felt calm"), listOf(row.note, session.note))
        row(activity.findViewById(R.id.rv_history), "Quick")

        goToBreathings(activity)
        val pager = currentFragment(activity)
        // Page 1 of the breathing pager holds the history list; page 2 holds the overview.
        view<ViewPager2>(pager, R.id.pager).currentItem = 1
        pass(50)
        val history = pager.childFragmentManager.fragments.filterIsInstance<BreathingHistoryFragment>().single()
        row(history.requireView() as RecyclerView, "Quick").performClick()
        pass(50)
        assertEquals(R.id.breathingDetailsFragment, nav(activity).currentDestination!!.id)
        val details = currentFragment(activity)
        assertEquals("Felt calm", view<EditText>(details, R.id.et_note).text.toString())
        view<EditText>(details, R.id.et_note).setText("Felt great")
        // Saving a new note on the details screen updates both tables and leaves the quality as it
        // was.
        menuItem(details, R.id.action_save)
        waitFor("back") { nav(activity).currentDestination!!.id == R.id.breathingPagerFragment }
        val (edited, editedSession) = breathingHistory()
        assertEquals(listOf("Felt great", "Felt great"), listOf(edited.note, editedSession.note))
        assertEquals(4, editedSession.quality)

        val overview = currentFragment(activity)
        view<ViewPager2>(overview, R.id.pager).currentItem = 2
        pass(50)
        // One saved session gives a workout count of 1 and shows the average feel line.
        waitFor("overview") { activity.findViewById<TextView>(R.id.tv_total_workouts)?.text.toString() == "Workouts: 1" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_average_feel).visibility)
    }
}
