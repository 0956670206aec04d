/*
 * Exercises the category screen, reached from the add button on the breathings screen. Categories
 * are added through a dialog with a colour button, and renamed or deleted through the contextual
 * bar after rows are ticked; deleting a category moves its exercises to Uncategorized. The results
 * are checked in the database through category and in each row's "name (count)" label. A second
 * test checks that the add dialog lives through an activity recreate but not a full rebuild.
 */
package com.tallaza.breathholdbe.breathing

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tallaza.breathholdbe.MainActivity
import com.tallaza.breathholdbe.R
import com.tallaza.breathholdbe.dialog.AddEditCategoryDialog
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.util.breathings
import com.tallaza.breathholdbe.util.categories
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CategoryTest : BreathingAppTest() {

    /**
     * The add button opens a chooser; its new-category item navigates to the category screen.
     */
    private fun openCategories(activity: MainActivity): Fragment {
        view<View>(currentFragment(activity), R.id.fab_add).performClick()
        pass(50)
        view<View>(currentFragment(activity), R.id.iv_add_new_category).performClick()
        pass(50)
        assertEquals(R.id.categoryFragment, nav(activity).currentDestination!!.id)
        return currentFragment(activity)
    }

    private fun category(name: String): BreathingCategory? = runOnIo { db().categoryDao.getAll() }.firstOrNull { it.name == name }

    /**
     * Row labels read "name (count)", so matching on "$name (" skips any category whose name only
     * begins with [name].
     */
    private fun tick(list: RecyclerView, name: String) {
        row(list, "$name (", R.id.tv_category_name).findViewById<CheckBox>(R.id.checkBox).performClick()
    }

    @Test
    fun addRenameRecolourAndDeleteCategories() {
        val activity = openBreathings()
        val screen = openCategories(activity)
        val list = view<RecyclerView>(screen, R.id.rv_categories)
        // Number of seeded exercises in the fourth seeded category, which the Relax row shows in
        // brackets.
        val relaxing = breathings.count { it.categoryOwnerId == categories[3].id }
        row(list, "Relax ($relaxing)", R.id.tv_category_name)

        view<View>(screen, R.id.tv_add_category).performClick()
        pass(50)
        dialog().findViewById<EditText>(R.id.et_category).setText("Evening")
        dialog().findViewById<View>(R.id.bt_row_two_col_three).performClick()
        pressOk()
        waitUntil("added") { category("Evening") != null }
        // The colour is stored as the resolved colour value of the chosen button's colour
        // resource.
        assertEquals(ContextCompat.getColor(app, R.color.row_two_col_three_c), category("Evening")!!.color)
        row(list, "Evening (0)", R.id.tv_category_name)

        val relax = category("Relax")!!
        menuItem(screen, R.id.action_edit)
        tick(list, "Relax")
        // A second row checked and unchecked again leaves Relax the one to edit.
        tick(list, "Evening")
        tick(list, "Evening")
        tapAction(screen, R.id.action_edit)
        assertEquals("Relax", dialog().findViewById<EditText>(R.id.et_category).text.toString())
        dialog().findViewById<EditText>(R.id.et_category).setText("Calm")
        dialog().findViewById<View>(R.id.bt_row_one_col_one).performClick()
        pressOk()
        waitUntil("renamed") { category("Calm") != null }
        // The id is unchanged, so this is a rename in place and the Relax exercises stay attached,
        // as the count shows.
        assertEquals(relax.id, category("Calm")!!.id)
        assertEquals(ContextCompat.getColor(app, R.color.row_one_col_one_c), category("Calm")!!.color)
        row(list, "Calm ($relaxing)", R.id.tv_category_name)

        menuItem(screen, R.id.action_edit)
        tick(list, "Calm")
        // A checked row rebound, as on a scroll or a list update, still shows its check.
        list.adapter!!.notifyDataSetChanged()
        pass(50)
        assertTrue(row(list, "Calm (", R.id.tv_category_name).findViewById<CheckBox>(R.id.checkBox).isChecked)
        tick(list, "Evening")
        tapAction(screen, R.id.action_delete)
        // One category added and two deleted leave 5 rows.
        waitUntil("deleted") { runOnIo { db().categoryDao.getAll() }.size == 5 }
        val uncategorized = category("Uncategorized")!!
        // Evening had no exercises, so the number moved to Uncategorized equals the Relax count.
        waitUntil("moved") { runOnIo { db().breathingDao.getAllBreathings() }.count { it.categoryOwnerId == uncategorized.id } == relaxing }
        assertTrue(runOnIo { db().breathingDao.getAllBreathings() }.none { it.categoryOwnerId == relax.id })
        row(list, "Uncategorized ($relaxing)", R.id.tv_category_name)

        // The toolbar's navigation button leads to the add/edit exercise screen; its category
        // spinner must list the 5 categories that remain, Uncategorized first.
        clickNavigation(toolbar(screen))
        pass(50)
        assertEquals(R.id.breathingAddEditFragment, nav(activity).currentDestination!!.id)
        val spinner = view<Spinner>(currentFragment(activity), R.id.sp_category)
        waitUntil("spinner") { spinner.adapter?.count == 5 }
        assertEquals(listOf("Uncategorized", "Table Assist", "Hold Assist", "Balance", "Energize"),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
    }

    @Test
    fun addDialogSurvivesARotationAndClosesWhenTheAppIsRebuilt() {
        openCategories(openBreathings())
        view<View>(currentFragment(controllers.last().get()), R.id.tv_add_category).performClick()
        pass(50)
        // After the recreate, the neutral press reaches the dialog restored in the new activity,
        // which closes it.
        controllers.last().recreate()
        pass(50)
        press(DialogInterface.BUTTON_NEUTRAL)
        assertTrue(fragments(controllers.last().get()).none { it is AddEditCategoryDialog })

        view<View>(currentFragment(controllers.last().get()), R.id.tv_add_category).performClick()
        pass(50)
        // restore rebuilds the app; the dialog is not brought back, but the category screen is.
        val restored = restore()
        assertTrue(fragments(restored).none { it is AddEditCategoryDialog })
        assertEquals(R.id.categoryFragment, nav(restored).currentDestination!!.id)
    }
}
