/*
 * Checks FavouritesTracking through a TrackingService that only records what it is given.
 */
package com.telnezo.tracking

import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belviria.domain.TrackingService
import org.junit.Assert.assertEquals
import org.junit.Test

class FavouritesTrackingTest {

    private val sent = mutableListOf<TrackerInfo>()
    private val tracking = FavouritesTracking(object : TrackingService {
        override fun track(trackerInfo: TrackerInfo) {
            sent.add(trackerInfo)
        }
    })

    @Test
    fun dropsClicksWithoutAdIdAndTagsDeletesWithThePage() {
        // A click with an empty ad id is dropped, so only the delete below reaches the service.
        tracking.trackClick("", "7")
        tracking.trackDelete("42", "7")

        assertEquals(1, sent.size)
        assertEquals("favourite_ad_deleted", sent[0].eventName)
        // The delete carries the ad and seller ids plus a fixed touch point page.
        assertEquals(mapOf("ad_id" to "42", "seller_id" to "7", "touch_point_page" to "my_observed_ads"), sent[0].extra)
    }
}
