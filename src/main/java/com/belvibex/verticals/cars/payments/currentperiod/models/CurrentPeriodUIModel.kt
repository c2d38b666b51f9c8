/*
 * Pairs the current-period rows with the next billing start date as text.
 */
package com.belvibex.verticals.cars.payments.currentperiod.models

data class CurrentPeriodUIModel(
    val items: List<CurrentPeriodItemUIModel>,
    val nextBillingStartingDate: String
)
