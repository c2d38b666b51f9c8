/*
 * Loads a page of unpaid payments over GraphQL with Apollo and maps each entry to UnpaidDetails. A
 * successful query becomes an UnpaidList with the total and the mapped entries. An error is logged
 * and reported as NoInternet for an Apollo network failure, or as Failure otherwise.
 */
package com.belvibex.payments.pendingpayments

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvibex.domain.Result
import com.belvibex.domain.model.payments.pendingpayments.Advert
import com.belvibex.domain.model.payments.pendingpayments.AtmReference
import com.belvibex.domain.model.payments.pendingpayments.Product
import com.belvibex.domain.model.payments.pendingpayments.UnpaidDetails
import com.belvibex.domain.model.payments.pendingpayments.UnpaidList
import com.belvibex.graphql.PendingPaymentsQuery
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.runQuery
import javax.inject.Inject

class PendingPaymentsRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
) : PendingPaymentsRepository {

    override suspend fun getPendingPayments(page: Int, itemsPerPage: Int): GetPendingPaymentsResult {
        return when (val result = apolloClient.runQuery(PendingPaymentsQuery(page, itemsPerPage))) {
            is Result.Success -> {
                // A null anywhere along this path still yields Success, with a total of 0 and an
                // empty list.
                val list = result.data.viewer?.payment?.getUnpaid?.onUnpaidList
                GetPendingPaymentsResult.Success(
                    UnpaidList(
                        total = list?.total ?: 0,
                        unpaidDetailsList = list?.entries.orEmpty().map { it.toUnpaidDetails() }
                    )
                )
            }
            is Result.Error -> {
                Logger.logException(result.exception)
                if (result.exception is ApolloNetworkException) GetPendingPaymentsResult.NoInternet else GetPendingPaymentsResult.Failure
            }
        }
    }
}

/**
 * Missing text fields become empty strings and a missing amount becomes 0.0. A null atmReference
 * still produces an AtmReference with every field at its default, and a null advert gives an
 * Advert with an empty id. sessionId and the product fields are passed on as received.
 */
private fun PendingPaymentsQuery.Entry.toUnpaidDetails() = UnpaidDetails(
    sessionId = sessionId,
    createdAt = createdAt.orEmpty(),
    atmReference = AtmReference(
        provider = atmReference?.provider.orEmpty(),
        service = atmReference?.service.orEmpty(),
        atmEntity = atmReference?.atmEntity.orEmpty(),
        atmReference = atmReference?.atmReference.orEmpty(),
        amount = atmReference?.amount ?: 0.0,
        currencyCode = atmReference?.currencyCode.orEmpty()
    ),
    adModel = Advert(advert?.id.orEmpty()),
    products = products.map { Product(it.id, it.title) }
)
