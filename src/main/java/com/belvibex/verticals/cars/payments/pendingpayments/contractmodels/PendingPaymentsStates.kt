/*
 * Screen states for pending payments: nothing loaded yet, a list of items with paging counters, or
 * an empty result described by a string resource ID.
 */
package com.belvibex.verticals.cars.payments.pendingpayments.contractmodels

import androidx.annotation.StringRes
import com.belvibex.verticals.cars.payments.pendingpayments.models.PendingPaymentUIModel

sealed class PendingPaymentsStates {

    object Idle: PendingPaymentsStates()

    data class ShowPendingPayments(
        val pendingPaymentsList: List<PendingPaymentUIModel>,
        val nextPage: Int,
        val itemsPerPage: Int,
        val totalItems: Int,
    ) : PendingPaymentsStates()

    data class Empty(@StringRes val messageId: Int) : PendingPaymentsStates()

}
