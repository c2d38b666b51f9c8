package com.belvibex.verticals.cars.ad.detail.tracking

import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.trackers.extractors.NinjaParamBuilder
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import javax.inject.Inject

/**
 * Tracks the ad pager: a page view for each ad that gets focus and one swipe event for each page
 * the pager moves to, with its direction from the first page shown.
 */
class AdDetailsMainActivityTracking @Inject constructor(
    private val trackService: EventTracker,
    private val ninjaParamBuilder: NinjaParamBuilder,
) {

    private var lastSwipePosition: Int? = null

    fun trackOnPageSelected(ad: Ad) {
        ninjaParamBuilder.withAd(ad)
        val params = ninjaParamBuilder.buildMapFromAdList(NinjaTracker.AD_PAGE_PARAMS)
            .mapNotNull { (key, value) -> value?.let { key to it.toString() } }
            .toMap()
        trackService.track(EVENT_AD_PAGE, EventType.PAGE_VIEW, params)
    }

    fun trackingPageSwipe(position: Int, startPosition: Int) {
        if (position == lastSwipePosition) return
        lastSwipePosition = position
        val direction = if (position < startPosition) AdDetailsMainActivity.BACKWARDS else AdDetailsMainActivity.FORWARD
        trackService.track(EVENT_SWIPE, EventType.EVENT, mapOf(PARAM_DIRECTION to direction))
    }

    private companion object {
        const val EVENT_AD_PAGE = "ad_page"
        const val EVENT_SWIPE = "ad_page_swipe"
        const val PARAM_DIRECTION = "direction"
    }
}
