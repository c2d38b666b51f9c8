/*
 * Builds a Retrofit StatsService against a local MarketplaceBackend and checks
 * AdStatsRepositoryImpl's states, totals and first graph for one ad over a three-day range, and
 * the error state for an ad of another seller. Counters live in backend.data.stats under keys of
 * the form "ads/<event>/<ad id>". The server starts when the fields are initialised and is shut
 * down in @After.
 */
package com.belvibex.verticals.cars.stats.ad.repository

import backend.MarketplaceBackend
import com.belvibex.infrastructure.net.buildRetrofitClient
import com.belvibex.verticals.cars.stats.account.net.StatsService
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import com.cyvolin.runtime.state.Status
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdStatsRepositoryImplTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * backend.start() runs while the test instance is constructed, so each test gets its own
     * running server.
     */
    private val service = buildRetrofitClient(OkHttpClient(), backend.start().toString()).create(StatsService::class.java)
    private val repository = AdStatsRepositoryImpl(service, AdStatsMapper())

    @After
    fun tearDown() = backend.shutdown()

    /**
     * A fixed three-day range, so the graph is expected to have three day keys.
     */
    private fun criteria(adId: String) =
        StatsCriteria.Builder().setAdId(adId).setStartDate("2026-03-01").setEndDate("2026-03-03").create()

    @Test
    fun showsTheCountedEventsOfTheUsersAdPerMetric() {
        // 3 page views, 2 phone clicks and 1 favourite for the user's ad.
        backend.data.stats["ads/view_ad_page/6100000005"] = 3
        backend.data.stats["ads/phone_clicks/6100000005"] = 2
        backend.data.stats["ads/show_fav/6100000005"] = 1

        val states = repository.getStats(criteria("6100000005")).toList().blockingGet()

        assertEquals(listOf(Status.Loading, Status.Success), states.map { it.status })
        val stats = states.last().data!!
        // Expected order: the 3 views, a metric with no counter at 0, the 2 phone clicks, then the
        // 1 favourite.
        assertEquals(listOf("3", "0", "2", "1"), stats.summaries.map { it.amount })
        // Day by day (the chart's x axis), each day with its value per event.
        assertEquals(mapOf("view_ad_page" to 3, "show_map" to 0), (stats.graphs[0].graphData.data as Map<*, *>)["2026-03-03"])
        // Day keys come in date order, one for each day of the range.
        assertEquals(listOf("2026-03-01", "2026-03-02", "2026-03-03"), (stats.graphs[0].graphData.data as Map<*, *>).keys.toList())
    }

    @Test
    fun anotherSellersAdEndsInAnError() {
        // The stream ends with an Error state rather than making blockingGet throw.
        val states = repository.getStats(criteria("6100000001")).toList().blockingGet()

        assertEquals(Status.Error, states.last().status)
    }
}
