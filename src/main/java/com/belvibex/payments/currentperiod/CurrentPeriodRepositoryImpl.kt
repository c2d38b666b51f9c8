/*
 * Fetches the current billing period through Apollo and turns the shared Result wrapper into a
 * GetPeriodResult. Success data is mapped to domain models. Errors are logged and split into
 * network failures and everything else.
 */
package com.belvibex.payments.currentperiod

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvibex.domain.Result
import com.belvibex.graphql.CurrentPeriodQuery
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.runQuery
import javax.inject.Inject

class CurrentPeriodRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
) : CurrentPeriodRepository {

    override suspend fun getPeriod(): GetPeriodResult {
        val result: Result<CurrentPeriodQuery.Data> =
                apolloClient.runQuery(CurrentPeriodQuery())

        when (result) {
            is Result.Success -> {
                // Any missing link in this chain gives null, which the mapper turns into empty
                // models, so the call still reports Success.
                val currentSpending = result.data.viewer?.billing?.periodGet?.currentSpending
                return GetPeriodResult.Success(
                    period = currentSpending.toCurrentSpendingResultModel(),
                )
            }

            is Result.Error -> {
                Logger.logException(result.exception)
                // Only ApolloNetworkException maps to NoInternet; every other error becomes
                // Failure.
                return when (result.exception) {
                    is ApolloNetworkException -> {
                        GetPeriodResult.NoInternet
                    }

                    else -> {
                        GetPeriodResult.Failure
                    }
                }
            }
        }
    }
}
