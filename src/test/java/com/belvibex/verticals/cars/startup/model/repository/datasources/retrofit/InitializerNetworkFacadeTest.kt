/*
 * Runs the startup download against a local MarketplaceBackend loaded from the data.json test
 * resource, through a StartupRepositoryManager assembled the same way in every test. The server's
 * address reaches the app code only through the HttpConfig.DOMAIN_PROPERTY system property, so a
 * test must set it before calling repositoryManager(), which builds the HttpConfig. @After clears
 * the property and shuts the server down so no test sees another's address. The cases cover a good
 * download written to and read back from the cache, an unparsable cached value, and a server that
 * no longer answers.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit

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
import com.belvibex.verticals.cars.startup.model.repository.datasources.file.StartupFileFacade
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InitializerNetworkFacadeTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The resource must be on the test classpath; the !! makes a missing file fail when the test
     * class is constructed.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    /**
     * Builds fresh data sources on every call, and HttpConfig is constructed here, after any
     * domain property the test has set.
     */
    private fun repositoryManager(): StartupRepositoryManager {
        // One RepositoryCache is shared by all four data sources.
        val cache = RepositoryCache()
        val carsApi = CarsApi(HttpConfig(context), OkHttpClient())
        return StartupRepositoryManager(
            CarsSharedPreferences(context, cache), CarsRoomDatabase(context, cache),
            CarsRetrofit(cache, carsApi), GoogleRetrofit(cache, carsApi)
        )
    }

    @After
    fun stopBackend() {
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    @Test
    fun startupIsDownloadedFromTheBackendAndCached() {
        // start() returns the server's URL, and its string becomes the domain that the HttpConfig
        // below uses.
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        val manager = repositoryManager()

        // blockingFirst waits for the first startup emitted, so the test blocks on the real HTTP
        // call.
        val startup = InitializerNetworkFacade.getStartup(manager).blockingFirst()
        assertTrue(startup.isValid)
        StartupFileFacade.writeStartupToCache(manager, startup)
        // Round trip: the version read back from the cache must equal the version downloaded.
        assertEquals(startup.version, StartupFileFacade.getStartupFromCache(manager)?.version)
    }

    @Test
    fun startupCachedAsUnreadableJsonIsNotInTheCache() {
        // Writes malformed JSON straight under the "startup" key of the "StartupCache"
        // preferences; commit stores it before the check runs.
        context.getSharedPreferences("StartupCache", Context.MODE_PRIVATE).edit().putString("startup", "{not json").commit()

        assertFalse(StartupFileFacade.isStartupInCache(repositoryManager()))
    }

    @Test
    fun unreachableBackendGivesAnInvalidResponse() {
        // The server is started and then stopped, so the URL points at a port nothing listens on,
        // and getStartup is expected to emit an invalid startup instead of throwing.
        val url = backend.start().toString()
        backend.shutdown()
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, url)

        assertFalse(InitializerNetworkFacade.getStartup(repositoryManager()).blockingFirst().isValid)
    }
}
