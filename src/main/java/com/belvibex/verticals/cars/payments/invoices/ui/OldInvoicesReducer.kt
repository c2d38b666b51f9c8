/*
 * Turns a successful SAP invoices fetch into an OldInvoices state with the given list, total
 * count, page size and stand-virtual flag.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.payments.invoices.GetSapInvoicesResult
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel

internal class OldInvoicesReducer(
        private val currentPage: Int,
        private val currentState: InvoicesStates,
        private val getSapInvoicesResult: GetSapInvoicesResult,
        private val invoicesList: List<InvoiceUIModel>
) : (InvoicesStates) -> InvoicesStates {

    /**
     * The page is taken as passed in currentPage, not incremented as in CurrentInvoicesReducer;
     * the cast throws ClassCastException unless getSapInvoicesResult is a Success.
     */
    override fun invoke(state: InvoicesStates) =
            InvoicesStates.OldInvoices(
                    currentPage,
                    currentState.stateItemsPerPage,
                    (getSapInvoicesResult as GetSapInvoicesResult.Success).totalItems,
                    invoicesList,
                    currentState.stateIsStandVirtual
            )
}
