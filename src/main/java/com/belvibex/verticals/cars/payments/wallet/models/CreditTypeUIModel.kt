/*
 * Display model pairing a text credit amount with its expiration details.
 */
package com.belvibex.verticals.cars.payments.wallet.models

data class CreditTypeUIModel(
    val amount: String,
    val expireDate: ExpirationUIModel
)
