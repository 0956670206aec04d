/*
 * Tests the rules behind the table screens, mostly by building the add/edit and training
 * ViewModels directly on the app's HoldsRepository and reading their LiveData. A few steps go
 * through the real screens instead. Each test first launches the app and waits for the seeded
 * tables, so name checks and seeded breathings are in place. The checks cover CO2 breaths
 * shrinking by a decrement, O2 holds growing by an increment, and CO2 assist breaths matching the
 * breathing the run trims. They also cover the order of input errors, the loading of assisted
 * tables for edit across all five workout kinds, and the premium gate once free adds and edits run
 * out.
 */
package com.tallaza.breathholdbe.tables

import android.text.format.DateUtils
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.CO2
import com.tallaza.breathholdbe.domain.workout.Custom
import com.tallaza.breathholdbe.domain.workout.CustomAndCycles
import com.tallaza.breathholdbe.domain.workout.O2
import com.tallaza.breathholdbe.domain.workout.Wonka
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldAddEditFragment
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldAddEditViewModel
import com.tallaza.breathholdbe.ui.co2.CO2AddEditFragment
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2AddEditViewModel
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2TrainingViewModel
import com.tallaza.breathholdbe.ui.custom.CustomAddEditFragment
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2AddEditViewModel
import com.tallaza.breathholdbe.ui.wonka.WonkaAddEditFragment
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaAddEditViewModel
import com.tallaza.breathholdbe.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the table jobs rest on: generating a table, checking its input, the free-use gate. */
class TableRulesTest : TablesTest() {

    /**
     * A getter, so each use asks HoldsRepository for the app's repository again instead of keeping
     * one.
     */
    private val repository get() = HoldsRepository.getRepository(app)

    /**
     * Polls until the LiveData holds a value, then returns it as non-null. The ViewModels' loads
     * finish asynchronously.
     */
    private fun <T> LiveData<T>.loaded(what: String): T {
        waitUntil(what) { value != null }
        return value!!
    }

    /** A breathing whose five cycles last 1 s to 5 s (15 s in all). */
    private fun fiveCycleBreathing(): Breathing {
        val breathing = Breathing("Steps", 0, 0, 0, 0, 1000, 0, 0, 0, 15000, 5, "-1", "")
        runOnIo {
            db().breathingDao.insert(breathing)
            // Inhale-only cycles of 1000, 2000, 3000, 4000 and 5000 ms, which add up to the 15000
            // total given above.
            db().breathingCycleDao.insertAll((1..5).map { BreathingCycle(it * 1000L, 0, 0, 0, breathing.id) })
        }
        return breathing
    }

    /**
     * Fills a CO2 form through its setters in the same order for every case, so each call differs
     * only in the one value under test.
     */
    private fun co2Form(name: String, breath: Long, decrement: Long, hold: Long, cycles: Int) =
        CO2AddEditViewModel(repository).apply {
            co2Name.value = name
            setBreathTime(breath, true)
            setDecrementBreath(decrement, true)
            setHoldTime(hold, true)
            setCycles(cycles.toLong(), true)
        }

    @Test
    fun co2BreathShrinksByTheDecrementAndKeepsItsLastPositiveValue() {
        launch()
        waitUntil("seeded tables") { runOnIo { db().co2Dao.getAllCO2List() }.size == 3 }
        val form = co2Form("Shrinking", 60000, 10000, 30000, 4)
        form.prepareAndSubmitPreview()
        // The breath drops by 10 s per cycle, from 60 s to 30 s, while every hold stays at 30 s.
        assertEquals(listOf(60000L, 50000L, 40000L, 30000L), form.co2IsReady.value!!.map { it.breath })
        assertTrue(form.co2IsReady.value!!.all { it.hold == 30000L })

        val floor = co2Form("Floor", 20000, 15000, 30000, 3)
        floor.prepareAndSubmitPreview()
        // 20000 − 15000 = 5000, and the next step would give −10000, so the third cycle keeps 5000
        // instead.
        assertEquals(listOf(20000L, 5000L, 5000L), floor.co2IsReady.value!!.map { it.breath })
    }

