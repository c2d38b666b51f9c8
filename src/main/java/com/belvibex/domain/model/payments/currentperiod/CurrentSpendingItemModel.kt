/*
 * One spending line with a description, an integer quantity, and gross and unit prices, each
 * wrapped in PriceModel.
 */
package com.belvibex.domain.model.payments.currentperiod

data class CurrentSpendingItemModel(
    val description: String,
    val quantity: Int,
    val grossPrice: PriceModel,
    val unitPrice: PriceModel
)
