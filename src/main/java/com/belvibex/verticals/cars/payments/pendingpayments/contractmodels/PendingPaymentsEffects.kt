/*
 * One-off UI events for the pending payments screen: paired show and hide signals for the main and
 * load-more spinners, plus errors given as string resource IDs.
 */
package com.belvibex.verticals.cars.payments.pendingpayments.contractmodels

import androidx.annotation.StringRes
import com.evtavia.udf.BaseEffect

sealed class PendingPaymentsEffects: BaseEffect.Effect() {

    object ShowLoading : PendingPaymentsEffects()
    object HideLoading : PendingPaymentsEffects()

    data class ShowError(@StringRes val message: Int, @StringRes val buttonLabel: Int) : PendingPaymentsEffects()

    object ShowLoadMoreDataLoading : PendingPaymentsEffects()
    object HideLoadMoreDataLoading : PendingPaymentsEffects()

    /**
     * Holds only a message, with no button label as ShowError has.
     */
    data class ShowLoadMoreDataError(@StringRes val message: Int) : PendingPaymentsEffects()

}
