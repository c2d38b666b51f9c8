/*
 * Produces a NoCurrentInvoices state that copies page, page size and stand-virtual flag from the
 * state captured at construction.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

internal class NoCurrentInvoicesReducer(
        private val currentState: InvoicesStates
) : (InvoicesStates) -> InvoicesStates {

    /**
     * The state passed to invoke is not used.
     */
    override fun invoke(state: InvoicesStates) =
            InvoicesStates.NoCurrentInvoices(
                    currentState.stateCurrentPage,
                    currentState.stateItemsPerPage,
                    currentState.stateIsStandVirtual
            )
}
