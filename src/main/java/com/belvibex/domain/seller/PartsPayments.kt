/*
 * Pairs a list of payment options with a separate hasData flag.
 */
package com.belvibex.domain.seller

data class PartsPayments(
    var hasData: Boolean,
    var values: List<PaymentOption>
)
