/*
 * Checks that RemoteSearchResults pages through ads and records the sort options. It talks through
 * a Retrofit client to a local backend that serves a JSON fixture. The order-options repository is
 * an object that keeps only the last list handed to it. JUnit builds a new instance for each test,
 * so each test starts its own backend when the fields are set up, and the backend is shut down
 * after the test.
 */
package com.prirotro.anticorruption.domain

import backend.MarketplaceBackend
import com.belvibex.domain.infrastructure.searchResults.order.OrderOptionsRepository
import com.belvibex.domain.model.searchResults.order.OrderOption
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.infrastructure.net.buildNonRxRetrofitClient
import com.prirotro.anticorruption.repository.SearchResultsApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteSearchResultsTest {

    /**
     * The `!!` makes construction fail at once if the fixture resource is missing from the test
     * classpath.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * start() runs here, during field setup, so the server is listening before any request; its
     * address in string form becomes the Retrofit base URL.
     */
    private val retrofit = buildNonRxRetrofitClient(OkHttpClient(), backend.start().toString())
    /**
     * findAllOrderOptions ignores the category and returns whatever was last saved, so the test
     * can read back exactly what the code under test stored.
     */
    private val orders = object : OrderOptionsRepository {
        var saved: List<OrderOption> = emptyList()
        override suspend fun saveAllOrderOptions(orders: List<OrderOption>) { saved = orders }
        override fun updateAppliedOrderOption(appliedOptionKey: String) = Unit
        override suspend fun findAllOrderOptions(category: String) = saved
        override fun findAppliedOrderOption() = OrderOption("")
    }
    private val results = RemoteSearchResults(orders, retrofit.create(SearchResultsApi::class.java))

    @After
    fun stop() = backend.shutdown()

    @Test
    fun pagesThroughTheResultsAndKeepsTheSortOptions() = runBlocking {
        val first = results.fetchFirstPage(
            mapOf("search[category_id]" to "29", "search[order]" to "filter_float_price:asc", "limit" to "5"))

        // The fixture holds 7 matching ads, and the limit is 5: the first page carries 5 and the
        // second page the remaining 2, which is what the second-page asserts expect.
        assertEquals(7, first.totalAds)
        assertEquals(listOf("BMW 320d Touring", "Ford Focus 1.5 EcoBoost"), first.ads.take(2).map { it.title })
        // This passes only if fetchFirstPage stored the order options through saveAllOrderOptions
        // and the third option carries the requested order key.
        assertEquals("filter_float_price:asc", orders.saved[2].search_key)

        // The URL that the first page reports is passed back as it is; the page number is not
        // built by the test.
        val second = results.fetchNextPage(first.nextPageUrl)
        assertEquals(2, second.page)
        assertEquals(listOf("Audi Q5 quattro", "BMW X5 xDrive30d"), second.ads.map { it.title })
        // A null next URL marks the second page as the last one.
        assertNull(second.nextPageUrl)
    }

    @Test(expected = InfraException::class)
    fun anUnknownOrderIsAnInfrastructureError(): Unit = runBlocking {
        results.fetchFirstPage(mapOf("search[order]" to "mileage:asc"))
    }
}
