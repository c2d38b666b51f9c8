/*
 * Money as a Double value paired with a currency code string; no currency rules are applied here.
 */
package com.belvibex.domain.model.payments.currentperiod

data class MoneyModel(
    val value: Double,
    val currencyCode: String
)