    /**
     * With breathing assist, each CO2 cycle drops N breathing cycles from the start or the end; the
     * table's breaths and the run's trimmed breathing must agree cycle by cycle.
     */
    @Test
    fun co2AssistBreathsMatchTheBreathingTheRunTrims() {
        launch()
        waitUntil("seeded tables") { runOnIo { db().co2Dao.getAllCO2List() }.size == 3 }
        val breathing = fiveCycleBreathing()
        // Dropping 2 cycles per step from the start removes 1+2 = 3 s and then 1+2+3+4 = 10 s:
        // 15000, 12000, 5000. From the end it removes 4+5 = 9 s and then 2+3+4+5 = 14 s: 15000,
        // 6000, 1000.
        for ((from, breaths) in listOf("Start" to listOf(15000L, 12000L, 5000L), "End" to listOf(15000L, 6000L, 1000L))) {
            val form = CO2AddEditViewModel(repository)
            form.co2Name.value = "Assist $from"
            form.changeBreathType(false)
            form.breathAssistSelected(breathing)
            form.breathAssist.loaded("assist breathing")
            form.setFromAndCalculateTime(from)
            form.setDecrementBreathCycle(2, true)
            form.setHoldTime(10000, true)
            form.setCycles(3, true)
            // The shown decrement is the time of the first two dropped cycles: 1 s + 2 s for
            // "Start" and 4 s + 5 s for "End".
            assertEquals(if (from == "Start") 3000L else 9000L, form.decrementBreathTime.value)
            assertTrue(form.generateCO2())
            form.save()
            waitUntil("saved") { runOnIo { db().co2Dao.getAllCO2List() }.any { it.name == "Assist $from" } }
            val table = runOnIo { db().co2Dao.getAllCO2List() }.single { it.name == "Assist $from" }
            assertEquals(breathing.id, table.breathingId)
            val cycles = runOnIo { db().co2Dao.findByIdWithCycles(table.id) }.co2Cycles
            // The stored cycles are compared as a set, so the order in which they come back from
            // the database does not matter.
            assertEquals(breaths.toSet(), cycles.map { it.breath }.toSet())

            val run = CO2TrainingViewModel(repository)
            run.initFields(table.id, table.breathingId)
            run.setCO2Fields(run.co2AndCycles.loaded("table"))
            run.breathingAssist.loaded("breathing")
            run.startWorkout()
            val trimmed = mutableListOf<Long>()
            repeat(3) {
                // The breath the run gives for a cycle is the inhale time that remains in its
                // trimmed breathing. It is read before the run moves on to the next cycle.
                trimmed += run.breathingAssist.value!!.breathingCycles.sumOf { it.inhaleMillis }
                run.doneBreathing()
                run.moveToNextCycle()
            }
            assertEquals("$from: breaths the run gives", breaths, trimmed)
            // The run's own cycles, in order, must give the same breaths as the trimmed breathing.
            assertEquals(run.co2Cycles!!.map { it.breath }, trimmed)
        }
    }

    @Test
    fun co2InputIsCheckedInOrderAndANameIsTakenOnlyWhenAdding() {
        launch()
        waitUntil("seeded tables") { runOnIo { db().co2Dao.getAllCO2List() }.size == 3 }
        // The name-exists check needs the private "names" list to be loaded, so reflection polls
        // until it is not empty. The helper then returns the error message, or null when
        // generateCO2 succeeds.
        fun error(form: CO2AddEditViewModel): String? {
            waitUntil("names") { runCatching { form.javaClass.getDeclaredField("names").apply { isAccessible = true }
                .get(form) as List<*> }.getOrNull()?.isNotEmpty() == true }
            return if (form.generateCO2()) null else form.error.value!!.contentIfNotHandled
        }
        assertEquals("Name", error(co2Form("  ", 60000, 10000, 30000, 4)))
        // 21 characters is rejected, while the 20-character name below is accepted.
        assertEquals("Name length", error(co2Form("A name over twenty ch", 60000, 10000, 30000, 4)))
        assertEquals("Breath", error(co2Form("Table", 0, 10000, 30000, 4)))
        assertEquals("Hold", error(co2Form("Table", 60000, 10000, 0, 4)))
        assertEquals("Decrement", error(co2Form("Table", 60000, 0, 30000, 4)))
        assertEquals("Cycles", error(co2Form("Table", 60000, 10000, 30000, 0)))
        // A seeded table's name is rejected when adding a new table.
        assertEquals("Name exist", error(co2Form("CO2 Easy Example", 60000, 10000, 30000, 4)))
        assertNull(error(co2Form("A twenty char name..", 60000, 10000, 30000, 4)))

        val existing = runOnIo { db().co2Dao.getAllCO2List() }.first { it.name == "CO2 Easy Example" }
        val edit = CO2AddEditViewModel(repository)
        // When editing, the table's own name must not count as taken, so its unchanged input
        // passes.
        edit.getCO2ById(existing.id)
        edit.prepareEditProps(edit.co2Edit.loaded("table to edit")!!)
        assertNull(error(edit))
    }

