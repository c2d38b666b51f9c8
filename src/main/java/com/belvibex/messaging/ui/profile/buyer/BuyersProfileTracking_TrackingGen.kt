/*
 * Turns a BuyersProfileTracking event and its common parameters into a name, a type and a
 * key-value map for EventTrackerInterface.track. The impression is the only event sent as
 * IMPRESSION; every other case is EVENT. AdClick and BuyerProfileSubscribePackage add a
 * touch_point_button entry, and no other case does.
 */
package com.belvibex.messaging.ui.profile.buyer

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

fun EventTrackerInterface.track(
    event: BuyersProfileTracking,
    commonParams: BuyersProfileCommonTrackingParams,
) {
    // This when has no else branch, so a new BuyersProfileTracking case will not compile until it
    // gets a name and type here.
    val (eventName, eventType) = when (event) {
        is BuyersProfileTracking.BuyerProfileImpression -> "buyer_profile_impression" to EventType.IMPRESSION
        is BuyersProfileTracking.BuyerProfileFavouriteAdsExpand -> "buyer_profile_favourite_ads_expand" to EventType.EVENT
        is BuyersProfileTracking.BuyerProfileFavouriteAdsCollapse -> "buyer_profile_favourite_ads_collapse" to EventType.EVENT
        is BuyersProfileTracking.BuyerProfileFavouriteAdsClick -> "buyer_profile_favourite_ads_click" to EventType.EVENT
        is BuyersProfileTracking.BuyerProfileTradeInAdsExpand -> "buyer_profile_trade_in_ads_expand" to EventType.EVENT
        is BuyersProfileTracking.BuyerProfileTradeInAdsCollapse -> "buyer_profile_trade_in_ads_collapse" to EventType.EVENT
        is BuyersProfileTracking.BuyerProfileTradeInAdsClick -> "buyer_profile_trade_in_ads_click" to EventType.EVENT
        is BuyersProfileTracking.BuyerProfileOpenEmail -> "buyer_profile_open_email" to EventType.EVENT
        is BuyersProfileTracking.AdClick -> "ad_click" to EventType.EVENT
        is BuyersProfileTracking.BuyerProfileSubscribePackage -> "buyer_profile_subscribe_package" to EventType.EVENT
    }
    // AdClick sends its button's trackingName, while BuyerProfileSubscribePackage sends its raw
    // string.
    val extra = when (event) {
        is BuyersProfileTracking.AdClick -> mapOf("touch_point_button" to event.touchPointButton.trackingName)
        is BuyersProfileTracking.BuyerProfileSubscribePackage -> mapOf("touch_point_button" to event.touchPointButton)
        else -> emptyMap()
    }

    // The call resolves to the receiver's own three-argument track, not back to this extension.
    // The + adds extra's keys to the common ones, and touch_point_button is not among the common
    // keys.
    track(
        eventName,
        eventType,
        mapOf(
            "ad_id" to commonParams.adId,
            "seller_id" to commonParams.sellerId,
            "buyer_id" to commonParams.buyerId,
            "category_id" to commonParams.categoryId,
            "touch_point_page" to commonParams.touchPointPage,
            "buyer_profile_status" to commonParams.buyerProfileStatus,
        ) + extra,
    )
}
