/*
 * Represents a SAP invoice fetch outcome: no connection, failure, or invoices plus a count.
 */
package com.belvibex.payments.invoices

import com.belvibex.domain.model.payments.invoices.InvoiceModel

sealed class GetSapInvoicesResult {
    object NoInternet : GetSapInvoicesResult()

    object Failure : GetSapInvoicesResult()

    /**
     * totalItems is its own field, not derived from the size of invoicesList.
     */
    data class Success(val invoicesList: List<InvoiceModel>, val totalItems: Int) : GetSapInvoicesResult()
}
