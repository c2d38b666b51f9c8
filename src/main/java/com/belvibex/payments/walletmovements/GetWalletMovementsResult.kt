/*
 * Represents a wallet movements fetch outcome: no connection, failure, or success holding the
 * wallet model.
 */
package com.belvibex.payments.walletmovements

import com.belvibex.domain.model.payments.walletmovements.WalletModel

sealed class GetWalletMovementsResult {
    object NoInternet : GetWalletMovementsResult()

    object Failure : GetWalletMovementsResult()

    data class Success(val walletModel: WalletModel) : GetWalletMovementsResult()
}
