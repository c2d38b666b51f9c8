/*
 * Turns each vehicle-history event into one named tracker call whose parameters come from the
 * shared common params.
 */
package com.belvibex.verticals.cars.ad.detail.history.tracking

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

/**
 * The when is exhaustive over the sealed interface, so a new event fails to compile until it gets
 * a branch; both branches send EventType.EVENT with the same three keys and differ only in event
 * name, and adding emptyMap() leaves the map unchanged.
 */
fun EventTrackerInterface.track(event: VehicleHistoryEventTracking,
        commonParams: VehicleHistoryCommonParams) : Unit =
    when(event) {
        is VehicleHistoryEventTracking.VehicleHistoryReport -> track(
                "vehicle_history_report",
                EventType.EVENT,
                mapOf(
                    "touch_point_button" to commonParams.touchPointButton,
                    "user_status" to commonParams.userStatus,
                    "ad_id" to commonParams.adId,
                ) + emptyMap(),
        )
        is VehicleHistoryEventTracking.VehicleHistoryReportImpression -> track(
                "vehicle_history_report_impression",
                EventType.EVENT,
                mapOf(
                    "touch_point_button" to commonParams.touchPointButton,
                    "user_status" to commonParams.userStatus,
                    "ad_id" to commonParams.adId,
                ) + emptyMap(),
        )
    }
