/*
 * Suspending source of one page of pending payments, returned as a GetPendingPaymentsResult.
 */
package com.belvibex.payments.pendingpayments

interface PendingPaymentsRepository {
    suspend fun getPendingPayments(page: Int, itemsPerPage: Int): GetPendingPaymentsResult
}
