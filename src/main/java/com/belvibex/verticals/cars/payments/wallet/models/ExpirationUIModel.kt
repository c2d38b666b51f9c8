/*
 * Expiration display data: a text date label and an expired flag.
 */
package com.belvibex.verticals.cars.payments.wallet.models

data class ExpirationUIModel(
    val isExpired: Boolean,
    val dateLabel: String
)
