/*
 * Checks that PlatformSecurity reports a rooted device as a tracked event and copes with a missing
 * tracker. Every event sent to the tracker goes into events, so the test can assert that exactly
 * one report arrived, along with its name and parameters.
 */
package com.common.security

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvibex.tracking.implementation.EventTracker
import com.common.logging.FirebaseLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlatformSecurityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * An anonymous EventTracker subclass whose listener stores the name and parameters of each
     * event.
     */
    private val tracker = object : EventTracker() {}.apply {
        addListener { name, _, params -> events.add(name to params) }
    }

    /** RootBeer counts Robolectric's device as rooted. */
    @Test
    fun aRootedDeviceIsReportedAndNothingBlocks() {
        val security = PlatformSecurity(context, FirebaseLogger(context))

        // With a null tracker nothing is recorded and nothing throws, so single() below sees only
        // the event from the second call.
        security.logIfRooted(null)
        security.logIfRooted(tracker)

        val (name, params) = events.single()
        assertEquals("rooted_device_detected", name)
        assertTrue(params.containsKey("malware_detected"))
    }
}
