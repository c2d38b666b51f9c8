/*
 * Holds the payments fragment's state, which begins as Idle. Because init is private, the only
 * route to the Init state is an Init intent through onUserIntent, and that intent's
 * isCurrentPeriodEnabled flag is carried unchanged into the new state.
 */
package com.belvibex.verticals.cars.payments.ui

import com.belvibex.verticals.cars.payments.contractmodels.fragment.PaymentsFragmentEffects
import com.belvibex.verticals.cars.payments.contractmodels.fragment.PaymentsFragmentIntents
import com.belvibex.verticals.cars.payments.contractmodels.fragment.PaymentsFragmentStates
import com.belvibex.verticals.cars.payments.contractmodels.fragment.PaymentsFragmentView
import com.evtavia.udf.StateViewModel

class PaymentsViewModel : StateViewModel<PaymentsFragmentView, PaymentsFragmentIntents, PaymentsFragmentEffects, PaymentsFragmentStates>() {

    private fun init(isCurrentPeriodEnabled: Boolean) {
        setState { PaymentsFragmentStates.Init(isCurrentPeriodEnabled) }
    }

    /**
     * Narrowing the return type to Idle is allowed because an override may return a subtype of the
     * declared state type.
     */
    override fun initialState(): PaymentsFragmentStates.Idle = PaymentsFragmentStates.Idle

    override fun onUserIntent(intent: PaymentsFragmentIntents) {
        when (intent) {
            is PaymentsFragmentIntents.Init -> {
                init(intent.isCurrentPeriodEnabled)
            }
        }
    }
}
