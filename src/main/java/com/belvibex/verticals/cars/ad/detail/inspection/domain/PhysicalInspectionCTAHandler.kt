/*
 * Turns an ad URL into a physical inspection link. The ad's path after the offer prefix goes onto
 * the inspection base URL, followed by fixed tracking query parameters.
 */
package com.belvibex.verticals.cars.ad.detail.inspection.domain

import androidx.annotation.VisibleForTesting

import javax.inject.Inject

class PhysicalInspectionCTAHandler @Inject constructor() {
    fun buildCTA(adUrl: String) =
        "${BASE_URL}${handleAdUrl(adUrl)}${CHANNEL}${UTM_SOURCE}${UTM_MEDIUM}"

    /**
     * For example, ".../osobowe/oferta/abc-1" gives "abc-1". Without that prefix the result is
     * empty, so buildCTA returns the base URL plus the query.
     */
    @VisibleForTesting
    fun handleAdUrl(adUrl: String): String =
        """(?<=https://www\.marketplace\.example/osobowe/oferta/).*""".toRegex().find(adUrl)?.value.orEmpty()

    companion object {
        private const val BASE_URL = "https://www.marketplace.example/inspekcja/"
        private const val CHANNEL = "?touch_point=main_block"
        private const val UTM_SOURCE = "&utm_source=android"
        private const val UTM_MEDIUM = "&utm_medium=ad_page"
    }
}
