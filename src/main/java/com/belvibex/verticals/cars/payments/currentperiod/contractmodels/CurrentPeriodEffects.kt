/*
 * One-off effects from the current period view model, showing or hiding the loading progress.
 */
package com.belvibex.verticals.cars.payments.currentperiod.contractmodels

import com.evtavia.udf.BaseEffect

sealed class CurrentPeriodEffects : BaseEffect.Effect() {
    object ShowLoading : CurrentPeriodEffects()
    object HideLoading : CurrentPeriodEffects()
}
