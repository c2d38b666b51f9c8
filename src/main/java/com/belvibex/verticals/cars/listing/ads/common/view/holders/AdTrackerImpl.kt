/*
 * Sends each ad-slot impression and click to the cars tracker through trackWithNinja, as one named
 * event carrying the ad.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.trackers.CarsTracker

class AdTrackerImpl(private val carsTracker: CarsTracker) : AdTracker {

    override fun trackBaxterAdImpression(ad: Ad) {
        carsTracker.trackWithNinja("baxter_ad_impression", ad)
    }

    override fun trackBaxterAdClick(ad: Ad) {
        carsTracker.trackWithNinja("baxter_ad_click", ad)
    }
}
