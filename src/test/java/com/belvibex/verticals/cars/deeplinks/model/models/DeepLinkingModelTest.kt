/*
 * Resolves site links through the deep-link model against a local backend that serves canned data
 * from a test resource. A test starts the backend and points the HTTP configuration at it through
 * a system property. It initialises the app's early dependencies, then builds models whose startup
 * repositories sit on shared preferences, Room and two Retrofit sources. The after hook clears the
 * property and shuts the backend, so no test inherits another's domain.
 */
package com.belvibex.verticals.cars.deeplinks.model.models

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryCache
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.CarsRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.GoogleRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.room.CarsRoomDatabase
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager
import com.common.AppProvider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkingModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The data is read when the test instance is made; nothing is served until start is called.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    @After
    fun stopBackend() {
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    /**
     * Each call builds a fresh cache and client, so the two lookups in the test share no cached
     * state.
     */
    private fun model(): DeepLinkingModel {
        val cache = RepositoryCache()
        val carsApi = CarsApi(HttpConfig(context), OkHttpClient())
        return DeepLinkingModel(
            StartupRepositoryManager(
                CarsSharedPreferences(context, cache), CarsRoomDatabase(context, cache),
                CarsRetrofit(cache, carsApi), GoogleRetrofit(cache, carsApi)
            )
        )
    }

    @Test
    fun siteLinkIsTranslatedToTheScreenItPointsAt() {
        val root = backend.start()
        // Set before any HttpConfig below is built, so the calls go to the local backend.
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, root.toString())
        AppProvider.earlyInitDependencies(context)

        // blockingFirst waits for the first emission of the returned stream, so the lookup runs to
        // completion here.
        val ad = model().getDeepLinkData(root.resolve("/ad/6100000001?target_url=x").toString(), "device-1", HttpConfig(context))
            .blockingFirst()
        val unknown = model().getDeepLinkData(root.resolve("/nowhere").toString(), "device-1", HttpConfig(context))
            .blockingFirst()

        assertEquals("ad:index", ad.type)
        // The data URL is the root plus "ads/" plus the id from the link, and the query parameter
        // is not carried over.
        assertEquals("{\"dataUrl\":\"${root}ads/6100000001\"}", ad.data)
        // An unknown path still emits, with its throwable set and an empty type, rather than
        // failing the stream.
        assertNotNull(unknown.throwable)
        assertEquals("", unknown.type)
    }
}
