/*
 * Starts the running app, takes its tracking service from DI and listens for one page-view event,
 * checking that the parameters sent carry the event's name as action_type, "pv" as event_type and
 * its extra values as strings, with no user_id while no user is logged in.
 */
package com.belviria.infrastructure

import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.base.trackers.Type
import com.belvibex.verticals.cars.application.DI
import com.belvibex.verticals.cars.application.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TrackingServiceImplTest {

    @Test
    fun anEventOfTheAppCarriesTheMandatoryParamsAndNoUserKeysWhileLoggedOut() {
        RunningApp.start()
        val tracking = DI.get().trackingService() as TrackingServiceImpl
        val sent = mutableListOf<Map<String, String>>()
        // Only events named listing_page are kept, so any other event the app sends cannot break
        // the single() below.
        tracking.addListener { name, _, params -> if (name == "listing_page") sent.add(params) }

        tracking.track(TrackerInfo("listing_page", extra = mapOf("page" to 2), type = Type.PAGE_VIEW))

        val params = sent.single()
        assertEquals("listing_page", params["action_type"])
        assertEquals("pv", params["event_type"])
        assertEquals("2", params["page"])
        assertFalse(params.containsKey("user_id"))
    }
}
