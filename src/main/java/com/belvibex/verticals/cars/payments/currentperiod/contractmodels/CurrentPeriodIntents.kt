/*
 * Init and FetchPeriod carry no data; UpdateCollapsedItemState targets one period by its Int id.
 */
package com.belvibex.verticals.cars.payments.currentperiod.contractmodels

import com.evtavia.udf.BaseIntent

sealed class CurrentPeriodIntents : BaseIntent.Intent() {
    object Init : CurrentPeriodIntents()
    object FetchPeriod : CurrentPeriodIntents()
    data class UpdateCollapsedItemState(val periodId: Int) : CurrentPeriodIntents()
}
