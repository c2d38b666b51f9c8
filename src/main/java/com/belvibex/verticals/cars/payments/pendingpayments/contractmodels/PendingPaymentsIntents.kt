/*
 * User actions the pending payments screen sends: the first load, a request for the next page, and
 * toggling the collapsed state of one payment item.
 */
package com.belvibex.verticals.cars.payments.pendingpayments.contractmodels

import com.belvibex.verticals.cars.payments.pendingpayments.models.PendingPaymentUIModel
import com.evtavia.udf.BaseIntent

sealed class PendingPaymentsIntents: BaseIntent.Intent() {

    object Init: PendingPaymentsIntents()

    object LoadMoreData: PendingPaymentsIntents()

    data class UpdateCollapsedItemState(val pendingPaymentUIModel: PendingPaymentUIModel) :
        PendingPaymentsIntents()

    }
