/*
 * The outcome of a period fetch: mapped data on success, or one of two payload-free failure kinds.
 */
package com.belvibex.payments.currentperiod

import com.belvibex.domain.model.payments.currentperiod.CurrentSpendingResultModel

sealed class GetPeriodResult {
    data class Success(
        val period: CurrentSpendingResultModel,
    ) : GetPeriodResult()

    object Failure : GetPeriodResult()
    object NoInternet : GetPeriodResult()
}
