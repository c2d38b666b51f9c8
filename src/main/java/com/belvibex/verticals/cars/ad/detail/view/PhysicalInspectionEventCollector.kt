/*
 * Collects physical inspection events and turns a navigation event into opening the provider's URL
 * in the in-app web view.
 */
package com.belvibex.verticals.cars.ad.detail.view

import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionEvent
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import kotlinx.coroutines.flow.FlowCollector

internal class PhysicalInspectionEventCollector(private val holder: AdDetailsHolderV2) :
    FlowCollector<PhysicalInspectionEvent> {
    override suspend fun emit(value: PhysicalInspectionEvent) {
        when (value) {
            // The default event needs no action.
            PhysicalInspectionEvent.Default -> Unit
            is PhysicalInspectionEvent.NavigationToProvider -> {
                // Nothing opens while the holder has no fragment or the fragment has no context,
                // and the event is not kept for later.
                holder.fragment?.context?.let {
                    MotorsWebViewActivity.start(it, value.url)
                }
            }
        }
    }
}
