/*
 * Reducer for old invoices that returns the captured state with its invoice list replaced and all
 * other fields copied unchanged.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
import com.belvibex.verticals.cars.payments.invoices.models.InvoiceUIModel

internal class OldInvoicesCollapseUpdate(
    private val previousState: InvoicesStates,
    private val updatedList: List<InvoiceUIModel>
) : (InvoicesStates) -> InvoicesStates {
    override fun invoke(setState: InvoicesStates): InvoicesStates {
        // The captured state must be OldInvoices, or this cast throws.
        val previousState = previousState as InvoicesStates.OldInvoices
        return previousState.copy(updatedList = updatedList)
    }
}
