/*
 * Fetches the vehicle-history block through the use case and its repository, over an Apollo client
 * aimed at the backend's graphql path. It checks two things: the url field of the answer, and the
 * link that VehicleHistoryUrlFactory builds from a base address, an ad id and the provider in that
 * answer. The test runs under Robolectric with a plain Application.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain

import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.verticals.cars.ad.detail.history.domain.model.VehicleHistoryResponseModel
import com.belvibex.verticals.cars.ad.detail.history.domain.usecases.FetchVehicleHistoryUseCase
import com.belvibex.verticals.cars.ad.detail.history.domain.usecases.VehicleHistoryUrlFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehicleHistoryReportTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()

    @After
    fun stop() {
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun theReportBlockLinksToTheProvidersReportPage() = runBlocking {
        // The cast fails the test if the use case returns anything other than Success.
        val report = FetchVehicleHistoryUseCase(VehicleHistoryRepository(apollo))() as VehicleHistoryResponseModel.Success

        assertEquals("https://localhost/img/history-provider.png", report.url)
        // The provider taken from the answer appears twice in the expected link: in the path and
        // in the provider parameter.
        assertEquals(
            "https://www.cars.example/vehicle-history-report/provider?ad_id=6100000001&provider=history-provider&origin=android",
            VehicleHistoryUrlFactory("https://www.cars.example/").buildUrl("6100000001", report.provider)
        )
    }
}
