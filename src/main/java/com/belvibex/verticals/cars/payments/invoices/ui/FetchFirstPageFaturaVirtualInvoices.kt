/*
 * Requests Fatura Virtual invoices for page 1, using the view model's current page size.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

internal suspend fun InvoicesViewModel.fetchFirstPageFaturaVirtualInvoices() =
        with(currentState) {
            invoicesRepository.getFaturaVirtualInvoices(1, stateItemsPerPage)
        }
