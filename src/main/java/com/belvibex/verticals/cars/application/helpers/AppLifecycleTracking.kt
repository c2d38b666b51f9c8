package com.belvibex.verticals.cars.application.helpers

import android.content.ComponentCallbacks2
import android.content.res.Configuration

// This lifecycle is used to track when application or activity goes to background.
// With a call of `onTrimMemory` we are observing when the state of isAppFromBackground is updated
// In case, application goes to background we are updating value from FALSE (default initialization) to TRUE

object AppLifecycleTracking : ComponentCallbacks2 {

    /**
     * Never reset to false, so after the first hidden-UI trim the value stays "background" for the
     * rest of the process.
     */
    private var isAppFromBackground = false
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
    override fun onTrimMemory(level: Int) {
        // Other trim levels are ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            isAppFromBackground = true
        }
    }

    fun getValue() = when {
        isAppFromBackground -> "background"
        else -> "fresh"
    }
}
