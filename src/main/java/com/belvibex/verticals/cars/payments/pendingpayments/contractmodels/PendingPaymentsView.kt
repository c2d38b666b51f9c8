/*
 * StateView contract tying the pending payments screen to its intents, states and effects.
 */
package com.belvibex.verticals.cars.payments.pendingpayments.contractmodels

import com.evtavia.udf.StateView

interface PendingPaymentsView : StateView<PendingPaymentsIntents, PendingPaymentsStates, PendingPaymentsEffects>
