/*
 * Loads one page of wallet movements over GraphQL and maps the answer to a
 * GetWalletMovementsResult. The query goes through the runQuery helper, and its Result is split
 * three ways. Data that holds a wallet becomes Success with a WalletModel built by toWalletModel.
 * Data with no viewer or no wallet becomes Failure. An error is logged and then reported as
 * NoInternet or Failure.
 */
package com.belvibex.payments.walletmovements

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvibex.domain.Result
import com.belvibex.domain.model.payments.walletmovements.CreditTypeModel
import com.belvibex.domain.model.payments.walletmovements.ExpirationModel
import com.belvibex.domain.model.payments.walletmovements.WalletModel
import com.belvibex.domain.model.payments.walletmovements.WalletMovementItemModel
import com.belvibex.domain.model.payments.walletmovements.WalletMovementsModel
import com.belvibex.graphql.WalletMovementsQuery
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.runQuery
import javax.inject.Inject

class WalletMovementsRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
) : WalletMovementsRepository {

    /**
     * page, perPage and search are passed into the query unchanged; no range checks happen here.
     */
    override suspend fun getWalletMovements(page: Int, perPage: Int, search: String): GetWalletMovementsResult {
        return when (val result = apolloClient.runQuery(WalletMovementsQuery(page, perPage, search))) {
            is Result.Success -> {
                // A null viewer and a null wallet both end the call with Failure, so Success
                // always carries a mapped wallet.
                val wallet = result.data.viewer?.wallet
                    ?: return GetWalletMovementsResult.Failure
                GetWalletMovementsResult.Success(wallet.toWalletModel())
            }
            is Result.Error -> {
                Logger.logException(result.exception)
                // Only an ApolloNetworkException maps to NoInternet; any other exception type
                // becomes Failure, after being logged the same way.
                if (result.exception is ApolloNetworkException) {
                    GetWalletMovementsResult.NoInternet
                } else {
                    GetWalletMovementsResult.Failure
                }
            }
        }
    }
}

/** The first credit (if any) is the one shown; movement timestamps are epoch seconds. */
private fun WalletMovementsQuery.Wallet.toWalletModel(): WalletModel {
    // Missing parts fall back to defaults instead of failing. With no credit, amount is 0.0,
    // isExpired is false and the expiry timestamp is empty. With no movementsGet, both counts are
    // 0 and the list is empty. A null sessionId or adId becomes an empty string.
    val firstCredit = credits.firstOrNull()
    return WalletModel(
        balance = balance,
        credit = CreditTypeModel(
            amount = firstCredit?.amount ?: 0.0,
            expireDate = ExpirationModel(
                isExpired = firstCredit?.expireDate?.isExpired ?: false,
                timestamp = firstCredit?.expireDate?.timeStamp.orEmpty()
            )
        ),
        walletMovements = WalletMovementsModel(
            totalPages = movementsGet?.totalPages ?: 0,
            totalMovements = movementsGet?.totalMovements ?: 0,
            movements = movementsGet?.movements.orEmpty().map {
                WalletMovementItemModel(
                    sessionId = it.sessionId.orEmpty(),
                    adId = it.adId.orEmpty(),
                    timestamp = it.timestamp.toString(),
                    title = it.title,
                    amount = it.amount
                )
            }
        )
    )
}
