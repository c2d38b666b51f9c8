/*
 * Carries the three text values attached to every vehicle-history tracking event.
 */
package com.belvibex.verticals.cars.ad.detail.history.tracking

data class VehicleHistoryCommonParams(
    val touchPointButton: String = "ad_page",
    val userStatus: String,
    val adId: String,
)
