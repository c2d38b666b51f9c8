/*
 * Holds the calculator's credit amount and number of instalments. They start at the configured
 * minimum credit and the default instalments, and move in fixed steps that are clamped to
 * FinancingConfig's limits. The limits are read at each call, so a later change to the settings
 * moves the bounds but leaves the current values alone.
 */
package com.belvibex.verticals.cars.ad.detail.financing.domain

import javax.inject.Inject

/**
 * Credit amount and number of instalments chosen in the calculator, stepped within the limits of
 * FinancingConfig.
 */
class FinancingCalculator @Inject constructor() {

    var amount: Int = FinancingConfig.settings.minCreditAmount

    var period: Int = FinancingConfig.settings.defaultNumberOfInstallments

    /**
     * The can-methods let the UI disable a button at a limit; the step methods clamp anyway, so a
     * step at the limit leaves the value unchanged.
     */
    fun canIncrementAmount(): Boolean = amount < FinancingConfig.settings.maxCreditAmount

    fun canDecrementAmount(): Boolean = amount > FinancingConfig.settings.minCreditAmount

    fun canIncrementPeriod(): Boolean = period < FinancingConfig.settings.maxNumberOfInstallments

    fun canDecrementPeriod(): Boolean = period > FinancingConfig.settings.minNumberOfInstallments

    fun incrementAmount() {
        amount = minOf(amount + AMOUNT_STEP, FinancingConfig.settings.maxCreditAmount)
    }

    fun decrementAmount() {
        amount = maxOf(amount - AMOUNT_STEP, FinancingConfig.settings.minCreditAmount)
    }

    fun incrementPeriod() {
        period = minOf(period + PERIOD_STEP, FinancingConfig.settings.maxNumberOfInstallments)
    }

    /**
     * Starting from the default 36, each step down gives 24, then 12, then 3, because 12 - 12 = 0
     * is below the minimum of 3 and gets clamped.
     */
    fun decrementPeriod() {
        period = maxOf(period - PERIOD_STEP, FinancingConfig.settings.minNumberOfInstallments)
    }

    private companion object {
        const val AMOUNT_STEP = 1000
        const val PERIOD_STEP = 12
    }
}
