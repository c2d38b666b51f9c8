/*
 * Everything the invoices screen can ask its view model. This covers setup, row expansion,
 * fetching the first current invoices and switching between current and old invoices. It also
 * covers refresh, paging, and a PDF download's start (address and file name) and completion
 * (download id).
 */
package com.belvibex.verticals.cars.payments.invoices.contractmodels

import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel
import com.evtavia.udf.BaseIntent

sealed class InvoicesIntents : BaseIntent.Intent() {
    data class Init(val isStandVirtual: Boolean) : InvoicesIntents()
    data class UpdateCollapsedItemState(val invoiceUIModel: InvoiceUIModel) : InvoicesIntents()
    object FetchInitialCurrentInvoices : InvoicesIntents()
    object SelectCurrentInvoicesChip : InvoicesIntents()
    object SelectOldInvoicesChip : InvoicesIntents()
    object RefreshInvoices : InvoicesIntents()
    data class OnDownloadClick(val invoiceDownloadUrl: String, val fileName: String) : InvoicesIntents()
    data class OnDownloadCompleted(val downloadId: Long) : InvoicesIntents()
    object LoadMoreData : InvoicesIntents()
}
