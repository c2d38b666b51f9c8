/*
 * Carries an ad's payment details, read from the JSON keys id, title and dataUrl, with nullable,
 * mutable fields that default to empty strings.
 */
package com.belvibex.verticals.cars.myaccount.listing.api.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdPayment(
    @JsonProperty("id") var adId: String? = "",
    @JsonProperty("title") var title: String? = "",
    @JsonProperty("dataUrl") var url: String? = "",
) : Parcelable
