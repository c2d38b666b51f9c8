/*
 * Builds the same OldInvoicesError state as OldInvoicesErrorReducer, copying page, page size and
 * stand-virtual flag from the captured state.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

internal class OldInvoicesErrorRetryReducer(
        private val currentState: InvoicesStates
) : (InvoicesStates) -> InvoicesStates {

    /**
     * The argument state is not read.
     */
    override fun invoke(state: InvoicesStates) =
            InvoicesStates.OldInvoicesError(
                    currentState.stateCurrentPage,
                    currentState.stateItemsPerPage,
                    currentState.stateIsStandVirtual
            )
}
