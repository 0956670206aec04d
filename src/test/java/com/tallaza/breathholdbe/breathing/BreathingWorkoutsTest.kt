/*
 * Covers deleting breathing exercises, from the list screen and straight through
 * BreathingWorkoutViewModel. An exercise that no breath hold uses is deleted without asking. One
 * that breath holds use raises a dialog naming them, and confirming it removes the holds too.
 * After a deletion the checks read the database: the exercise's cycle rows are gone, and history,
 * wonka and O2 rows point to "-1". cycles counts the remaining cycle rows with a raw query.
 */
package com.tallaza.breathholdbe.breathing

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.workout.O2
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathing.BreathingWorkoutFragment
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingWorkoutViewModel
import com.tallaza.breathholdbe.util.breathings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BreathingWorkoutsTest : BreathingAppTest() {

    @Test
    fun browseFilterAndDeleteAskingFirstWhenABreathHoldUsesIt() {
        val activity = openBreathings()
        val list = activity.findViewById<RecyclerView>(R.id.rv_breathing_list)
        row(list, "Resonant")
        val page = currentFragment(activity).childFragmentManager.fragments
            .filterIsInstance<BreathingWorkoutFragment>().single()

        select(activity.findViewById<Spinner>(R.id.sp_category), "Hold Assist")
        // The Hold Assist filter leaves exactly these three seeded exercises in the list.
        waitUntil("filtered") { names(list).sorted() == listOf("Breath of Fire", "Breath of Fire Fast", "Breath of Fire Slow") }

        // Unused: deleted at once, no question.
        row(list, "Breath of Fire Fast").performLongClick()
        tapAction(page, R.id.action_delete)
        // The stored count drops by one with no dialog shown.
        waitUntil("unused deleted") { runOnIo { db().breathingDao.getAllNames() }.size == breathings.size - 1 }
        assertFalse(dialogShowing())

        // Used by the "Mood Booster" breath hold: the dialog names it first.
        val slow = breathings[2]
        // A BREATHING history row that points to the exercise, so the later check can see it set
        // to "-1".
        runOnIo { db().historyDao.insert(History(slow.name, 0, 0, 0, 0, 1000, WorkoutHistoryType.BREATHING.name, slow.id, slow.id)) }
        row(list, "Breath of Fire Slow").performLongClick()
        // A long press opens the contextual bar with this one row selected.
        assertEquals("1 selected", actionMode(page)!!.title)
        tapAction(page, R.id.action_delete)
        waitUntil("dialog") { dialogShowing() }
        assertEquals("Breath of Fire Slow is used by these breath holds: Mood Booster. They will be deleted too.", dialogMessage())
        pressOk()
        waitUntil("used deleted") { "Breath of Fire Slow" !in runOnIo { db().breathingDao.getAllNames() } }
        waitUntil("hold deleted") { runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.none { it.name == "Mood Booster" } }
        // The wonka that used it is detached after the hold is deleted.
        waitUntil("wonka detached") { runOnIo { db().wonkaDao.allWonkaList.single().breathingId } == "-1" }
        runOnIo {
            // The exercise's cycle rows are deleted with it, and its history row stays but is
            // detached.
            assertEquals(0, cycles(slow.id))
            assertEquals("-1", db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHING.name).single().workoutId)
        }
        // Of the three filtered rows, only the unused-and-kept one is left.
        waitUntil("list") { names(list) == listOf("Breath of Fire") }

        // Opening an exercise and coming back does not ask again about the deleted one.
        row(list, "Breath of Fire").performClick()
        pass(50)
        assertEquals(R.id.breathingTrainingFragment, nav(activity).currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        pass(50)
        assertEquals(R.id.breathingPagerFragment, nav(activity).currentDestination!!.id)
        assertFalse(dialogShowing())
    }

    /** Cycles left in the table for the exercise [id]. */
    private fun cycles(id: String): Int = runOnIo {
        // Reads the table directly instead of through a DAO; the cursor's row count is the result,
        // and use closes the cursor.
        db().openHelper.readableDatabase.query("SELECT * FROM BreathingCycle WHERE breathingOwnerId = ?", arrayOf(id)).use { it.count }
    }

    @Test
    fun deletingBreathingsDetachesTablesAndHistoryButDropsTheirBreathHolds() {
        launch()
        // Three seeded breath holds mean seeding has finished before rows are added.
        waitUntil("seed") { runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.size == 3 }
        val prep = breathings[0]
        val fire = breathings[3]
        runOnIo {
            // An O2 table and a history row that point to prep, so both can be checked after prep
            // is deleted.
            db().o2Dao.insert(O2("Mine", 60000, 30000, 5000, 4, breathingId = prep.id))
            db().historyDao.insert(History(prep.name, 0, 0, 0, 0, 1000, WorkoutHistoryType.BREATHING.name, prep.id, prep.id))
        }
        val viewModel = BreathingWorkoutViewModel(HoldsRepository.getRepository(app))
        val seeded = runOnIo { db().breathingDao.getAllBreathings() }

        viewModel.checkForUsage(seeded.filter { it.id == prep.id || it.id == fire.id })
        waitUntil("usage") { viewModel.breathingIsInUse.value != null }
        // first holds the names of the breath holds, second holds the exercises left waiting for
        // confirmation.
        val usage = viewModel.breathingIsInUse.value!!.getContentIfNotHandled()!!
        // The hold-assist one waits for confirmation, naming each breath hold; the other goes at once.
        assertEquals(listOf("Wim Hof, Fixed", "Wim Hof, Free"), usage.first.sorted())
        assertEquals(listOf(fire.id), usage.second.map { it.id })
        // prep went without asking: its O2 table now points to "-1", its cycles are gone, its
        // history is detached, and all 3 holds remain because fire is not deleted yet.
        waitUntil("table detached") { runOnIo { db().o2Dao.getAllO2List() }.single { it.name == "Mine" }.breathingId == "-1" }
        runOnIo {
            assertEquals(0, cycles(prep.id))
            assertEquals("-1", db().historyDao.getAllHistoryByType(WorkoutHistoryType.BREATHING.name).single().workoutId)
            assertEquals(3, db().breathHoldDao.getAllBreathHoldsList().size)
        }

        // Confirming fire removes the two Wim Hof holds, leaving Mood Booster, and deletes fire's
        // cycle rows.
        viewModel.deleteAllById(listOf(fire.id))
        waitUntil("holds dropped") { runOnIo { db().breathHoldDao.getAllBreathHoldsList() }.map { it.name } == listOf("Mood Booster") }
        assertEquals(0, cycles(fire.id))
    }
}
