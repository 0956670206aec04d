/*
 * Robolectric tests of sheets and dialogs that are open when the system ends the app in the
 * background and rebuilds it. Each sheet is shown from the current screen's fragment manager; then
 * AppTest's restore saves state, stops the activity and builds a new one from the bundle. Sheets
 * built with constructor data are expected to be gone after the rebuild, with the screen below
 * unchanged. The heart-rate chart sheet is expected to return with its history's values.
 */
package com.tallaza.breathholdbe

import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tallaza.breathholdbe.customclasses.MonitorsChartsHistoryBottomDialogFragment
import com.tallaza.breathholdbe.customclasses.SoundResources
import com.tallaza.breathholdbe.dialog.ColorPickerDialog
import com.tallaza.breathholdbe.dialog.ComplexBreathingDialog
import com.tallaza.breathholdbe.dialog.DeleteBreathingConfirmationDialog
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.history.HistoryAndCycles
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.relations.CO2Cycle
import com.tallaza.breathholdbe.domain.relations.O2Cycle
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.enums.SoundIndex
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.repository.HoldsRepository
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldCyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldPreviewBottomDialogFragment
import com.tallaza.breathholdbe.ui.breathhold.BreathHoldRecordsBottomDialogFragment
import com.tallaza.breathholdbe.ui.breathing.BreathingAddEditFragment
import com.tallaza.breathholdbe.ui.breathing.BreathingComplexFragment
import com.tallaza.breathholdbe.ui.breathing.adapters.BreathingComplexAdapter
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingWorkoutViewModel
import com.tallaza.breathholdbe.ui.co2.CO2AddEditPreviewBottomDialogFragment
import com.tallaza.breathholdbe.ui.co2.CO2CyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.co2.CO2RecordsBottomDialogFragment
import com.tallaza.breathholdbe.ui.custom.CustomCyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.custom.CustomRecordsBottomDialogFragment
import com.tallaza.breathholdbe.ui.monitors.HeartRateBottomDialogFragment
import com.tallaza.breathholdbe.ui.o2.O2AddEditPreviewBottomDialogFragment
import com.tallaza.breathholdbe.ui.o2.O2CyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.o2.O2RecordsBottomDialogFragment
import com.tallaza.breathholdbe.ui.reminder.MessageAddEditBottomDialogFragment
import com.tallaza.breathholdbe.ui.reminder.viewmodels.MessageViewModel
import com.tallaza.breathholdbe.ui.settings.SoundPickerDialog
import com.tallaza.breathholdbe.ui.wonka.WonkaCyclesHistoryBottomDialogFragment
import com.tallaza.breathholdbe.ui.wonka.WonkaPreviewBottomDialogFragment
import com.tallaza.breathholdbe.ui.wonka.WonkaRecordsBottomDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The system ends the app in the background with a sheet or dialog open, then rebuilds it. */
class RestoreTest : AppTest() {
    /**
     * One O2 history with heart-rate fields; maxHr 92 is the value the chart test reads back.
     */
    private val history = History("Morning", 105000, 20000, 52500, 60000, 165000, WorkoutHistoryType.O2.name, "-1", "-1",
        maxHr = 92, minHr = 61, averageHr = 74, hrValues = "[{\"x\":0.0,\"y\":61.0},{\"x\":1.0,\"y\":92.0}]")
    /**
     * Two cycles tied to the history through history.id, used by the cycles and records sheets.
     */
    private val cycles = listOf(CycleHistory(30000, 45000, 20000, history.id), CycleHistory(30000, 60000, 0, history.id))

    /** Shows [sheet] over the current screen as its callers do, then ends and rebuilds the app. */
    private fun restoreWith(activity: MainActivity, sheet: DialogFragment): MainActivity {
        // Shown on the parent manager of the primary fragment, which is the nav host's child
        // manager.
        sheet.show(currentFragment(activity).parentFragmentManager, null)
        idle()
        // Confirms the sheet was attached before the rebuild, so its absence afterwards means it
        // was removed, not that it was never shown.
        assertTrue(sheet.isAdded)
        return restore()
    }

