/*
 * Turns the domain wallet model into the display model the wallet screen draws. Amounts become
 * text with two decimals, and timestamps become a long and a short label through the date
 * formatter. Every movement starts collapsed and not animated.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import com.belvibex.domain.model.payments.walletmovements.WalletModel
import com.belvibex.domain.model.payments.walletmovements.WalletMovementItemModel
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.wallet.models.CreditTypeUIModel
import com.belvibex.verticals.cars.payments.wallet.models.ExpirationUIModel
import com.belvibex.verticals.cars.payments.wallet.models.WalletMovementUIModel
import com.belvibex.verticals.cars.payments.wallet.models.WalletMovementsUIModel
import com.belvibex.verticals.cars.payments.wallet.models.WalletUIModel
import java.util.Locale

/** Amounts are shown with two decimals. */
private fun Double.toCreditsText() = String.format(Locale.US, "%.2f", this)

/**
 * Locale.US fixes the decimal point with no grouping, so 1234.5 becomes "1234.50" and -3.0 becomes
 * "-3.00" on any device locale.
 */
fun WalletModel.toWalletUIModel(paymentsDateFormatter: PaymentsDateFormatter) = WalletUIModel(
    balance = balance.toCreditsText(),
    credit = CreditTypeUIModel(
        amount = credit.amount.toCreditsText(),
        expireDate = ExpirationUIModel(
            isExpired = credit.expireDate.isExpired,
            dateLabel = paymentsDateFormatter.formatDate(credit.expireDate.timestamp)
        )
    ),
    walletMovements = WalletMovementsUIModel(
        totalPages = walletMovements.totalPages,
        totalMovements = walletMovements.totalMovements,
        movements = walletMovements.movements.map { it.toWalletMovementUIModel(paymentsDateFormatter) }
    )
)

/**
 * transactionId is taken from the movement's sessionId, and the adapter's diff matches rows by it.
 * isPositiveCredit is true only above zero, so both -3.0 and 0.0 count as not positive.
 */
private fun WalletMovementItemModel.toWalletMovementUIModel(paymentsDateFormatter: PaymentsDateFormatter) =
    WalletMovementUIModel(
        transactionId = sessionId,
        adId = adId,
        date = paymentsDateFormatter.formatDate(timestamp),
        truncatedDate = paymentsDateFormatter.formatShortDate(timestamp),
        title = title,
        creditsAmount = amount.toCreditsText(),
        isPositiveCredit = amount > 0,
        isExpanded = false,
        shouldAnimate = false
    )
