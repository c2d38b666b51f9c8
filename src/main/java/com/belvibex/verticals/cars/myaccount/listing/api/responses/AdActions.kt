/*
 * Holds one action offered for a listing, read from JSON and carried as a Parcelable, whose
 * identity depends only on its type string.
 */
package com.belvibex.verticals.cars.myaccount.listing.api.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdActions(
    val type: String,
    val icon: String? = null,
    val label: String? = "",
    val url: String = "",
    @JsonProperty("highlighted_description") val highlightedDescription: String? = "",
    val highlighted: Boolean = false,
    @JsonProperty("enabled") val isEnabled: Boolean = false,
    @JsonProperty("url_webview") val urlWebview: String? = "",
) : Parcelable {

    /**
     * Two actions are equal when their type strings match, whatever their labels, URLs or flags,
     * so two "edit" entries with different labels count as one in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || javaClass != other.javaClass) return false
        return type == (other as AdActions).type
    }

    /**
     * Uses only type, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return type.hashCode()
    }

    /**
     * Computed on each access, and null when type matches no Actions value.
     */
    val enumType: Actions? get() = Actions.findType(type)
}