    @Test
    fun o2HoldGrowsByTheIncrementAndItsInputIsChecked() {
        launch()
        waitUntil("seeded tables") { runOnIo { db().o2Dao.getAllO2List() }.size == 3 }
        // Every O2 form shares breath 120 s, hold 60 s and 3 cycles. It also waits for the private
        // names list so the name check can run.
        fun form(name: String, increment: Long) = O2AddEditViewModel(repository).apply {
            o2Name.value = name
            setBreathTime(120000, true)
            setHoldTime(60000, true)
            setIncrementHold(increment, true)
            setCycles(3, true)
            waitUntil("names") { runCatching { javaClass.getDeclaredField("names").apply { isAccessible = true }
                .get(this) as List<*> }.getOrNull()?.isNotEmpty() == true }
        }
        val growing = form("Growing", 15000)
        growing.prepareAndSubmitPreview()
        // The hold grows by 15 s per cycle, from 60 s to 90 s, while each breath stays at 120 s.
        assertEquals(listOf(60000L, 75000L, 90000L), growing.o2IsReady.value!!.map { it.hold })
        assertTrue(growing.o2IsReady.value!!.all { it.breath == 120000L })

        val flat = form("Flat", 0)
        // A zero increment is rejected with the "Increment" error.
        assertFalse(flat.generateO2())
        assertEquals("Increment", flat.error.value!!.contentIfNotHandled)
        val taken = form("O2 Easy Example", 15000)
        assertFalse(taken.generateO2())
        assertEquals("Name exist", taken.error.value!!.contentIfNotHandled)

        val existing = runOnIo { db().o2Dao.getAllO2List() }.first { it.name == "O2 Easy Example" }
        val edit = O2AddEditViewModel(repository)
        edit.getO2ById(existing.id)
        edit.prepareEditProps(edit.o2Edit.loaded("table to edit"))
        assertTrue(edit.generateO2())
    }

    /**
     * Opening an assisted table for edit checks the assist switch, whose listener restores the
     * assist breath time before (or without) the spinner reselecting the breathing.
     */
    @Test
    fun anAssistedTableOpenedForEditKeepsItsBreathTime() {
        launch()
        waitUntil("seeded tables") { runOnIo { db().o2Dao.getAllO2List() }.size == 3 }
        val assist = fiveCycleBreathing().id
        val co2 = CO2AddEditViewModel(repository)
        // The 15000 breath equals the five-cycle breathing's total, which is the value each form
        // must still hold after the switch change.
        co2.prepareEditProps(CO2("Assisted", 15000, 3000, 30000, 3, assist))
        co2.changeBreathType(false)
        assertEquals(15000L, co2.breathTime.value)
        val o2 = O2AddEditViewModel(repository)
        o2.prepareEditProps(O2("Assisted", 15000, 30000, 5000, 3, assist))
        o2.changePreparationType(false)
        assertEquals(15000L, o2.breathTime.value)
        val custom = CustomAddEditViewModel(repository)
        custom.prepareEditProps(CustomAndCycles(Custom("Assisted", 15000, 0, 30000, 0, 3, true, assist), emptyList()))
        custom.changeBreathType(false)
        assertEquals(15000L, custom.breathTime.value)
        // Each form must also load the assist breathing from the id it was given.
        listOf(co2.breathAssist, o2.breathAssist, custom.breathAssist).forEach { it.loaded("assist breathing") }
    }

