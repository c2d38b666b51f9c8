/*
 * Requests SAP invoices for the page number and page size held in the passed state rather than in
 * the view model.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

internal suspend fun InvoicesViewModel.fetchNextPageSapInvoices(currentState: InvoicesStates) =
        invoicesRepository.getSapInvoices(currentState.stateCurrentPage,
                        currentState.stateItemsPerPage)
