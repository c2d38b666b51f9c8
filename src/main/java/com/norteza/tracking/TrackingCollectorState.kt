/*
 * Holds events and the selection; each derived item flags whether an equal event is in
 * selectedEvents.
 */
package com.norteza.tracking

data class TrackingCollectorState(
    val events: List<DevTrackerInfo> = emptyList(),
    val selectedEvents: List<DevTrackerInfo> = emptyList(),
) {
    val isSelecting = selectedEvents.isNotEmpty()
    val trackingEventItems = events.map {
        TrackingEventItem(it, selectedEvents.contains(it))
    }
}
