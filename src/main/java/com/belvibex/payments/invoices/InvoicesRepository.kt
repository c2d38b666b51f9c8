package com.belvibex.payments.invoices

/**
 * Pages of the account's invoices: those of the current billing system and the older ones.
 */
interface InvoicesRepository {
    suspend fun getCurrentInvoices(page: Int): GetSapInvoicesResult

    suspend fun getOldInvoices(page: Int): GetSapInvoicesResult
}
