/*
 * Runs the vehicle history report GraphQL query through the injected Apollo client and maps the
 * outcome to a Success holding the provider logo's url and provider name, or to Error. A failed
 * query and a response with no report or logo both end up as the same Error.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.graphql.VehicleHistoryReportQuery
import com.belvibex.infrastructure.runQuery
import com.belvibex.verticals.cars.ad.detail.history.domain.model.VehicleHistoryResponseModel
import javax.inject.Inject

internal class VehicleHistoryRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {

    suspend fun getProvider(): VehicleHistoryResponseModel {
        val query = VehicleHistoryReportQuery()
        return when (val result = apolloClient.runQuery(query)) {
            is Result.Error -> {
                VehicleHistoryResponseModel.Error
            }

            is Result.Success -> {
                // Early return from getProvider: a null report or a null logo yields Error instead
                // of Success.
                val provider = result.data.vehicleHistoryReport?.providerLogo
                    ?: return VehicleHistoryResponseModel.Error

                VehicleHistoryResponseModel.Success(
                    url = provider.url,
                    provider = provider.provider
                )
            }
        }
    }
}
