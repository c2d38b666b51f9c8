/*
 * Sends saved-search analytics events through `EventTracker`, always as `EventType.EVENT` and
 * tagged with the page "my_observed_searches". Each public method maps one user action to a fixed
 * event name.
 */
package com.belvibex.savedsearch.tracking

import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

internal class SavedSearchTrackingImpl @Inject constructor(
    private val eventTracker: EventTracker
) : SavedSearchTracking {

    companion object {
        private const val TOUCH_POINT_PAGE = "touch_point_page"
    }

    /**
     * The default page entry is placed first, so a `params` entry with the same key replaces it,
     * because the right-hand map wins in `Map.plus`.
     */
    private fun track(eventValue: String, params: Map<String, String> = mapOf()) {
        eventTracker.track(
            eventValue,
            EventType.EVENT,
            mapOf(TOUCH_POINT_PAGE to "my_observed_searches") + params
        )
    }

    override fun trackFavouriteEmptyClick() {
        track("fav_search_newest_listing")
    }

    override fun trackFavouriteSearchAdded() {
        track("favourite_search_save")
    }

    override fun trackFavouriteSearchDeleted() {
        track("favourite_search_deleted")
    }

    override fun trackFavouriteSearchesClear() {
        track("favourite_searches_clear")
    }

    /**
     * The `notify` flag only selects which of the two event names is sent; no parameters are
     * added.
     */
    override fun trackSearchNotifyClick(notify: Boolean) {
        if (notify) {
            track("favourite_search_notify")
        } else {
            track("favourite_search_not_notify")
        }
    }
}
