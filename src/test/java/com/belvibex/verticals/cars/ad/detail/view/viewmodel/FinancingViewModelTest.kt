/*
 * Robolectric tests for the financing calculator view model against a local GraphQL backend seeded
 * from /backend/data.json. The view model is given a price of 80000, the ad id for tracking and a
 * financing model with 36 before any intent is sent. Each test then sends calculator intents and
 * polls with awaitInstalmentOtherThan until the instalment read from the backend changes, before
 * checking the amount, instalment, rate and tracked slider events. The Apollo client and the
 * backend are shut down after each test.
 */
package com.belvibex.verticals.cars.ad.detail.view.viewmodel

import android.os.Looper
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingAdUrlBuilder
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingCalculator
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingPlayerModel
import com.belvibex.verticals.cars.ad.detail.financing.domain.usecases.GetFinancingLoanUseCase
import com.belvibex.verticals.cars.ad.detail.view.tracking.AdParamsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FinancingViewModelTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * start() returns the backend's base address, and the client talks to its "graphql" path
     * resolved against that base.
     */
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()
    private val tracked = mutableListOf<Pair<String, Map<String, String>>>()
    private val tracker = object : EventTracker() {}.apply {
        // Records each event name together with its parameter map, so a test can check one
        // parameter of one event.
        addListener { name, _, params -> tracked += name to params }
    }
    private val viewModel = FinancingViewModel(
        FinancingCalculator(), tracker, FinancingAdUrlBuilder(), GetFinancingLoanUseCase(apollo), "otomoto",
    ).apply {
        // All three are set before any intent, so the first InitSettingsAndValues already sees
        // this price, ad id and model.
        adPrice = 80000
        paramsProvider = AdParamsProvider(mapOf("ad_id" to "6100000001"))
        currentFinancingPlayerModelInstance = FinancingPlayerModel.ShowFinancing(36, "https://localhost/calc", "https://localhost/more")
    }

    @After
    fun stop() {
        // Closing the client before the server avoids leaving requests open against a server that
        // is stopping.
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun changingTheAmountAsksTheBackendForTheInstalment() {
        viewModel.onUserIntent(CalculatorIntents.InitSettingsAndValues)
        // Starts from 785,15 so the first instalment that arrives from the backend ends the wait.
        awaitInstalmentOtherThan("785,15")
        assertEquals(60000, viewModel.amount)
        assertEquals("1933.22", viewModel.monthlyInstalmentValue)
        assertEquals("9.9", viewModel.interestRate)

        viewModel.onUserIntent(CalculatorIntents.OnAmountIncremented)
        awaitInstalmentOtherThan("1933.22")
        // One increment moves the amount from 60000 to 61000, a step of 1000, and the backend
        // answers 1965.44 for it.
        assertEquals(61000, viewModel.amount)
        assertEquals("1965.44", viewModel.monthlyInstalmentValue)
        // single() fails unless exactly one slider click was tracked; its touch_point_detail must
        // be "plus".
        assertEquals("plus", tracked.single { it.first == "finance_calculator_slider_click" }.second["touch_point_detail"])
    }

    @Test
    fun aTypedAmountIsKeptAsTyped() {
        viewModel.onUserIntent(CalculatorIntents.InitSettingsAndValues)
        awaitInstalmentOtherThan("785,15")

        // The typed text includes a space; it is expected to be read as the number 50000.
        viewModel.onUserIntent(CalculatorIntents.OnAmountChanged("50 000"))
        awaitInstalmentOtherThan("1933.22")
        assertEquals(50000, viewModel.amount)
    }

    /**
     * Polls at most 200 times, 25 ms apart (about 5 s). If the value never changes it returns
     * without failing itself, and the assertions that follow report the failure.
     */
    private fun awaitInstalmentOtherThan(old: String) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.monthlyInstalmentValue != old) return
            Thread.sleep(25)
        }
    }
}
