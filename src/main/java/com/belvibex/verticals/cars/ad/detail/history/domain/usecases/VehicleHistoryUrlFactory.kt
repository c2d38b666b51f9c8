/*
 * Builds the vehicle history provider link by filling the domain url, ad id and provider into a
 * fixed template.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.usecases

import com.common.android.BuildDomainUrl
import javax.inject.Inject

/**
 * The domain url goes directly before the path with no separator added, so it must end with a
 * slash.
 */
private const val VEHICLE_HISTORY_PROVIDER_URL =
    "%svehicle-history-report/provider?ad_id=%s&provider=%s&origin=android"

internal class VehicleHistoryUrlFactory @Inject constructor(
    @BuildDomainUrl private val domainUrl: String
) {

    fun buildUrl(
        adId: String,
        provider: String,
        vin: String = ""
    ) = VEHICLE_HISTORY_PROVIDER_URL.format(
        domainUrl,
        adId,
        provider
    )
}
