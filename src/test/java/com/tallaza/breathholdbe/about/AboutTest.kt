/*
 * Robolectric tests that open the About screen and the learning centre from the bottom app bar
 * drawer of MainActivity, then check navigation destinations and the intents those screens start.
 * Each intent is read from the shadow activity's queue of started activities. followAttribution
 * starts and ends on aboutFragment, so several calls can run one after another from the About
 * screen.
 */
package com.tallaza.breathholdbe.about

import android.content.Intent
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationView
import com.tallaza.breathholdbe.AppTest
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.ui.elements.BottomNavigationDrawerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AboutTest : AppTest() {

    /**
     * Clicks the bottom app bar's navigation, then reads the NavigationView of the newest
     * BottomNavigationDrawerFragment. last() picks the latest sheet when an earlier one is still
     * attached, and it throws if no sheet is attached.
     */
    private fun drawer(activity: MainActivity): NavigationView {
        clickNavigation(activity.findViewById<BottomAppBar>(R.id.bottom_app_bar))
        return currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<BottomNavigationDrawerFragment>().last()
            .requireView().findViewById(R.id.navigationView)
    }

    /** Opens an attribution screen from About, follows its first link and goes back. */
    private fun followAttribution(activity: MainActivity, entry: Int, screen: Int, text: Int) {
        activity.findViewById<TextView>(entry).performClick()
        idle()
        assertEquals(screen, nav(activity).currentDestination!!.id)
        val view = currentFragment(activity).requireView().findViewById<TextView>(text)
        assertTrue(view.movementMethod is LinkMovementMethod)
        // Only the first URLSpan across the whole text is followed. first() throws when the text
        // holds no link, so a screen without links fails here.
        val link = (view.text as Spanned).getSpans(0, view.text.length, URLSpan::class.java).first()
        link.onClick(view)
        // The span's click must start a VIEW intent whose data is the span's url.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link.url, opened.dataString)
        // Going back must land on aboutFragment, because the next call clicks its entry there.
        activity.onBackPressed()
        idle()
        assertEquals(R.id.aboutFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun aboutShowsTheAppContactAndAttributions() {
        val activity = launch()
        drawer(activity).menu.performIdentifierAction(R.id.about, 0)
        idle()
        assertEquals(R.id.aboutFragment, nav(activity).currentDestination!!.id)
        assertTrue(texts(currentFragment(activity).requireView()).contains("Breath-hold training"))
        // The drawer is reopened here to check that the About item is marked as checked.
        assertTrue(drawer(activity).menu.findItem(R.id.about).isChecked)
        // Every attached drawer sheet is dismissed before the About screen's own entries are
        // clicked.
        currentFragment(activity).parentFragmentManager.fragments
            .filterIsInstance<BottomNavigationDrawerFragment>().forEach { it.dismiss() }
        idle()

        activity.findViewById<TextView>(R.id.mb_contact_us).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the mail intent in EXTRA_INTENT, and that intent must be a SENDTO with
        // a mailto scheme.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)

        // One id serves as both the entry on About and the linked text on the attribution screen,
        // because each lookup searches a different view tree.
        followAttribution(activity, R.id.tv_sounds_att, R.id.aboutSoundAttributionFragment, R.id.tv_sounds_att)
        followAttribution(activity, R.id.tv_icons_att, R.id.aboutIconsAttributionsFragment, R.id.tv_icons_att)
    }

    @Test
    fun learningCentreOpensItsPageInACustomTab() {
        val activity = launch()
        drawer(activity).menu.performIdentifierAction(R.id.learning_center, 0)
        idle()
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https", tab.data!!.scheme)
        // These are the custom tabs session and toolbar color extras. getIntExtra falls back to 0,
        // so a missing color fails against backgroundStart.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        assertEquals(activity.getColor(R.color.backgroundStart),
            tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0))
        // Opening the tab leaves the navigation graph on historyFragment.
        assertEquals(R.id.historyFragment, nav(activity).currentDestination!!.id)
    }
}
