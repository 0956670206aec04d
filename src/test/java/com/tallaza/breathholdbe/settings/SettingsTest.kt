/*
 * Tests the settings screens by driving the real views in MainActivity and then checking what was
 * stored through PrefUtil. Each test reaches the screen through openSettings. Small helpers then
 * tap rows, pick sounds in SoundPickerDialog or set sliders. Each test leaves a sub-screen and
 * opens it again, and compares the views before and after, so the screen must rebuild from what
 * was stored. The sound services are then created with Robolectric, and ShadowTextToSpeech shows
 * whether the stored choices reached them.
 */
package com.tallaza.breathholdbe.settings

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.slider.Slider
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.reminder.openFromDrawer
import com.tallaza.breathholdbe.service.BreathingAssistBindService
import com.tallaza.breathholdbe.service.HoldCountdownBindService
import com.tallaza.breathholdbe.ui.settings.SoundPickerDialog
import com.tallaza.breathholdbe.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech

class SettingsTest : AppTest() {

    /**
     * Every test starts here, so each one also checks that the drawer's settings entry lands on
     * the settings destination.
     */
    private fun openSettings(): MainActivity = launch().also {
        openFromDrawer(it, R.id.settings)
        assertEquals(R.id.settingsFragment, nav(it).currentDestination!!.id)
    }

    private fun open(activity: MainActivity, row: Int) {
        // idle() runs the work that the click posted, such as navigation or dialog creation,
        // before the caller looks at the views.
        activity.findViewById<View>(row).performClick()
        idle()
    }

    /** What the views show: slider values, switch states and label texts. */
    private fun shown(activity: MainActivity, ids: List<Int>) = ids.map {
        // CompoundButton extends TextView, so its branch must stay ahead of the TextView fallback
        // or switches would be read as labels; any other view type fails the cast.
        when (val view = activity.findViewById<View>(it)) {
            is Slider -> view.value
            is CompoundButton -> view.isChecked
            else -> (view as TextView).text.toString()
        }
    }

    /** Leaves the sound screen by its toolbar and opens it again from the settings row. */
    private fun reopen(activity: MainActivity, row: Int) {
        // The toolbar's navigation button goes back to the settings list, which drops the sound
        // screen's views.
        clickNavigation(activity.findViewById(R.id.top_material_toolbar))
        open(activity, row)
    }

    /** Opens a sound row's picker, taps the second sound (a preview plays) and presses OK. */
    private fun pickSecondSound(activity: MainActivity, row: Int, label: Int) {
        open(activity, row)
        // single() fails the test if no picker, or more than one, is attached after the tap.
        val picker = currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<SoundPickerDialog>().single()
        val dialog = picker.dialog as AlertDialog
        val list = dialog.listView
        // Position 1 is the second entry; the row view is built from the adapter so the click has
        // a real child to report.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 0)
        // A PREPARED player shows that tapping a list entry starts a preview before anything is
        // saved.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(picker.player).state)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After OK, the row's label must show the same text as the chosen adapter entry.
        assertEquals(list.adapter.getItem(1).toString(), activity.findViewById<TextView>(label).text.toString())
    }

    private fun setSliders(activity: MainActivity, values: Map<Int, Float>) =
        values.forEach { (id, value) -> activity.findViewById<Slider>(id).value = value }

    @Test
    fun soundSwitchesAreStoredAndHonouredByTheServices() {
        val activity = openSettings()
        // Each switch says what being on does: the sounds play.
        assertEquals(listOf("On", "On"), listOf(R.id.sm_breathing_sounds, R.id.sm_hold_sounds)
            .map { activity.findViewById<TextView>(it).text.toString() })
        // One tap on each switch turns it off, and both preferences must now read false.
        open(activity, R.id.sm_breathing_sounds)
        open(activity, R.id.sm_hold_sounds)
        assertFalse(PrefUtil.getBreathingSoundsOn(app) || PrefUtil.getHoldSoundsOn(app))
        // The shadow is cleared so that the null check below reflects only services created after
        // this point.
        ShadowTextToSpeech.reset()
        val breathing = Robolectric.buildService(BreathingAssistBindService::class.java).create().get()
        // With breathing sounds off, the breathing service must still report that it is ready to
        // start.
        assertEquals(true, breathing.readyToStart.value)
        Robolectric.buildService(HoldCountdownBindService::class.java).create()
        // With hold sounds off, creating the hold service must not build a speech engine.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance())

        // Going into the hold sound screen and back rebuilds the settings list, so the false
        // switches below come from stored state.
        open(activity, R.id.cl_hold_sounds)
        clickNavigation(activity.findViewById(R.id.top_material_toolbar))
        assertEquals(listOf(false, false), shown(activity, listOf(R.id.sm_breathing_sounds, R.id.sm_hold_sounds)))
        open(activity, R.id.sm_hold_sounds)
        assertTrue(PrefUtil.getHoldSoundsOn(app))
        // With hold sounds back on, a newly created hold service must build a speech engine.
        Robolectric.buildService(HoldCountdownBindService::class.java).create()
        assertNotNull(ShadowTextToSpeech.getLastTextToSpeechInstance())
    }

