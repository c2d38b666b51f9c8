/*
 * Turns a successful SAP invoices fetch into a CurrentInvoices state, advancing the page counter
 * and carrying over the page size and stand-virtual flag.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.payments.invoices.GetSapInvoicesResult
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel

internal class CurrentInvoicesReducer(
        private val currentState: InvoicesStates,
        private val getSapInvoicesResult: GetSapInvoicesResult,
        private val invoicesList: List<InvoiceUIModel>
) : (InvoicesStates) -> InvoicesStates {

    /**
     * The page becomes the captured page plus one, so 1 becomes 2; the cast throws
     * ClassCastException unless getSapInvoicesResult is a Success, and the argument state is
     * ignored.
     */
    override fun invoke(state: InvoicesStates) =
            InvoicesStates.CurrentInvoices(
                    currentState.stateCurrentPage + 1,
                    currentState.stateItemsPerPage,
                    (getSapInvoicesResult as GetSapInvoicesResult.Success).totalItems,
                    invoicesList,
                    currentState.stateIsStandVirtual
            )
}
