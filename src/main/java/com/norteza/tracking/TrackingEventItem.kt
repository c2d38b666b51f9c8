/*
 * Pairs a tracked event with whether its row is currently ticked.
 */
package com.norteza.tracking

data class TrackingEventItem(
    val devTrackerInfo: DevTrackerInfo,
    val isSelected: Boolean
)
