/*
 * Starts a fake marketplace backend from a JSON resource and points HttpConfig at it through a
 * system property. It then sends stats through a CarsNetworkFacade built on CarsApi's services.
 * stopBackend clears the property and shuts the backend down after each test.
 */
package com.belvibex.verticals.base.logic

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarsApiTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    @After
    fun stopBackend() {
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    @Test
    fun legacyServicesReachTheRestApiOfTheConfiguredDomain() {
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val facade = CarsNetworkFacade(CarsApi(HttpConfig(context), OkHttpClient()).carsServices)

        assertTrue(facade.sendStats(mapOf("eventGroup" to "ads", "eventType" to "view_ad_page", "itemIds" to "42")))
        // A full event returns true, while one that carries only eventGroup returns false. The
        // boolean therefore reflects how the backend answers.
        assertFalse(facade.sendStats(mapOf("eventGroup" to "ads")))
    }
}
