/*
 * Requests page 1 of SAP invoices, whatever page the current state holds, using the current
 * state's page size.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.payments.invoices.GetSapInvoicesResult

suspend fun InvoicesViewModel.getSapInvoicesFirstPage(): GetSapInvoicesResult {
    return invoicesRepository.getSapInvoices(
        1,
        currentState.stateItemsPerPage
    )
}
