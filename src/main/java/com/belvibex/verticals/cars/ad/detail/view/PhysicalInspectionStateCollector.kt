/*
 * Maps each physical inspection state onto the holder's inspection section. Hide and Loading hide
 * it, Show renders the report and records an impression, and any other state leaves the section
 * unchanged.
 */
package com.belvibex.verticals.cars.ad.detail.view

import android.view.View
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionAction
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionState
import kotlinx.coroutines.flow.FlowCollector

internal class PhysicalInspectionStateCollector(private val holder: AdDetailsHolderV2) :
    FlowCollector<PhysicalInspectionState> {
    override suspend fun emit(value: PhysicalInspectionState) {
        when (value) {
            PhysicalInspectionState.Hide -> {
                // The ?. call skips this when the holder has no inspection view.
                holder.physicalInspection?.visibility = View.GONE
            }

            PhysicalInspectionState.Loading -> {
                // Loading also sets GONE, so no loading indicator is shown here.
                holder.physicalInspection?.visibility = View.GONE
            }

            PhysicalInspectionState.Show -> {
                // The report is rendered before the impression is sent, and the holder's current
                // ad, which may be null, goes with the impression.
                holder.renderPhysicalInspectionReport()
                holder.physicalInspectionViewModel.invokeAction(PhysicalInspectionAction.PerformImpression(holder.ad))
            }

            else -> Unit
        }
    }
}
