package com.belvibex.verticals.base.activities.tracking

import android.app.Activity
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

/**
 * Tracking of the app's entry screens: where an opening link came from, and the link itself.
 */
class NavigationViewActivityTracking @Inject constructor(
    private val eventTracker: EventTracker
) {

    fun trackSourceEvent(referrer: String?, platform: String) {
        eventTracker.track(
            "app_open_source",
            EventType.EVENT,
            mapOf("referrer" to referrer.orEmpty(), "platform" to platform)
        )
    }

    fun trackDeeplink(activity: Activity) {
        eventTracker.trackDeeplink(activity)
    }
}
