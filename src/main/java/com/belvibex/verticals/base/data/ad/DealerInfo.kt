package com.belvibex.verticals.base.data.ad

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * The dealer details given with an ad. isCallTrackingUser is 1 for a dealer whose calls are
 * tracked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class DealerInfo(
    @JsonProperty("business_site_url") var businessSiteUrl: String? = null,
    @JsonProperty("is_call_tracking_user") var isCallTrackingUser: Int = 0
) : Parcelable
