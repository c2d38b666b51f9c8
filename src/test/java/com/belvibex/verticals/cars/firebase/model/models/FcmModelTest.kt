/*
 * Builds the startup repository stack by hand, with shared preferences, Room and two Retrofit
 * sources that share one RepositoryCache and one CarsApi, all pointed at a MarketplaceBackend. It
 * then checks that FcmModel sends a push token and that the backend records exactly that token.
 * The domain property is set in the test before HttpConfig is built, and it is cleared in
 * stopBackend.
 */
package com.belvibex.verticals.cars.firebase.model.models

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
class FcmModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    @After
    fun stopBackend() {
        // Cleared without saving an earlier value, since only this test sets the property here.
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    @Test
    fun pushTokenIsRegisteredWithTheBackend() {
        // The property has to hold the backend address before HttpConfig is built two lines below.
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        val cache = RepositoryCache()
        val carsApi = CarsApi(HttpConfig(context), OkHttpClient())
        val manager = StartupRepositoryManager(
            CarsSharedPreferences(context, cache), CarsRoomDatabase(context, cache),
            CarsRetrofit(cache, carsApi), GoogleRetrofit(cache, carsApi)
        )

        // blockingFirst blocks until the observable emits its first item, so no looper has to be
        // idled.
        val response = FcmModel(manager).sendTokenToBackendAsynchronously("token-7").blockingFirst()

        // The response reports a failure through its throwable field rather than as an error
        // signal, so that field is what the test checks.
        assertTrue(response.throwable == null)
        // Exactly one token must be recorded, and it must be the one that was sent.
        assertEquals(listOf("token-7"), backend.data.pushTokens.toList())
    }
}