    /**
     * An assisted table opened for edit shows its own assist (and for CO2 and custom its "from" and
     * decrement; for O2 its label and breath time; for a breath-hold or wonka workout its label and
     * preparation time) whatever order the loads land in: opened as the app leaves the screen, so the
     * edit is loaded before the screen's observers are active; then with the screen's view made again
     * after every load, so the assist comes before the list.
     */
    @Test
    fun anAssistedTableOpenedForEditShowsItsOwnAssistAndDecrement() {
        val activity = launch()
        waitUntil("seeded tables") { runOnIo { db().co2Dao.getAllCO2List() }.size == 3 }
        val breathings = runOnIo { db().breathingDao.getAllBreathings() }
        val prep = breathings.single { it.name == "Exhale Hold Prep" }
        val fire = breathings.single { it.name == "Breath of Fire" }
        // The breathing's total in seconds, formatted as elapsed time, is the text the hold and
        // wonka forms show for it.
        val fireTime = DateUtils.formatElapsedTime(fire.totalTime / 1000)
        // Every table named "Assisted" uses Exhale Hold Prep, except the wonka one, which uses
        // Breath of Fire. The breath-hold form is checked with the seeded "Wim Hof, Fixed"
        // instead.
        runOnIo {
            db().o2Dao.insert(O2("Assisted", 61500, 30000, 5000, 3, prep.id))
            db().co2Dao.insert(CO2("Assisted", 61500, 13500, 30000, 3, prep.id, "End", 2))
            db().customDao.insert(Custom("Assisted", 61500, 13500, 30000, 0, 3, false, prep.id, "End", 2))
            db().wonkaDao.insert(Wonka("Assisted", fire.totalTime, 30000, 3, 1, "+", 5, fire.id))
        }
        // Reads the assist spinner from whichever backdrop the form has, then the fields that form
        // adds. CO2 and custom add the from spinner, the removed-cycle picker and the decrement
        // text. The hold form adds its prep texts, and O2 and wonka add the assist and breath-time
        // texts.
        fun shown(form: View) = listOf(
            (form.findViewById(R.id.breath_backdrop) ?: form.findViewById<View>(R.id.prep_tp_backdrop))
                .findViewById<Spinner>(R.id.sp_breath_assist).selectedItem) + when {
            form.findViewById<View>(R.id.decrement_assist_backdrop) != null ->
                listOf(form.findViewById<View>(R.id.decrement_assist_backdrop).findViewById<Spinner>(R.id.sp_from).selectedItem,
                    picker(form, R.id.decrement_assist_backdrop, R.id.picker_remove_cycle).value, text(form, R.id.tv_decrement_time))
            form.findViewById<View>(R.id.tv_prep_breath) != null -> listOf(text(form, R.id.tv_prep_breath), text(form, R.id.tv_prep_time))
            else -> listOf(text(form, R.id.tv_breath_assist), text(form, R.id.tv_breath_time))
        }
        for (menu in listOf(R.id.o2, R.id.co2, R.id.custom, R.id.breath_holding, R.id.wonka)) {
            // The expected values: three for O2, breath-hold and wonka, four for CO2 and custom.
            // 61500 shows as 01:01 and the 13500 decrement shows as 00:13.
            val own = when (menu) {
                R.id.o2 -> listOf("Exhale Hold Prep / 01:01", "Exhale Hold Prep", "01:01")
                R.id.breath_holding, R.id.wonka -> listOf("Breath of Fire / $fireTime", "Breath of Fire", fireTime)
                else -> listOf("Exhale Hold Prep / 01:01", "End", 2, "00:13")
            }
            val tables = list(tab(openPager(activity, menu), 0))
            val name = if (menu == R.id.breath_holding) "Wim Hof, Fixed" else "Assisted"
            waitUntil("rows") { name in names(tables) }
            row(tables, name).performLongClick()
            idle()
            // The activity is paused before the edit tap and stopped after it, so the edit data
            // loads while the new form's observers are not yet active.
            controllers.last().pause()
            actionModeItem(activity, R.id.action_edit).performClick()
            // The hold and wonka forms bind texts that need a value, so they are drawn once before
            // the app leaves, as a user's tap always lets them be.
            if (menu in listOf(R.id.breath_holding, R.id.wonka)) idle()
            controllers.last().stop()
            val editor = currentFragment(activity)
            // Each form needs both the table being edited and its list of breathings before the
            // test lets the screen come back.
            waitUntil("edit loaded") {
                when (editor) {
                    is CO2AddEditFragment -> editor.viewModel.co2Edit.value != null && editor.viewModel.tableBreathings.value != null
                    is CustomAddEditFragment -> editor.viewModel.customEdit.value != null && editor.viewModel.tableBreathings.value != null
                    is BreathHoldAddEditFragment -> ViewModelProvider(editor)[BreathHoldAddEditViewModel::class.java]
                        .let { it.breathHoldEdit.value != null && it.holdBreathings.value != null }
                    is WonkaAddEditFragment -> ViewModelProvider(editor)[WonkaAddEditViewModel::class.java]
                        .let { it.wonkaEdit.value != null && it.tableBreathings.value != null }
                    else -> ViewModelProvider(editor)[O2AddEditViewModel::class.java]
                        .let { it.o2Edit.value != null && it.tableBreathings.value != null }
                }
            }
            // Coming back to the screen lets the inactive observers receive the values that
            // already loaded.
            controllers.last().restart().resume()
            waitUntil("assist shown") { shown(editor.requireView())[0] == own[0] }
            idle()
            assertEquals(own, shown(editor.requireView()))

            editor.parentFragmentManager.beginTransaction().detach(editor).commitNow()
            editor.parentFragmentManager.beginTransaction().attach(editor).commitNow()
            // The spinners and pickers are set at once; the bound texts follow at the next frame.
            val atOnce = if (own.size == 3) 1 else 3
            assertEquals(own.take(atOnce), shown(editor.requireView()).take(atOnce))
            idle()
            assertEquals(own, shown(editor.requireView()))
            // Going back to the history screen resets the stack before the next workout kind is
            // opened.
            nav(activity).popBackStack(R.id.historyFragment, false)
            idle()
        }
    }

