/*
 * Each tap builds a NotificationEntryPointActivity from an Intent made by its own createIntent.
 * Only create() is run, and the Intent the activity starts is read from its shadow. The app is
 * started lazily, on first use inside the test, and the first tap is what starts it. One case
 * checks an external link and the other a push that has no link.
 */
package com.belvibex.verticals.cars.firebase.view.activities

import android.content.Intent
import android.net.Uri
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.firebase.view.FcmTrackers.FcmType
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The tap on a legacy push: the app's graph injects the entry screen, which opens the push's target and closes (a site link: DeepLinkingActivityTest). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotificationEntryPointActivityTest {

    /**
     * The cast fails if RunningApp.start returns an application of another type.
     */
    private val app by lazy { RunningApp.start() as CarsApplication }

    /**
     * The activity starts its target during creation, so running create() is enough for the shadow
     * to record it.
     */
    private fun tap(intent: Intent): Pair<NotificationEntryPointActivity, Intent> {
        val activity = Robolectric.buildActivity(NotificationEntryPointActivity::class.java, intent).create().get()
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun anExternalLinkGoesToAnyBrowserAndAPushWithoutLinkOpensTheAppStart() {
        val (_, external) = tap(NotificationEntryPointActivity.createIntent(app, "https://example.org/offer", FcmType.ExternalUrl))
        val (_, start) = tap(NotificationEntryPointActivity.createIntent(app, null, FcmType.CallTracking))

        assertEquals(Uri.parse("https://example.org/offer"), external.data)
        // No package is set on the Intent, so the link is not tied to a single app, and any app
        // that handles it can open it.
        assertNull(external.`package`)
        // With a null link and this type, the tap falls back to the app's start screen,
        // SplashActivity.
        assertEquals(SplashActivity::class.java.name, start.component?.className)
    }
}
