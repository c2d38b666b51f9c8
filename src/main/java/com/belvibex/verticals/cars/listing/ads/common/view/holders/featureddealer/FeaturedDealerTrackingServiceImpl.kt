/*
 * Sends featured-dealer analytics events through CarsTracker.trackWithNinja, each as an event name
 * plus a map of parameters. The ad click, more-ads and phone-reveal events are tagged with the
 * featured_dealer touch point, and the impression event instead carries lists of ad ids,
 * exact-match flags and positions. The class keeps no state of its own, so its methods can be
 * called in any order.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer

import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.trackers.ninja.NinjaFields
import javax.inject.Inject

class FeaturedDealerTrackingServiceImpl @Inject constructor(
    private val carsTracker: CarsTracker): FeaturedDealerTrackingService {


    override fun trackAdClick(adId: String, sellerId: String?) {
        carsTracker.trackWithNinja(
            "ad_click",
            mapOf("ad_id" to adId,
                "seller_id" to sellerId.orEmpty(),
                "touch_point_button" to FEATURED_DEALER_EXTRA)
        )
    }

    override fun trackAdImpression(adsIds: List<String>, isExactMatch: Boolean, featuredDealerPosition: Int) {
        carsTracker.trackWithNinja(
            "ads_impression",
            mapOf("ad_impressions_featured_dealer" to adsIds,
                "featured_dealer_exact_match" to listOf(isExactMatch, false, false),
                "ad_position_featured_dealer" to listOf(featuredDealerPosition, featuredDealerPosition, featuredDealerPosition),
                "price_evaluation_badge" to false)
        )
    }

    override fun trackMoreAdsFromDealerClick(sellerId: String) {
        carsTracker.trackWithNinja(
            "more_ads_from_seller",
            mapOf("seller_id" to sellerId,
                "touch_point_button" to FEATURED_DEALER_EXTRA)
        )
    }

    override fun trackReplyPhoneClick(sellerId: String) {
        val businessModel = NinjaFields.BusinessModel.CLASSIFIEDS
        carsTracker.trackWithNinja(
            "reply_phone_show",
            mapOf("seller_id" to sellerId,
                "touch_point_button" to FEATURED_DEALER_EXTRA,
                "business_model" to "$businessModel")
        )
    }

    companion object {
        /**
         * Public so that other code can use the same touch-point value.
         */
        const val FEATURED_DEALER_EXTRA = "featured_dealer"
    }
}
