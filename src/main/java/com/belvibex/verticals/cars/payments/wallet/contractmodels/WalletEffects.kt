/*
 * One-off events that WalletFragment.runEffect acts on: the two loading indicators, a
 * string-resource message for a failed next page, and the top-up URL to open.
 */
package com.belvibex.verticals.cars.payments.wallet.contractmodels

import androidx.annotation.StringRes
import com.evtavia.udf.BaseEffect

sealed class WalletEffects : BaseEffect.Effect() {
    object ShowLoading : WalletEffects()
    object HideLoading : WalletEffects()
    object ShowLoadingMoreData : WalletEffects()
    object HideLoadingMoreData : WalletEffects()
    data class ShowErrorLoadingMoreData(@StringRes val errorMessage: Int) : WalletEffects()
    data class NavigateToAddMoreCredit(val topUpCreditUrl: String) : WalletEffects()
}
