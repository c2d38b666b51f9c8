/*
 * One payment transaction: id, date, amount with its currency, and source.
 */
package com.belvibex.domain.model.payments.history

data class HistoryDetailsModel(
    val transactionId: String,
    val date: String,
    val amount: Double,
    val currencyCode: String,
    val source: String
)
