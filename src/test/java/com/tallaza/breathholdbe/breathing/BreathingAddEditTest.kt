/*
 * Robolectric tests for adding and editing breathings: each UI test opens the form from the
 * breathing pager, sets its fields through the pickers, spinner and colour dialog, saves from the
 * toolbar, and then reads the database through runOnIo to check the stored times, cycle rows and
 * total. openForm and editFromList return only once the category spinner holds all six categories,
 * so later selections can find their entries. One test drives BreathingAddEditViewModel directly
 * without the form. The last test checks the add and edit allowances from canSaveEdit and
 * PrefUtil.
 */
package com.tallaza.breathholdbe.breathing

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathing.BreathingWorkoutFragment
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.breathings
import com.tallaza.breathholdbe.util.canSaveEdit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch

class BreathingAddEditTest : BreathingAppTest() {

    /**
     * Matches the default thread limit of Dispatchers.IO, the larger of 64 and the core count, so
     * launching this many blocked jobs fills the pool.
     */
    private val ioThreads = maxOf(64, Runtime.getRuntime().availableProcessors())

    private fun picker(form: Fragment, backdrop: Int, wheel: Int): NumberPicker =
        view<View>(form, backdrop).findViewById(wheel)

    /**
     * Opens an empty form with the pager's add button and checks that navigation reached the
     * add/edit destination.
     */
    private fun openForm(activity: MainActivity): Fragment {
        view<View>(currentFragment(activity), R.id.fab_add).performClick()
        pass(50)
        assertEquals(R.id.breathingAddEditFragment, nav(activity).currentDestination!!.id)
        val form = currentFragment(activity)
        waitUntil("categories") { view<Spinner>(form, R.id.sp_category).adapter?.count == 6 }
        return form
    }

    /**
     * Long-pressing a row selects it, and the edit action on the page's action bar then opens the
     * form filled with that breathing.
     */
    private fun editFromList(activity: MainActivity, name: String): Fragment {
        val page = currentFragment(activity).childFragmentManager.fragments
            .filterIsInstance<BreathingWorkoutFragment>().single()
        row(activity.findViewById(R.id.rv_breathing_list), name).performLongClick()
        tapAction(page, R.id.action_edit)
        assertEquals(R.id.breathingAddEditFragment, nav(activity).currentDestination!!.id)
        val form = currentFragment(activity)
        // The form fills its fields after it opens, so the name is awaited before any picker is
        // read or changed.
        waitUntil("loaded") { view<EditText>(form, R.id.et_name).text.toString() == name }
        waitUntil("categories") { view<Spinner>(form, R.id.sp_category).adapter?.count == 6 }
        assertEquals("Edit breathing", toolbar(form).title)
        return form
    }

