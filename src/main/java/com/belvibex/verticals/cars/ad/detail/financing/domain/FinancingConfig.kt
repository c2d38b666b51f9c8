package com.belvibex.verticals.cars.ad.detail.financing.domain

import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FeatureSettings
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingFeatureType

/**
 * Financing limits and features for the process, filled at startup from the backend settings;
 * until then the main market's defaults apply.
 */
object FinancingConfig {

    class Settings(
        var minNumberOfInstallments: Int = 3,
        var maxNumberOfInstallments: Int = 120,
        var minCreditAmount: Int = 1000,
        var maxCreditAmount: Int = 300000,
        var defaultNumberOfInstallments: Int = 36,
    )

    val settings = Settings()

    /**
     * The main market's financing pages; the other market's come with its startup settings
     * (StartupViewModel), and the main market's startup leaves these.
     */
    var featureSettings: List<FeatureSettings>? = listOf(FeatureSettings(FinancingFeatureType.CALCULATOR, "/financing/calculator"))

    var shouldShowFinancing: Boolean = false
}
