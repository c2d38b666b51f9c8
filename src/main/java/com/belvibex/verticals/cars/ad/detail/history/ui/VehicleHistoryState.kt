/*
 * Possible vehicle-history UI states: loading, no display, success with two URLs, or error.
 */
package com.belvibex.verticals.cars.ad.detail.history.ui

sealed interface VehicleHistoryState {

    object Loading : VehicleHistoryState

    object NoDisplay : VehicleHistoryState

    data class Success(val url: String, val reportUrl: String) : VehicleHistoryState

    object Error : VehicleHistoryState
}
