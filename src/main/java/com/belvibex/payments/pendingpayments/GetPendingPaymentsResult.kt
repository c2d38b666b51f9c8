/*
 * Represents a pending payments fetch outcome: no connection, failure, or success carrying the
 * unpaid list.
 */
package com.belvibex.payments.pendingpayments

import com.belvibex.domain.model.payments.pendingpayments.UnpaidList

sealed class GetPendingPaymentsResult {
    object NoInternet : GetPendingPaymentsResult()

    object Failure : GetPendingPaymentsResult()

    /**
     * As a data class, two Success values are equal when their lists are equal.
     */
    data class Success(val pendingPaymentsListModel: UnpaidList) : GetPendingPaymentsResult()
}
