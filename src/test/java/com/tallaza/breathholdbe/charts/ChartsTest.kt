/*
 * Tests the chart history screen, which draws one bar per stored session and opens that session's
 * details. Sessions are written straight into the history DAO, and the chart is opened from the
 * bottom drawer or from a workout pager. tapMiddle draws a chart and then taps its centre to
 * select a bar. The name label then opens the details screen for the selected session. Other tests
 * check the premium gate on longer ranges, that the range and metric choices are kept, and that
 * every workout type opens its own details destination.
 */
package com.tallaza.breathholdbe.charts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.customclasses.MonitorsChartsHistoryBottomDialogFragment
import com.tallaza.breathholdbe.domain.history.BaseHistory
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import com.tallaza.breathholdbe.enums.WorkoutHistoryType
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import com.tallaza.breathholdbe.ui.elements.WorkoutMenuFragment
import com.tallaza.breathholdbe.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class ChartsTest : AppTest() {

    /** A session of [type] on day [day] of 2024; its holds grow with the day. */
    private fun session(day: Int, type: WorkoutHistoryType = WorkoutHistoryType.BREATHEHOLD, hr: List<Entry>? = null) =
        History("${type.name} $day", day * 10000L, day * 1000L, day * 3000L, day * 5000L, day * 20000L,
            type.name, "w$day", "b", Calendar.getInstance().apply { set(2024, Calendar.MARCH, day, 10, 0) }.time,
            minHr = hr?.minOf { it.y.toInt() }, maxHr = hr?.maxOf { it.y.toInt() },
            averageHr = hr?.map { it.y }?.average()?.toInt(), hrValues = hr?.let { Gson().toJson(it) })

    private fun store(vararg sessions: History) = runOnIo { sessions.forEach { db().historyDao.insert(it) } }

    private fun openChartsFromDrawer(activity: MainActivity) {
        clickNavigation(activity.findViewById<BottomAppBar>(R.id.bottom_app_bar))
        val drawer = currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<BottomNavigationDrawerFragment>().single()
        drawer.requireView().findViewById<NavigationView>(R.id.navigationView).menu
            .performIdentifierAction(R.id.charts, 0)
        idle()
        assertEquals(R.id.chartHistoryFragment, nav(activity).currentDestination!!.id)
    }

    private fun bars(activity: MainActivity): List<Float>? =
        activity.findViewById<BarChart>(R.id.bc_progress).data?.dataSets?.single()?.entries?.map { it.y }

    /** Draws [chart] as the screen would, then taps its middle. */
    private fun tapMiddle(chart: View) {
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same time and place make a tap at the chart's centre.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            chart.dispatchTouchEvent(MotionEvent.obtain(time, time, action, chart.width / 2f, chart.height / 2f, 0))
        }
        idle()
    }

    @Test
    fun drawerChartShowsLastSevenAndOpensTheSelectedSession() {
        val activity = launch()
        val sessions = (1..9).map { session(it) }
        store(*sessions.toTypedArray(), session(5, WorkoutHistoryType.O2))
        openChartsFromDrawer(activity)
        waitUntil("bars") { bars(activity) != null }
        // Nine breath-hold sessions give the seven newest bars; the O2 session is left out because
        // the chart starts on breath holds.
        assertEquals(sessions.takeLast(7).map { it.totalHoldTime.toFloat() }, bars(activity))

        tapMiddle(activity.findViewById(R.id.bc_progress))
        // The centre of seven bars is bar 3, and takeLast(7) starts at index 2, so the tap selects
        // index 5, which is day 6.
        val middle = sessions[5]
        val name = activity.findViewById<TextView>(R.id.tv_name)
        assertEquals(middle.name, name.text.toString())
        // Day 6 has a 60000 ms total hold, shown as 01:00.
        assertEquals("01:00", activity.findViewById<TextView>(R.id.tv_record).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tv_date).text.isNotBlank())

        name.performClick()
        idle()
        val entry = nav(activity).currentBackStackEntry!!
        assertEquals(R.id.breathHoldDetailsFragment, entry.destination.id)
        // The details screen gets the selected History in its "history" argument.
        assertEquals(middle.id, entry.arguments!!.getParcelable<History>("history")!!.id)
    }

    @Test
    fun detailsOfASessionWithHeartRateShowTheHeartRateChart() {
        val activity = launch()
        val hr = listOf(Entry(1f, 62f), Entry(2f, 75f), Entry(3f, 81f), Entry(4f, 70f))
        store(session(3, hr = hr))
        openChartsFromDrawer(activity)
        waitUntil("bars") { bars(activity)?.size == 1 }
        tapMiddle(activity.findViewById(R.id.bc_progress))
        activity.findViewById<TextView>(R.id.tv_name).performClick()
        idle()
        assertEquals(R.id.breathHoldDetailsFragment, nav(activity).currentDestination!!.id)

        activity.findViewById<View>(R.id.tv_view_monitors).apply { assertTrue(isShown) }.performClick()
        idle()
        val sheet = currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<MonitorsChartsHistoryBottomDialogFragment>().single().requireView()
        // The average is (62 + 75 + 81 + 70) / 4 = 72.
        assertTrue(texts(sheet).containsAll(listOf("Max: 81 bpm", "Min: 62 bpm", "Average: 72 bpm")))
        val line = sheet.findViewById<LineChart>(R.id.lc_heart_rate_data)
        assertEquals(hr.map { it.x to it.y }, line.data.dataSet.entries.map { it.x to it.y })

        tapMiddle(line)
        // The chart is drawn again after the tap so the marker view holds the highlighted value.
        line.draw(Canvas(Bitmap.createBitmap(line.width, line.height, Bitmap.Config.ARGB_8888)))
        assertEquals("75", line.marker.findViewById<TextView>(R.id.tv_value).text.toString())
    }

    @Test
    fun showingMoreThanSevenSessionsNeedsPremium() {
        val activity = launch()
        store(*(1..9).map { session(it) }.toTypedArray())
        openChartsFromDrawer(activity)
        waitUntil("bars") { bars(activity)?.size == 7 }
        activity.findViewById<Spinner>(R.id.s_show).setSelection(1)
        idle()
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination!!.id)
        // Without premium, choosing a longer range navigates to the premium screen and the saved
        // range stays at 0.
        assertEquals(0, PrefUtil.getShowLastPosition(app))
    }

    @Test
    fun paidUserChoosesRangeMetricAndTypeAndTheChoicesAreRemembered() {
        PrefUtil.setHavePremiumVersion(app, true)
        val activity = launch()
        val holds = (1..9).map { session(it) }
        store(*holds.toTypedArray(), session(4, WorkoutHistoryType.O2), session(6, WorkoutHistoryType.O2))
        openChartsFromDrawer(activity)
        waitUntil("bars") { bars(activity)?.size == 7 }
        activity.findViewById<Spinner>(R.id.s_show).setSelection(1)
        idle()
        activity.findViewById<Spinner>(R.id.s_type).setSelection(1)
        idle()
        assertEquals(R.id.chartHistoryFragment, nav(activity).currentDestination!!.id)
        // Range 1 shows all nine sessions, and metric 1 charts the longest single hold.
        assertEquals(holds.map { it.singleLongestHoldTime.toFloat() }, bars(activity))

        activity.findViewById<Spinner>(R.id.s_workout).setSelection(WorkoutHistoryType.O2.ordinal)
        // O2 sessions on days 4 and 6 give 4 × 5000 and 6 × 5000.
        waitUntil("O2 bars") { bars(activity) == listOf(20000f, 30000f) }

        nav(activity).navigateUp()
        idle()
        openChartsFromDrawer(activity)
        // On reopening, the saved range and metric come back, so all nine breath-hold bars show
        // again.
        waitUntil("bars again") { bars(activity)?.size == 9 }
        assertEquals(1, activity.findViewById<Spinner>(R.id.s_type).selectedItemPosition)
        assertEquals(1, activity.findViewById<Spinner>(R.id.s_show).selectedItemPosition)
        assertEquals(holds.map { it.singleLongestHoldTime.toFloat() }, bars(activity))

        // A bar picked before the range narrows still opens the session it names.
        tapMiddle(activity.findViewById(R.id.bc_progress))
        // The centre of nine bars picks index 4, which is day 5.
        assertEquals(holds[4].name, activity.findViewById<TextView>(R.id.tv_name).text.toString())
        activity.findViewById<Spinner>(R.id.s_show).setSelection(0)
        waitUntil("last seven") { bars(activity)?.size == 7 }
        activity.findViewById<TextView>(R.id.tv_name).performClick()
        idle()
        // Seven bars would put day 6 in the centre, yet the label still opens day 5.
        assertEquals(holds[4].id, nav(activity).currentBackStackEntry!!.arguments!!.getParcelable<History>("history")!!.id)
    }

    @Test
    fun workoutPagerChartButtonChartsThatTypeOnly() {
        val activity = launch()
        store(session(2), session(3, WorkoutHistoryType.O2))
        activity.findViewById<View>(R.id.efab_workouts).performClick()
        idle()
        // The O2 item of the workout menu opens the O2 pager; tab 1 holds the chart button, which
        // charts O2 only and hides the type picker card.
        currentFragment(activity).parentFragmentManager.fragments.filterIsInstance<WorkoutMenuFragment>().single()
            .requireView().findViewById<View>(R.id.o2).performClick()
        idle()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        activity.findViewById<View>(R.id.efab_chart).performClick()
        idle()
        assertEquals(R.id.chartHistoryFragment, nav(activity).currentDestination!!.id)
        waitUntil("O2 bars") { bars(activity) == listOf(30000f) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mcv_workout).visibility)
    }

    @Test
    fun everyChartedTypeOpensItsOwnDetailsScreen() {
        val details = mapOf(
            WorkoutHistoryType.BREATHEHOLD to R.id.breathHoldDetailsFragment,
            WorkoutHistoryType.WONKA to R.id.wonkaDetailsFragment,
            WorkoutHistoryType.O2 to R.id.o2DetailsFragment,
            WorkoutHistoryType.CO2 to R.id.CO2DetailsFragment,
            WorkoutHistoryType.CUSTOM to R.id.customDetailsFragment,
            WorkoutHistoryType.BESTTIME to R.id.bestTimeDetailsFragment)
        val activity = launch()
        // Each type is stored on day ordinal + 1, so each bar value, (ordinal + 1) × 10000, is
        // unique. Indexing sessions by type.ordinal later needs the map keys in ordinal order.
        val sessions = details.keys.map { session(it.ordinal + 1, it) }
        store(*sessions.toTypedArray())
        val best = sessions.last()
        // The last session is the BESTTIME one; an attempt row with the same id is stored for it.
        val attempt = TableBestTimeHistory(best.totalHoldTime, 0, "inhale", best.totalTime, id = best.id)
        runOnIo { db().tableBestTimeHistoryDao.insert(attempt) }
        openChartsFromDrawer(activity)
        // The type spinner has exactly one entry for each type in the map, at its ordinal
        // position.
        assertEquals(details.size, activity.findViewById<Spinner>(R.id.s_workout).adapter.count)
        for ((type, destination) in details) {
            activity.findViewById<Spinner>(R.id.s_workout).setSelection(type.ordinal)
            waitUntil("$type bar") { bars(activity) == listOf((type.ordinal + 1) * 10000f) }
            tapMiddle(activity.findViewById(R.id.bc_progress))
            activity.findViewById<TextView>(R.id.tv_name).performClick()
            waitUntil("$type details") { nav(activity).currentDestination!!.id == destination }
            val entry = nav(activity).currentBackStackEntry!!
            assertEquals(sessions[type.ordinal].id, (entry.arguments!!.get("history") as BaseHistory).id)
            assertTrue(currentFragment(activity).requireView().isShown)
            nav(activity).navigateUp()
            idle()
        }
    }
}
