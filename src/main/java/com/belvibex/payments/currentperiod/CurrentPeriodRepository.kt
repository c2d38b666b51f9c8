/*
 * Suspending source of the current period, returned as a GetPeriodResult.
 */
package com.belvibex.payments.currentperiod

interface CurrentPeriodRepository {
    suspend fun getPeriod(): GetPeriodResult
}
