/*
 * Maps the regression points and the ad priced by mileage from JSON; points turns a null list into
 * an empty one.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket.api

import com.fasterxml.jackson.annotation.JsonProperty

data class PriceRegressionData(
    @JsonProperty("price_regression_points")
    private val priceRegressionPoints: List<PriceRegressionPoint>? = emptyList(),
    @JsonProperty("ad_price_by_mileage")
    val ad: MyAd?
) {
    val points: List<PriceRegressionPoint>
        get() = priceRegressionPoints ?: emptyList()
}
