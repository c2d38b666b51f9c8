/*
 * A state-reducer function object that produces NoCurrentInvoices from the view model's state.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

private class InvoicesViewModelGetCurrentInvoicesFirstPageNoCurrentInvoices(private val viewModel: InvoicesViewModel) :
    (InvoicesStates) -> InvoicesStates {
    /**
     * viewModel.currentState is read when the reducer runs, not when it is built, and p1 is
     * ignored, so the values copied are whatever the view model holds at that moment.
     */
    override fun invoke(p1: InvoicesStates): InvoicesStates {
        return InvoicesStates.NoCurrentInvoices(
            viewModel.currentState.stateCurrentPage,
            viewModel.currentState.stateItemsPerPage,
            viewModel.currentState.stateIsStandVirtual
        )
    }
}
