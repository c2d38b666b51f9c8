/*
 * Holds one current-period spending row for display, with its prices and its expand and animate
 * flags.
 */
package com.belvibex.verticals.cars.payments.currentperiod.models

data class CurrentPeriodItemUIModel(
    val id: Int,
    val periodTitle: String,
    val unitQuantity: Int,
    val grossPrice: PriceUIModel,
    val unitPrice: PriceUIModel,
    val isExpanded: Boolean,
    val shouldAnimate: Boolean
)
