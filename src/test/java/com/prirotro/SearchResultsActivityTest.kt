package com.prirotro

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import backend.idleUntil
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.PriceParameterField
import com.belvibex.verticals.base.data.parameters.BaseParameterDefinition
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.common.AppProvider
import com.common.InfrastructureProvider
import com.belvibex.domain.model.searchResults.order.OrderOption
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
import kotlinx.coroutines.runBlocking

/** The search results from the app's graph: the stand-in's ads, sorting, the list layout, opening an ad. */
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

    /** With the price filter on the search but left empty, the sort options still offer sorting by price. */
    @Test
    fun anEmptyPriceFilterKeepsSortingByPrice() {
        val fields = (RunningApp.start() as CarsApplication).appComponent.paramFieldsController()
        fields.category.setValue("29")
        fields.appendSearchFields(linkedMapOf<String, ParameterField>("price" to PriceParameterField(BaseParameterDefinition().apply { key = "price"; urlKey = "filter_float_price"; type = "price"; label = "Price" })))
        controller = Robolectric.buildActivity(SearchResultsActivity::class.java).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as SearchResultsListingFragment
        idleUntil { ads(fragment.requireView().findViewById(R.id.recyclerView)).isNotEmpty() }
        // The sort options as a server that names price sorting "price" sends them.
        runBlocking { InfrastructureProvider.orderOptions.saveAllOrderOptions(listOf(OrderOption("created_at:desc", "Newest first"), OrderOption("price", "Price"))) }

        activity.invalidateOptionsMenu()
        // The menu is made again from the options above, which leave out "Oldest first".
        idleUntil { items(shadowOf(activity).optionsMenu).let { menu -> menu.any { it.groupId == 12345 } && menu.none { it.title == "Oldest first" } } }
        assertTrue(items(shadowOf(activity).optionsMenu).any { it.groupId == 12345 && it.title == "Price" })
    }

    /** Filters tapped while a saved search is still being opened does nothing; once its results are in, Filters opens the filters. */
    @Test
    fun filtersTappedBeforeASavedSearchsResultsAreInWorkOnceTheyAre() {
        val app = RunningApp.start()
        (app as CarsApplication).appComponent.paramFieldsController().category.setValue("29")
        val intent = Intent(app, SearchResultsActivity::class.java).putExtra(SearchResultsActivity.KEY_FROM_SAVED_SEARCHES, true)
        // Only created: the results wait for the saved search's session, which a started screen takes in.
        controller = Robolectric.buildActivity(SearchResultsActivity::class.java, intent).create()
        val activity = controller.get()
        val filters = activity.findViewById<View>(R.id.activity_search_fake_tab_filters)
        filters.performClick()
        controller.start().postCreate(null).resume().visible()
        val results = { (activity.supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as? SearchResultsListingFragment)?.view }
        idleUntil { results()?.let { ads(it.findViewById(R.id.recyclerView)) }.orEmpty().isNotEmpty() }

        while (shadowOf(activity).nextStartedActivity != null) { }
        filters.performClick()
        assertTrue(shadowOf(activity).nextStartedActivity != null)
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

    /** List rows and mosaic cells show the ad's year, mileage and fuel. */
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

    /** The gallery card shows its photo pager with the counter, the title, year, mileage and price under it. */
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

    /** With the net-prices flag (CARS-52114) the list row has its title right of the photo, apart from the price. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun withTheNetPricesFlagTheListRowsTitleStandsApartFromItsPrice() = withNetPrices {
        val (activity, recycler) = openResults("CARS-52114")
        val row = layOut(activity, R.id.action_compat, recycler)
        backend.savePng(recycler, "results-list-v2")
        val (title, price, photo) = listOf(R.id.title, R.id.priceView, R.id.photo).map { Rect().apply { row.findViewById<View>(it).getGlobalVisibleRect(this) } }
        assertTrue(title.width() > 0 && !Rect.intersects(title, price) && title.left >= photo.right)
    }

    /** The toolbar's View type icon reads on the white toolbar, for each layout picked. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theToolbarsViewTypeIconReadsOnTheToolbar() {
        val (activity, recycler) = openResults()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val background = (toolbar.background as ColorDrawable).color
        for (type in listOf(R.id.action_compat, R.id.action_mosaic, R.id.action_gallery)) {
            layOut(activity, type, recycler)
            val icon = { toolbar.findViewById<View?>(R.id.action_view_type)?.takeIf { it.width > 0 } }
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); icon() != null }
            backend.savePng(toolbar, "results-toolbar")
            val pixels = Bitmap.createBitmap(icon()!!.width, icon()!!.height, Bitmap.Config.ARGB_8888).also { icon()!!.draw(Canvas(it)) }
            val best = (0 until pixels.width * pixels.height).maxOf {
                ColorUtils.calculateContrast(ColorUtils.compositeColors(pixels.getPixel(it % pixels.width, it / pixels.width), background), background)
            }
            assertTrue("$type: $best", best >= 3.0)
        }
    }

    /** With the display-ads flag the A/B API serves, a slot after the sixth ad gets the ads stand-in's ad. */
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

    /** Serves and fetches the net-prices flag (CARS-52114) for [block], then takes it back. */
    private fun withNetPrices(block: () -> Unit) {
        RunningApp.backend.data.abFlags.add("CARS-52114")
        try {
            block()
        } finally {
            RunningApp.backend.data.abFlags.remove("CARS-52114")
            val database = LaquesisDatabase.getInstance(ApplicationProvider.getApplicationContext(), LaquesisConfig("pl", "cars", "3.180.0"))
            thread { database.activeFlagsDao().deleteFlagList(listOf(ActiveFlagEntity("cars-52114", "android"))) }.join()
        }
    }

    /** Every row the list lays out [dp] wide (all of them), each with its ad. */
    private fun rows(recycler: RecyclerView, dp: Int = 1080): List<Pair<View, Ad>> {
        val width = (dp * recycler.resources.displayMetrics.density).toInt()
        recycler.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, width, recycler.measuredHeight)
        val list = (recycler.adapter as PagingAdapter<*>).currentList!!.snapshot()
        return recycler.children.mapNotNull { row -> (list.getOrNull(recycler.getChildAdapterPosition(row)) as? Ad)?.let { row to it } }
            .filter { (_, ad) -> !ad.isAdvertismentSlot && !ad.isFeaturedDealerSlot }.toList()
    }

    /** Runs [block] with the Ford Focus (6100000005) served with no photo, as an ad posted without one (every ad in the data has its image). */
    private fun withAnAdWithNoPhoto(block: () -> Unit) {
        val ad = RunningApp.backend.data.ad("6100000005") as ObjectNode
        val image = ad.remove("image")
        try {
            block()
        } finally {
            ad.set<JsonNode>("image", image)
        }
    }

    private fun Ad.hasPhotos() = (photos?.size() ?: 0) > 0

    /** The gallery cards: an ad with photos shows its 1/N counter, one without shows nothing of it. */
    private fun assertCountersFollowPhotos(activity: SearchResultsActivity, recycler: RecyclerView, png: String) {
        layOut(activity, R.id.action_gallery, recycler)
        val cards = rows(recycler)
        backend.savePng(recycler, png)
        assertTrue(cards.any { it.second.hasPhotos() } && cards.any { !it.second.hasPhotos() })
        cards.forEach { (card, ad) ->
            val counter = card.findViewById<View>(R.id.counter)
            assertEquals(ad.title, ad.hasPhotos(), counter.width > 0 && counter.height > 0)
        }
    }

    /** With CARS-52114 the list rows' fuel, year and mileage each read on one line on 320, 360 and 411dp screens. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun withTheNetPricesFlagTheListRowsFuelYearAndMileageReadOnNarrowScreens() = withNetPrices {
        val (activity, recycler) = openResults("CARS-52114")
        layOut(activity, R.id.action_compat, recycler)
        for (dp in listOf(320, 360, 411)) {
            val rows = rows(recycler, dp)
            backend.savePng(recycler, "results-list-v2-${dp}dp")
            // Diesel, petrol and electric cars, each row with its ad's fuel, year and mileage.
            assertEquals(rows.map { (_, ad) -> line(ad).let { listOf(it[2], " \u2022 ${it[0]}", " \u2022 ${it[1]}") } },
                rows.map { it.first.texts(R.id.car_fuel_text, R.id.year, R.id.mileage) })
            assertTrue(rows.map { line(it.second)[2] }.distinct().size >= 3)
            for ((row, ad) in rows) for (id in listOf(R.id.car_fuel_text, R.id.year, R.id.mileage)) row.findViewById<TextView>(id).run {
                assertTrue("${dp}dp ${ad.title}: '$text' ${width}px", lineCount == 1 && width >= kotlin.math.ceil(paint.measureText(text.toString())).toInt())
            }
        }
    }

    /** Ads with no photo show the no-photo art in the list row, and nothing of the counter on the gallery card. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun anAdWithNoPhotoShowsTheNoPhotoArtAndNoCounter() = withAnAdWithNoPhoto {
        val (activity, recycler) = openResults()
        layOut(activity, R.id.action_compat, recycler)
        val rows = rows(recycler)
        backend.savePng(recycler, "results-list-no-photo")
        assertEquals(listOf("Ford Focus 1.5 EcoBoost"), rows.filter { !it.second.hasPhotos() }.map { it.second.title })
        rows.filter { !it.second.hasPhotos() }.forEach { (row, ad) ->
            row.findViewById<ImageView>(R.id.nophoto).run { assertTrue(ad.title, isShown && width > 0 && drawable != null) }
        }
        assertCountersFollowPhotos(activity, recycler, "results-gallery-no-photo")
    }

    /** With CARS-52114 the gallery card of an ad with no photo shows nothing of the counter either. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun withTheNetPricesFlagAGalleryCardWithNoPhotoShowsNoCounter() = withNetPrices { withAnAdWithNoPhoto {
        val (activity, recycler) = openResults("CARS-52114")
        assertCountersFollowPhotos(activity, recycler, "results-gallery-v2-no-photo")
    } }
}
