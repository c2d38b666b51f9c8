/*
 * Counts started activities through application lifecycle callbacks and reports a landing-page
 * event once per session, naming the first activity resumed. The session ends when a stop that is
 * not a configuration change drops the count to zero. That clears landed, so the next resume is
 * tracked again. Nothing is tracked until configure() has been called, and repeat calls do
 * nothing.
 */
package com.belvibex.verticals.cars.startup.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

/**
 * Tracks the screen each app session lands on: the first activity resumed after the app had no
 * started activity.
 */
class LandingPageListener @Inject constructor(
    private val application: Application,
    private val eventTracker: EventTracker
) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private var landed = false
    private var configured = false

    fun configure() {
        if (!configured) {
            configured = true
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {
        if (!landed) {
            landed = true
            eventTracker.track(EVENT_LANDING_PAGE, EventType.EVENT, mapOf(PARAM_PAGE to activity.javaClass.simpleName))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities <= 0 && !activity.isChangingConfigurations) {
            startedActivities = 0
            landed = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        const val EVENT_LANDING_PAGE = "landing_page"
        const val PARAM_PAGE = "page"
    }
}
