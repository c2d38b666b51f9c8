/*
 * Suspending source of one page of payment history, wrapped in a GetHistoryResult.
 */
package com.belvibex.payments.history

interface HistoryRepository {
    suspend fun getHistoryItems(page: Int, itemsPerPage: Int): GetHistoryResult
}
