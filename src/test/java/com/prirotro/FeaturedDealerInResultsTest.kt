package com.prirotro

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.core.view.children
import backend.idleUntil
import backend.savePng
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.common.AppProvider
import com.fasterxml.jackson.databind.node.ObjectNode
import com.daltatix.legacy.HomepageActivity
import com.daltatix.legacy.HomepageFragment
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import kotlin.concurrent.thread
import nexus.widgets.RangeWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R
import ui.homepage.SearchFragment

/** With the featured dealer on (CARS-31623), the results the home's search card opens carry the stand-in's featured dealer and its ads, and show its row. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
class FeaturedDealerInResultsTest {

    private lateinit var controller: ActivityController<SearchResultsActivity>
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        opened.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        RunningApp.backend.data.abFlags.remove("CARS-31623")
        val database = LaquesisDatabase.getInstance(ApplicationProvider.getApplicationContext(), LaquesisConfig("pl", "cars", "3.180.0"))
        thread { database.activeFlagsDao().deleteFlagList(listOf(ActiveFlagEntity("cars-31623", "android"))) }.join()
        Laquesis.instance = null
    }

    /** The A/B API serves the flag on, and the app fetches it. */
    private fun featuredDealerOn(app: android.app.Application) {
        RunningApp.backend.data.abFlags.add("CARS-31623")
        RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn("CARS-31623") }
    }

    /** From the launcher: the splash opens the home, whose search card (its price range typed when given) opens the results. */
    private fun resultsFromTheHomeCard(price: Pair<String, String>? = null): RecyclerView {
        val app = RunningApp.start()
        featuredDealerOn(app)
        assertTrue(AppProvider.featureFlag.isOn("CARS-31623"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { opened += it }
        var next: Intent? = null
        idleUntil { shadowOf(splash.get()).nextStartedActivity?.also { next = it } != null }
        val home = Robolectric.buildActivity(HomepageActivity::class.java, next).setup().also { opened += it }.get()
        val page = home.supportFragmentManager.findFragmentById(R.id.navigation_content) as HomepageFragment
        val card = { (page.childFragmentManager.findFragmentById(R.id.container) as? SearchFragment)?.view }
        val total = { card()?.findViewById<TextView>(com.belvibex.search.R.id.totalAds) }
        idleUntil { total()?.text?.startsWith("Show") == true && card()?.findViewWithTag<View>("filter_float_price") != null }
        if (price != null) {
            val shown = total()!!.text.toString()
            card()!!.findViewWithTag<RangeWidget>("filter_float_price").run {
                findViewById<EditText>(com.norravia.cars.ds.R.id.range_min).setText(price.first)
                findViewById<EditText>(com.norravia.cars.ds.R.id.range_max).setText(price.second)
            }
            idleUntil { total()!!.text.toString().let { it != shown && it.startsWith("Show") } }
        }
        total()!!.performClick()
        idleUntil { shadowOf(home).nextStartedActivity?.also { next = it }?.component?.className == SearchResultsActivity::class.java.name }
        controller = Robolectric.buildActivity(SearchResultsActivity::class.java, next).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG) as SearchResultsListingFragment
        return fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    }

    /** The featured dealer's slot among the results, once it is there, and its item. */
    private fun dealerSlot(recycler: RecyclerView): Pair<Int, Ad> {
        fun items() = (recycler.adapter as? PagingAdapter<*>)?.currentList?.snapshot().orEmpty().filterIsInstance<Ad>()
        idleUntil { items().any { it.isFeaturedDealerSlot } }
        return items().withIndex().first { it.value.isFeaturedDealerSlot }.let { it.index to it.value }
    }

    /** The featured dealer's row at [slot], the results laid out tall enough to hold it. */
    private fun dealerRow(recycler: RecyclerView, slot: Int): View {
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 20000)
        return recycler.findViewHolderForAdapterPosition(slot)!!.itemView
    }

    /** Lays the results out at the screen's width and as tall as their rows. */
    private fun layOut(recycler: RecyclerView) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
    }

    @Test
    fun theResultsShowTheFeaturedDealerWithItsAds() {
        val recycler = resultsFromTheHomeCard()
        val (slot, item) = dealerSlot(recycler)

        val dealer = item.featuredDealer!!
        val data = RunningApp.backend.data
        assertEquals(3, slot)
        assertEquals("Auto Centrum", dealer.seller.name)
        assertEquals(data.activeAds().filter { it.path("seller_id").asInt() == 2001 }.map { it.path("id").asText() }, dealer.adverts.map { it.id })

        // The list shows the dealer's row.
        val row = dealerRow(recycler, slot)
        val name = row.findViewById<TextView>(R.id.text_view_dealer_category_name)
        assertEquals("Auto Centrum", name.text.toString())
        assertEquals("Show number", row.findViewById<TextView>(R.id.button_see_number).takeIf { it.isShown }?.text.toString())
        // Its carousel shows the dealer's ads below the name, and the more-offers label their number.
        val carousel = row.findViewById<RecyclerView>(R.id.recycler_view_dealer_items)
        idleUntil {
            layOut(recycler)
            carousel.childCount > 0
        }
        val titles = carousel.children.map { it.findViewById<TextView>(R.id.text_view_car_details_title).text.toString() }.toList()
        assertEquals(dealer.adverts.map { it.title }.take(titles.size), titles)
        assertTrue(carousel.top >= name.bottom && name.width > 0)
        assertEquals("More offers (${dealer.seller.numberOfActiveAdverts})", row.findViewById<TextView>(R.id.text_view_other_dealers).text.toString())
        savePng(row, "featured-dealer")

        // Tapping one of its ads opens that ad.
        carousel.getChildAt(0).performClick()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SingleAdActivity::class.java.name, opened.component!!.className)
        assertEquals(dealer.adverts[0].id, opened.getStringExtra(SingleAdActivity.KEY_AD_ID))
    }

    /**
     * Each card of the dealer's carousel shows its photo or, when it has none (an ad added to Auto
     * Centrum) or it does not load (the data's photos are on no server), a placeholder.
     */
    @Test
    fun eachCardOfTheCarouselShowsItsPhotoOrAPlaceholder() {
        val noPhoto = RunningApp.backend.data.ad("6100000003")!!.deepCopy<ObjectNode>().put("id", "6100000098").apply { remove("image") }
        RunningApp.backend.data.ads.add(noPhoto)
        try {
            val recycler = resultsFromTheHomeCard()
            val (slot, item) = dealerSlot(recycler)
            val adverts = item.featuredDealer!!.adverts
            val row = dealerRow(recycler, slot)
            val carousel = row.findViewById<RecyclerView>(R.id.recycler_view_dealer_items)
            fun image(position: Int) = carousel.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ImageView>(R.id.image_view_featured_dealer_car)
            idleUntil {
                layOut(recycler)
                adverts.indices.all { image(it) != null }
            }
            // Time moves on: Picasso hands its results over in batches, a moment apart.
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); adverts.indices.all { image(it)?.drawable != null } }
            savePng(row, "featured-dealer-photos")
            assertEquals(listOf("6100000001", "6100000003", "6100000009", "6100000098"), adverts.map { it.id })
            // The data's photos fail to load and show the adapter's error placeholder; the ad without a photo shows the card's own.
            assertEquals(listOf(R.drawable.placeholder_image_with_padding, R.drawable.placeholder_image_with_padding, R.drawable.placeholder_image_with_padding,
                R.drawable.placeholder_without_image), adverts.indices.map { shadowOf(image(it)!!.drawable).createdFromResId })
        } finally {
            RunningApp.backend.data.ads.remove(noPhoto)
        }
    }

    /**
     * Swiped to its end, the carousel's last cards are reused from its first ones (the data's ads,
     * with photos and details) and show only their own ad: one without a photo (none, or an empty one) the card's
     * placeholder, one with a fuel type and engine power (diesel, 150) a second details line naming them as its page does,
     * one without year, mileage, fuel type or engine power no details line. Every card, one with a long title among them,
     * shows its title, both details lines and its price whole.
     */
    @Test
    @Config(qualifiers = "w1080dp-h3000dp")
    fun aCarouselCardReusedForAnotherAdShowsOnlyThatAd() {
        val noPhoto = listOf("6100000037", "6100000038", "6100000039", "6100000040")
        val added = (31..40).map { n ->
            RunningApp.backend.data.ad("6100000003")!!.deepCopy<ObjectNode>().put("id", "61000000$n").apply {
                (get("params") as ObjectNode).put("engine_power", "150")
                if (n == 40) (get("params") as ObjectNode).remove(listOf("year", "mileage", "fuel_type", "engine_power"))
                if (n == 38) put("title", "BMW 320d Touring M Sport with panoramic roof and tow bar, no. 38, no photo")
                if (n == 39) put("image", "") else if ("61000000$n" in noPhoto) remove("image")
            }
        }
        RunningApp.backend.data.ads.addAll(added)
        try {
            val recycler = resultsFromTheHomeCard()
            val (slot, item) = dealerSlot(recycler)
            val adverts = item.featuredDealer!!.adverts
            val row = dealerRow(recycler, slot)
            val carousel = row.findViewById<RecyclerView>(R.id.recycler_view_dealer_items)
            idleUntil {
                layOut(recycler)
                carousel.childCount > 0
            }
            // Picasso hands over the loads the cards asked for: a reused card's own, none of its earlier ad's. The window
            // (as wide as the results are laid out here) may lay them out again meanwhile and bind the row anew, the
            // carousel at its first card with a new adapter: it is swiped again.
            idleUntil {
                while (carousel.canScrollHorizontally(1)) carousel.scrollBy(40, 0)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                !carousel.canScrollHorizontally(1) && carousel.children.all { it.findViewById<ImageView>(R.id.image_view_featured_dealer_car).drawable != null }
            }
            savePng(row, "featured-dealer-swiped")
            val cards = carousel.children.associateBy { adverts[carousel.getChildAdapterPosition(it)].id }
            assertEquals(noPhoto.map { it to R.drawable.placeholder_without_image }, noPhoto.map { id ->
                id to cards[id]!!.findViewById<ImageView>(R.id.image_view_featured_dealer_car).drawable?.let { shadowOf(it).createdFromResId } })
            assertEquals(View.GONE, cards["6100000040"]!!.findViewById<View>(R.id.text_view_car_details_first).visibility)
            assertEquals("Diesel·150", cards["6100000037"]!!.findViewById<TextView>(R.id.text_view_car_details_second).takeIf { it.visibility == View.VISIBLE }?.text.toString())
            assertEquals(View.GONE, cards["6100000040"]!!.findViewById<View>(R.id.text_view_car_details_second).visibility)
            // Each card shows its title (a long one in two lines), both details lines and price whole, within the carousel.
            val texts = listOf(R.id.text_view_car_details_title, R.id.text_view_car_details_first, R.id.text_view_car_details_second, R.id.text_view_featured_dealer_car_price)
            val cut = carousel.children.flatMap { card -> texts.map { card.findViewById<TextView>(it) } }.filter { it.visibility == View.VISIBLE }.filter {
                it.height < it.layout.height + it.totalPaddingTop + it.totalPaddingBottom || carousel.height < Rect().apply { it.getDrawingRect(this); carousel.offsetDescendantRectToMyCoords(it, this) }.bottom
            }.map { it.text.toString() }.toList()
            assertEquals(listOf<String>(), cut)
        } finally {
            RunningApp.backend.data.ads.removeAll(added)
        }
    }

    /** A featured dealer without a phone (Green Cars, the most results between 80 000 and 150 000) shows no see-number button. */
    @Test
    fun aFeaturedDealerWithoutAPhoneShowsNoSeeNumberButton() {
        val recycler = resultsFromTheHomeCard("80000" to "150000")
        val (slot, item) = dealerSlot(recycler)
        assertEquals(listOf<String>(), item.featuredDealer!!.seller.phones)
        val row = dealerRow(recycler, slot)
        savePng(row, "featured-dealer-no-phone")
        assertEquals("Green Cars", row.findViewById<TextView>(R.id.text_view_dealer_category_name).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.button_see_number).visibility)
    }
}
