/*
 * One-off effects the payments activity's view model sends, such as NavigateUp.
 */
package com.belvibex.verticals.cars.payments.contractmodels.activity

import com.evtavia.udf.BaseEffect

sealed class PaymentsActivityEffects : BaseEffect.Effect() {
    object NavigateUp : PaymentsActivityEffects()
}
