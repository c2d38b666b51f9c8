/*
 * Turns a seller profile event into a tracker call. The event picks a fixed name and event type,
 * and the common parameters become a map under fixed keys.
 */
package com.belvibex.messaging.ui.profile.seller

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

fun EventTrackerInterface.track(
    event: SellersProfileTracking,
    commonParams: SellersProfileTrackingCommonParams,
) {
    // Only the profile impression is sent as an impression; every click is a plain event.
    val (eventName, eventType) = when (event) {
        is SellersProfileTracking.SellerProfileImpression -> "seller_profile_impression" to EventType.IMPRESSION
        is SellersProfileTracking.SellerInventoryClick -> "seller_inventory_click" to EventType.EVENT
        is SellersProfileTracking.SellerWebsiteClick -> "seller_website_click" to EventType.EVENT
        is SellersProfileTracking.SellerHoursDropdownClick -> "seller_hours_dropdown_click" to EventType.EVENT
        is SellersProfileTracking.SellerProfilePhoneCall -> "seller_profile_phone_call" to EventType.EVENT
    }

    // All four keys are sent every time, even when a value is an empty string.
    track(
        eventName,
        eventType,
        mapOf(
            "ad_id" to commonParams.adId,
            "seller_id" to commonParams.sellerId,
            "buyer_id" to commonParams.buyerId,
            "touch_point_page" to commonParams.touchPointPage,
        ),
    )
}
