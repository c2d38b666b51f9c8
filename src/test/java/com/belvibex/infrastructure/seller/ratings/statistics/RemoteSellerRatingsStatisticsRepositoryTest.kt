/*
 * Tests how a GraphQL seller-ratings statistics reply is mapped into the domain entity, and how a
 * failed request is reported. A MockWebServer, started at construction, serves canned replies. The
 * Apollo client points at its /graphql path, so each enqueue() supplies the answer to the next
 * query the repository sends. The server is shut down after every test.
 */
package com.belvibex.infrastructure.seller.ratings.statistics

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.statistics.entities.SellerRatingsStatistics
import kotlinx.coroutines.runBlocking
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
class RemoteSellerRatingsStatisticsRepositoryTest {

    /**
     * apply { start() } runs in the initializer, so the server has a URL before the Apollo client
     * below asks for it.
     */
    private val server = MockWebServer().apply { start() }
    private val repository = RemoteSellerRatingsStatisticsRepository(
        ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build()
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun mapsTheReviewStatistics() = runBlocking {
        // The reply mirrors the query's shape, including its __typename fields; only the fields
        // asserted below are checked.
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"__typename":"Query","statistics":{"__typename":"SellerRatingStatistic",
                "firstReview":{"date":"2021-03-01"},"averageAnswers":{"positive":[{"value":0.9,"suffix":"%"}]},
                "recommendations":{"positive":{"__typename":"AverageRecommendationDetailed","value":0.75,"label":"Positive",
                "total":{"value":3,"suffix":"reviews"}},"negative":{"__typename":"AverageRecommendationDetailed","value":0.25,
                "label":"Negative","total":{"value":1,"suffix":"review"}},"__typename":"SellerRatingRecommendations"}}}}"""
            )
        )

        // The cast throws if the repository returned an error, so a mapping failure surfaces as a
        // test error, not a failed assertion.
        val statistics = (repository.getSellerRatingsStatistics() as Result.Success<SellerRatingsStatistics>).data

        assertEquals("2021-03-01", statistics.firstReview.date)
        assertEquals(0.75f, statistics.recommendations.positive.value)
        // total is nullable on the entity, hence the safe call; the JSON value 1 is read as an
        // Int.
        assertEquals(1, statistics.recommendations.negative.total?.value)
        assertEquals(0.9f, statistics.averageAnswers.positive.single().value)
    }

    @Test
    fun aFailedQueryIsAnError() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        // A 500 with no body is expected to come back as Result.Error rather than an exception
        // escaping the call.
        assertTrue(repository.getSellerRatingsStatistics() is Result.Error)
    }
}
