package com.belvibex.tracking.implementation

import com.belvibex.tracking.annotation.EventType

/** Hears each event an EventTracker sends, with its merged params. */
fun interface TrackingEventListener {
    fun onTrackingEvent(name: String, type: EventType, params: Map<String, String>)
}
