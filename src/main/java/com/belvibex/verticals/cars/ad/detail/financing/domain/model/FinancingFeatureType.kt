/*
 * The financing features a market can enable; only the calculator exists.
 */
package com.belvibex.verticals.cars.ad.detail.financing.domain.model

enum class FinancingFeatureType {
    CALCULATOR,
}
