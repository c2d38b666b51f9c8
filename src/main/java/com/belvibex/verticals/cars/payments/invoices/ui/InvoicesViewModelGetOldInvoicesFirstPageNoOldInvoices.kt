/*
 * A state-reducer function object that produces NoOldInvoices from the view model's state.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

private class InvoicesViewModelGetOldInvoicesFirstPageNoOldInvoices(private val viewModel: InvoicesViewModel) :
    (InvoicesStates) -> InvoicesStates {
    /**
     * p1 is ignored; page, page size and stateIsStandVirtual are read from viewModel.currentState
     * when the reducer runs, so the page number is left unchanged.
     */
    override fun invoke(p1: InvoicesStates): InvoicesStates {
        return InvoicesStates.NoOldInvoices(
            viewModel.currentState.stateCurrentPage,
            viewModel.currentState.stateItemsPerPage,
            viewModel.currentState.stateIsStandVirtual
        )
    }
}
