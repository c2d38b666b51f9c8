/*
 * Produces an OldInvoicesError state from the page, page size and stand-virtual flag in the view
 * model's state.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

internal class OldInvoicesFirstPageErrorReducer(
        private val viewModel: InvoicesViewModel
) : (InvoicesStates) -> InvoicesStates {

    /**
     * viewModel.currentState is read when invoke runs, not at construction, so the copied values
     * reflect the view model at that moment.
     */
    override fun invoke(state: InvoicesStates) =
            InvoicesStates.OldInvoicesError(
                    viewModel.currentState.stateCurrentPage,
                    viewModel.currentState.stateItemsPerPage,
                    viewModel.currentState.stateIsStandVirtual
            )
}
