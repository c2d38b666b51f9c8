/*
 * Reducer that builds its result from the state captured at construction, replacing only the
 * invoice list and keeping every other field as it was.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel

internal class CurrentInvoicesCollapseUpdate(
    private val previousState: InvoicesStates,
    private val updatedList: List<InvoiceUIModel>
) : (InvoicesStates) -> InvoicesStates {
    override fun invoke(setState: InvoicesStates): InvoicesStates {
        // Throws ClassCastException unless the captured state is CurrentInvoices.
        val previousState = previousState as InvoicesStates.CurrentInvoices
        return previousState.copy(updatedList = updatedList)
    }
}
