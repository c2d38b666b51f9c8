/*
 * Pairs spending data with a period error; neither property is nullable, so every result carries
 * both.
 */
package com.belvibex.domain.model.payments.currentperiod

data class CurrentSpendingResultModel(
    val currentSpending: CurrentSpendingModel,
    val periodError: PeriodErrorModel
)
