/*
 * Drives the vehicle history block of an ad page. invokeAction is the single entry point. A fetch
 * action launches a coroutine that first hands the ad to the tracker and then decides the state,
 * while click and impression actions go straight to the tracker. State starts as Loading and
 * becomes NoDisplay, Error or Success when the fetch finishes; views observe it through the
 * read-only flow.
 */
package com.belvibex.verticals.cars.ad.detail.history.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.common.android.BuildFlavor
import com.belvibex.verticals.cars.ad.detail.history.domain.model.VehicleHistoryResponseModel
import com.belvibex.verticals.cars.ad.detail.history.domain.usecases.FetchVehicleHistoryUseCase
import com.belvibex.verticals.cars.ad.detail.history.domain.usecases.ShouldDisplayVhUseCase
import com.belvibex.verticals.cars.ad.detail.history.domain.usecases.VehicleHistoryUrlFactory
import com.belvibex.verticals.cars.ad.detail.history.tracking.VehicleHistoryTracking

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VehicleHistoryViewModel @Inject internal constructor(
    private val shouldDisplayVhUseCase: ShouldDisplayVhUseCase,
    private val fetchVehicleHistoryUseCase: FetchVehicleHistoryUseCase,
    private val tracker: VehicleHistoryTracking,
    private val vehicleHistoryUrlFactory: VehicleHistoryUrlFactory,
    @BuildFlavor private val product: String,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow, and it stays Loading until a fetch completes.
     */
    private val _vehicleHistoryReportState = MutableStateFlow<VehicleHistoryState>(VehicleHistoryState.Loading)
    val vehicleHistoryReportState: StateFlow<VehicleHistoryState> = _vehicleHistoryReportState.asStateFlow()
    /**
     * True only when the injected build flavor is exactly "standvirtual".
     */
    val isStandVirtual = product == "standvirtual"

    /**
     * Each call launches its own coroutine, so overlapping fetches run independently and the one
     * that finishes last sets the state.
     */
    private fun fetchVehicleHistory(action: VehicleHistoryAction.FetchVehicleHistory) {
        viewModelScope.launch {
            tracker.initWithAd(action.ad)

            _vehicleHistoryReportState.value = action.getStateForVehicleHistoryUi()
        }
    }

    private suspend fun VehicleHistoryAction.FetchVehicleHistory.getStateForVehicleHistoryUi(): VehicleHistoryState {
        // Each param is a key/value pair; the value sits at index 1
        val isImported = ad?.params?.find { it[1] == "Importado" }?.get(1).orEmpty() == "Importado"

        // A null ad gives an empty category and isImported false. When the gate says no, the
        // report is never fetched.
        if (!shouldDisplayVhUseCase(ad?.categoryId.orEmpty(), isImported)) {
            return VehicleHistoryState.NoDisplay
        }

        return when (val result = fetchVehicleHistoryUseCase()) {
            VehicleHistoryResponseModel.Error -> VehicleHistoryState.Error
            is VehicleHistoryResponseModel.Success -> VehicleHistoryState.Success(
                url = result.url,
                reportUrl = vehicleHistoryUrlFactory.buildUrl(
                    ad?.id ?: "",
                    result.provider
                ),
            )
        }
    }

    private fun onClick() {
        tracker.trackClick()
    }

    private fun onImpression() {
        tracker.trackImpression()
    }

    fun invokeAction(action: VehicleHistoryAction) {
        when (action) {
            is VehicleHistoryAction.FetchVehicleHistory -> fetchVehicleHistory(action)
            VehicleHistoryAction.PerformClick -> onClick()
            VehicleHistoryAction.PerformImpression -> onImpression()
        }
    }
}
