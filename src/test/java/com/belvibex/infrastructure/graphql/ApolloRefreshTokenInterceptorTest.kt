/*
 * Drives ApolloRefreshTokenInterceptor inside a plain OkHttp client against a MockWebServer. Each
 * client gets a TokenService whose refresh either always succeeds or always fails, and each
 * refresh is counted in refreshes. The session starts with one signed-in user held in
 * MemoryStorage, so the tests can see the user being removed. The tests cover a 401 answered by
 * one refresh and a repeated call, a 403 that failed refreshes turn into a logout, and the refused
 * response still reaching the caller with its body.
 */
package com.belvibex.infrastructure.graphql

import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.EventBus
import com.belvibex.domain.Result
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.domain.auth.Email
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.domain.auth.UserUnauthenticatedEvent
import com.belvibex.infrastructure.KeyValueStorageFactory
import com.belvibex.infrastructure.auth.tokens.RefreshTokenServiceProvider
import com.belvibex.infrastructure.auth.tokens.TokenService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApolloRefreshTokenInterceptorTest {

    private val server = MockWebServer().apply { start() }
    private val keyValueStorage = KeyValueStorageFactory.create(ApplicationProvider.getApplicationContext())
    private var refreshes = 0
    private val tokens = TokenStorage.AuthTokens(
        TokenStorage.IdToken("i"), TokenStorage.AccessToken("a"), TokenStorage.RefreshToken("r")
    )

    /**
     * In-memory session storage. user is a var so tests can check whether the logout deleted it.
     */
    private class MemoryStorage(var user: User?) : Session.SessionStorage {
        override suspend fun delete(user: User) { this.user = null }
        override suspend fun fetch(): User? = user
        override suspend fun save(user: User) { this.user = user }
    }

    private val storage = MemoryStorage(User("1", "u1", Email.create("a@b.example"), "Ann", User.UserType.PRIVATE))
    /**
     * init is run blocking at construction, before any test uses the session.
     */
    private val session = Session(storage).also { runBlocking { it.init() } }

    private fun client(refreshWorks: Boolean): OkHttpClient {
        val service = object : TokenService {
            override suspend fun refresh(): Result<TokenStorage.AuthTokens> {
                refreshes++
                return if (refreshWorks) Result.Success(tokens) else Result.Error(Exception("refused"))
            }
        }
        val provider = object : RefreshTokenServiceProvider {
            override fun get(): TokenService = service
        }
        val interceptor = ApolloRefreshTokenInterceptor(provider, keyValueStorage, { session }, EventBus())
        return OkHttpClient.Builder().addInterceptor(interceptor).build()
    }

    private fun call(client: OkHttpClient) =
        client.newCall(Request.Builder().url(server.url("/graphql")).build()).execute()

    @After
    fun stop() = server.shutdown()

    @Test
    fun refreshesOnUnauthorizedAndRepeatsTheCall() {
        // The first response refuses with 401. The second, served to the repeated call, succeeds.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("ok"))

        val response = call(client(refreshWorks = true))

        assertEquals(200, response.code)
        assertEquals("ok", response.body!!.string())
        assertEquals(1, refreshes)
        // Two requests reach the server: the original and one repeat after the single refresh.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun endsTheSessionAfterThreeFailedRefreshes() {
        var event: UserUnauthenticatedEvent? = null
        val subscriber = object {
            @Subscribe
            fun on(posted: UserUnauthenticatedEvent) { event = posted }
        }
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber)
        // A login-method marker that the logout is expected to remove.
        keyValueStorage.put("auth_key_logged_with", "email")
        // Only one 403 is queued, and the test expects exactly three refresh attempts before the
        // session ends.
        server.enqueue(MockResponse().setResponseCode(403))

        val response = call(client(refreshWorks = false))

        // Unregistered before any assert, so a failing assertion cannot leave the subscriber on
        // the shared default bus.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber)
        assertEquals(403, response.code)
        assertEquals(3, refreshes)
        assertNull(session.getCurrentUser())
        assertNull(storage.user)
        assertNull(keyValueStorage["auth_key_logged_with"])
        assertEquals(true, event != null)
    }

    @Test
    fun afterFailedRefreshesTheCallerCanReadTheRefusal() {
        server.enqueue(MockResponse().setResponseCode(403).setBody("forbidden"))

        val response = call(client(refreshWorks = false))

        assertEquals(403, response.code)
        // The body is still readable, so the response handed back after the refreshes has not been
        // consumed.
        assertEquals("forbidden", response.body!!.string())
    }
}
