/*
 * Runs CountersLoader against the fake backend and compares its result with figures computed from
 * the same backend data. setUp starts the backend and sets the domain property before HttpConfig,
 * CarsApi and the facade are built. tearDown clears the property and stops the backend.
 * loadInBackground is called directly on the test thread. The second test turns off the backend's
 * signedIn flag after setUp to show that a failed load gives an exception and no data.
 */
package com.belvibex.verticals.base.logic.loaders.counters

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountersLoaderTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private lateinit var loader: CountersLoader

    @Before
    fun setUp() {
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        val app = ApplicationProvider.getApplicationContext<Application>()
        loader = CountersLoader(app, CarsNetworkFacade(CarsApi(HttpConfig(app), OkHttpClient()).carsServices))
    }

    @After
    fun tearDown() {
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    @Test
    fun myAccountLoadsTheCountersAndTheObservedAds() {
        val result = loader.loadInBackground()!!

        assertNull(result.error)
        // Counted the way the expected value is: ads whose seller_id equals the backend user and
        // whose status is "active". asText("active") makes an ad with no status count as active.
        val ownActive = backend.data.ads.count {
            it.path("seller_id").asInt() == backend.data.userId && it.path("status").asText("active") == "active"
        }
        assertEquals(ownActive, result.data.myOlxCounters.noOfActiveAds)
        // The observed ad ids must match the user's favourites in the same order. adsCount must
        // equal how many there are.
        val favourites = backend.data.user.path("favourites").map { it.asText() }
        assertEquals(favourites, result.data.observedAdsResponse.observedAdsIds)
        assertEquals(favourites.size, result.data.observedAdsResponse.countsData.adsCount)
    }

    @Test
    fun aSignedOutUserGetsTheErrorAndNoData() {
        backend.data.signedIn = false

        val result = loader.loadInBackground()!!

        assertNotNull(result.exception)
        assertNull(result.data)
    }
}
