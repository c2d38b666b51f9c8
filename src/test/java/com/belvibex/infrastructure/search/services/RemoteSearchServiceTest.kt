/*
 * Checks the ad totals a search service reports against a local marketplace backend loaded from a
 * JSON resource. One Retrofit client, pointed at the started backend, creates both the filters API
 * and the totals API. A cached lookup through the filters API supplies the filter definitions for
 * a category, and the service then queries totals with them. The expected counts come from that
 * data file, so editing it changes these numbers.
 */
package com.belvibex.infrastructure.search.services

import backend.MarketplaceBackend
import com.belvibex.infrastructure.net.buildNonRxRetrofitClient
import com.belvibex.infrastructure.repositories.search.filters.api.CachedFiltersApi
import com.belvibex.infrastructure.repositories.search.filters.api.FiltersAndValuesApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteSearchServiceTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * start() must run before its URL is read, and both fields are set at construction, so each
     * test instance starts its own backend; stop() shuts it down after every test.
     */
    private val retrofit = buildNonRxRetrofitClient(OkHttpClient(), backend.start().toString())

    @After
    fun stop() = backend.shutdown()

    @Test
    fun countsTheAdsMatchingTheCategoryFiltersAndLocation() = runBlocking {
        val filters = CachedFiltersApi(retrofit.create(FiltersAndValuesApi::class.java)).findFilters("29").filters.values.toList()
        val service = RemoteSearchService(retrofit.create(SearchForTotalsApi::class.java))

        // Each query narrows the count further: the make alone matches two ads, adding a price
        // upper bound leaves one, and a region id in the last map narrows the fuel search to one.
        assertEquals("2", service.queryTotals("29", "filter_enum_make=audi", filters, emptyMap()))
        assertEquals("1", service.queryTotals("29", "filter_enum_make=audi&filter_float_price=;100000", filters, emptyMap()))
        assertEquals("1", service.queryTotals("29", "filter_enum_fuel_type=petrol, electric", filters, mapOf("region_id" to "3")))
    }

    @Test
    fun aSubcategoryReplacesTheCategory() = runBlocking {
        val service = RemoteSearchService(retrofit.create(SearchForTotalsApi::class.java))

        assertEquals("1", service.queryTotals("65", "", emptyList(), emptyMap()))
        // Category 65 alone counts one ad, but naming subcategory 73 counts two, so the
        // subcategory is searched in place of the category rather than inside it.
        assertEquals("2", service.queryTotals("65", "subcategory_id=73", emptyList(), emptyMap()))
    }
}
