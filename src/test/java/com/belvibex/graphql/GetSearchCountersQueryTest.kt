/*
 * Runs generated GraphQL queries through an Apollo client against MarketplaceBackend, a local
 * server loaded with data.json from the test resources. The client is closed and the server shut
 * down after each test. dataAssertNoErrors fails the test when the response carries GraphQL
 * errors.
 */
package com.belvibex.graphql

import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.belvibex.auth.ViewerQuery
import com.belvibex.graphql.type.AdvertSearchCriteria
import com.belvibex.graphql.type.AdvertSearchFilterInput
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetSearchCountersQueryTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * start returns the server's base URL, and the GraphQL endpoint is resolved against it as
     * "graphql".
     */
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()

    @After
    fun stop() {
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun countsTheAdsMatchingTheCriteria() = runBlocking {
        // The search terms and both filters apply together: category 29, make bmw and the term
        // "touring" match one ad in the data.
        val criteria = AdvertSearchCriteria(
            searchTerms = Optional.present(listOf("touring")),
            filters = Optional.present(listOf(
                AdvertSearchFilterInput(name = "category_id", value = "29"),
                AdvertSearchFilterInput(name = "filter_enum_make", value = "bmw"),
            )),
        )

        val data = apollo.query(GetSearchCountersQuery(criteria)).execute().dataAssertNoErrors

        assertEquals(1, data.advertSearchSummary?.totalCount)
    }

    @Test
    fun theViewerIsTheSignedInUserWithUnreadMessages() = runBlocking {
        // The query passes no user; the backend's data decides who the viewer is.
        val viewer = apollo.query(ViewerQuery()).execute().dataAssertNoErrors.viewer

        assertEquals("Jan Kowalski", viewer?.user?.displayName)
        assertEquals(1, viewer?.inbox?.unreadMessages?.units)
    }
}
