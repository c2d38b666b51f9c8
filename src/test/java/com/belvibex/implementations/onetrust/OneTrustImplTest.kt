/*
 * Exercises the consent implementation under Robolectric. One test starts the SDK with a
 * configuration and success callback, then expects the banner to be due and shown. The other calls
 * showBannerUI without starting the SDK first. Both read the events list, which the tracker fills
 * with event names only and drops any params.
 */
package com.belvibex.implementations.onetrust

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.belvibex.ConsentServiceConfiguration
import com.belvibex.ConsentServiceTracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OneTrustImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Collects tracked event names in call order. JUnit builds a fresh instance for each test, so
     * the list starts empty every time.
     */
    private val events = mutableListOf<String>()
    private val tracker = object : ConsentServiceTracking {
        override fun trackEvent(name: String) { events.add(name) }
        override fun trackEvent(name: String, params: Map<String, String>) { events.add(name) }
    }
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

    @Test
    fun startsTheSdkAndShowsTheBannerWhileNoChoiceIsMade() {
        val consent = OneTrustImpl(context, tracker)
        var started = false
        consent.startSDK(ConsentServiceConfiguration(false, "pl", object : ConsentServiceConfiguration.StartSDKCallback {
            override fun onSuccess() { started = true }
            override fun onError() = Unit
        }))

        assertTrue(started)
        assertTrue(consent.shouldShowBanner())
        consent.showBannerUI(activity)
        assertEquals(listOf("onetrust_sdk_started", "onetrust_banner_shown"), events)
    }

    @Test
    fun aBannerThatCannotShowIsReportedNotThrown() {
        // No startSDK call comes before this, so showing the banner is expected to fail and be
        // reported as a tracked error event rather than thrown.
        OneTrustImpl(context, tracker).showBannerUI(activity)

        assertEquals(listOf("onetrust_sdk_banner_error"), events)
    }
}