    @Test
    fun anUnpaidUserOutOfFreeAddsOrEditsLandsOnThePremiumScreen() {
        // The add and edit counters are changed before launch, so both save paths below are
        // expected to land on the premium screen.
        repeat(3) { PrefUtil.setRemainingAdds(app) }
        repeat(10) { PrefUtil.setRemainingEdits(app) }
        val activity = launch()
        waitUntil("seeded tables") { runOnIo { db().co2Dao.getAllCO2List() }.size == 3 }
        openPager(activity, R.id.co2).requireView().findViewById<View>(R.id.fab_add).performClick()
        idle()
        val form = currentFragment(activity).requireView()
        form.findViewById<EditText>(R.id.et_name).setText("Blocked")
        // Every field holds a valid value (1 min breath, 10 s decrement, 30 s hold, 2 cycles), so
        // nothing but the premium gate can stop the save.
        turn(picker(form, R.id.breath_backdrop, R.id.picker_minutes), 1)
        turn(picker(form, R.id.decrement_backdrop, R.id.picker_seconds), 10)
        turn(picker(form, R.id.hold_backdrop, R.id.picker_seconds), 30)
        turn(picker(form, R.id.cycle_backdrop, R.id.picker_cycles), 2)
        clickMenu(activity, R.id.action_save)
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination!!.id)
        // The blocked save must not store the table.
        assertTrue(runOnIo { db().co2Dao.getAllCO2List() }.none { it.name == "Blocked" })

        nav(activity).popBackStack(R.id.historyFragment, false)
        idle()
        val tables = list(tab(openPager(activity, R.id.o2), 0))
        waitUntil("rows") { tables.childCount == 3 }
        row(tables, "O2 Hard Example").performLongClick()
        idle()
        clickMenu(activity, R.id.action_edit)
        val edit = currentFragment(activity).requireView()
        // The Hard example has 8 cycles, so "8" shows that its data has reached the edit form
        // before saving.
        waitUntil("edit loaded") { text(edit, R.id.tv_cycle_reps) == "8" }
        clickMenu(activity, R.id.action_save)
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination!!.id)
        assertFalse(PrefUtil.getHavePremiumVersion(app))
    }
}
