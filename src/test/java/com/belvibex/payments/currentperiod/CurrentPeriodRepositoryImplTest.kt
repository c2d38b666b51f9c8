/*
 * Runs CurrentPeriodRepositoryImpl against a local MarketplaceBackend and checks how each kind of
 * response becomes a GetPeriodResult. The server starts once per test instance, and its base URL
 * is kept in root so a test can point a second client at a wrong path on the same server. Tests
 * that edit backend.data or shut the server down rely on each test getting its own backend.
 */
package com.belvibex.payments.currentperiod

import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.fasterxml.jackson.databind.node.ObjectNode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** This billing period's spending as the current-period screen asks for it (GraphQL CurrentPeriodQuery). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrentPeriodRepositoryImplTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private val root = backend.start()
    private val apollo = ApolloClient.Builder().serverUrl(root.resolve("graphql").toString()).build()

    @After
    fun stop() {
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun theItemsOfThePeriodComeWithTheirPricesAndTheNextStartingDate() = runBlocking {
        val period = (CurrentPeriodRepositoryImpl(apollo).getPeriod() as GetPeriodResult.Success).period

        assertEquals("2026-04-01", period.currentSpending.nextStartingDate)
        assertEquals(listOf("Refresh" to 2, "Highlight" to 1), period.currentSpending.items.map { it.description to it.quantity })
        assertEquals(listOf(20.0, 24.5), period.currentSpending.items.map { it.grossPrice.amount.value })
        // A delta of 0.0 requires an exact match: 2 units grossing 20.0 have a unit price of 10.0.
        assertEquals(10.0, period.currentSpending.items[0].unitPrice.amount.value, 0.0)
        // An empty error code marks a period loaded without error.
        assertEquals("", period.periodError.errorCode)
    }

    @Test
    fun aPeriodErrorGivesNoItemsAndTheErrorCode() = runBlocking {
        (backend.data.root as ObjectNode).remove("billing")

        // Removing billing still gives Success, because the error is carried inside the period
        // rather than reported as a failure.
        val period = (CurrentPeriodRepositoryImpl(apollo).getPeriod() as GetPeriodResult.Success).period

        assertEquals(emptyList<Any>(), period.currentSpending.items)
        assertEquals("NO_PERIOD", period.periodError.errorCode)
    }

    @Test
    fun aServerErrorIsAFailureAndNoConnectionIsNoInternet() = runBlocking {
        val wrongPath = ApolloClient.Builder().serverUrl(root.resolve("no-graphql").toString()).build()
        // A path the server does not serve counts as Failure, not as NoInternet.
        assertEquals(GetPeriodResult.Failure, CurrentPeriodRepositoryImpl(wrongPath).getPeriod())
        wrongPath.close()

        backend.shutdown()
        // With the server shut down the connection fails, which the repository reports as
        // NoInternet.
        assertEquals(GetPeriodResult.NoInternet, CurrentPeriodRepositoryImpl(apollo).getPeriod())
    }
}