    @Test
    fun breathingSoundChoicesAreStoredShownAgainAndRead() {
        val activity = openSettings()
        open(activity, R.id.cl_breathing_sounds)
        // The row must navigate to the breathing sound sub-screen before any choices are made.
        assertEquals(R.id.settingsBreathingSoundFragment, nav(activity).currentDestination!!.id)
        val labels = listOf(R.id.cl_ba_sound to R.id.tv_ba_list_value, R.id.cl_noba_sound to R.id.tv_noba_list_value,
            R.id.cl_phase_end_sound to R.id.tv_phase_list_value, R.id.cl_cycle_end_sound to R.id.tv_end_breathing_list_value,
            R.id.cl_metronome_sound to R.id.tv_ba_metronome_value)
        // Each of the five rows gets its second entry, so every stored sound index below must be
        // 1.
        labels.forEach { (row, label) -> pickSecondSound(activity, row, label) }
        setSliders(activity, mapOf(R.id.s_ba_volume to 20f, R.id.s_noba_volume to 25f,
            R.id.s_breathing_end_sounds_volume to 35f, R.id.s_breathing_metronome_volume to 40f,
            R.id.s_tts_volume to 0f, R.id.s_countdown to 5f, R.id.s_notify to 60f))
        // One tap each; the stored flags below expect phase change to read true and start of cycle
        // to read false afterwards.
        open(activity, R.id.sm_phase_change)
        open(activity, R.id.sm_start_of_cycle)

        val c = app
        with(PrefUtil) {
            assertEquals(List(5) { 1 }, listOf(getBreathingAssistSoundIndex(c), getNoBreathingAssistSoundIndex(c),
                getBreathingPhaseEndSoundIndex(c), getBreathingCycleEndSoundIndex(c), getBreathingMetronomeSoundIndex(c)))
            assertEquals(listOf(20f, 25f, 35f, 40f, 0f, 5f, 60f), listOf(getBreathingAssistVolume(c),
                getNoBreathingAssistVolume(c), getBreathingEndVolume(c), getBreathingMetronomeVolume(c),
                getTTSBreathingVolume(c), getTTSBreathingCountdown(c), getTTSBreathingNotify(c)))
            assertEquals(listOf(true, false), listOf(getTTSBreathingPhase(c), getTTSBreathingCycle(c)))
        }
        // The ids cover the sound labels, the sliders and the text views beside some sliders, so
        // both values and their printed labels are compared.
        val ids = labels.map { it.second } + listOf(R.id.s_ba_volume, R.id.tv_ba_volume, R.id.s_noba_volume,
            R.id.s_breathing_end_sounds_volume, R.id.s_breathing_metronome_volume, R.id.s_tts_volume,
            R.id.s_countdown, R.id.tv_breathing_countdown, R.id.s_notify, R.id.tv_breathing_notify,
            R.id.sm_phase_change, R.id.sm_start_of_cycle)
        val before = shown(activity, ids)
        reopen(activity, R.id.cl_breathing_sounds)
        // An equal list after reopening shows that the screen restores every value from storage.
        assertEquals(before, shown(activity, ids))

        // Speech volume 0: the breathing service builds no speech engine at its next start.
        ShadowTextToSpeech.reset()
        Robolectric.buildService(BreathingAssistBindService::class.java).create()
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance())
    }

    @Test
    fun holdSoundChoicesAreStoredShownAgainAndRead() {
        val activity = openSettings()
        open(activity, R.id.cl_hold_sounds)
        // The hold row must navigate to the hold sound sub-screen.
        assertEquals(R.id.settingsHoldSoundFragment, nav(activity).currentDestination!!.id)
        val labels = listOf(R.id.cl_hold_sound to R.id.tv_hold_list_value,
            R.id.cl_end_hold_sound to R.id.tv_end_hold_list_value, R.id.cl_metronome_sound to R.id.tv_metronome_hold_value)
        // Three hold rows get their second entry, so each stored hold sound index must be 1.
        labels.forEach { (row, label) -> pickSecondSound(activity, row, label) }
        setSliders(activity, mapOf(R.id.s_hold_volume to 15f, R.id.s_hold_end_sounds_volume to 45f,
            R.id.s_hold_metronome_volume to 50f, R.id.s_tts_hold_volume to 0f, R.id.s_countdown_hold to 7f,
            R.id.s_notify_hold to 15f))
        open(activity, R.id.sm_start_of_cycle_hold)
        open(activity, R.id.sm_start_of_contractions)

        val c = app
        with(PrefUtil) {
            assertEquals(List(3) { 1 }, listOf(getHoldSoundIndex(c), getHoldCycleEndSoundIndex(c), getHoldMetronomeSoundIndex(c)))
            assertEquals(listOf(15f, 45f, 50f, 0f, 7f, 15f), listOf(getHoldVolume(c), getHoldEndVolume(c),
                getHoldMetronomeVolume(c), getTTSHoldVolume(c), getTTSHoldCountdown(c), getTTSHoldNotify(c)))
            // After one tap each, both the start-of-cycle and start-of-contractions flags must
            // read false.
            assertEquals(listOf(false, false), listOf(getTTSHoldCycle(c), getTTSHoldContraction(c)))
        }
        val ids = labels.map { it.second } + listOf(R.id.s_hold_volume, R.id.tv_hold_volume, R.id.s_hold_end_sounds_volume,
            R.id.s_hold_metronome_volume, R.id.s_tts_hold_volume, R.id.s_countdown_hold, R.id.tv_hold_countdown,
            R.id.s_notify_hold, R.id.tv_hold_notify, R.id.sm_start_of_cycle_hold, R.id.sm_start_of_contractions)
        val before = shown(activity, ids)
        reopen(activity, R.id.cl_hold_sounds)
        assertEquals(before, shown(activity, ids))

        // Hold speech volume was set to 0, so the next hold service must build no speech engine.
        ShadowTextToSpeech.reset()
        Robolectric.buildService(HoldCountdownBindService::class.java).create()
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance())
    }
}
