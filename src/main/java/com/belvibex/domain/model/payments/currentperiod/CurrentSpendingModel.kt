/*
 * Groups the list of spending items with the next starting date, which is kept as a plain string.
 */
package com.belvibex.domain.model.payments.currentperiod

data class CurrentSpendingModel(
    val items: List<CurrentSpendingItemModel>,
    val nextStartingDate: String
)
