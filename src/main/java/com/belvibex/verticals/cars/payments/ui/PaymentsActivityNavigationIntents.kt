/*
 * Produces an event holder for payment navigation intents.
 */
package com.belvibex.verticals.cars.payments.ui

import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentNavigationIntents
import com.belvibex.messaging.utils.udf.SingleLiveEvent

private object PaymentsActivityNavigationIntents :
    Function0<SingleLiveEvent<PaymentNavigationIntents>> {
    /**
     * Each call builds a new instance, so callers holding different results don't share events.
     */
    override fun invoke(): SingleLiveEvent<PaymentNavigationIntents> = SingleLiveEvent()
}
