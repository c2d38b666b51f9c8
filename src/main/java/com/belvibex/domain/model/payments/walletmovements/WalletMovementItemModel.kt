/*
 * One wallet movement: an amount with title, string timestamp, sessionId and adId.
 */
package com.belvibex.domain.model.payments.walletmovements

data class WalletMovementItemModel(
    val sessionId: String,
    val adId: String,
    val timestamp: String,
    val title: String,
    val amount: Double
)
