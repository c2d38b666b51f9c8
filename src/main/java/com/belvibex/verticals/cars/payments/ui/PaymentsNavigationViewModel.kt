/*
 * Holds navigation state for the payments screen on the StateViewModel base: state starts as Idle
 * and becomes Init holding the given tab list when init is called directly, while a NavigateUp
 * intent is passed on as a NavigateUp effect through sendEffect, leaving the state as it is.
 */
package com.belvibex.verticals.cars.payments.ui

import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentNavigationIntents
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentsActivityEffects
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentsActivityState
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentsActivityView
import com.evtavia.udf.StateViewModel

class PaymentsNavigationViewModel : StateViewModel<PaymentsActivityView, PaymentNavigationIntents, PaymentsActivityEffects, PaymentsActivityState>() {

    fun init(paymentsTabs: ArrayList<PaymentTab>) {
        setState { PaymentsActivityState.Init(paymentsTabs) }
    }

    override fun initialState(): PaymentsActivityState = PaymentsActivityState.Idle

    override fun onUserIntent(intent: PaymentNavigationIntents) {
        when (intent) {
            is PaymentNavigationIntents.NavigateUp -> sendEffect(PaymentsActivityEffects.NavigateUp)
        }
    }

}
