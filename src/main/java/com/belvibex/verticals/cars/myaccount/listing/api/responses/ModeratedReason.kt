/*
 * Describes a moderation reason for a listing: canFix is read from can_fix and defaults to false,
 * while label and reedit default to null.
 */
package com.belvibex.verticals.cars.myaccount.listing.api.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModeratedReason(
    val label: String? = null,

    @JsonProperty("can_fix")
    val canFix: Boolean = false,
    val reedit: String? = null
) : Parcelable
