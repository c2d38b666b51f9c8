/*
 * One-shot events the view model emits for the screen to act on. NavigationToProvider holds the
 * provider address built from the ad's url.
 */
package com.belvibex.verticals.cars.ad.detail.inspection.ui

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Default carries no navigation.
 */
sealed interface PhysicalInspectionEvent {

    @StabilityInferred(parameters = 1)
    object Default : PhysicalInspectionEvent

    @StabilityInferred(parameters = 1)
    data class NavigationToProvider(val url: String) : PhysicalInspectionEvent
}
