/*
 * Maps a JSON price prediction into a parcelable object, keeping each price both as a formatted
 * string and as a raw float.
 */
package com.belvibex.verticals.base.data.ad

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON fields are skipped, and absent ones keep the defaults: null strings, zero floats
 * and false for isGoodPrice.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class Prediction(
    @JsonProperty("price")
    var price: String? = null,
    @JsonProperty("price_raw")
    var priceRaw: Float = 0f,
    @JsonProperty("max_good_price")
    var maxGoodPrice: String? = null,
    @JsonProperty("max_good_price_raw")
    var maxGoodPriceRaw: Float = 0f,
    @JsonProperty("min_good_price")
    var minGoodPrice: String? = null,
    @JsonProperty("min_good_price_raw")
    var minGoodPriceRaw: Float = 0f,
    @JsonProperty("good_price")
    var isGoodPrice: Boolean = false,
    @JsonProperty("currency")
    var currency: String? = null
) : Parcelable
