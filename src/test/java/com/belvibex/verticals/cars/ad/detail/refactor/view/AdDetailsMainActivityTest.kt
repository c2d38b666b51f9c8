/*
 * Opens the ad pager the way a listing fragment does and checks that it loads more ads. searchPage
 * fetches a search page through a network facade built on the app's services. The page's ads are
 * put into CurrentAdsController before startAdActivityForResult is called from a fragment in a
 * bare host, which records the intent the pager is built from. Moving the pager to the last loaded
 * ad must make it fetch the next page and grow.
 */
package com.belvibex.verticals.cars.ad.detail.refactor.view

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import backend.idleUntil
import com.belvibex.verticals.base.data.bus.CurrentAdsController
import com.belvibex.verticals.base.data.listing.AdListWithNoResult
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The ad pager opened from a page of search results, as the listing opens it: swiping to the
 * last loaded ad fetches the next page of the search.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AdDetailsMainActivityTest {

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // Destroyed newest first; the idle then runs what the destroys posted.
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun searchPage(
        facade: CarsNetworkFacade,
        url: String = System.getProperty(HttpConfig.DOMAIN_PROPERTY) + "api/v1/search/?limit=2",
    ): AdListWithNoResult {
        var page: AdListWithNoResult? = null
        // getNextAds answers through a callback; the page is captured there, and idleUntil waits
        // until it is set.
        facade.getNextAds(url) { page = it }
        idleUntil { page != null }
        return page!!
    }

    @Test
    fun swipingToTheLastLoadedAdFetchesTheNextPage() {
        val app = RunningApp.start() as CarsApplication
        val page = searchPage(CarsNetworkFacade(app.appComponent.carsServices(), app))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        val listing = Fragment()
        host.supportFragmentManager.beginTransaction().add(listing, "listing").commitNow()
        CurrentAdsController.ads = page.ads
        // Request code 0, plus the first page's next-page URL and total count. The ads themselves
        // go through CurrentAdsController, which was set just before this call.
        AdDetailsMainActivity.startAdActivityForResult(listing, 0, page.nextPageUrl, page.totalAds!!, false, false, "")
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(AdDetailsMainActivity::class.java, intent).setup().also { screens += it }.get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager_ad_details_main)
        shadowOf(Looper.getMainLooper()).idle()
        // With two ads loaded the pager has 3 pages: the two ads and one page after them for the
        // next batch.
        assertEquals(3, pager.adapter!!.count)

        pager.currentItem = 1
        // Moving to position 1, the last loaded ad, fetches two more ads: 2 + 2 ads plus the
        // trailing page gives 5.
        idleUntil { pager.adapter!!.count == 5 }

        assertEquals(5, pager.adapter!!.count)
        // The page after the last loaded ad now shows the first ad of the next page.
        val next = searchPage(CarsNetworkFacade(app.appComponent.carsServices(), app), page.nextPageUrl)
        // The next page is fetched again on its own to learn which ad comes first on it.
        val nextFirst = next.ads[0]
        // The next address is the search's own, without what the client adds to every call.
        assertEquals(null, next.nextPageUrl.toHttpUrl().queryParameter("version"))
        // Position 2 is the first ad of the second page, right after the two ads of page one.
        pager.currentItem = 2
        val shown = { activity.supportFragmentManager.fragments.filterIsInstance<BaseAdFragment>().mapNotNull { it.ad?.id } }
        idleUntil { nextFirst.id in shown() }
        assertEquals(true, nextFirst.id in shown())
    }
}
