/*
 * Checks GetSearchCountersUseCase against a MockWebServer: it sends the session's applied filters
 * as search criteria and publishes the result on the session's counters flow. Each test queues one
 * response, applies filters, runs the use case and then reads the recorded request body. The
 * server starts at construction and shuts down after each test.
 */
package domain

import com.apollographql.apollo3.ApolloClient
import data.AppliedFilter
import data.CounterStatus
import data.RangeFilterValue
import data.SelectFilterValue
import data.UICounters
import data.counters.SearchCountersRepository
import data.session.SearchSession
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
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
class GetSearchCountersUseCaseTest {

    private val server = MockWebServer().apply { start() }
    private val session = SearchSession()
    private val useCase = GetSearchCountersUseCase(
        SearchCountersRepository(
            ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(),
            Dispatchers.IO,
        ),
        session,
        AppliedFiltersMapper(),
    )

    @After
    fun stop() = server.shutdown()

    /**
     * The collector starts UNDISPATCHED, so it is already waiting on countersFlow before useCase
     * runs; started later, it could miss the value the call publishes. first() then returns that
     * value.
     */
    private fun countersAfterCall(): UICounters = runBlocking {
        val counters = async(start = CoroutineStart.UNDISPATCHED) { session.countersFlow.first() }
        // The first test checks that the request body names category_id alongside the filters.
        useCase("29")
        counters.await()
    }

    @Test
    fun appliedFiltersAreSentAndTheTotalIsPublished() {
        server.enqueue(MockResponse().setBody("""{"data":{"advertSearchSummary":{"totalCount":42}}}"""))
        session.applyFilter(AppliedFilter("filter_float_price", null, RangeFilterValue(from = "1000")))

        val counters = countersAfterCall()

        assertEquals(UICounters(CounterStatus.Success, 42), counters)
        val body = server.takeRequest().body.readUtf8()
        // A range with only a lower bound sends a :from criterion and, as the next line checks, no
        // :to one; the body doubles as the failure message.
        assertTrue(body, body.contains("\"filter_float_price:from\"") && body.contains("category_id"))
        assertTrue(body, !body.contains("filter_float_price:to"))
    }

    @Test
    fun aSelectWithNoChoiceLeftSendsNoCriterion() {
        server.enqueue(MockResponse().setBody("""{"data":{"advertSearchSummary":{"totalCount":42}}}"""))
        session.applyFilter(AppliedFilter("filter_enum_fuel_type", null, SelectFilterValue(emptyList())))

        assertEquals(UICounters(CounterStatus.Success, 42), countersAfterCall())
        val body = server.takeRequest().body.readUtf8()
        // A select with an empty list is left out of the request rather than sent empty.
        assertTrue(body, !body.contains("filter_enum_fuel_type"))
    }

    @Test
    fun aFailedQueryPublishesAnErrorWithZero() {
        server.enqueue(MockResponse().setResponseCode(500))

        // A 500 reply publishes an Error counter with a total of 0.
        assertEquals(UICounters(CounterStatus.Error, 0), countersAfterCall())
    }
}
