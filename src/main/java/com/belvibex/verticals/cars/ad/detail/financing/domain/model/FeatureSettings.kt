package com.belvibex.verticals.cars.ad.detail.financing.domain.model

/**
 * One financing feature of the market and the site path it leads to.
 */
data class FeatureSettings(
    val financingFeatureType: FinancingFeatureType,
    val targetUrl: String?,
)
