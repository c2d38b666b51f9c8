package com.belvibex.verticals.cars.payments.ui

import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentNavigationIntents
import com.priridor.cars.common.livedata.SingleLiveEvent

private object PaymentsActivityNavigationIntents :
    Function0<SingleLiveEvent<PaymentNavigationIntents>> {
    /**
     * Each call builds a new SingleLiveEvent, so separate calls never share events.
     */
    override fun invoke(): SingleLiveEvent<PaymentNavigationIntents> = SingleLiveEvent()
}