    private fun inhales(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_inhale_time).text.toString() }

    /** Drags row [from] by its handle to row [to], in small moves as a finger does. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val handle = list.getChildAt(from).findViewById<View>(R.id.iv_drag_handle)
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        // dispatchTouchEvent on the list takes list-relative coordinates, so the handle's window
        // position is shifted by the list's own position, and then to the handle's centre.
        val x = (at[0] - origin[0] + handle.width / 2).toFloat()
        val y = (at[1] - origin[1] + handle.height / 2).toFloat()
        // Past the middle of the row below, the rows swap.
        val distance = (to - from) * (list.getChildAt(1).top - list.getChildAt(0).top) * 1.5f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, dy: Float) {
            // Every event carries the same down time, so the down, moves and up form one gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
            pass(20)
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Ten moves of a tenth of the distance each end exactly at the full distance, which the up
        // event repeats.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, distance * i / 10)
        touch(MotionEvent.ACTION_UP, distance)
        pass(500)
    }

    /**
     * single throws if no breathing or several breathings have the name, so each lookup also
     * checks that the name is unique.
     */
    private fun cyclesOf(name: String): List<BreathingCycle> = runOnIo {
        val id = db().breathingDao.getAllBreathings().single { it.name == name }.id
        db().breathingDao.getBreathingWithCyclesById(id).breathingCycles
    }

    @Test
    fun createSimpleBreathingFromThePager() {
        val activity = openBreathings()
        val form = openForm(activity)
        assertEquals("New breathing", toolbar(form).title)
        view<EditText>(form, R.id.et_name).setText("Morning")
        view<View>(form, R.id.cl_inhale).performClick()
        // Turning only the seconds wheel to 4 gives an inhale of 4000 ms, which the form shows as
        // "04.000".
        turn(picker(form, R.id.inhale_tp_backdrop, R.id.picker_seconds), 4)
        view<View>(form, R.id.cl_retain).performClick()
        turn(picker(form, R.id.retain_tp_backdrop, R.id.picker_millis), 5)
        view<View>(form, R.id.cl_exhale).performClick()
        turn(picker(form, R.id.exhale_tp_backdrop, R.id.picker_seconds), 6)
        view<View>(form, R.id.cl_total_time).performClick()
        turn(picker(form, R.id.total_time_tp_backdrop, R.id.picker_reps), 5)
        select(view(form, R.id.sp_category), "Relax")
        view<View>(form, R.id.iv_inhale_color).performClick()
        pass(50)
        dialog().findViewById<View>(R.id.bt_row_two_col_one).performClick()
        pass(50)
        val blue = ContextCompat.getColor(app, R.color.row_two_col_one)
        assertEquals("04.000", view<TextView>(form, R.id.tv_inhale_time).text.toString())
        assertEquals(blue, view<TextView>(form, R.id.tv_inhale).currentTextColor)

        menuItem(form, R.id.action_save)
        waitFor("back on the list") { nav(activity).currentDestination!!.id == R.id.breathingPagerFragment }
        // Three adds are free, and this save used one of them.
        assertEquals("Free adds left: 2", ShadowToast.getTextOfLatestToast())
        row(activity.findViewById(R.id.rv_breathing_list), "Morning")
        val saved = runOnIo { db().breathingDao.getAllBreathings().single { it.name == "Morning" } }
        val relax = runOnIo { db().categoryDao.getAll().single { it.name == "Relax" } }
        assertEquals(listOf(4000L, 500L, 6000L, 0L), listOf(saved.inhaleTime, saved.retainTime, saved.exhaleTime, saved.sustainTime))
        assertEquals(5, saved.cycles)
        // Five cycles of 4000 + 500 + 6000 + 0 = 10500 ms make 52500 ms.
        assertEquals(52500L, saved.totalTime)
        assertEquals(relax.id, saved.categoryOwnerId)
        assertEquals(blue, saved.inhaleColor)
        assertFalse(saved.isComplex)
        assertEquals(List(5) { listOf(4000L, 500L, 6000L, 0L) },
            cyclesOf("Morning").map { listOf(it.inhaleMillis, it.retainMillis, it.exhaleMillis, it.sustainMillis) })
    }

    @Test
    fun invalidSavesShowTheirErrorAndTheFourthAddLandsOnPremium() {
        val activity = openBreathings()
        val form = openForm(activity)
        // The form learns the names already taken a moment after it opens, as a user's typing allows.
        val model = (form.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(form) as Lazy<*>).value!!
        val names = model.javaClass.getDeclaredField("names").apply { isAccessible = true }
        // Until the list of taken names arrives, a save named "Relax" could get past the
        // duplicate-name check.
        waitUntil("taken names") { (names.get(model) as List<*>).isNotEmpty() }
        menuItem(form, R.id.action_save)
        snackbar(activity, "Name can't be empty.")

        view<EditText>(form, R.id.et_name).setText("Relax")
        menuItem(form, R.id.action_save)
        snackbar(activity, "Inhale can't be zero.")

        turn(picker(form, R.id.inhale_tp_backdrop, R.id.picker_seconds), 3)
        turn(picker(form, R.id.exhale_tp_backdrop, R.id.picker_seconds), 3)
        turn(picker(form, R.id.total_time_tp_backdrop, R.id.picker_reps), 2)
        menuItem(form, R.id.action_save)
        // Inhale and exhale are 3 s and the count is 2, so only the name is left to fail.
        snackbar(activity, "The name \"Relax\" already exists.")
        assertEquals(R.id.breathingAddEditFragment, nav(activity).currentDestination!!.id)

        // Each try used one of the three free adds.
        view<EditText>(form, R.id.et_name).setText("Evening")
        menuItem(form, R.id.action_save)
        // Three failed tries used up the three free adds, so the fourth save goes to the premium
        // screen instead of saving.
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination!!.id)
        // The count of stored names still equals the seeded list, so none of the four saves wrote
        // a row.
        assertEquals(breathings.size, runOnIo { db().breathingDao.getAllNames() }.size)
    }

    @Test
    fun editASimpleBreathingKeepingItsName() {
        val activity = openBreathings()
        val form = editFromList(activity, "Resonant")
        // The seeded Resonant breathing has a 5 s exhale.
        assertEquals(5, picker(form, R.id.exhale_tp_backdrop, R.id.picker_seconds).value)
        turn(picker(form, R.id.exhale_tp_backdrop, R.id.picker_seconds), 7)
        menuItem(form, R.id.action_save)
        waitFor("back on the list") { nav(activity).currentDestination!!.id == R.id.breathingPagerFragment }
        // One of the ten free edits is used.
        assertEquals(9, PrefUtil.getRemainingEdits(app))
        val saved = runOnIo { db().breathingDao.getAllBreathings().single { it.name == "Resonant" } }
        assertEquals(7000L, saved.exhaleTime)
        // Its 40 cycles each last 12000 ms after the change, so the other phases of a cycle add up
        // to 5000 ms.
        assertEquals(40 * 12000L, saved.totalTime)
        assertEquals(List(40) { 7000L }, cyclesOf("Resonant").map { it.exhaleMillis })
    }

    @Test
    fun editAComplexBreathingCycleByCycle() {
        val activity = openBreathings()
        select(activity.findViewById(R.id.sp_category), "Table Assist")
        val form = editFromList(activity, "Exhale Hold Prep")
        // A complex breathing shows "Complex" on its preview button and disables the simple inhale
        // row, so it can only be changed through the cycle editor.
        assertEquals("Complex", view<TextView>(form, R.id.mb_preview).text.toString())
        assertFalse(view<View>(form, R.id.cl_inhale).isEnabled)
        view<View>(form, R.id.mb_preview).performClick()
        pass(50)
        assertEquals(R.id.breathingComplexFragment, nav(activity).currentDestination!!.id)
        val editor = currentFragment(activity)
        val list = view<RecyclerView>(editor, R.id.rv_complex_breathing)
        assertTrue(view<SwitchCompat>(editor, R.id.sw_complex).isChecked)
        assertEquals(8, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        pass(50)
        val cycle = dialog()
        assertEquals("Row 1", cycle.findViewById<TextView>(R.id.tv_title).text.toString())
        cycle.findViewById<View>(R.id.cl_inhale).performClick()
        turn(cycle.findViewById<View>(R.id.inhale_tp_backdrop).findViewById(R.id.picker_seconds), 4)
        // Only the seconds wheel was turned, so the 500 ms part of the first row's inhale stays.
        assertEquals("04.500", cycle.findViewById<TextView>(R.id.tv_inhale_time).text.toString())
        pressOk()
        assertEquals("04.500", list.getChildAt(0).findViewById<TextView>(R.id.tv_inhale_time).text.toString())

        drag(list, 0, 1)
        // The drag swaps the first two rows, moving the 4500 ms inhale to second place.
        assertEquals(listOf("02.500", "04.500"), inhales(list).take(2))
        list.getChildAt(1).performLongClick()
        tapAction(editor, R.id.action_copy)
        assertEquals(9, list.adapter!!.itemCount)
        // The copy is inserted right after the copied row, so the 04.500 row appears twice and the
        // count goes from 8 to 9.
        assertEquals(listOf("02.500", "04.500", "04.500", "02.500"), inhales(list).take(4))

        // A busy device: the save waits for a free background thread. The screen stays until it is done.
        val busy = CountDownLatch(1)
        val started = CountDownLatch(ioThreads)
        repeat(ioThreads) { GlobalScope.launch(Dispatchers.IO) { started.countDown(); busy.await() } }
        // Waits until every job is running and blocked, so the pool is really full before saving.
        started.await()
        try {
            menuItem(editor, R.id.action_save)
            // The save's background work cannot start yet, so the editor must still be shown.
            assertEquals(R.id.breathingComplexFragment, nav(activity).currentDestination!!.id)
        } finally {
            // Releasing in finally frees the blocked IO threads even when the assertion fails, so
            // later tests still have a pool.
            busy.countDown()
        }
        waitFor("back on the list") { nav(activity).currentDestination!!.id == R.id.breathingPagerFragment }
        val cycles = cyclesOf("Exhale Hold Prep")
        assertEquals(listOf(2500L, 4500L, 4500L, 2500L), cycles.take(4).map { it.inhaleMillis })
        val saved = runOnIo { db().breathingDao.getAllBreathings().single { it.name == "Exhale Hold Prep" } }
        assertEquals(9, saved.cycles)
        // The 2000 ms part matches the first inhale raised from 2500 to 4500 ms.
        assertEquals(61500L + 2000L + 10000L, saved.totalTime)
        assertTrue(saved.isComplex)
    }

    @Test
    fun generationBuildsSimpleCyclesAndFitsComplexOnesToTheCount() {
        launch()
        // The view model is built by hand, so the test waits for the seeded categories to be in
        // the database first.
        waitUntil("seed") { runOnIo { db().categoryDao.getAll() }.size == 6 }
        val viewModel = BreathingAddEditViewModel(HoldsRepository.getRepository(app))
        viewModel.getAllCategories()
        waitUntil("categories") { viewModel.categories.value?.size == 6 }

        // A name of 21 characters is refused with the "Name length" error.
        viewModel.breathingName.value = "x".repeat(21)
        assertFalse(viewModel.generateBreathing())
        assertEquals("Name length", viewModel.error.value!!.getContentIfNotHandled())

        // Twenty characters with spaces around them pass the length check. The stored name at the
        // end is the 20 x's alone, so the spaces are trimmed.
        viewModel.breathingName.value = "  " + "x".repeat(20) + " "
        viewModel.setInhaleTime(3000, true)
        viewModel.setExhaleTime(2000, true)
        viewModel.setSustainTime(1000, true)
        viewModel.setCycles(4, true)
        assertTrue(viewModel.generateBreathing())
        // Retain was never set, so it stays 0 in each generated cycle.
        assertEquals(List(4) { listOf(3000L, 0L, 2000L, 1000L) },
            viewModel.getBreathingCycles()!!.map { listOf(it.inhaleMillis, it.retainMillis, it.exhaleMillis, it.sustainMillis) })

        // Time mode: whole cycles that fit the total, the rest dropped.
        viewModel.setIsTime(true)
        viewModel.setTotalTime(13000, true)
        assertTrue(viewModel.generateBreathing())
        assertEquals(6, viewModel.getBreathingCycles()!!.size)
        viewModel.setIsTime(false)

        // Complex: the edited cycles are cut to the count, or padded with copies of the last one.
        viewModel.switchComplexity(true)
        // Each cycle has equal inhale and exhale and no holds, so the three cycles last 2000, 4000
        // and 6000 ms.
        viewModel.setComplexValues(mutableListOf(1000L, 2000L, 3000L).map { BreathingCycle(it, 0, it, 0, "b") }.toMutableList())
        viewModel.setCycles(1, false)
        assertTrue(viewModel.generateBreathing())
        assertEquals(listOf(1000L, 2000L), viewModel.getBreathingCycles()!!.map { it.inhaleMillis })
        viewModel.setCycles(3, true)
        assertTrue(viewModel.generateBreathing())
        // The first two edited cycles are kept and the last one is repeated to give five cycles.
        assertEquals(listOf(1000L, 2000L, 2000L, 2000L, 2000L), viewModel.getBreathingCycles()!!.map { it.inhaleMillis })
        viewModel.save()
        waitUntil("saved") { viewModel.startNavigation.value != null }
        val saved = runOnIo { db().breathingDao.getAllBreathings().single { it.name == "x".repeat(20) } }
        assertEquals(5, saved.cycles)
        // One cycle of 1000 + 1000 ms and four of 2000 + 2000 ms make 2000 + 4 × 4000 = 18000 ms.
        assertEquals(2000L + 4 * 4000L, saved.totalTime)
        assertTrue(saved.isComplex)
    }

    @Test
    fun anUnpaidUserHasThreeAddsAndTenEditsAndAPaidOneNoLimit() {
        // Each call with false uses one of the three adds, so the fourth call is refused.
        assertEquals(listOf(true, true, true, false), List(4) { canSaveEdit(app, false) })
        // Edits have their own counter: ten calls are allowed and the eleventh is refused.
        assertEquals(List(10) { true } + false, List(11) { canSaveEdit(app, true) })
        PrefUtil.setHavePremiumVersion(app, true)
        // With premium set, both kinds of call keep returning true after the free allowances are
        // already spent.
        assertTrue(List(5) { canSaveEdit(app, false) && canSaveEdit(app, true) }.all { it })
    }
}
