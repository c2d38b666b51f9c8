/*
 * Feeds report states to their collector; the Nothing return type means it can end only by
 * throwing.
 */
package com.belvibex.verticals.cars.ad.detail.view

internal suspend fun AdDetailsHolderV2.collectVehicleHistoryState(): Nothing =
    adVehicleHistoryViewModel.vehicleHistoryReportState.collect(VehicleHistoryStateCollector(this))
