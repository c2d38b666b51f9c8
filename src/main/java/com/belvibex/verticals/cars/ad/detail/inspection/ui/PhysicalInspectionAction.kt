/*
 * Actions the view model handles. Impression and click carry a possibly null ad for tracking. The
 * display check carries the three ad attributes that decide whether the inspection block is
 * visible.
 */
package com.belvibex.verticals.cars.ad.detail.inspection.ui

import androidx.compose.runtime.internal.StabilityInferred
import com.belvibex.verticals.base.data.ad.Ad

sealed interface PhysicalInspectionAction {

    @StabilityInferred(parameters = 0)
    data class PerformImpression(val ad: Ad?) : PhysicalInspectionAction

    @StabilityInferred(parameters = 0)
    data class PerformClick(val ad: Ad?) : PhysicalInspectionAction

    @StabilityInferred(parameters = 1)
    data class ShouldDisplayPhysicalInspection(
        val category: String,
        val isDealer: Boolean,
        val isUsed: Boolean
    ) : PhysicalInspectionAction
}
