/*
 * Groups balance, credit and movement listing into one immutable value.
 */
package com.belvibex.domain.model.payments.walletmovements

data class WalletModel(
    val balance: Double,
    val credit: CreditTypeModel,
    val walletMovements: WalletMovementsModel
)
