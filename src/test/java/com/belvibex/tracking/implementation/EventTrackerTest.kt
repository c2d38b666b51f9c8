/*
 * Tests EventTracker on top of the Ninja tracking library, which each test starts with a fixed
 * client config and one registered tracker that records every event it is given. The tracker under
 * test adds its own mandatory params, and these are merged with the caller's params before they
 * reach the listeners, the mirrored tracker and the queue. The second test points the app domain
 * at a local backend and waits for a queued event to arrive there.
 */
package com.belvibex.tracking.implementation

import android.app.Application
import backend.MarketplaceBackend
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvibex.tracking.annotation.EventType
import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.Env
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTrackerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val mirrored = mutableListOf<NinjaEvent>()

    /**
     * Supplies a fixed context, device token, environment, country and default params, so the
     * event params can be predicted.
     */
    private val config = object : ClientConfig {
        override fun getContext(): Context = app
        override fun getDeviceToken() = "device"
        override fun getEnvironment() = Env.LIVE
        override fun getGoogleAdvertisingId(): String? = null
        override fun getDefaultParams() = hashMapOf("platform" to "android")
        override fun getCountryCode() = "PL"
        override fun getAppVersionValue() = "3.180.0"
    }

    /**
     * Adds "user_status" and "origin" on top of the base mandatory params.
     */
    private val tracker = object : EventTracker() {
        override fun getMandatoryParams(name: String, type: EventType) =
            super.getMandatoryParams(name, type) + mapOf("user_status" to "guest", "origin" to "app")
    }

    @Before
    fun startNinja() {
        Ninja.init(config)
        // A tracker that records each event given to it in mirrored.
        Ninja.registerTracker(object : Tracker() {
            init {
                // Marked initialized up front, since the test expects events to be forwarded to
                // it.
                isInitialized = true
            }

            override fun track(name: String, ninjaEvent: NinjaEvent) {
                mirrored += ninjaEvent
            }

            override fun flush() {}
            override fun getKey() = "TEST"
            override fun getTrackerIdentifier() = ""
        })
        // The tracker is registered before start so that it takes part in the run.
        Ninja.start()
    }

    @Test
    fun anEventIsQueuedAndMirroredWithTheMergedParams() {
        val heard = mutableListOf<Map<String, String>>()
        tracker.addListener { _, _, params -> heard += params }

        tracker.track("ad_page", EventType.PAGE_VIEW, mapOf("origin" to "listing", "ad_id" to "7"))

        // The caller's origin "listing" replaces the mandatory "app", so caller params win the
        // merge. The exact match also shows that the listener gets only these three keys.
        assertEquals(listOf(mapOf("user_status" to "guest", "origin" to "listing", "ad_id" to "7")), heard)
        val event = mirrored.single { it.eventName == "ad_page" }
        assertEquals("pv", event.type)
        assertEquals("listing", event.params["origin"])
        assertEquals("pl", event.params["cC"])
        // Queued tracks are strings. The check looks for the event name and the caller's param in
        // the first ten tracks of the stream.
        val queued = Ninja.getQueue().getTracks(Ninja.STREAM, 10).map { it.track }
        assertTrue(queued.any { it.contains("eN=ad_page") && it.contains("ad_id=7") })
    }

    @Test
    fun queuedEventsReachTheTrackingEndpoint() {
        val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
        // setProperty returns the previous value, which the finally block uses to restore or clear
        // the property for later tests.
        val previous = System.setProperty("app.domain", backend.start().toString())
        try {
            tracker.track("listing", EventType.PAGE_VIEW, mapOf("origin" to "home"))

            val deadline = System.currentTimeMillis() + 5_000
            // Polls for at most five seconds, since the events are sent asynchronously.
            while (backend.data.trackedEvents.none { "eN=listing" in it } && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertTrue(backend.data.trackedEvents.any { "eN=listing" in it && "origin=home" in it })
        } finally {
            if (previous == null) System.clearProperty("app.domain") else System.setProperty("app.domain", previous)
            backend.shutdown()
        }
    }
}
