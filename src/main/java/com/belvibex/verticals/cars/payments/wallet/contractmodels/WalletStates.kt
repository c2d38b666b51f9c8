/*
 * Screen states for the wallet: idle, a page of movements, empty and error. All but idle carry the
 * top-up credit URL, so every state with content can still offer topping up.
 */
package com.belvibex.verticals.cars.payments.wallet.contractmodels

import androidx.annotation.StringRes
import com.belvibex.verticals.cars.payments.wallet.models.WalletUIModel

sealed class WalletStates {
    object Idle : WalletStates()
    data class ShowWalletMovements(
        val page: Int,
        val perPage: Int,
        val totalPages: Int,
        val totalMovements: Int,
        val walletUIModel: WalletUIModel,
        val topUpCreditUrl: String,
        val showFloatingCreditBanner: Boolean
    ) : WalletStates()

    data class Empty(@StringRes val message: Int, val topUpCreditUrl: String) : WalletStates()
    /**
     * Both the message and the retry button label are string resource IDs.
     */
    data class ShowError(@StringRes val messageRes: Int, @StringRes val retryButtonRes: Int, val topUpCreditUrl: String) :
        WalletStates()
}
