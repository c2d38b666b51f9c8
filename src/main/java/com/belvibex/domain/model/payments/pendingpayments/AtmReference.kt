/*
 * Groups provider, service, entity and reference strings with a Double amount and the code of its
 * currency.
 */
package com.belvibex.domain.model.payments.pendingpayments

data class AtmReference(
    val provider: String,
    val service: String,
    val atmEntity: String,
    val atmReference: String,
    val amount: Double,
    val currencyCode: String
)
