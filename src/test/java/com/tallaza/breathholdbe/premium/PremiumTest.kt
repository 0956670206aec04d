/*
 * Checks how the app gates features behind premium: the purchase screen with no product details,
 * the limit of three new workouts, the separate add and edit counters in canSaveEdit, the chart
 * range past seven sessions, the menu entries shown to free users, and the flag set from store
 * purchase history. Most tests drive MainActivity with taps and read the result from the
 * navigation destination and from PrefUtil. PrefUtil's values persist across launches within a
 * test, and premiumEntries depends on that when it launches a second time after paying.
 */
package com.tallaza.breathholdbe.premium

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationView
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.handler.GogglePlayBillingHandler
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import com.tallaza.breathholdbe.ui.elements.WorkoutMenuFragment
import com.tallaza.breathholdbe.util.PrefUtil
import com.tallaza.breathholdbe.util.canSaveEdit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PremiumTest : AppTest() {

    /**
     * The !! fails the test if no destination is current.
     */
    private fun destination(activity: MainActivity) = nav(activity).currentDestination!!.id

    /**
     * Uses last() instead of single(), so it picks the newest drawer fragment if more than one is
     * attached.
     */
    private fun drawer(activity: MainActivity): NavigationView {
        clickNavigation(activity.findViewById<BottomAppBar>(R.id.bottom_app_bar))
        return currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<BottomNavigationDrawerFragment>().last()
            .requireView().findViewById(R.id.navigationView)
    }

    /** A user's spin of a picker: sets the value and tells its listener, as a scroll does. */
    private fun spin(picker: NumberPicker, value: Int) {
        // setValueInternal is private; calling it with notify set to true fires the picker's
        // change listener, which the public setValue does not, so the edit screen receives the
        // value as if the user had scrolled.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, value, true)
    }

    @Test
    fun buyingFromTheHomeMenuShowsFallbackPriceAndLeavesTheAppUnpaid() {
        val activity = launch()
        activity.findViewById<BottomAppBar>(R.id.bottom_app_bar).menu
            .performIdentifierAction(R.id.action_buy_premium, 0)
        idle()
        assertEquals(R.id.premiumFragment, destination(activity))
        val price = activity.findViewById<TextView>(R.id.efab_price)
        // No product details arrive, so the price button shows this fallback text and the SKU list
        // stays empty.
        assertEquals("Network error", price.text.toString())
        assertTrue(activity.getSkuItems().isEmpty())

        // Tapping the fallback price starts nothing: no activity, no navigation, and premium stays
        // off.
        price.performClick()
        idle()
        assertEquals(R.id.premiumFragment, destination(activity))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(PrefUtil.getHavePremiumVersion(app))
    }

    @Test
    fun aFreeUserSavesThreeNewWorkoutsThenLandsOnPremium() {
        val activity = launch()
        // Waits for the seeded workouts before adding new ones beside them.
        waitUntil("seed") { runOnIo { db().wonkaDao.allWonkaList }.isNotEmpty() }
        activity.findViewById<View>(R.id.efab_workouts).performClick()
        idle()
        currentFragment(activity).parentFragmentManager.fragments.filterIsInstance<WorkoutMenuFragment>()
            .single().requireView().findViewById<View>(R.id.wonka).performClick()
        idle()
        // Saves 1 to 3 each return to the pager. Save 4 is over the limit of three, so the loop
        // does not wait for it, and the test expects it to land on the premium screen.
        for (n in 1..4) {
            activity.findViewById<View>(R.id.fab_add).performClick()
            idle()
            assertEquals(R.id.wonkaAddEditFragment, destination(activity))
            activity.findViewById<EditText>(R.id.et_name).setText("Limit $n")
            activity.findViewById<View>(R.id.cl_hold).performClick()
            // Hold seconds and cycles go through spin, so the screen's listeners record them
            // before the save.
            spin(activity.findViewById<View>(R.id.hold_tp_backdrop).findViewById(R.id.picker_seconds), 30)
            activity.findViewById<View>(R.id.cl_cycle).performClick()
            spin(activity.findViewById(R.id.picker_cycles), 4)
            val bar = activity.findViewById<View>(R.id.app_bar_layout)
                .findViewById<Toolbar>(R.id.top_material_toolbar)
            bar.menu.performIdentifierAction(R.id.action_save, 0)
            if (n <= 3) waitUntil("saved $n") { destination(activity) == R.id.wonkaPagerFragment }
        }
        idle()
        assertEquals(R.id.premiumFragment, destination(activity))
        val names = runOnIo { db().wonkaDao.allWonkaList.map { it.name } }
        // Only names starting with Limit are compared, because seeded workouts share the table;
        // Limit 4 must not be stored.
        assertEquals(listOf("Limit 1", "Limit 2", "Limit 3"), names.filter { it.startsWith("Limit") }.sorted())
        assertEquals(0, PrefUtil.getRemainingAdds(app))
    }

    @Test
    fun addsAndEditsAreCountedApartAndPremiumSkipsBoth() {
        // Three adds pass; the third one's toast reports 0 remaining, and the fourth is refused.
        repeat(3) { assertTrue(canSaveEdit(app, false)) }
        assertEquals(app.getString(R.string.remaining_adds, 0), ShadowToast.getTextOfLatestToast())
        assertFalse(canSaveEdit(app, false))
        // Edits have their own budget of ten, which the adds above did not touch.
        repeat(10) { assertTrue(canSaveEdit(app, true)) }
        assertEquals(app.getString(R.string.remaining_edits, 0), ShadowToast.getTextOfLatestToast())
        assertFalse(canSaveEdit(app, true))
        assertEquals(listOf(0, 0), listOf(PrefUtil.getRemainingAdds(app), PrefUtil.getRemainingEdits(app)))

        PrefUtil.setHavePremiumVersion(app, true)
        // Premium lets both kinds pass even with zero left, and neither counter changes.
        assertTrue(canSaveEdit(app, false))
        assertTrue(canSaveEdit(app, true))
        assertEquals(listOf(0, 0), listOf(PrefUtil.getRemainingAdds(app), PrefUtil.getRemainingEdits(app)))
    }

    @Test
    fun chartRangePastSevenSessionsNeedsPremium() {
        val activity = launch()
        drawer(activity).menu.performIdentifierAction(R.id.charts, 0)
        idle()
        assertEquals(R.id.chartHistoryFragment, destination(activity))
        waitUntil("chart spinners") { activity.findViewById<Spinner>(R.id.s_show).adapter != null }
        // Position 1 sends a free user to premium, and the stored position stays 0.
        activity.findViewById<Spinner>(R.id.s_show).setSelection(1)
        idle()
        assertEquals(R.id.premiumFragment, destination(activity))
        assertEquals(0, PrefUtil.getShowLastPosition(app))

        PrefUtil.setHavePremiumVersion(app, true)
        nav(activity).navigateUp()
        idle()
        assertEquals(R.id.chartHistoryFragment, destination(activity))
        waitUntil("chart spinners") { activity.findViewById<Spinner>(R.id.s_show).adapter != null }
        // Back on the chart with premium, position 2 is kept and stored.
        activity.findViewById<Spinner>(R.id.s_show).setSelection(2)
        idle()
        assertEquals(R.id.chartHistoryFragment, destination(activity))
        assertEquals(2, PrefUtil.getShowLastPosition(app))
    }

    @Test
    fun premiumEntriesShowForFreeUsersAndHideOncePaid() {
        val free = launch()
        val freeDrawer = drawer(free)
        assertTrue(freeDrawer.menu.findItem(R.id.premium).isVisible)
        freeDrawer.menu.performIdentifierAction(R.id.premium, 0)
        idle()
        assertEquals(R.id.premiumFragment, destination(free))

        PrefUtil.setHavePremiumVersion(app, true)
        // The second launch reads the flag set above: both the bottom-bar buy action and the
        // drawer entry are hidden.
        val paid = launch()
        assertFalse(paid.findViewById<BottomAppBar>(R.id.bottom_app_bar).menu.findItem(R.id.action_buy_premium).isVisible)
        assertFalse(drawer(paid).menu.findItem(R.id.premium).isVisible)
    }

    @Test
    fun purchaseHistoryFromTheStoreSetsOrClearsTheFlag() {
        // The handler gets a live activity and a listener that does nothing; only its history
        // callback is driven here.
        val handler = GogglePlayBillingHandler(launch(), object : GogglePlayBillingHandler.OnPurchaseDoneListener {
            override fun purchaseDone() {}
        })
        fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
        val record = PurchaseHistoryRecord(
            """{"productId":"pro_version_v1.1","purchaseToken":"t","purchaseTime":1}""", "sig")

        // OK with a record sets premium, a failed response with null keeps the flag, and OK with
        // an empty list clears it.
        handler.onPurchaseHistoryResponse(result(BillingClient.BillingResponseCode.OK), mutableListOf(record))
        assertTrue(PrefUtil.getHavePremiumVersion(app))
        handler.onPurchaseHistoryResponse(result(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE), null)
        assertTrue(PrefUtil.getHavePremiumVersion(app))
        handler.onPurchaseHistoryResponse(result(BillingClient.BillingResponseCode.OK), mutableListOf())
        assertFalse(PrefUtil.getHavePremiumVersion(app))
    }
}
