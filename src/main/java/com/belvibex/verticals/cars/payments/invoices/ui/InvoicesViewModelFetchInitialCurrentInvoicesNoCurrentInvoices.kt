/*
 * A state-reducer function object that turns any state into NoCurrentInvoices built from a state
 * captured when it was created.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

private class InvoicesViewModelFetchInitialCurrentInvoicesNoCurrentInvoices(private val initState: InvoicesStates) :
    (InvoicesStates) -> InvoicesStates {
    /**
     * p1 is ignored, so page, page size and stateIsStandVirtual all come from initState and the
     * page number is left unchanged.
     */
    override fun invoke(p1: InvoicesStates): InvoicesStates {
        return InvoicesStates.NoCurrentInvoices(
            initState.stateCurrentPage,
            initState.stateItemsPerPage,
            initState.stateIsStandVirtual
        )
    }
}
