/*
 * Drives Stats against a MockWebServer and reads the request bodies in arrival order to see what
 * is sent and when. Two listing impression calls are stored rather than sent. The ad page view
 * that follows sends them merged into one view_results request, followed by its own event. That
 * merged request fails, so the later phone click sends it again before the phone_clicks event.
 */
package com.belvibex.verticals.base.logic.stats

import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.contracts.CarsServices
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatsTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Waits up to five seconds for the next request. takeRequest returns null on timeout, so the
     * !! fails the test instead of letting it hang.
     */
    private fun nextBody(): String = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()

    @Test
    fun listingImpressionsAreStoredMergedAndSentWithTheNextViewAndRetriedAfterAFailure() {
        val services = Retrofit.Builder().baseUrl(server.url("/api/")).build().create(CarsServices::class.java)
        val facade = CarsNetworkFacade(services)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Queue order decides which request fails: the first one, the merged listing request, gets
        // the 500.
        server.enqueue(MockResponse().setResponseCode(500))
        repeat(3) { server.enqueue(MockResponse().setResponseCode(200)) }

        Stats.storeListingAdsStats(context, facade, mutableListOf("a", "b"), "t1", false)
        Stats.storeListingAdsStats(context, facade, mutableListOf("c"), "t1", false)
        Stats.sendAdPageView(context, facade, "42")

        val listing = nextBody()
        // Ids a, b and c from both stored calls arrive comma-joined, URL-encoded as %2C.
        assertTrue(listing, listing.contains("eventType=view_results") && listing.contains("itemIds=a%2Cb%2Cc"))
        assertTrue(nextBody().contains("eventType=view_ad_page"))

        Stats.sendPhoneClick(context, facade, "42")

        val retried = nextBody()
        assertTrue(retried, retried.contains("eventType=view_results") && retried.contains("eventGroup=ads"))
        assertTrue(nextBody().contains("eventType=phone_clicks"))
    }
}
