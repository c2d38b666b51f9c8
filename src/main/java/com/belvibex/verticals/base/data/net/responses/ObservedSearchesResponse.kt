/*
 * Open, Parcelable base response for observed searches, carrying the searches, the ad counts and
 * the logged-in flag.
 */
package com.belvibex.verticals.base.data.net.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * RawValue lets Parcelize write the untyped list items as plain values, and isLogged defaults to
 * false.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
open class ObservedSearchesResponse(

        @JsonProperty("searches")
        var searches: List<@RawValue Any>? = null,

        @JsonProperty("counts")
        var countsData: ObservedAdsCounts? = null,

        @JsonProperty("is_logged")
        var isLogged: Boolean = false

) : BaseResponse()
