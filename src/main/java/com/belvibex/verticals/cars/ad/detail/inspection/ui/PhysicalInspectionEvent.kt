package com.belvibex.verticals.cars.ad.detail.inspection.ui

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Default is the initial value, before any navigation is requested.
 */
sealed interface PhysicalInspectionEvent {

    @StabilityInferred(parameters = 1)
    object Default : PhysicalInspectionEvent

    @StabilityInferred(parameters = 1)
    data class NavigationToProvider(val url: String) : PhysicalInspectionEvent
}
