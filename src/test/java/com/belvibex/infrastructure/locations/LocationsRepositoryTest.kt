/*
 * Wires LocationsRepository to real fetch use cases and mappers over a MockWebServer, and to an
 * in-memory Room database of last-used locations. The regions test seeds one last location and
 * expects it listed separately as lastUsed, while the full list keeps server order. The other test
 * expects a city with an empty districts list to map to EmptyDistricts, and a server error to map
 * to the Error outcome. Responses are served one per request, in the order they were queued.
 */
package com.belvibex.infrastructure.locations

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.locations.LocationDistrictModel
import com.belvibex.domain.locations.LocationRegionModel
import com.belvibex.domain.locations.model.CityItemModel
import com.belvibex.domain.locations.model.RegionItemModel
import com.belvibex.infrastructure.locations.database.LastLocationEntity
import com.belvibex.infrastructure.locations.database.LocationDatabase
import com.belvibex.infrastructure.locations.di.LocationInfraModule
import com.belvibex.infrastructure.locations.service.i2.FetchCitiesUseCase
import com.belvibex.infrastructure.locations.service.i2.FetchDistrictsUseCase
import com.belvibex.infrastructure.locations.service.i2.FetchRegionsUseCase
import com.belvibex.infrastructure.locations.service.mapper.CityResponseToModelMapper
import com.belvibex.infrastructure.locations.service.mapper.DistrictResponseToModelMapper
import com.belvibex.infrastructure.locations.service.mapper.RegionResponseToModelMapper
import com.belvibex.infrastructure.net.buildRetrofitClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationsRepositoryTest {

    private val server = MockWebServer().apply { start() }
    /**
     * Room refuses queries on the main thread by default, and Robolectric runs tests on that
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), LocationDatabase::class.java
    ).allowMainThreadQueries().build()
    /**
     * The base URL ends in /i2/, so relative endpoint paths resolve under it, as the checked
     * request path shows.
     */
    private val api = LocationInfraModule.provideLocationApi(
        buildRetrofitClient(OkHttpClient(), server.url("/i2/").toString())
    )
    private val repository = LocationsRepository(
        FetchRegionsUseCase(api, RegionResponseToModelMapper()),
        FetchCitiesUseCase(api, CityResponseToModelMapper()),
        FetchDistrictsUseCase(api, DistrictResponseToModelMapper()),
        db.lastLocationDao(),
    )

    @After
    fun stop() {
        server.shutdown()
        db.close()
    }

    @Test
    fun listsRegionsWithTheLastUsedOneFirst() = runBlocking {
        // Seeds a last location whose first id, 2, matches the second region in the response
        // below.
        db.lastLocationDao().insertAll(LastLocationEntity("2", "Porto", "20", "Porto", "", ""))
        server.enqueue(MockResponse().setBody("""{"regions":[{"id":"1","name":"Lisboa"},{"id":"2","name":"Porto"}]}"""))

        val result = repository.fetchRegions("1") as LocationRegionModel.Success

        // lastUsed holds only region 2, while regions keeps both entries in response order,
        // including the one already listed as last used.
        assertEquals(listOf(RegionItemModel("2", "Porto", "")), result.data.lastUsed)
        assertEquals(listOf("Lisboa", "Porto"), result.data.regions.map { it.name })
        // The argument to fetchRegions is sent as the country_id query parameter.
        assertEquals("/i2/regions?country_id=1", server.takeRequest().path)
    }

    @Test
    fun aCityWithoutDistrictsAndAFailedCallAreOwnOutcomes() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"city":{"id":"20","name":"Porto"},"districts":[]}"""))
        // This response is served to the second request, which is the fetchRegions call below.
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals(
            LocationDistrictModel.EmptyDistricts(CityItemModel("20", "Porto", "")),
            repository.fetchDistricts("20")
        )
        assertEquals(LocationRegionModel.Error, repository.fetchRegions("1"))
    }
}
