/*
 * Drives the ad page end to end under Robolectric, with the whole app running against a backend
 * whose data the tests read and change. results opens the search results after serving A/B flags
 * and setting the category. tap and openAd click a listed ad and build the pager activity from the
 * intent that click recorded, and page waits until the ad's fragment has a view. Every activity
 * built is added to screens so that stop can destroy them newest first. State that outlives a test
 * is saved or reset in stop: the stored last search, any added A/B flag with its local database
 * row, and the A/B client singleton.
 */
package com.belvibex.verticals.cars.ad.detail

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.composeNodes
import backend.idleUntil
import backend.savePng
import backend.showing
import backend.tap
import backend.texts
import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDbEntity
import com.belvibex.verticals.base.activities.GalleryActivity
import com.belvibex.verticals.base.activities.GalleryListActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import com.belvibex.verticals.cars.ad.detail.view.activities.AdViewModelActivity
import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment
import com.belvibex.verticals.cars.ad.map.view.activities.CarsMapViewModelActivity
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.myaccount.sourceInsights.homepage.SourceInsights
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.SourceInsightsSearchFragment
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.common.AppProvider
import com.prirotro.SearchResultsActivity
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.syletia.laquesis.main.Laquesis
import com.syletia.laquesis.data.local.LaquesisDatabase
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity
import com.syletia.laquesis.domain.entities.LaquesisConfig
import nexus.components.starsRating.StarsRatingComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/**
 * The ad page as the user reaches it: from the passenger-car results (pager, description, photos,
 * map, financing links, seller stars) and from source insights.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AdPageTest {

    /**
     * Controllers in the order they were built; stop destroys them in reverse.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The stored last search, which the results replace, as it was before the test. */
    private var lastSearch: List<LastSearchAppliedFilterDbEntity>? = null

    /**
     * The DAO comes from the running app's component, so it can only be reached once the app has
     * started.
     */
    private fun lastSearchStore() =
        (ApplicationProvider.getApplicationContext<Application>() as CarsApplication).appComponent.lastSearchAppliedFilterDao()

    @After
    fun stop() {
        // Destroying newest first matches their order on the back stack. Idling the main looper
        // then runs the callbacks the destroys posted.
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        // The saved last search is written back only when results read it. The write runs on its
        // own thread and is joined, so it completes before the next test starts.
        lastSearch?.let { kept -> thread { runBlocking { lastSearchStore().replaceFilters(kept) } }.join() }
        // remove returns true only when a test added the flag. Only then is the flag's row deleted
        // from the A/B client's local database.
        if (RunningApp.backend.data.abFlags.remove("CARS-26933")) {
            val database = LaquesisDatabase.getInstance(ApplicationProvider.getApplicationContext(), LaquesisConfig("pl", "cars", "3.180.0"))
            thread { database.activeFlagsDao().deleteFlagList(listOf(ActiveFlagEntity("cars-26933", "android"))) }.join()
        }
        // Clearing the singleton makes the next start build a fresh A/B client.
        Laquesis.instance = null
    }

    /**
     * setup runs create, start and resume. The controller is kept for teardown.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /**
     * Reads the paging adapter's loaded snapshot and keeps only the Ad items. Any other adapter,
     * or none at all, gives an empty list.
     */
    private fun listed(list: RecyclerView): List<Ad> =
        (list.adapter as? PagingAdapter<*>)?.currentList?.snapshot().orEmpty().filterIsInstance<Ad>()

    /**
     * The passenger-car results (with the display-ads slots the served flag adds), once they list their ads; the A/B
     * API also serves the [flags].
     */
    private fun results(vararg flags: String): Pair<SearchResultsActivity, RecyclerView> {
        // The A/B client of an app started before in this JVM is not this app's, as in a new process.
        Laquesis.instance = null
        val app = RunningApp.start()
        // Read once per test, before these results overwrite the stored search, on a joined
        // thread.
        if (lastSearch == null) thread { lastSearch = runBlocking { lastSearchStore().getAllFilters() } }.join()
        RunningApp.backend.data.abFlags.addAll(flags)
        // The lambda is true only when each requested flag, plus CARS-37543, reports on in the
        // feature-flag provider. It is handed to fetchDefinitions together with the app.
        RunningApp.fetchDefinitions(app) { (flags.toList() + "CARS-37543").all { AppProvider.featureFlag.isOn(it) } }
        (app as CarsApplication).appComponent.paramFieldsController().category.setValue("29")
        // Built with no intent, after the category was set on the app's shared filter controller.
        val activity = open(SearchResultsActivity::class.java, null)
        val list = activity.supportFragmentManager.findFragmentByTag(SearchResultsActivity.FRAGMENT_TAG)!!
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Returns only once the loaded items hold a display-ads slot, which the swipe test needs.
        idleUntil { listed(list).any { it.isAdvertismentSlot } }
        // Measuring by hand and laying out 20000 px tall makes the list bind rows far down.
        // findViewHolderForAdapterPosition then has a holder for those positions instead of null.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return activity to list
    }

    /** Taps the listed ad at [position] (its first photo in the gallery rows); the ad pager opens. */
    private fun tap(results: SearchResultsActivity, list: RecyclerView, position: Int): AdDetailsMainActivity {
        // The position must have a bound holder. A -1 from indexOfFirst, or a row below the
        // laid-out height, makes the !! throw.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // Depth-first search that returns the first ViewPager found inside the row.
        fun pagerIn(view: View): ViewPager? = view as? ViewPager ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { pagerIn(group.getChildAt(it)) }
        }
        (pagerIn(row)?.getChildAt(0) ?: row).performClick()
        // Robolectric records the started intent instead of launching it, and the pager activity
        // is built from that intent here.
        return open(AdDetailsMainActivity::class.java, shadowOf(results).nextStartedActivity)
    }

    /** The pager's page of the ad [id], once its view is made. */
    private fun page(activity: FragmentActivity, id: String): BaseAdFragment {
        // A fragment matches only when it holds the given ad and already has its view, because the
        // pager also keeps fragments for neighbouring pages.
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<BaseAdFragment>().firstOrNull { it.ad?.id == id && it.view != null } }
        idleUntil { page() != null }
        return page()!!
    }

    /**
     * The default argument opens new results, so each call without found starts the app and the
     * results again. The ratings test passes one result list so it can open two ads from it.
     */
    private fun openAd(id: String, found: Pair<SearchResultsActivity, RecyclerView> = results()): Pair<AdDetailsMainActivity, View> {
        val (results, list) = found
        // An id missing from the loaded items gives -1, and tap then fails on it.
        val pager = tap(results, list, listed(list).indexOfFirst { it.id == id })
        return pager to page(pager, id).requireView()
    }

    private fun sellerCardOf(view: View): View {
        // The card is filled when the seller answer arrives, and a non-empty name marks that
        // moment.
        idleUntil { view.findViewById<TextView>(R.id.seller_card_name)?.text?.isNotEmpty() == true }
        return view.findViewById(R.id.ad_seller_card)
    }

    @Test
    fun swipingFromTheSixthAdGoesPastTheResultsAdSlotToTheNextAd() {
        val (results, list) = results()
        val items = listed(list)
        // The reads below need an ad on both sides of the slot. A slot first or last in the list
        // would throw.
        val slot = items.indexOfFirst { it.isAdvertismentSlot }
        val before = items[slot - 1]
        val after = items[slot + 1]

        // Tapping the ad just before the slot opens the pager on that ad.
        val pager = tap(results, list, slot - 1)
        val pages = pager.findViewById<ViewPager>(R.id.view_pager_ad_details_main)
        // Waits for that page before moving, so the swipe starts from a loaded position.
        page(pager, before.id)
        // One step forward. The slot is not a pager page, so the next page is the ad after the
        // slot.
        pages.currentItem = pages.currentItem + 1

        assertEquals(after.id, page(pager, after.id).ad!!.id)
        // Every ad of the search is loaded: the pager ends at the last one, with no waiting page after it.
        assertEquals(items.count { !it.isAdvertismentSlot && !it.isFeaturedDealerSlot }, pages.adapter!!.count)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theAdPageShowsTheDescriptionAndItsPhotosPageInTheGallery() {
        val (pager, view) = openAd("6100000001")
        val ad = RunningApp.backend.data.ad("6100000001")!!
        assertEquals(ad.path("description").asText(), view.findViewById<TextView>(R.id.ad_description).text.toString())
        // Each child of the params block is read as one TextView line, and any other child type
        // fails the cast.
        val params = view.findViewById<ViewGroup>(R.id.ad_params).let { p -> (0 until p.childCount).map { (p.getChildAt(it) as TextView).text.toString() } }
        // The list is used as the failure message, so a missing line shows what was there instead.
        assertTrue(params.toString(), params.containsAll(listOf("Make: Audi", "Fuel type: Diesel", "Damaged: No")))
        // The page's bottom slot gets the ads stand-in's ad.
        val slot = view.findViewById<BaxterAdView>(R.id.baxter_ad_view_ad_page)
        // The slot gets a child only after the ad request returns, and that first child carries
        // the served text.
        idleUntil { slot.childCount > 0 }
        assertEquals("Ad · ad · ad_page_bottom", (slot.getChildAt(0) as TextView).text.toString())

        val photos = view.findViewById<ViewPager>(R.id.ad_photos)
        // The photo pager has children only once its adapter is set and laid out.
        idleUntil { photos.childCount > 0 }
        // Three pages, the same count the grid is checked for below.
        assertEquals(3, photos.adapter!!.count)
        photos.getChildAt(0).performClick()
        // The click records an intent whose photo list must equal the ad's photo URLs in the same
        // order.
        val grid = shadowOf(pager).nextStartedActivity
        assertEquals(ad.path("photos").map { it.asText() }, grid.getStringArrayListExtra(GalleryActivity.EXTRA_PHOTOS))
        // The photo opens the grid of the ad's photos; its third photo opens full screen there.
        val list = open(GalleryListActivity::class.java, grid)
        val cells = list.findViewById<RecyclerView>(R.id.fragment_gallery_list_recycler_view)
        idleUntil { cells.childCount == 3 }
        // This test runs in native graphics mode, so the root view passed to savePng is rendered
        // for real.
        savePng(cells.rootView, "gallery_grid")
        // Position 2 is the third photo, so the gallery below must open at index 2.
        cells.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val shown = open(GalleryActivity::class.java, shadowOf(list).nextStartedActivity)
        val pages = { shown.findViewById<ViewPager>(R.id.gallery2) }
        // The pager is looked up again on each check, because it may not exist until the gallery's
        // views are made.
        idleUntil { pages()?.adapter != null }
        assertEquals(3, pages().adapter!!.count)
        assertEquals(2, pages().currentItem)
    }

    /** The grid of an ad's photos, restored after the app was killed in the background, lists the photos again. */
    @Test
    fun thePhotoGridRestoredAfterTheAppWasKilledListsThePhotosAgain() {
        val app = RunningApp.start()
        val photos = ArrayList(RunningApp.backend.data.ad("6100000001")!!.path("photos").map { it.asText() })
        val intent = GalleryListActivity.newIntent(app, photos, "6100000001")
        val state = Bundle()
        // The first controller runs to stop, saves its state into state and is then destroyed, as
        // when the system kills a backgrounded app.
        Robolectric.buildActivity(GalleryListActivity::class.java, intent).setup().pause().stop().saveInstanceState(state).destroy()

        // A new controller: the saved state comes back, the fragment's view model does not, as in a new process.
        val list = Robolectric.buildActivity(GalleryListActivity::class.java, intent).setup(state).also { screens += it }.get()
        // The three cells, one for each photo in the intent, must come back with the restored
        // state only.
        val cells = list.findViewById<RecyclerView>(R.id.fragment_gallery_list_recycler_view)
        idleUntil { cells.childCount == 3 }
        assertEquals(3, cells.adapter!!.itemCount)
    }

    @Test
    fun theSellersPlaceOpensTheMapOnTheAdsCity() {
        val (pager, view) = openAd("6100000001")
        // Waits for the seller card to be filled before using its location row.
        val card = sellerCardOf(view)

        val location = card.findViewById<View>(R.id.additional_seller_location_container)
        location.performClick()
        val opened = shadowOf(pager).nextStartedActivity
        // The intent is only recorded, so the component's class name is what identifies the screen
        // to be opened.
        assertEquals(CarsMapViewModelActivity::class.java.name, opened.component!!.className)
        // Building the map from that intent checks that the map accepts the intent and stays open.
        val map = open(CarsMapViewModelActivity::class.java, opened)

        assertFalse(map.isFinishing)
        // The Ad parcel in the intent carries the coordinates compared below.
        val ad = opened.getParcelableExtra<Ad>("ad")!!
        assertEquals(52.2297f, ad.mapLat)
        assertEquals(21.0122f, ad.mapLon)
    }

    @Test
    fun theFinancingCalculatorsLinksOpenTheCalculatorsPage() {
        val (pager, view) = openAd("6100000001")
        val calculator = view.findViewById<ComposeView>(R.id.ad_financing_calculator)
        // The Compose content is read through its semantics nodes. The wait covers both
        // composition and the offers text appearing.
        idleUntil { calculator.childCount > 0 && "Get financing offers" in composeNodes(calculator).texts() }
        val page = "https://www.cars.example/financing/calculator?platform=mobile"

        // Each tap records one intent, which is read right after that tap, so each intent is
        // paired with the link that was tapped.
        composeNodes(calculator).showing("Get financing offers").first().tap()
        val offers = shadowOf(pager).nextStartedActivity
        composeNodes(calculator).showing("Learn more about financing").first().tap()
        val learnMore = shadowOf(pager).nextStartedActivity

        assertEquals(MotorsWebViewActivity::class.java.name, offers.component!!.className)
        // Only the start and end of the URL are fixed; the loanAmount value between them is not
        // checked.
        assertTrue(offers.getStringExtra("url")!!.startsWith("$page&loanAmount="))
        assertTrue(offers.getStringExtra("url")!!.endsWith("&advertId=6100000001&origin=android"))
        // The learn-more link is the bare calculator page, with no loan or ad parameters.
        assertEquals(page, learnMore.getStringExtra("url"))
    }

    @Test
    fun withRatingsOnADealersAdShowsItsStarsAndAPrivateSellerWithoutReviewsNone() {
        // The flag is added to the A/B flags the backend serves, only for this test; stop removes
        // it again.
        val found = results("CARS-26933")
        // Both ads are opened from the same result list, so the same flag set applies to both.
        val (_, view) = openAd("6100000001", found)
        val card = sellerCardOf(view)
        // Ratings arrive after the card's name, so waiting for the name alone is not enough.
        idleUntil { card.findViewById<View>(R.id.seller_ratings_container).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.seller_ratings_container).visibility)
        assertEquals("(3)", card.findViewById<TextView>(R.id.seller_average_total_reviews).text.toString())
        // 34 / 9 is about 3.778, and the component's rating must be within 0.001 of that value.
        assertEquals(34.0 / 9, card.findViewById<StarsRatingComponent>(R.id.seller_average_stars_rating).rating, 0.001)

        val (_, other) = openAd("6100000002", found)
        val otherCard = sellerCardOf(other)
        assertEquals(View.GONE, otherCard.findViewById<View>(R.id.seller_ratings_container).visibility)
    }

    @Test
    fun aSourceInsightsAdOpensItsPage() {
        // The app is started directly, without results, so this test serves no extra A/B flags and
        // sets no category.
        RunningApp.start()
        val insights = open(SourceInsights::class.java, null)
        val search = insights.supportFragmentManager.findFragmentById(R.id.container) as SourceInsightsSearchFragment
        // The search is started only after the form has at least one field.
        idleUntil { insights.findViewById<ViewGroup>(R.id.formContainer).childCount > 0 }
        // The fragment's search handler is called directly, not through a view.
        search.onSearchClick()
        val list = { insights.findViewById<RecyclerView>(R.id.list) }
        // The list is looked up again on each check, because it may not exist before the search
        // answer arrives.
        idleUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        // Laid out tall, as in results, so that the first row has a bound holder.
        list().measure(0, 0); list().layout(0, 0, 1080, 20000)

        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(insights).nextStartedActivity
        assertEquals(AdViewModelActivity::class.java.name, opened.component!!.className)
        // single fails unless the intent carries exactly one ad.
        val ad = opened.getParcelableArrayListExtra<Ad>("adverts")!!.single()
        // The page is found by that ad's id once AdViewModelActivity has made the fragment's view.
        val shown = page(open(AdViewModelActivity::class.java, opened), ad.id).requireView()

        assertEquals(ad.title, shown.findViewById<TextView>(R.id.ad_title).text.toString())
    }
}
