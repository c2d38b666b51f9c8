/*
 * Feeds inspection events to their collector; returns null at once if the view model or flow is
 * null.
 */
package com.belvibex.verticals.cars.ad.detail.view

internal suspend fun AdDetailsHolderV2.collectPhysicalInspectionEvents() =
    physicalInspectionViewModel?.physicalInspectionEvent?.collect(PhysicalInspectionEventCollector(this))
