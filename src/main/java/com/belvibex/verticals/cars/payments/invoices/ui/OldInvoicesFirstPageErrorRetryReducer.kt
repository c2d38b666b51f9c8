/*
 * Produces an OldInvoicesError state from the view model's page, page size and stand-virtual flag.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

internal class OldInvoicesFirstPageErrorRetryReducer(
        private val viewModel: InvoicesViewModel
) : (InvoicesStates) -> InvoicesStates {

    /**
     * viewModel.currentState is read each time invoke runs rather than being captured, and the
     * argument state is ignored.
     */
    override fun invoke(state: InvoicesStates) =
            InvoicesStates.OldInvoicesError(
                    viewModel.currentState.stateCurrentPage,
                    viewModel.currentState.stateItemsPerPage,
                    viewModel.currentState.stateIsStandVirtual
            )
}
