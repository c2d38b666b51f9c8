/*
 * Sends vehicle-history click and impression events with ad parameters read from the param
 * builder. initWithAd must run before the first track call, because the common params are built
 * lazily once and then reused.
 */
package com.belvibex.verticals.cars.ad.detail.history.tracking

import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.trackers.extractors.NinjaParamBuilder
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import javax.inject.Inject

class VehicleHistoryTracking @Inject constructor(
    private val trackService: EventTracker,
    private val ninjaParamBuilder: NinjaParamBuilder,
) {
    /**
     * Computed on first access only; a later initWithAd call does not refresh it.
     */
    private val commonParam by lazy { buildCommonParams() }

    private fun buildCommonParams(): VehicleHistoryCommonParams {
        // A missing key turns into the text "null" below, because toString is called on a nullable
        // value.
        val commonMap = ninjaParamBuilder.buildMapFromAdList(NinjaTracker.AD_PAGE_PARAMS)
        return VehicleHistoryCommonParams(
            userStatus = commonMap["user_status"].toString(),
            adId = commonMap["ad_id"].toString(),
        )
    }

    fun initWithAd(ad: Ad?) {
        ninjaParamBuilder.withAd(ad)
    }

    fun trackClick() = trackService.track(
        VehicleHistoryEventTracking.VehicleHistoryReport, commonParam,
    )

    fun trackImpression() = trackService.track(
        VehicleHistoryEventTracking.VehicleHistoryReportImpression, commonParam,
    )
}
