/*
 * Maps each financing calculator event to its fixed tracking name and sends it as a plain event
 * with the caller's parameters. The when covers every object of the sealed interface, so adding a
 * new event object fails to compile until it gets a name here.
 */
package com.belvibex.verticals.cars.ad.detail.view.tracking

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

fun track(
    eventTracker: EventTrackerInterface,
    event: FinancingCalculatorEvents,
    params: Map<String, String>,
) {
    val name = when (event) {
        FinancingCalculatorEvents.AdvertCalculatorShown -> "advert_calculator_shown"
        FinancingCalculatorEvents.FinanceAnchorImpression -> "finance_anchor_impression"
        FinancingCalculatorEvents.FinanceAnchorClick -> "finance_anchor_click"
        FinancingCalculatorEvents.FinanceCalculatorSliderClick -> "finance_calculator_slider_click"
        FinancingCalculatorEvents.FinanceOffersClick -> "finance_offers_click"
        FinancingCalculatorEvents.MoreAboutFinancing -> "more_about_financing"
    }
    eventTracker.track(name, EventType.EVENT, params)
}
