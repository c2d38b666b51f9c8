/*
 * Wraps a total count with a list of unpaid details; nothing here requires total to equal the
 * list's size.
 */
package com.belvibex.domain.model.payments.pendingpayments

data class UnpaidList(
    val total: Int,
    val unpaidDetailsList: List<UnpaidDetails>
)
