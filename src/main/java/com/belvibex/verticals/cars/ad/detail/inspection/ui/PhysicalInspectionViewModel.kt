/*
 * Drives the physical inspection block of an ad detail screen. The screen sends every action to
 * invokeAction, which routes it to a visibility check, click handling or impression tracking.
 * Visibility is held in a state flow that starts at Loading until a display check arrives. Clicks
 * on an ad with a url also produce one-shot navigation events on a shared flow.
 */
package com.belvibex.verticals.cars.ad.detail.inspection.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.belvibex.verticals.cars.ad.detail.inspection.domain.PhysicalInspectionCTAHandler
import com.belvibex.verticals.cars.ad.detail.inspection.domain.ShouldDisplayPhysicalInspectionUseCase
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionAction.PerformClick
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionAction.PerformImpression
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionAction.ShouldDisplayPhysicalInspection
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionState.Hide
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionState.Loading
import com.belvibex.verticals.cars.ad.detail.inspection.ui.PhysicalInspectionState.Show
import com.belvibex.verticals.cars.ad.inspection.ui.tracking.PhysicalInspectionTracking
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@StabilityInferred(parameters = 0)
class PhysicalInspectionViewModel @Inject constructor(
    private val shouldDisplayPhysicalInspectionUseCase: ShouldDisplayPhysicalInspectionUseCase,
    private val physicalInspectionCTAHandler: PhysicalInspectionCTAHandler,
    private val tracking: PhysicalInspectionTracking
) : ViewModel() {

    /**
     * Stays Loading until the first ShouldDisplayPhysicalInspection action arrives, and each later
     * display action overwrites the value.
     */
    private val _physicalInspectionState =
        MutableStateFlow<PhysicalInspectionState>(Loading)
    val physicalInspectionState: StateFlow<PhysicalInspectionState> =
        _physicalInspectionState.asStateFlow()

    /**
     * Not replayed: each tap's event reaches the collectors of that moment once, so a repeated tap
     * navigates again and a new collector does not get an earlier NavigationToProvider.
     */
    private val _physicalInspectionEvent =
        MutableSharedFlow<PhysicalInspectionEvent>(extraBufferCapacity = 1)
    val physicalInspectionEvent: SharedFlow<PhysicalInspectionEvent> =
        _physicalInspectionEvent.asSharedFlow()

    /**
     * tryEmit never suspends. With no subscriber the event is dropped, and if a slow collector
     * leaves the single extra buffer slot full, tryEmit returns false and the event is lost.
     */
    private fun handleClickEvent(adUrl: String) {
        val url = physicalInspectionCTAHandler.buildCTA(adUrl)
        _physicalInspectionEvent.tryEmit(PhysicalInspectionEvent.NavigationToProvider(url))
    }

    private fun shouldDisplayPhysicalInspectionReport(
        action: ShouldDisplayPhysicalInspection
    ) {
        val shouldDisplayInspection = shouldDisplayPhysicalInspectionUseCase(
            action.category,
            action.isDealer,
            action.isUsed
        )
        // A false result from the use case maps to Hide, so the block is removed rather than left
        // in Loading.
        _physicalInspectionState.value =
            if (shouldDisplayInspection) Show
            else Hide
    }

    /**
     * Works synchronously on the caller's thread, and each branch handles exactly one action type.
     */
    fun invokeAction(action: PhysicalInspectionAction) {
        when (action) {
            is ShouldDisplayPhysicalInspection -> shouldDisplayPhysicalInspectionReport(action)
            is PerformClick -> {
                // A null ad or null url skips navigation, but the click is still tracked below
                // with the same possibly null ad.
                action.ad?.url?.let { adUrl ->
                    handleClickEvent(adUrl)
                }
                tracking.trackClick(action.ad)
            }

            is PerformImpression -> tracking.trackImpression(action.ad)
        }
    }
}
