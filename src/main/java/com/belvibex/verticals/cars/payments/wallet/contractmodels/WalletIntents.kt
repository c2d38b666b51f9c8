/*
 * The user actions WalletFragment sends to its view model. The first load and the refresh carry
 * the top-up URL; the others are retry, paging, the top-up tap, the floating banner's toggles, and
 * a row tap that carries that row's model.
 */
package com.belvibex.verticals.cars.payments.wallet.contractmodels

import com.belvibex.verticals.cars.payments.wallet.models.WalletMovementUIModel
import com.evtavia.udf.BaseIntent

sealed class WalletIntents : BaseIntent.Intent() {
    data class Init(val topUpCreditUrl: String) : WalletIntents()
    data class GetWalletMovements(val topUpCreditUrl: String) : WalletIntents()
    object RetryGetWalletMovements : WalletIntents()
    object LoadMoreData : WalletIntents()
    object OnAddMoreCredit : WalletIntents()
    object ShowFloatingCreditBanner : WalletIntents()
    object HideFloatingCreditBanner : WalletIntents()
    data class UpdateItemCollapsedState(val walletMovementUIModel: WalletMovementUIModel) : WalletIntents()
}
