/*
 * Wraps exactly one CurrentSpendingModel and adds no other fields.
 */
package com.belvibex.domain.model.payments.currentperiod

data class PeriodModel(
    val currentSpendingModel: CurrentSpendingModel
)
