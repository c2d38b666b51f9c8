package com.belvibex.verticals.cars.ad.detail.view.tracking

/**
 * Events of the financing header, banner and calculator on the ad page.
 */
sealed interface FinancingCalculatorEvents {

    object AdvertCalculatorShown : FinancingCalculatorEvents

    object FinanceAnchorImpression : FinancingCalculatorEvents

    object FinanceAnchorClick : FinancingCalculatorEvents

    object FinanceCalculatorSliderClick : FinancingCalculatorEvents

    object FinanceOffersClick : FinancingCalculatorEvents

    object MoreAboutFinancing : FinancingCalculatorEvents
}
