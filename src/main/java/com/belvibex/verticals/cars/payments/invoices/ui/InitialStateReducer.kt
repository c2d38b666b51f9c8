/*
 * Resets the invoices screen to an Init state at page 1 with 10 items per page.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates

internal class InitialStateReducer(
        private val standVirtual: Boolean
) : (InvoicesStates) -> InvoicesStates {

    /**
     * Ignores any previous state and keeps only the given stand-virtual flag.
     */
    override fun invoke(state: InvoicesStates) =
            InvoicesStates.Init(
                    1,
                    10,
                    standVirtual
            )
}
