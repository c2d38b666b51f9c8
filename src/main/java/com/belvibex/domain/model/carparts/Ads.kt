/*
 * Holds one listing as read from JSON, with snake_case keys mapped to camelCase properties through
 * Jackson's @JsonProperty and its pictures nested as a list of Photos.
 */
package com.belvibex.domain.model.carparts

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Flags such as highlighted, urgent and topAd are Int rather than Boolean; string fields default
 * to empty, id may be null, and the remaining fields have no default.
 */
data class Ads(
    val id: String?,
    val title: String = "",
    val highlighted: Int,
    val urgent: Int,
    val topAd: Int,
    val business: Int,
    @JsonProperty("hide_user_ads_button")
    val hideUserAdsButton: Int,
    @JsonProperty("has_dealer_page_feature")
    val hasDealerPageFeature: Boolean,
    @JsonProperty("dealer_logo_in_results")
    val dealerLogoInResults: Int,
    @JsonProperty("dealer_logo")
    val dealerLogo: String = "",
    @JsonProperty("is_promoted")
    val isPromoted: Boolean,
    val header: String = "",
    @JsonProperty("header_type")
    val headerType: String = "",
    @JsonProperty("list_label")
    val listLabel: String = "",
    @JsonProperty("list_label_ad")
    val listLabel_ad: String = "",
    @JsonProperty("list_label_small")
    val listLabelSmall: String = "",
    val photos: List<Photos>
)
