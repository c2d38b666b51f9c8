/*
 * Sends home-page analytics events for the last-search widget through the injected EventTracker,
 * always as EventType.EVENT. Every event carries touch_point_page set to home, click events add
 * the widget's touch-point button, and ad clicks also add the ad id and position as a string.
 */
package com.daltatix.lastsearch.tracking

import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker

import javax.inject.Inject

class LastSearchTracking @Inject constructor(private val trackService: EventTracker) {

    /**
     * A new map is built on every call, so one event's extra keys never leak into another event.
     */
    private fun buildParams() = mutableMapOf("touch_point_page" to "home")

    /**
     * Impressions use this default, so they carry only the page key.
     */
    private fun track(eventName: String, params: Map<String, String> = buildParams()) {
        trackService.track(eventName, EventType.EVENT, params)
    }

    fun trackAdClick(adId: String, adPosition: Int) {
        // An empty ad id sends nothing at all, so no ad_click goes out without an id.
        if (adId.isNotEmpty()) {
            val params = buildParams() + mapOf(
                "touch_point_button" to TOUCH_POINT_BUTTON,
                "ad_id" to adId,
                AD_POSITION to adPosition.toString()
            )
            track(AD_CLICK, params)
        }
    }

    fun trackFilterMore() {
        val params = buildParams() + mapOf("touch_point_button" to TOUCH_POINT_BUTTON)
        track(LAST_SEARCH_FILTERS_MORE, params)
    }

    fun trackImpression() {
        track(LAST_SEARCH_BLOCK_IMPRESSION)
    }

    fun trackSeeAll() {
        val params = buildParams() + mapOf("touch_point_button" to TOUCH_POINT_BUTTON)
        track(LAST_SEARCH_SEE_ALL_NEW, params)
    }

    companion object {
        private const val LAST_SEARCH_BLOCK_IMPRESSION = "last_search_block_impression"
        private const val AD_CLICK = "ad_click"
        private const val LAST_SEARCH_SEE_ALL_NEW = "last_search_see_all_new"
        private const val LAST_SEARCH_FILTERS_MORE = "last_search_filters_more"
        private const val AD_POSITION = "ad_position"
        private const val TOUCH_POINT_BUTTON = "last_search_widget"
    }
}
