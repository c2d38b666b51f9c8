/*
 * Ad confirmation response that Jackson builds from the links and params JSON objects, skipping
 * unknown keys; both stay null when absent, and only these two are parceled.
 */
package com.belvibex.verticals.base.data.net.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.ConfirmAdLinks
import com.belvibex.verticals.base.data.ConfirmAdParams
import kotlinx.android.parcel.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class ConfirmAdResponse(
        @JsonProperty("links") var links: ConfirmAdLinks? = null,
        @JsonProperty("params") var params: ConfirmAdParams? = null
) : BaseResponse()
