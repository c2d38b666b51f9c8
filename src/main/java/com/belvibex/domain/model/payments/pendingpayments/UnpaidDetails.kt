/*
 * Ties one session id and creation-time string to its ATM reference, advert and product list.
 */
package com.belvibex.domain.model.payments.pendingpayments

data class UnpaidDetails(
    val sessionId: Int,
    val createdAt: String,
    val atmReference: AtmReference,
    val adModel: Advert,
    val products: List<Product>
)
