/*
 * Records one tracking event described by the given TrackerInfo.
 */
package com.belviria.domain

import com.belvibex.verticals.base.trackers.TrackerInfo

interface TrackingService {
    fun track(trackerInfo: TrackerInfo)
}
