/*
 * Suspends while the repository fetches one page of SAP invoices, asking for the page number and
 * page size stored in the given state.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.payments.invoices.GetSapInvoicesResult
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

suspend fun InvoicesViewModel.fetchSapInvoicesResult(initState: InvoicesStates): GetSapInvoicesResult {
    return invoicesRepository.getSapInvoices(
        initState.stateCurrentPage,
        initState.stateItemsPerPage
    )
}
