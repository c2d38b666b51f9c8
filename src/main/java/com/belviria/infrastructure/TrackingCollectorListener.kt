package com.belviria.infrastructure

import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.TrackingEventListener
import com.norteza.tracking.TrackingCollector

/**
 * Hands every tracked event to the developer panel's [TrackingCollector] while its collection is
 * switched on.
 */
class TrackingCollectorListener(private val trackingCollector: TrackingCollector) : TrackingEventListener {
    override fun onTrackingEvent(name: String, type: EventType, params: Map<String, String>) {
        if (trackingCollector.isEnabled()) {
            trackingCollector.add(name, params)
        }
    }
}
