package com.belvibex.verticals.base.trackers.helpers

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.trackers.CarsTracker

/**
 * Sends "ads_impression" events of a listing: the screen's tracking info plus the ids of the ads
 * seen ("ad_impressions") and their promotion features ("ads_impression_ad_id_featured"). Nothing
 * is sent when no ad was seen.
 */
class AdImpressionsHelper {

    /**
     * The ads of a loaded page; ad slots and featured dealer rows are not ads and are left out.
     */
    fun sendAdImpressions(trackInfo: Map<String, Any>, ads: List<Ad>, carsTracker: CarsTracker) {
        val shownAds = ads.filter { !it.isAdvertismentSlot && !it.isFeaturedDealerSlot }
        sendAdsView(trackInfo, shownAds.map { it.id }, shownAds.map { it.adFeatures.orEmpty() }, carsTracker)
    }

    fun sendAdsView(trackInfo: Map<String, Any>, adsIds: Collection<String>, adsFeatures: Collection<*>, carsTracker: CarsTracker) {
        if (adsIds.isEmpty()) return
        val params = HashMap(trackInfo)
        params[AD_IMPRESSIONS] = ArrayList(adsIds)
        params[AD_FEATURED] = ArrayList(adsFeatures)
        carsTracker.trackWithNinja(EVENT, params)
    }

    private companion object {
        const val EVENT = "ads_impression"
        const val AD_IMPRESSIONS = "ad_impressions"
        const val AD_FEATURED = "ads_impression_ad_id_featured"
    }
}
