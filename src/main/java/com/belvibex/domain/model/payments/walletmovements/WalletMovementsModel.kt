/*
 * Holds movements with totalPages and totalMovements counts; nothing here checks those counts
 * against the list size.
 */
package com.belvibex.domain.model.payments.walletmovements

data class WalletMovementsModel(
    val totalPages: Int,
    val totalMovements: Int,
    val movements: List<WalletMovementItemModel>
)
