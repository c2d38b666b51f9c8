/*
 * Builds the same CurrentInvoicesError state as CurrentInvoicesErrorReducer, copying page, page
 * size and stand-virtual flag from the captured state.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

internal class CurrentInvoicesErrorRetryReducer(
        private val currentState: InvoicesStates
) : (InvoicesStates) -> InvoicesStates {

    /**
     * The argument state is not read; all values come from currentState.
     */
    override fun invoke(state: InvoicesStates) =
            InvoicesStates.CurrentInvoicesError(
                    currentState.stateCurrentPage,
                    currentState.stateItemsPerPage,
                    currentState.stateIsStandVirtual
            )
}
