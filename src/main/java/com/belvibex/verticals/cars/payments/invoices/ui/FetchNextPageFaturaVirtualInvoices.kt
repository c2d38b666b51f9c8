/*
 * Requests Fatura Virtual invoices for the page number and page size held in the passed state, not
 * the view model's own currentState.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

internal suspend fun InvoicesViewModel.fetchNextPageFaturaVirtualInvoices(currentState: InvoicesStates) =
        invoicesRepository.getFaturaVirtualInvoices(
                currentState.stateCurrentPage,
                currentState.stateItemsPerPage
        )
