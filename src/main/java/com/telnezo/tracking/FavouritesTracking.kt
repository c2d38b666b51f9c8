/*
 * Sends analytics events for the favourite-ads screen through the injected TrackingService. Each
 * public method builds an event name and extras, all tagged with the same touch point page, and
 * passes them to one private helper that wraps them in a TrackerInfo.
 */
package com.telnezo.tracking

import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.base.trackers.Type
import com.belviria.domain.TrackingService

import javax.inject.Inject

class FavouritesTracking @Inject constructor(private val trackService: TrackingService) {
    fun trackClick(adId: String, sellerId: String) {
        // A click with an empty ad id is dropped without tracking; trackDelete has no such check.
        if (adId.isNotEmpty()) {
            track( "ad_click", Type.EVENT, mapOf(
                "ad_id" to adId,
                "seller_id" to sellerId,
                "touch_point_page" to "my_observed_ads",
            )
            )
        }
    }

    fun trackClear() {
        track(
            event = "favourite_ads_clear",
            type = Type.EVENT,
            extras = mapOf(
                "touch_point_page" to "my_observed_ads",
            )
        )
    }

    fun trackDelete(adId: String, sellerId: String) {
        track(
            event = "favourite_ad_deleted",
            type = Type.EVENT,
            extras = mapOf(
                "ad_id" to adId,
                "seller_id" to sellerId,
                "touch_point_page" to "my_observed_ads",
            )
        )
    }
    /**
     * Extras default to an empty map when a caller passes none.
     */
    private fun track(event: String, type: Type, extras: Map<String, Any> = mapOf()) {
        trackService.track(
            TrackerInfo(
                eventName = event,
                extra = extras,
                type = type,
            )
        )
    }
}
