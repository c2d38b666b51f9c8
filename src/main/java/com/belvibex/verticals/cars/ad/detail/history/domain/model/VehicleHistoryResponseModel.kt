/*
 * Outcome of the history lookup: either the report url with its provider name, or the single Error
 * object.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.model

internal sealed interface VehicleHistoryResponseModel {
    data class Success(val url: String, val provider: String) : VehicleHistoryResponseModel
    object Error : VehicleHistoryResponseModel
}
