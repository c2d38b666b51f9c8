/*
 * Checks that the catalog API from CatalogApiFactory sends the stored ID token as the
 * Authorization header, and on a 401 answer asks the TokenService to refresh, then repeats the
 * same lookup with the new token. A MockWebServer answers first with 401, then with car data; the
 * fake storage reads the token from a field that the fake refresher changes, so the second request
 * shows whether the refreshed token was used.
 */
package com.belviria.infrastructure.net.catalog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.Result
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.auth.tokens.TokenService
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import kotlinx.coroutines.runBlocking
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
class CatalogApiFactoryTest {

    private val server = MockWebServer()

    private var idToken = "expired"

    private val storage = object : TokenStorage {
        override fun save(tokens: TokenStorage.AuthTokens) = Result.Success(true)
        override fun get() = Result.Success(TokenStorage.AuthTokens(TokenStorage.IdToken(idToken),
            TokenStorage.AccessToken("access"), TokenStorage.RefreshToken("refresh")))
        override fun clear() = Unit
    }

    private val refresher = object : TokenService {
        override suspend fun refresh(): Result<TokenStorage.AuthTokens> {
            idToken = "fresh"
            return storage.get()
        }
    }

    @After
    fun tearDown() {
        // Reset after each test, so the flag does not carry over into later tests in the same JVM.
        CatalogApiFactory.mockForTesting = false
        server.shutdown()
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheLookupRepeated() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"data":{"make":"bmw","year":"2015","model":"x5"}}"""))
        CatalogApiFactory.mockForTesting = true
        val api = CatalogApiFactory.create(server, HttpConfig(ApplicationProvider.getApplicationContext<Context>()),
            storage, refresher)

        val data = api.getCarInfo("vins/WBA12345678901234")?.data

        assertEquals("x5", data?.model)
        // takeRequest gives the requests in the order they reached the server: first the one with
        // the expired token, then the retry with the fresh one.
        assertEquals("expired", server.takeRequest().getHeader("Authorization"))
        assertEquals("fresh", server.takeRequest().getHeader("Authorization"))
    }
}
