/*
 * Calls the financing-settings use case for one market through an Apollo client aimed at the
 * backend's graphql path. It checks the whole success model: the loan limits and the list of
 * feature entry points. The backend starts when the test instance is built. stop closes the client
 * before shutting the backend down.
 */
package com.belvibex.verticals.cars.ad.detail.financing.domain.usecases

import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FeatureSettings
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingFeatureType
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingSettingsModel
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.LoanSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GetFinancingSettingsTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * The client is built right after start, using the address that start returns.
     */
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()

    @After
    fun stop() {
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun autovitGetsLoanLimitsAndTheCalculatorEntryPoint() = runBlocking {
        // The expected and actual models are compared with equals, so any difference in any loan
        // number or entry point fails the test.
        assertEquals(
            FinancingSettingsModel.FinancingAutovit.Success(
                LoanSettings(6, 96, 5000, 250000, 48),
                listOf(FeatureSettings(FinancingFeatureType.CALCULATOR, "/financing/calculator")),
            ),
            GetFinancingSettings(apollo)("autovit"),
        )
    }
}
