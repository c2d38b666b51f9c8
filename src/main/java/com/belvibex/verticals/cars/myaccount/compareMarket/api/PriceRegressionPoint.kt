/*
 * Maps one regression point from JSON: a mileage and price pair, an active flag and a number of
 * ads.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket.api

import com.fasterxml.jackson.annotation.JsonProperty

data class PriceRegressionPoint(
    @JsonProperty("mileage") val mileage: Int,
    @JsonProperty("price") val price: Int,
    @JsonProperty("is_active") val isActive: Boolean,
    @JsonProperty("number_of_ads") val adsNumber: Int
)
