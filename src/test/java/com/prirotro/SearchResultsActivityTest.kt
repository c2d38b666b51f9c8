package com.prirotro

import android.os.Looper
import android.view.View
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import backend.idleUntil
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.common.AppProvider
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/** J75: the search results from the app's graph: the stand-in's ads, sorting, the list layout, opening an ad. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SearchResultsActivityTest {

    private lateinit var controller: ActivityController<SearchResultsActivity>

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Laquesis.instance = null
    }

    private fun ads(recycler: RecyclerView): List<Ad> =
        (recycler.adapter as? PagingAdapter<*>)?.currentList?.snapshot().orEmpty().filterIsInstance<Ad>()

    private fun items(menu: Menu): List<MenuItem> =
        (0 until menu.size()).map { menu.getItem(it) }.flatMap { item -> listOf(item) + (item.subMenu?.let { items(it) } ?: emptyList()) }

    @Test
    fun theResultsShowTheStandInAdsAndCanBeSortedSwitchedAndOpened() {
        // The search the home screen leaves: passenger cars.
        (RunningApp.start() as CarsApplication).appComponent.paramFieldsController().category.setValue("29")
        controller = Robolectric.buildActivity(SearchResultsActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as SearchResultsListingFragment
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { ads(recycler).isNotEmpty() }
        assertEquals(RunningApp.backend.data.activeAds().count { it.path("category_id").asText() == "29" }, fragment.totalItems)

        // The sort options of the category come with the results; sorting by price asks again.
        activity.invalidateOptionsMenu()
        idleUntil { items(shadowOf(activity).optionsMenu).any { it.groupId == 12345 } }
        val byPrice = items(shadowOf(activity).optionsMenu).first { it.groupId == 12345 && it.title == "Price: lowest first" }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, byPrice)
        val cheapest = RunningApp.backend.data.activeAds().filter { it.path("category_id").asText() == "29" }
            .minByOrNull { it.path("params").path("price").asDouble() }!!.path("title").asText()
        idleUntil { ads(recycler).firstOrNull()?.title == cheapest }
        assertEquals(cheapest, ads(recycler).first().title)

        val mosaic = items(shadowOf(activity).optionsMenu).first { it.itemId == R.id.action_mosaic }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, mosaic)
        assertTrue(recycler.layoutManager is StaggeredGridLayoutManager)

        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        val cell = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        // The title stands under the photo, not over it.
        assertTrue(cell.findViewById<View>(R.id.carName).top >= cell.findViewById<View>(R.id.headerContainer).bottom)
        cell.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AdDetailsMainActivity::class.java.name, opened.component!!.className)
    }

    /** J39: with the display-ads flag the A/B API serves, a slot after the sixth ad gets the ads stand-in's ad. */
    @Test
    fun withTheServedAdsFlagASlotInTheResultsIsFilled() {
        val app = RunningApp.start()
        RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn("CARS-37543") }
        (app as CarsApplication).appComponent.paramFieldsController().category.setValue("29")
        controller = Robolectric.buildActivity(SearchResultsActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as SearchResultsListingFragment
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { ads(recycler).any { it.isAdvertismentSlot } }
        val slot = ads(recycler).indexOfFirst { it.isAdvertismentSlot }
        assertEquals(6, slot)

        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 20000)
        val view = recycler.findViewHolderForAdapterPosition(slot)!!.itemView as BaxterAdView
        idleUntil { view.childCount > 0 }
        assertTrue((view.getChildAt(0) as TextView).text.contains("ads_1"))
    }
}
