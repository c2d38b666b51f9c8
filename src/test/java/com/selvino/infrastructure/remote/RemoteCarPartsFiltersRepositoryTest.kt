/*
 * Checks that RemoteCarPartsFiltersRepository turns query maps into facets and part listings. It
 * sends them through a Retrofit client to a local backend that serves the shared JSON fixture,
 * started when the fields are set up and shut down after the test.
 */
package com.selvino.infrastructure.remote

import backend.MarketplaceBackend
import com.belvibex.infrastructure.net.buildRetrofitClient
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
class RemoteCarPartsFiltersRepositoryTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    // As CarPartInfrastructureProvider builds it: the site domain, a missing field read as its default.
    private val repository = RemoteCarPartsFiltersRepository(
        buildRetrofitClient(OkHttpClient(), backend.start().toString(), true).create(CarsPartsApi::class.java))

    @After
    fun stop() = backend.shutdown()

    @Test
    fun findsTheFacetsAndThePartsOfAQuery() = runBlocking {
        // Only the private seller filter is applied when the facets are requested.
        val facets = repository.findAllFilters(mapOf("search[private_business]" to "private")).facets

        // The minimum price comes back as the string "900", not as a number.
        assertEquals("900", facets.price?.minAvailable)
        // The option counts are checked in order, 3 then 0, and the first option must be flagged
        // as selected.
        assertEquals(listOf(3, 0), facets.privateBusiness?.options?.map { it.count })
        assertEquals(true, facets.privateBusiness?.options?.first()?.selected)

        // A price ceiling of 1000 leaves exactly one ad in the fixture; single() also fails if
        // there is more than one.
        val parts = repository.findAllParts(mapOf("search[filter_float_price:to]" to "1000"))
        assertEquals(1, parts.totalAds)
        assertEquals("Set of winter tyres 205/55 R16", parts.ads.single().title)
        // A separate query, checked only by its total.
        assertEquals(0, repository.findAllParts(mapOf("search[private_business]" to "business")).totalAds)
    }
}
