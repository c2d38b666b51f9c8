package com.belvibex.verticals.cars.ad.detail.financing

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingConfig
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingFeatureType

/**
 * A screen's financing entry: the loan it offers for an ad and the financing page its CTA opens,
 * both within the market's settings (FinancingConfig).
 */
class FinancingHandler {

    /**
     * 75% of the ad's price, capped at the largest credit, over the default number of instalments;
     * null when financing is hidden or the ad shows no price.
     */
    fun loanFor(ad: Ad): FinancingLoanUiModel? {
        if (!FinancingConfig.shouldShowFinancing) return null
        val price = ad.label?.substringBefore(',')?.filter { it.isDigit() }?.toIntOrNull() ?: return null
        val credit = minOf(FinancingConfig.settings.maxCreditAmount, (price * 0.75f).toInt())
        return FinancingLoanUiModel(
            creditValue = credit.toString(),
            period = FinancingConfig.settings.defaultNumberOfInstallments.toString(),
        )
    }

    /**
     * The calculator page of the market's entry points, or null when the market names none.
     */
    fun targetUrl(): String? = FinancingConfig.featureSettings
        ?.firstOrNull { it.financingFeatureType == FinancingFeatureType.CALCULATOR }
        ?.targetUrl
        ?.let { "https://www.cars.example$it?platform=mobile" }
}
