/*
 * Maps history domain models to list rows, passing each date through PaymentsDateFormatter.
 */
package com.belvibex.verticals.cars.payments.history.models

import com.belvibex.domain.model.payments.history.HistoryDetailsModel
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter

/**
 * One past payment; rows start collapsed and unselected.
 */
data class HistoryDetailsUIModel(
    val transactionId: String,
    val date: String,
    val amount: Double,
    val currency: String,
    val source: String,
    val isExpanded: Boolean = false,
    val isSelected: Boolean = false
)

/**
 * Keeps the list's order and size. An unreadable date becomes "", and isExpanded and isSelected
 * take their false defaults.
 */
fun List<HistoryDetailsModel>.toHistoryDetailsUIModel(dateFormatter: PaymentsDateFormatter) = map {
    HistoryDetailsUIModel(
        transactionId = it.transactionId,
        date = dateFormatter.formatDate(it.date),
        amount = it.amount,
        currency = it.currencyCode,
        source = it.source
    )
}
