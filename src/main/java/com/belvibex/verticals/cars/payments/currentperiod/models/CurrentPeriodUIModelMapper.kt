/*
 * Converts a domain spending result into the current-period display model, mapping each spending
 * item to a row and formatting the next starting date.
 */
package com.belvibex.verticals.cars.payments.currentperiod.models

import com.belvibex.domain.model.payments.currentperiod.CurrentSpendingResultModel
import com.belvibex.domain.model.payments.currentperiod.PriceModel
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter

fun CurrentSpendingResultModel.toCurrentPeriodUIModelList(
    paymentsDateFormatter: PaymentsDateFormatter
): CurrentPeriodUIModel {
    // Each item's id is its 1-based position, so the third item gets id 3; every row starts
    // collapsed and without animation.
    val items = currentSpending.items.mapIndexed { i, item ->
        CurrentPeriodItemUIModel(
            id = i + 1,
            periodTitle = item.description,
            unitQuantity = item.quantity,
            grossPrice = item.grossPrice.toPriceUIModel(),
            unitPrice = item.unitPrice.toPriceUIModel(),
            isExpanded = false,
            shouldAnimate = false
        )
    }
    with(currentSpending) {
        return CurrentPeriodUIModel(
            items = items,
            nextBillingStartingDate = paymentsDateFormatter.parseNextPaymentDate(nextStartingDate)
        )
    }
}

/**
 * Copies the amount's value and currency code unchanged into the display price.
 */
private fun PriceModel.toPriceUIModel() = PriceUIModel(
    amount = amount.value,
    currency = amount.currencyCode
)
