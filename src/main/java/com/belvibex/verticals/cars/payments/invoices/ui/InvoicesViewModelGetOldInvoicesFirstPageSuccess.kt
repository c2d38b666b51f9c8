/*
 * A state-reducer function object that turns a successful fetch into an OldInvoices state, mixing
 * a page number captured at creation with view-model values read when it runs.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.payments.invoices.GetSapInvoicesResult
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel

private class InvoicesViewModelGetOldInvoicesFirstPageSuccess(
    private val currentPage: Int,
    private val viewModel: InvoicesViewModel,
    private val getSapInvoicesResult: GetSapInvoicesResult,
    private val invoicesList: List<InvoiceUIModel>
) : (InvoicesStates) -> InvoicesStates {
    override fun invoke(p1: InvoicesStates): InvoicesStates {
        // The first argument is the captured currentPage and the second is
        // viewModel.currentState.stateCurrentPage. The total comes from the Success result, and
        // the cast throws for any other result type.
        return InvoicesStates.OldInvoices(
            currentPage,
            viewModel.currentState.stateCurrentPage,
            (getSapInvoicesResult as GetSapInvoicesResult.Success).totalItems,
            invoicesList,
            viewModel.currentState.stateIsStandVirtual
        )
    }
}
