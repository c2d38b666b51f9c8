/*
 * Holds one entry of the account's message list as Jackson maps it from snake_case JSON keys.
 * Every field has a default, so keys missing from the JSON still yield a usable object. The
 * generated Parcelable code lets it travel in a Bundle, and its identity rests on id alone.
 */
package com.belvibex.verticals.cars.myaccount.listing.api.responses

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyMessage(
    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("last_post_date_label")
    val lastPostDateLabel: String = "",

    @JsonProperty("last_post_date")
    val lastPostDate: String = "",

    @JsonProperty("user")
    val user: String = "",

    @JsonProperty("recievers")
    val receivers: String = "",

    @JsonProperty("ad_title")
    val adTitle: String = "",

    @JsonProperty("text")
    val text: String = "",

    @JsonProperty("order_for_ad")
    val orderForAd: String = "",

    @JsonProperty("ad_url_thumb")
    val adUrlThumb: String = "",

    @JsonProperty("ad_price")
    val adPrice: String = "",

    @JsonProperty("ad_currency")
    val adCurrency: String = "",

    @JsonProperty("ad_id")
    val adId: String = "",

    @JsonProperty("topics_count")
    val topicsCount: Int = 0,

    @JsonProperty("unreaded_count")
    var unreadCount: Int = 0,

    @JsonProperty("has_attachments")
    val isHasAttachments: Boolean = false,

    @JsonProperty("star")
    var hasStar: Boolean = false,

    @JsonProperty("isOlx")
    val isOlx: Boolean = false,

    @JsonProperty("ad_inactive")
    val adInactive: Boolean = false
) : Parcelable {

    // Messages are identified by id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality ignores the mutable unreadCount and hasStar, so a message marked read or
        // starred still matches its earlier copy in sets and lookups.
        if (other == null || javaClass != other.javaClass) return false
        val myMessage = other as MyMessage
        return id == myMessage.id
    }

    /**
     * Hashing id alone keeps this consistent with equals, so equal messages always land in the
     * same hash bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
