/*
 * Runs FetchDistrictsUseCase against a MarketplaceBackend loaded from the data.json test resource,
 * through a Retrofit client rooted at the backend's i2/ path. The outcomes depend on that fixture:
 * city 26 has districts, 27 has none, and 999 is unknown.
 */
package com.belvibex.infrastructure.locations.service.i2

import backend.MarketplaceBackend
import com.belvibex.domain.locations.LocationDistrictModel
import com.belvibex.infrastructure.locations.service.api.LocationsAPI
import com.belvibex.infrastructure.locations.service.mapper.DistrictResponseToModelMapper
import com.belvibex.infrastructure.net.buildNonRxRetrofitClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FetchDistrictsUseCaseTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * start gives the backend's base address. Resolving i2/ against it keeps the trailing slash
     * that Retrofit needs for relative paths.
     */
    private val api = buildNonRxRetrofitClient(OkHttpClient(), backend.start().resolve("i2/").toString())
        .create(LocationsAPI::class.java)
    private val fetchDistricts = FetchDistrictsUseCase(api, DistrictResponseToModelMapper())

    @After
    fun stop() = backend.shutdown()

    @Test
    fun listsTheDistrictsOfACity() = runBlocking {
        val result = fetchDistricts("26") as LocationDistrictModel.Success

        assertEquals(listOf("Mokotow", "Wola", "Praga"), result.data.districts.map { it.name })
    }

    @Test
    fun aCityWithoutDistrictsIsEmptyAndAnUnknownCityAnError() = runBlocking {
        assertTrue(fetchDistricts("27") is LocationDistrictModel.EmptyDistricts)
        // An unknown city is expected to give the Error object, which is distinct from an empty
        // district list.
        assertEquals(LocationDistrictModel.Error, fetchDistricts("999"))
    }
}
