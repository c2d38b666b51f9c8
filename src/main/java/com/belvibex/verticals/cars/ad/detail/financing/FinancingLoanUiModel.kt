package com.belvibex.verticals.cars.ad.detail.financing

/**
 * The loan a financing entry offers for an ad: credit amount and number of instalments, as shown.
 */
data class FinancingLoanUiModel(
    val creditValue: String,
    val period: String,
)
