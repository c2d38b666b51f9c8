/*
 * Clicks and impressions of the physical inspection block share one path. The injected parameter
 * builder is given the ad, the ad page parameter set is read and turned into strings, and a fixed
 * touch point is added before the event is sent.
 */
package com.belvibex.verticals.cars.ad.inspection.ui.tracking

import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.trackers.extractors.NinjaParamBuilder
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import javax.inject.Inject

/**
 * Tracks the physical inspection block of the ad page with the ad page's common parameters.
 */
class PhysicalInspectionTracking @Inject constructor(
    private val trackService: EventTracker,
    private val ninjaParamBuilder: NinjaParamBuilder,
) {

    fun trackClick(ad: Ad?) = track(EVENT_CLICK, ad)

    fun trackImpression(ad: Ad?) = track(EVENT_IMPRESSION, ad)

    private fun track(name: String, ad: Ad?) {
        // withAd is called before the map is built, because buildMapFromAdList takes no ad of its
        // own.
        ninjaParamBuilder.withAd(ad)
        val params = ninjaParamBuilder.buildMapFromAdList(NinjaTracker.AD_PAGE_PARAMS)
            .mapValues { it.value.toString() } + (TOUCH_POINT_BUTTON to MAIN_BLOCK)
        trackService.track(name, EventType.EVENT, params)
    }

    private companion object {
        const val EVENT_CLICK = "physical_inspection_click"
        const val EVENT_IMPRESSION = "physical_inspection_impression"
        const val TOUCH_POINT_BUTTON = "touch_point_button"
        const val MAIN_BLOCK = "main_block"
    }
}
