/*
 * Click handler that forwards a physical inspection tap to the holder's view model.
 */
package com.belvibex.verticals.cars.ad.detail.view

import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionAction

internal class PhysicalInspectionClick(private val holder: AdDetailsHolderV2) : (String) -> Unit {
    /**
     * The string argument is ignored, and only holder.ad is sent.
     */
    override fun invoke(it: String) {
        holder.physicalInspectionViewModel.invokeAction(
            PhysicalInspectionAction.PerformClick(holder.ad)
        )
    }
}
