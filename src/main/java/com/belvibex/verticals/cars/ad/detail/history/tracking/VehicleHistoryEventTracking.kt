/*
 * Distinguishes the two vehicle-history events that can be tracked: report click and report
 * impression.
 */
package com.belvibex.verticals.cars.ad.detail.history.tracking

sealed interface VehicleHistoryEventTracking {

    object VehicleHistoryReport : VehicleHistoryEventTracking

    object VehicleHistoryReportImpression : VehicleHistoryEventTracking
}
