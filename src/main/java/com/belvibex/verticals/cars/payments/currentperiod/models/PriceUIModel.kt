/*
 * An amount with its currency code, used for gross and unit prices.
 */
package com.belvibex.verticals.cars.payments.currentperiod.models

data class PriceUIModel(
    val amount: Double,
    val currency: String,
)
