/*
 * Requests the vehicle-history UI can send: fetch history for a possibly null ad, or record a
 * click or an impression.
 */
package com.belvibex.verticals.cars.ad.detail.history.ui

import com.belvibex.verticals.base.data.ad.Ad

sealed interface VehicleHistoryAction {
    data class FetchVehicleHistory(val ad: Ad?) : VehicleHistoryAction

    object PerformClick : VehicleHistoryAction

    object PerformImpression : VehicleHistoryAction
}