    @Test
    fun sheetsWhoseDataIsGoneCloseAndLeaveTheScreenBelow() {
        // One repository feeds the ViewModels that the message, delete and color dialogs take.
        val repository = HoldsRepository.getRepository(app)
        var activity = launch()
        val records = listOf(HistoryAndCycles(history, cycles))
        val breathing = Breathing("Box", 0, 0, 0, 0, 4000, 4000, 4000, 4000, 16000, 4, "-1", "None")
        // Each sheet gets its data through its constructor, and the loop expects none of them to
        // be back after the rebuild.
        val sheets = listOf(
            BreathHoldPreviewBottomDialogFragment(listOf(BreathHoldCycle(30000, 60000, 0, "b"))),
            BreathHoldCyclesHistoryBottomDialogFragment(cycles),
            BreathHoldRecordsBottomDialogFragment(records),
            CO2AddEditPreviewBottomDialogFragment(listOf(CO2Cycle(30000, 60000, "c"))),
            CO2CyclesHistoryBottomDialogFragment(cycles),
            CO2RecordsBottomDialogFragment(records),
            CustomCyclesHistoryBottomDialogFragment(cycles),
            CustomRecordsBottomDialogFragment(records),
            O2AddEditPreviewBottomDialogFragment(listOf(O2Cycle(30000, 60000, "o"))),
            O2CyclesHistoryBottomDialogFragment(cycles),
            O2RecordsBottomDialogFragment(records),
            WonkaPreviewBottomDialogFragment(listOf(WonkaCycle(60000, "w"))),
            WonkaCyclesHistoryBottomDialogFragment(cycles),
            WonkaRecordsBottomDialogFragment(records),
            HeartRateBottomDialogFragment(ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1)),
            MessageAddEditBottomDialogFragment(null, MessageViewModel(repository)),
            DeleteBreathingConfirmationDialog(BreathingWorkoutViewModel(repository), emptyList(), listOf(breathing)),
            ColorPickerDialog(BreathingAddEditViewModel(repository), BreathingAddEditFragment.TAG, app.getString(R.string.inhale)),
            ComplexBreathingDialog(BreathingComplexAdapter(activity, BreathingComplexFragment(), true)
                .apply { submitCycles(listOf(BreathingCycle(4000, 0, 4000, 0, breathing.id))) }, 0),
            SoundPickerDialog(TextView(activity), arrayOf("Bell"), listOf(SoundResources("Bell", emptyList())), 0,
                SoundIndex.HOLD_SOUNDS_INDEX),
        )
        for (sheet in sheets) {
            // The screen's class is taken before each round so the rebuilt activity can be
            // compared with it.
            val screen = currentFragment(activity).javaClass
            // activity is replaced each round, so the next sheet opens over the rebuilt app.
            activity = restoreWith(activity, sheet)
            // fragments walks every manager, child managers included, so a sheet left in any of
            // them fails the check; the failure message names the sheet class.
            assertTrue(sheet.javaClass.simpleName, fragments(activity).none { it.javaClass == sheet.javaClass })
            assertEquals(screen, currentFragment(activity).javaClass)
        }
    }

    @Test
    fun heartRateChartComesBackWithItsHistory() {
        // Unlike the sheets above, this one is expected to be rebuilt with its data.
        val activity = restoreWith(launch(), MonitorsChartsHistoryBottomDialogFragment(history))
        // single() fails if the chart is missing or is present twice.
        val chart = fragments(activity).filterIsInstance<MonitorsChartsHistoryBottomDialogFragment>().single()
        // The expected text is R.string.max_hr formatted with 92, the history's maxHr.
        assertEquals(app.getString(R.string.max_hr, 92), chart.requireView().findViewById<TextView>(R.id.tv_max_hr).text.toString())
    }
}
