/*
 * Drives the category picker through its nested list fragments and checks both the picked result
 * and how back navigation moves between levels. Each test starts the application in @Before, then
 * opens the picker with or without the adding flag and waits for the first level to show items.
 * tap finds the displayed CategoryListFragment inside the CategoryFragment at android.R.id.content
 * and calls its item click directly. pickVans taps two levels down and reduces the result intent
 * to the picked id and its parents' ids, so a test compares a single pair.
 */
package com.belvibex.verticals.base.activities.pick

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.idleUntil
import com.belvibex.verticals.base.data.category.SearchRoutingParams
import com.belvibex.verticals.base.data.category.SimpleCategory
import com.belvibex.verticals.base.fragments.categories.CategoryFragment
import com.belvibex.verticals.base.fragments.categories.CategoryListFragment
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/** The category picker over the backend stand-in's tree (commercial vehicles > delivery vans), injected by the app's graph. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CategoryPickActivityTest {

    private lateinit var app: CarsApplication

    @Before
    fun start() {
        app = RunningApp.start() as CarsApplication
    }

    /**
     * adding fills EXTRA_KEY_IS_ADDING. The routing test uses false for searching and true for
     * posting.
     */
    private fun open(adding: Boolean = false): CategoryPickActivity {
        val intent = Intent(app, CategoryPickActivity::class.java).putExtra(CategoryPickActivity.EXTRA_KEY_IS_ADDING, adding)
        // setup() runs create, start and resume, so the picker's fragments exist before the wait
        // below.
        val activity = Robolectric.buildActivity(CategoryPickActivity::class.java, intent).setup().get()
        // Tests tap straight after open returns, so open waits until the top level has items.
        idleUntil { shownList(activity).categoryItems.isNotEmpty() }
        return activity
    }

    private fun shownList(activity: CategoryPickActivity): CategoryListFragment {
        // Draining the main looper first applies any fragment transactions posted by an earlier
        // tap or back press before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentById(android.R.id.content) as CategoryFragment
        // The shown level is the CategoryListFragment that CategoryFragment holds in
        // R.id.container. A change of level therefore appears as a different fragment there.
        return picker.childFragmentManager.findFragmentById(R.id.container) as CategoryListFragment
    }

    private fun tap(activity: CategoryPickActivity, name: String) {
        val list = shownList(activity)
        // Items are matched by display name, so the name must be on the level currently shown.
        val position = list.categoryItems.indexOfFirst { it.name == name }
        // The click is made on the fragment itself, with a new View and the position reused as the
        // id. The drain afterwards applies the next level or the result.
        list.onListItemClick(list.listView, View(activity), position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pickVans(activity: CategoryPickActivity): Pair<String, List<String>> {
        tap(activity, "Commercial vehicles")
        tap(activity, "Delivery vans")
        // After the leaf tap the picker has already set its result, so it is read without waiting.
        val result = shadowOf(activity).resultIntent
        // Both extras must be present, or !! fails the test. The parents are reduced to ids in the
        // order the activity stored them.
        return result.getParcelableExtra<SimpleCategory>(CategoryPickActivity.RESULT_KEY_CATEGORY)!!.id to
            result.getParcelableArrayListExtra<SimpleCategory>(CategoryPickActivity.RESULT_KEY_PARENT_CATEGORIES)!!.map { it.id }
    }

    @Test
    fun drillingDownToALeafReturnsItWithItsParents() {
        val activity = open()

        // Delivery vans comes back as 73 with the single parent 57, the level tapped just before
        // it.
        assertEquals("73" to listOf("57"), pickVans(activity))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSearchInARoutedCategoryReturnsItsTargetWithoutItAmongTheParentsButPostingKeepsThePick() {
        val search = open(adding = false)
        // The routing params are put on category 73 after the picker is open, so they take effect
        // when the pick is made.
        app.appComponent.categoriesController().findCategory("73")!!.searchRoutingParams =
            SearchRoutingParams().apply { categoryId = "57" }

        // With routing to 57, the search pick returns 57 with an empty parent list, so 57 is not
        // also listed as its own parent.
        assertEquals("57" to emptyList<String>(), pickVans(search))
        // A picker opened for adding returns 73 with parent 57 even though the routing params are
        // still set.
        assertEquals("73" to listOf("57"), pickVans(open(adding = true)))
    }

    @Test
    fun backClimbsOneLevelBeforeLeavingThePicker() {
        val activity = open()
        tap(activity, "Commercial vehicles")

        // The first back press from the second level returns to the top list, which holds id 29,
        // and the activity stays open.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(shownList(activity).categoryItems.any { it.id == "29" })

        // At the top level, back ends the picker.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun afterBackATapPicksFromTheListShown() {
        val activity = open()
        tap(activity, "Commercial vehicles")
        // No drain follows this back press. The first tap in pickVans drains through shownList, so
        // it acts on the restored top list.
        activity.onBackPressed()

        assertEquals("73" to listOf("57"), pickVans(activity))
    }
}
