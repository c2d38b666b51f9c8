/*
 * StateView contract tying the invoices screen to its intents, states and effects.
 */
package com.belvibex.verticals.cars.payments.invoices.contractmodels

import com.evtavia.udf.StateView

interface InvoicesView : StateView<InvoicesIntents, InvoicesStates, InvoicesEffects>
