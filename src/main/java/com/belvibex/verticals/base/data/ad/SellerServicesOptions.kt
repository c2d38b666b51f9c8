package com.belvibex.verticals.base.data.ad

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * One service the seller offers with an ad (its code, the label shown and a page about it).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class SellerServicesOptions(
    @JsonProperty("code") val code: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("url") val url: String? = null
) : Parcelable
