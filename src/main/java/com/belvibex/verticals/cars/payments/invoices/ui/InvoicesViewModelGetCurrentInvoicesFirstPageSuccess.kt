/*
 * A state-reducer function object that turns a successful first-page fetch into a CurrentInvoices
 * state, taking page values from viewModel.currentState at the moment it runs.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.payments.invoices.GetSapInvoicesResult
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel

private class InvoicesViewModelGetCurrentInvoicesFirstPageSuccess(
    private val viewModel: InvoicesViewModel,
    private val getSapInvoicesResult: GetSapInvoicesResult,
    private val invoicesList: List<InvoiceUIModel>
) : (InvoicesStates) -> InvoicesStates {
    override fun invoke(p1: InvoicesStates): InvoicesStates {
        // The stored page is the current stateCurrentPage plus one, not the requested page 1 plus
        // one. With a current page of 1 it becomes 2, and with 3 it becomes 4. The cast throws
        // unless the result is GetSapInvoicesResult.Success.
        return InvoicesStates.CurrentInvoices(
            viewModel.currentState.stateCurrentPage + 1,
            viewModel.currentState.stateItemsPerPage,
            (getSapInvoicesResult as GetSapInvoicesResult.Success).totalItems,
            invoicesList,
            viewModel.currentState.stateIsStandVirtual
        )
    }
}
