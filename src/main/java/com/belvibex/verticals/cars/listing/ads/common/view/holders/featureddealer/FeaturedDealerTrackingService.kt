package com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer

/**
 * Tracking of the featured dealer block in the results list.
 */
interface FeaturedDealerTrackingService {
    fun trackAdClick(adId: String, sellerId: String?)
    fun trackAdImpression(adsIds: List<String>, isExactMatch: Boolean, featuredDealerPosition: Int)
    fun trackMoreAdsFromDealerClick(sellerId: String)
    fun trackReplyPhoneClick(sellerId: String)
}
