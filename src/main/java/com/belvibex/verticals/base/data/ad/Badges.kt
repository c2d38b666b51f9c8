package com.belvibex.verticals.base.data.ad

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * The badges of an ad's seller; none are set by default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class Badges(
    @JvmField @JsonProperty("fast_response") var fastResponse: Boolean = false
) : Parcelable
