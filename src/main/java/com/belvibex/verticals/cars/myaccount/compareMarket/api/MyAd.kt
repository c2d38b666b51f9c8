/*
 * Maps one ad's mileage, price and year range from JSON through Jackson, each under its annotated
 * key.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket.api

import com.fasterxml.jackson.annotation.JsonProperty

data class MyAd(
    @JsonProperty("mileage") val mileage: Int,
    @JsonProperty("price") val price: Int,
    @JsonProperty("year_from") val yearFrom: Int,
    @JsonProperty("year_to") val yearTo: Int
)
