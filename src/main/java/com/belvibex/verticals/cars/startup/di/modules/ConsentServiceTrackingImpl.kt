/*
 * Passes consent-service tracking calls to EventTracker, sending each one as EventType.EVENT. The
 * overload without parameters sends an empty map, so both overloads produce the same kind of track
 * call.
 */
package com.belvibex.verticals.cars.startup.di.modules

import com.belvibex.ConsentServiceTracking
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker

class ConsentServiceTrackingImpl(private val eventTracker: EventTracker) :
    ConsentServiceTracking {
    override fun trackEvent(name: String) {
        eventTracker.track(name, EventType.EVENT, emptyMap())
    }

    override fun trackEvent(name: String, params: Map<String, String>) {
        eventTracker.track(name, EventType.EVENT, params)
    }
}
