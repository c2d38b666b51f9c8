/*
 * Hands each vehicle history report state to the holder's handleVehicleHistoryState, which decides
 * how to show it.
 */
package com.belvibex.verticals.cars.ad.detail.view

import com.belvibex.verticals.cars.ad.detail.history.ui.VehicleHistoryState
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleHistoryStateCollector(private val holder: AdDetailsHolderV2) :
    FlowCollector<VehicleHistoryState> {
    override suspend fun emit(value: VehicleHistoryState) = holder.handleVehicleHistoryState(value)
}
