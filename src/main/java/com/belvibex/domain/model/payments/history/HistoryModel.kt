/*
 * Payment transactions together with a separate total item count.
 */
package com.belvibex.domain.model.payments.history

data class HistoryModel(
    val historyDetails: List<HistoryDetailsModel>,
    val totalItems: Int
)
