/*
 * Holds a price with its upper and lower bounds and currency, read from JSON by Jackson and passed
 * between Android components as a Parcelable.
 */
package com.belvibex.verticals.cars.myaccount.listing.api.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceRange(
	@JsonProperty("price") val price: Float = 0f,
	@JsonProperty("upper_bound") val upperBound: Float = 0f,
	@JsonProperty("lower_bound") val lowerBound: Float = 0f,
	@JsonProperty("currency") val currency: String? = "",
) : Parcelable
