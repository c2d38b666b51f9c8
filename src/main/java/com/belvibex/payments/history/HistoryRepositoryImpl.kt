/*
 * Fetches a page of payment history over GraphQL with Apollo and maps it to the domain model.
 * runQuery yields either Success with data or Error with an exception. A success becomes a
 * HistoryModel; an error is logged and then reported as NoInternet for a network failure or as
 * Failure for anything else.
 */
package com.belvibex.payments.history

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvibex.domain.Result
import com.belvibex.domain.model.payments.history.HistoryDetailsModel
import com.belvibex.domain.model.payments.history.HistoryModel
import com.belvibex.graphql.HistoryQuery
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.runQuery
import javax.inject.Inject

class HistoryRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
) : HistoryRepository {

    override suspend fun getHistoryItems(page: Int, itemsPerPage: Int): GetHistoryResult {
        return when (val result = apolloClient.runQuery(HistoryQuery(page, itemsPerPage))) {
            is Result.Success -> {
                // Every level of this path is nullable; if any level is missing, the result is
                // still Success, with an empty list and a total of 0, not a failure.
                val list = result.data.viewer?.payment?.getHistory?.onHistoryList
                GetHistoryResult.Success(
                    HistoryModel(
                        historyDetails = list?.entries.orEmpty().map { it.toHistoryDetailsModel() },
                        totalItems = list?.total ?: 0
                    )
                )
            }
            is Result.Error -> {
                Logger.logException(result.exception)
                // Only ApolloNetworkException counts as NoInternet, so a server or parsing error
                // gives Failure.
                if (result.exception is ApolloNetworkException) GetHistoryResult.NoInternet else GetHistoryResult.Failure
            }
        }
    }
}

/** Amounts come as a String or a number; anything else counts as 0. */
private fun HistoryQuery.Entry.toHistoryDetailsModel() = HistoryDetailsModel(
    transactionId = transactionId.orEmpty(),
    date = date as? String ?: "",
    amount = when (amount) {
        is Number -> amount.toDouble()
        is String -> amount.toDoubleOrNull() ?: 0.0
        else -> 0.0
    },
    currencyCode = currencyCode.orEmpty(),
    source = source.orEmpty()
)
