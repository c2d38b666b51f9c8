/*
 * Wraps a MoneyModel amount in a price type that has no fields of its own.
 */
package com.belvibex.domain.model.payments.currentperiod

data class PriceModel(
    val amount: MoneyModel
)
