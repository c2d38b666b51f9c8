package com.belvibex.verticals.cars.ad.detail.financing.domain.model

sealed interface FinancingPlayerModel {

    /**
     * Financing shown on the ad page: the chosen number of instalments and the calculator and
     * "learn more" pages.
     */
    data class ShowFinancing(
        val period: Int,
        val financingCalculatorUrl: String,
        val learnMoreFinancingUrl: String,
    ) : FinancingPlayerModel
}
