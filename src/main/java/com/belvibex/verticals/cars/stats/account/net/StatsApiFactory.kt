/*
 * Builds the Retrofit StatsService, aimed at the MockWebServer when the companion flag
 * mockForTesting is set and at the configured domain otherwise; each create() call builds a new
 * client.
 */
package com.belvibex.verticals.cars.stats.account.net

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred

import com.common.InfrastructureProvider
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.mockwebserver.MockWebServer

@StabilityInferred(parameters = 0)
class StatsApiFactory @Inject constructor(
        private val httpConfig: HttpConfig,
        private val mockWebServer: MockWebServer
) {
    fun create(): StatsService {
        val baseUrl = if (mockForTesting) {
            //this is the endpoint for test only
            mockWebServer.url("/").toString()
        } else {
            // toHttpUrlOrNull returns null for a domain that does not parse as an HTTP(S) URL, so
            // the !! makes create() throw in that case.
            httpConfig.domain.toHttpUrlOrNull()!!.toString()
        }

        val retrofitClient = InfrastructureProvider
                .buildRetrofitClient(baseUrl)

        return retrofitClient.create(StatsService::class.java)
    }

    companion object {
        @VisibleForTesting
        var mockForTesting = false
    }
}
