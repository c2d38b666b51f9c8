package com.belvibex.verticals.cars.listing.ads.common.view.holders

import com.belvibex.verticals.base.data.ad.Ad

/**
 * Reports display-ad slots shown and tapped in the ad list.
 */
interface AdTracker {
    fun trackBaxterAdImpression(ad: Ad)
    fun trackBaxterAdClick(ad: Ad)
}
