/*
 * A state-reducer function object that turns a successful invoice fetch into a CurrentInvoices
 * state. It uses page values captured from initState and ignores the state it is given.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.payments.invoices.GetSapInvoicesResult
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel

private class InvoicesViewModelFetchInitialCurrentInvoicesSuccess(
    private val initState: InvoicesStates,
    private val result: GetSapInvoicesResult,
    private val invoicesList: List<InvoiceUIModel>
) : (InvoicesStates) -> InvoicesStates {
    override fun invoke(p1: InvoicesStates): InvoicesStates {
        // The page is advanced by one, so after fetching with stateCurrentPage 1 the new state
        // holds 2, and a later fetch with it requests page 2. The cast throws unless result is
        // GetSapInvoicesResult.Success.
        return InvoicesStates.CurrentInvoices(
            initState.stateCurrentPage + 1,
            initState.stateItemsPerPage,
            (result as GetSapInvoicesResult.Success).totalItems,
            invoicesList,
            initState.stateIsStandVirtual
        )
    }
}
