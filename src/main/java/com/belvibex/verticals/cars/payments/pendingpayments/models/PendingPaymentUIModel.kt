/*
 * Flattens an UnpaidList into one display row per unpaid entry. It pulls the ad id, product titles
 * and ATM entity, reference and amount out of nested models, and formats the date and amount as
 * text.
 */
package com.belvibex.verticals.cars.payments.pendingpayments.models

import com.belvibex.domain.model.payments.pendingpayments.UnpaidList
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import java.util.Locale

/**
 * One unpaid order with its ATM payment reference; rows start collapsed.
 */
data class PendingPaymentUIModel(
    val sessionId: Int,
    val date: String,
    val adId: String,
    val products: List<String>,
    val atmEntity: String,
    val atmReference: String,
    val amount: String,
    val isExpanded: Boolean = false,
    val shouldUpdate: Boolean = false
)

/**
 * Order follows unpaidDetailsList, and an empty list gives no rows. An amount of 49 in "EUR"
 * becomes "49.00 EUR". isExpanded and shouldUpdate start false.
 */
fun UnpaidList.toPendingPaymentUIModelList(paymentsDateFormatter: PaymentsDateFormatter) = unpaidDetailsList.map {
    PendingPaymentUIModel(
        sessionId = it.sessionId,
        date = paymentsDateFormatter.formatDate(it.createdAt),
        adId = it.adModel.id,
        products = it.products.map { product -> product.title },
        atmEntity = it.atmReference.atmEntity,
        atmReference = it.atmReference.atmReference,
        amount = String.format(Locale.US, "%.2f %s", it.atmReference.amount, it.atmReference.currencyCode)
    )
}
