/*
 * Display-ready wallet data built by toWalletUIModel, with amounts already turned into text.
 */
package com.belvibex.verticals.cars.payments.wallet.models

data class WalletUIModel(
    val balance: String,
    val credit: CreditTypeUIModel,
    val walletMovements: WalletMovementsUIModel
)

data class WalletMovementsUIModel(
    val totalPages: Int,
    val totalMovements: Int,
    val movements: List<WalletMovementUIModel>
)
