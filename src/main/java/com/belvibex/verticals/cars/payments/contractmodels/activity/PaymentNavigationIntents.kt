/*
 * User intents the payments activity hands its view model, such as NavigateUp.
 */
package com.belvibex.verticals.cars.payments.contractmodels.activity

import com.evtavia.udf.BaseIntent

sealed class PaymentNavigationIntents : BaseIntent.Intent() {
    object NavigateUp : PaymentNavigationIntents()
}
