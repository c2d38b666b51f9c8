package com.prirotro

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import backend.idleUntil
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.common.AppProvider
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R
import kotlin.concurrent.thread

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

    /** The results of passenger cars after the splash (its startup brings the fuels), loaded, with the menu's layouts. */
    private fun openResults(flag: String? = null): Pair<SearchResultsActivity, RecyclerView> {
        val app = RunningApp.start()
        if (flag != null) RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn(flag) }
        (app as CarsApplication).appComponent.paramFieldsController().category.setValue("29")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { shadowOf(splash.get()).nextStartedActivity != null }
        splash.pause().stop().destroy()
        controller = Robolectric.buildActivity(SearchResultsActivity::class.java).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as SearchResultsListingFragment
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { ads(recycler).isNotEmpty() }
        controller.get().invalidateOptionsMenu()
        idleUntil { items(shadowOf(controller.get()).optionsMenu).any { it.itemId == R.id.action_gallery } }
        return controller.get() to recycler
    }

    private fun layOut(activity: SearchResultsActivity, menuItem: Int, recycler: RecyclerView): View {
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, items(shadowOf(activity).optionsMenu).first { it.itemId == menuItem })
        shadowOf(Looper.getMainLooper()).idle()
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** The ad's year, mileage and fuel as its row shows them. */
    private fun line(ad: Ad): List<String> = RunningApp.backend.data.ad(ad.id)!!.path("params").let {
        listOf(it.path("year").asText(), "${it.path("mileage").asText()} km", RunningApp.backend.data.choiceName("fuel_type", it.path("fuel_type").asText()))
    }

    private fun View.texts(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    /** J75: list rows and mosaic cells show the ad's year, mileage and fuel. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theRowsShowEachAdsYearMileageAndFuel() {
        val (activity, recycler) = openResults()
        val row = layOut(activity, R.id.action_compat, recycler)
        backend.savePng(recycler, "results-list")
        assertEquals(line(ads(recycler)[0]), row.texts(R.id.year, R.id.mileage, R.id.ad_fuel_text))
        val cell = layOut(activity, R.id.action_mosaic, recycler)
        backend.savePng(recycler, "results-mosaic")
        assertEquals(line(ads(recycler)[0]), cell.texts(R.id.carYear, R.id.carMileage, R.id.ad_fuel_text))
    }

    /** J75: the gallery card shows its photo pager with the counter, the title, year, mileage and price under it. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theGalleryCardShowsItsPhotosTitleAndPrice() {
        val (activity, recycler) = openResults()
        val card = layOut(activity, R.id.action_gallery, recycler)
        backend.savePng(recycler, "results-gallery")
        val pager = card.findViewById<View>(R.id.galleryPager)
        val title = card.findViewById<View>(R.id.title)
        assertTrue(pager.height > 200 && title.width > 200 && card.findViewById<View>(R.id.priceView).width > 0)
        assertEquals(listOf("1", "/", "${ads(recycler)[0].photos!!.size()}"), card.texts(R.id.counter_index, R.id.counter_separator, R.id.counter_total))
        assertEquals(line(ads(recycler)[0]), card.texts(R.id.year, R.id.mileage, R.id.ad_fuel_text))
    }

    /** J75: with the net-prices flag (CARS-52114) the list row has its title right of the photo, apart from the price. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun withTheNetPricesFlagTheListRowsTitleStandsApartFromItsPrice() {
        RunningApp.backend.data.abFlags.add("CARS-52114")
        try {
            val (activity, recycler) = openResults("CARS-52114")
            val row = layOut(activity, R.id.action_compat, recycler)
            backend.savePng(recycler, "results-list-v2")
            val (title, price, photo) = listOf(R.id.title, R.id.priceView, R.id.photo).map { Rect().apply { row.findViewById<View>(it).getGlobalVisibleRect(this) } }
            assertTrue(title.width() > 0 && !Rect.intersects(title, price) && title.left >= photo.right)
        } finally {
            RunningApp.backend.data.abFlags.remove("CARS-52114")
            val database = LaquesisDatabase.getInstance(ApplicationProvider.getApplicationContext(), LaquesisConfig("pl", "cars", "3.180.0"))
            thread { database.activeFlagsDao().deleteFlagList(listOf(ActiveFlagEntity("cars-52114", "android"))) }.join()
        }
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
