/*
 * Builds the parameter map for the event sent when a favourite ad is removed, in two variants: one
 * from the favourites list and one from the ad page. Both start from NinjaParamBuilder.build, set
 * touch_point_page and then add the seller id when the ad has one.
 */
package com.belvibex.verticals.cars.favourites.view.fragments

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.base.trackers.extractors.NinjaParamBuilder
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker

class FavoritesFragmentTrackingParamsBuilder {

    /**
     * Mutates and returns the same map so it can sit in a let chain; the seller_id key is left out
     * for a null ad or for a null or empty numericUserId.
     */
    private fun appendSellerId(builder: MutableMap<String, Any?>, ad: Ad?) =
        builder.also {
            if (ad != null && !ad.numericUserId.isNullOrEmpty()) {
                it["seller_id"] = ad.numericUserId
            }
        }

    fun buildForFavourites(ad: Ad, paramBuilder: NinjaParamBuilder) =
        paramBuilder.build(
            TrackerInfo("favourite_ad_deleted"),
            NinjaTracker.EventType.CLICK,
            "user_id",
            "business_status",
            "ad_id"
        ).also {
            it["touch_point_page"] = "my_observed_ads"
        }
            .let { appendSellerId(it, ad) }

    fun buildForAdDetail(ad: Ad?, isTrackChanges: Boolean, paramBuilder: NinjaParamBuilder) =
        paramBuilder.build(
            TrackerInfo("favourite_ad_deleted"),
            NinjaTracker.EventType.CLICK,
            *NinjaTracker.AD_PAGE_PARAMS
        ).also {
            it["touch_point_page"] = "ad_page"
        }
            .let { appendSellerId(it, ad) }
            .also {
                // Without isTrackChanges the map carries no touch_point_button key at all.
                if (isTrackChanges) {
                    it["touch_point_button"] = "track_changes"
                }
            }
}
