/*
 * Builds the GraphQL client from ApolloFactory against a MockWebServer and checks both what
 * runQuery returns and what it sends. The client has no cookies, a logging interceptor, a
 * user-agent interceptor and a refresh interceptor. That interceptor's session never holds a user
 * and its token refresh always fails, so no test depends on a signed-in account. Each test queues
 * one canned JSON body, then inspects the Result and the recorded request.
 */
package com.belvibex.infrastructure

import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.EventBus
import com.belvibex.domain.Result
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.graphql.ReviewsStatisticsQuery
import com.belvibex.infrastructure.auth.tokens.RefreshTokenServiceProvider
import com.belvibex.infrastructure.auth.tokens.TokenService
import com.belvibex.infrastructure.graphql.ApolloRefreshTokenInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.CookieJar
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApolloFactoryTest {

    private val server = MockWebServer().apply { start() }
    /**
     * A session backed by storage that never holds a user: fetch gives null, and save and delete
     * do nothing.
     */
    private val noSession = Session(object : Session.SessionStorage {
        override suspend fun delete(user: User) = Unit
        override suspend fun fetch(): User? = null
        override suspend fun save(user: User) = Unit
    })
    private val refresh = ApolloRefreshTokenInterceptor(
        object : RefreshTokenServiceProvider {
            // Any failed call is retried after a refresh; here refreshing never works.
            override fun get(): TokenService = object : TokenService {
                override suspend fun refresh() = Result.Error(Exception("refresh refused"))
            }
        },
        KeyValueStorageFactory.create(ApplicationProvider.getApplicationContext()),
        { noSession },
        EventBus(),
    )
    private val client = ApolloFactory(
        server.url("/graphql").toString(),
        CookieJar.NO_COOKIES,
        refresh,
        LoggerInterceptor(Logger),
        ApolloClientUserAgentInterceptor(ApplicationProvider.getApplicationContext()),
    ).client

    @After
    fun stop() = server.shutdown()

    @Test
    fun sendsTheClientHeadersAndWrapsDataInSuccess() = runBlocking {
        // A body with data and no errors. The test expects a null statistics field to still count
        // as success.
        server.enqueue(MockResponse().setBody("""{"data":{"__typename":"Query","statistics":null}}"""))

        val result = client.runQuery(ReviewsStatisticsQuery())

        assertTrue(result is Result.Success)
        // takeRequest gives the request the server actually received, so the headers checked below
        // are the ones the interceptors set.
        val request = server.takeRequest()
        assertEquals("android_native", request.getHeader("X-Client-Name"))
        assertTrue(request.getHeader("User-Agent")!!.startsWith("Android App Ver "))
    }

    @Test
    fun graphQLErrorsBecomeAnError() = runBlocking {
        // A response with an errors array and null data. The first error's message is expected to
        // become the exception's message.
        server.enqueue(MockResponse().setBody("""{"errors":[{"message":"boom"}],"data":null}"""))

        val result = client.runQuery(ReviewsStatisticsQuery())

        assertEquals("boom", (result as Result.Error).exception.message)
    }
}
