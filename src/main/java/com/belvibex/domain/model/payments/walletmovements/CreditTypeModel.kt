/*
 * Immutable value pairing a credit amount with its expiration state.
 */
package com.belvibex.domain.model.payments.walletmovements

data class CreditTypeModel(
    val amount: Double,
    val expireDate: ExpirationModel
)
